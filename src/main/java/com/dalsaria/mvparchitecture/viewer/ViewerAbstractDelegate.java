package com.dalsaria.mvparchitecture.viewer;

import android.content.Context;

import com.dalsaria.mvparchitecture.contract.OnViewerDestroyListener;
import com.dalsaria.mvparchitecture.contract.OnViewerLifecycleListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the listeners bound to a viewer and hands the viewer's resume, pause and destroy on to them.
 * Toasts and loading dialogs are left to the subclass.
 */
public abstract class ViewerAbstractDelegate implements Viewer {
    private final Context context;
    private final List<OnViewerLifecycleListener> lifecycleListeners = new ArrayList<>();
    private final List<OnViewerDestroyListener> destroyListeners = new ArrayList<>();

    public ViewerAbstractDelegate(Context context) {
        this.context = context;
    }

    @Override
    public Viewer bind(OnViewerLifecycleListener onViewerLifecycleListener) {
        lifecycleListeners.add(onViewerLifecycleListener);
        return this;
    }

    @Override
    public Viewer bind(OnViewerDestroyListener onViewerDestroyListener) {
        destroyListeners.add(onViewerDestroyListener);
        return this;
    }

    @Override
    public Context context() {
        return context;
    }

    public void onViewerResume() {
        for (OnViewerLifecycleListener listener : new ArrayList<>(lifecycleListeners)) {
            listener.onViewerResume();
        }
    }

    public void onViewerPause() {
        for (OnViewerLifecycleListener listener : new ArrayList<>(lifecycleListeners)) {
            listener.onViewerPause();
        }
    }

    public void onViewerDestroy() {
        for (OnViewerLifecycleListener listener : new ArrayList<>(lifecycleListeners)) {
            listener.onViewerDestroy();
        }
        for (OnViewerDestroyListener listener : new ArrayList<>(destroyListeners)) {
            listener.onViewerDestroy();
        }
        lifecycleListeners.clear();
        destroyListeners.clear();
    }
}
