package com.dalsaria.mvparchitecture.viewer;

import android.content.Context;

import com.dalsaria.mvparchitecture.contract.OnViewerDestroyListener;
import com.dalsaria.mvparchitecture.contract.OnViewerLifecycleListener;

/**
 * The view side of MVP: a screen, dialog or page that presenters talk to.
 */
public interface Viewer {
    Viewer bind(OnViewerLifecycleListener onViewerLifecycleListener);

    Viewer bind(OnViewerDestroyListener onViewerDestroyListener);

    Context context();

    void showToast(String message);

    void showToast(int resStringId);

    void showLoadingDialog(String message);

    void showLoadingDialog(int resStringId);

    void cancelLoadingDialog();
}
