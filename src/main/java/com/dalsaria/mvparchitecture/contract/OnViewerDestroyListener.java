package com.dalsaria.mvparchitecture.contract;

public interface OnViewerDestroyListener {
    void onViewerDestroy();
}
