/*
 * Loads the story home-page data through MainDataInteractor and splits it into three deliveries to
 * a weakly held viewer. The time and the exit-image URL are forwarded as side effects of two map
 * steps. The feed list is then turned into TrickFeedVM objects and delivered last. The Disposable
 * goes to attachDisposable so that BasePresenter controls the subscription. Dagger sets
 * mainDataInteractor after the constructor runs, so requestRecmdTopData can only work once
 * injection has finished.
 */
package com.pridatra.reader.ui.main.tab.theStory;

import com.dalsaria.mvparchitecture.viewer.Viewer;
import com.pridatra.reader.ui.base.presenter.BasePresenter;
import com.pridatra.reader.ui.main.tab.theStory.vm.TrickFeedVM;
import com.zalratec.provider.bll.interactor.contract.MainDataInteractor;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeed;
import com.zalratec.provider.dal.net.http.response.TrickFeedResponse;
import com.zalratec.provider.dal.net.http.webapi.WebApi;
import com.zalratec.provider.support.bridge.compat.RxCompat;
import com.zalratec.provider.support.bridge.compat.RxCompatObserver;
import com.zalratec.provider.support.bridge.compat.subscriber.RxCompatException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

/**
 *  注释: 数据传递辅助类
 */
public class TheStoryPresenter extends BasePresenter implements TheStoryContract.IMainPresenter {

    /**
     * Filled in by TheStoryPresenter_MembersInjector after construction. It is null until then.
     */
    @Inject MainDataInteractor mainDataInteractor;

    /**
     * Held weakly so the presenter does not keep the view alive. Each get() returns null once the
     * view has been collected.
     */
    private WeakReference<TheStoryContract.IMainViewer> viewer;

    @Inject
    TheStoryPresenter(Viewer viewer) {
        // The injected Viewer must implement IMainViewer, or this cast throws ClassCastException
        // during construction.
        this.viewer = new WeakReference<>((TheStoryContract.IMainViewer) viewer);
    }

    @Override
    public void requestRecmdTopData() {
        // The compose steps bracket the stages. The two viewer side-effect maps follow
        // observableOnMain, the VM conversion follows observableOnNet, and final delivery follows
        // observableOnMain again.
        mainDataInteractor
            .getMainData(WebApi.HomePage.HOME_PAGE_STORY)
                .compose(RxCompat.observableOnMain())
                .map(new Function<TrickFeedResponse, TrickFeedResponse>() {
                    @Override
                    public TrickFeedResponse apply(TrickFeedResponse trickFeedResponse) throws Exception {

                        //请求时间
                        viewer.get().onRequestTime(trickFeedResponse.getTime());

                        return trickFeedResponse;
                    }
                })
                .map(trickFeedResponse -> {

                    //退屏图
                    viewer.get().onRequestExitImg(trickFeedResponse.getImgUrl());

                    // Only the feed list continues downstream. The time and image URL have already
                    // been delivered.
                    return trickFeedResponse.getTrickFeeds();
                })
                .compose(RxCompat.observableOnNet())
                .flatMap(new Function<List<TrickFeed>, ObservableSource<? extends List<TrickFeedVM>>>() {
                    @Override
                    public ObservableSource<? extends List<TrickFeedVM>> apply(List<TrickFeed> trickFeeds) throws Exception {
                        // Converts each TrickFeed in order and collects the results with toList
                        // into one list, emitted once. An empty feed list gives a single empty
                        // list, so the viewer still gets one callback.
                        return Observable
                                .fromIterable(trickFeeds)
                                .map(new Function<TrickFeed, TrickFeedVM>() {
                                    @Override
                                    public TrickFeedVM apply(TrickFeed model) throws Exception {
                                        return new TrickFeedVM(model);
                                    }
                                }).toList().toObservable();
                    }
                })
                .compose(RxCompat.observableOnMain())
                .subscribe(new RxCompatObserver<List<TrickFeedVM>>() {

                    @Override
                    public void onSubscribeCompat(Disposable d) {
                        // Hands the subscription to BasePresenter so it can be disposed together
                        // with the presenter's other work.
                        attachDisposable(d);
                    }

                    @Override
                    public void onNextCompat(List<TrickFeedVM> trickFeedVMs) {
                        viewer.get().onRequestRecmdTopData(trickFeedVMs);
                    }

                    @Override
                    public void onErrorCompat(RxCompatException compatThrowable) {
                        // The base handling runs first, then the error message is shown as a toast
                        // through the viewer.
                        super.onErrorCompat(compatThrowable);
                        viewer.get().showToast(compatThrowable.getMessage());
                    }
                });
    }
}
