package com.pridatra.reader.ui.base.lifecycle;

import android.os.Bundle;

/**
 * The host activity's lifecycle, as BaseActivity hands it on to registered pages.
 */
public interface ActivityLifecycleListener {
    void onActivityCreated(Bundle savedInstanceState);

    void onActivityStarted();

    void onActivityResumed();

    void onActivityPaused();

    void onActivityStopped();

    void onActivitySaveInstanceState(Bundle outState);

    void onActivityDestroyed();
}
