/*
 * Loads main-screen data through the injected MainDataInteractor and hands it to the viewer in
 * stages: first the response's time, then its image URL, then its feed list converted to
 * TrickFeedVM objects. The viewer is held through a WeakReference. The subscription's Disposable
 * goes to BasePresenter through attachDisposable. mainDataInteractor is set by field injection
 * after construction, so requestRecmdTopData works only once injection has run.
 */
package com.pridatra.reader.ui.main;

import android.util.Log;

import com.dalsaria.mvparchitecture.viewer.Viewer;
import com.pridatra.reader.ui.base.presenter.BasePresenter;
import com.pridatra.reader.ui.main.vm.TrickFeedVM;
import com.zalratec.provider.bll.interactor.contract.MainDataInteractor;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeed;
import com.zalratec.provider.dal.net.http.response.TrickFeedResponse;
import com.zalratec.provider.support.bridge.compat.RxCompat;
import com.zalratec.provider.support.bridge.compat.RxCompatObserver;
import com.zalratec.provider.support.bridge.compat.subscriber.RxCompatException;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

public class MainPresenter extends BasePresenter implements MainContract.IMainPresenter {
    /**
     * Filled in by MainPresenter_MembersInjector after the constructor returns, so it is still
     * null inside the constructor.
     */
    @Inject
    MainDataInteractor mainDataInteractor;

    /**
     * Held weakly so the presenter does not keep the viewer alive.
     */
    private WeakReference<MainContract.IMainViewer> viewer;

    @Inject
    MainPresenter(Viewer viewer) {
        // Casts the injected Viewer, so a viewer that does not implement IMainViewer throws
        // ClassCastException here.
        this.viewer = new WeakReference<MainContract.IMainViewer>((MainContract.IMainViewer) viewer);
    }

    @Override
    public void requestRecmdTopData() {
        Log.e("xcc", "MainPresenter");
        // The chain passes the RxCompat observableOnMain transformer before the viewer callbacks
        // and again before subscribing, with observableOnNet applied before the conversion to view
        // models.
        mainDataInteractor.getMainData()
                .compose(RxCompat.<TrickFeedResponse>observableOnMain())
                .map(trickFeedResponse -> {
                    // A side-effect step that forwards the response time and passes the response
                    // on unchanged.
                    viewer.get().onRequestTime(trickFeedResponse.getTime());
                    return trickFeedResponse;
                })
                .map(trickFeedResponse -> {
                    viewer.get().onRequestExitImg(trickFeedResponse.getImgUrl());
                    // After the image URL is delivered, only the feed list continues down the
                    // chain.
                    return trickFeedResponse.getTrickFeeds();
                })
                .compose(RxCompat.<List<TrickFeed>>observableOnNet())
                // Each feed list is converted into a list of view models
                .flatMap(trickFeeds -> Observable.fromIterable(trickFeeds)
                        .map(TrickFeedVM::new)
                        .toList()
                        .toObservable()
                )
                .compose(RxCompat.<List<TrickFeedVM>>observableOnMain())
                .subscribe(new RxCompatObserver<List<TrickFeedVM>>() {

                    @Override
                    public void onSubscribeCompat(Disposable d) {
                        attachDisposable(d);
                    }

                    @Override
                    public void onErrorCompat(RxCompatException compatThrowable) {
                        super.onErrorCompat(compatThrowable);
                        // The base observer handles the error first, then its message is shown on
                        // the viewer as a toast.
                        viewer.get().showToast(compatThrowable.getMessage());
                    }

                    @Override
                    public void onNextCompat(List<TrickFeedVM> trickFeedVMs) {
                        viewer.get().onRequestRecmdTopData(trickFeedVMs);
                    }
                });
    }
}
