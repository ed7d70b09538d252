package com.pridatra.reader.ui.base.lifecycle;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands each lifecycle call on to the registered listeners, over a copy of the list so that a
 * listener may unregister while it is called.
 */
public class ActivityLifecycleManager {
    private final List<ActivityLifecycleListener> listeners = new ArrayList<>();

    public void register(ActivityLifecycleListener listener) {
        listeners.add(listener);
    }

    public void unregister(ActivityLifecycleListener listener) {
        listeners.remove(listener);
    }

    private List<ActivityLifecycleListener> copy() {
        return new ArrayList<>(listeners);
    }

    public void dispatchOnActivityCreated(Bundle savedInstanceState) {
        for (ActivityLifecycleListener listener : copy()) {
            listener.onActivityCreated(savedInstanceState);
        }
    }

    public void dispatchOnActivityStarted() {
        for (ActivityLifecycleListener listener : copy()) {
            listener.onActivityStarted();
        }
    }

    public void dispatchOnActivityResumed() {
        for (ActivityLifecycleListener listener : copy()) {
            listener.onActivityResumed();
        }
    }

    public void dispatchOnActivityPaused() {
        for (ActivityLifecycleListener listener : copy()) {
            listener.onActivityPaused();
        }
    }

    public void dispatchOnActivityStopped() {
        for (ActivityLifecycleListener listener : copy()) {
            listener.onActivityStopped();
        }
    }

    public void dispatchOnActivitySaveInstanceState(Bundle outState) {
        for (ActivityLifecycleListener listener : copy()) {
            listener.onActivitySaveInstanceState(outState);
        }
    }

    public void dispatchOnActivityDestroyed() {
        for (ActivityLifecycleListener listener : copy()) {
            listener.onActivityDestroyed();
        }
    }
}
