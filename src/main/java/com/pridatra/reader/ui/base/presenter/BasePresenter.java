package com.pridatra.reader.ui.base.presenter;

import com.dalsaria.mvparchitecture.contract.OnViewerDestroyListener;
import com.dalsaria.mvparchitecture.presenter.Presenter;
import com.dalsaria.mvparchitecture.viewer.Viewer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the presenter's subscriptions and disposes them when its viewer is destroyed.
 */
public class BasePresenter implements Presenter, OnViewerDestroyListener {
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void bind(Viewer viewer) {
        viewer.bind(this);
    }

    protected void attachDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    @Override
    public void onViewerDestroy() {
        compositeDisposable.dispose();
    }
}
