package com.dalsaria.mvparchitecture.contract;

public interface OnViewerLifecycleListener {
    void onViewerResume();

    void onViewerPause();

    void onViewerDestroy();
}
