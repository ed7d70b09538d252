/*
 * Loads the audio book tab's data. It fetches the sound home page through the injected
 * MainDataInteractor, turns each trick feed into a TrickFeedVM and passes the whole list to the
 * viewer in one onRequestAudioBookData call. The subscription is handed to attachDisposable from
 * BasePresenter.
 */
package com.pridatra.reader.ui.main.tab.audiobook;

import com.dalsaria.mvparchitecture.viewer.Viewer;
import com.pridatra.reader.ui.base.presenter.BasePresenter;
import com.pridatra.reader.ui.main.tab.theStory.vm.TrickFeedVM;
import com.zalratec.provider.bll.interactor.contract.MainDataInteractor;
import com.zalratec.provider.dal.net.http.response.TrickFeedResponse;
import com.zalratec.provider.dal.net.http.webapi.WebApi;
import com.zalratec.provider.support.bridge.compat.RxCompat;
import com.zalratec.provider.support.bridge.compat.RxCompatObserver;
import com.zalratec.provider.support.bridge.compat.subscriber.RxCompatException;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

public class AudioBookPresenter extends BasePresenter implements AudioBookContract.IAudioBookPresenter {
    @Inject
    MainDataInteractor mainDataInteractor;
    /**
     * The weak reference does not keep the view alive, but onNextCompat calls get() without a null
     * check, so the viewer must still be reachable when a response arrives.
     */
    private WeakReference<AudioBookContract.IAudioBookViewer> viewer;

    @Inject
    AudioBookPresenter(Viewer viewer) {
        this.viewer = new WeakReference<AudioBookContract.IAudioBookViewer>((AudioBookContract.IAudioBookViewer) viewer);
    }

    @Override
    public void requestAudioBookData() {
        // The flatMap collects each response into a single List<TrickFeedVM>, so the viewer gets
        // one list per response; an empty feed list still produces one empty list, because toList
        // emits even when nothing comes before it.
        mainDataInteractor
                .getMainData(WebApi.HomePage.HOME_PAGE_SOUND)
                .map(TrickFeedResponse::getTrickFeeds)
                .compose(RxCompat.observableOnNet())
                .flatMap(trickFeeds -> Observable.fromIterable(trickFeeds).map(TrickFeedVM::new).toList().toObservable())
                .compose(RxCompat.observableOnMain())
                .subscribe(new RxCompatObserver<List<TrickFeedVM>>() {
                    @Override
                    public void onSubscribeCompat(Disposable d) {
                        attachDisposable(d);
                    }

                    @Override
                    public void onErrorCompat(RxCompatException compatThrowable) {
                        // Errors go only to the base observer handling, and the viewer is not
                        // called, so the tab keeps whatever list it already shows.
                        super.onErrorCompat(compatThrowable);
                    }

                    @Override
                    public void onNextCompat(List<TrickFeedVM> trickFeedVMs) {
                        viewer.get().onRequestAudioBookData(trickFeedVMs);
                    }
                });
    }
}
