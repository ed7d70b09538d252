/*
 * Serves feed data for a given web API path. It first emits the copy last stored in the local
 * cache table, then fetches a fresh copy over HTTP and saves it back under the same path. Each
 * source's errors are replaced by completion, and the two are joined with concat, so a subscriber
 * gets zero, one or two TrickFeedResponse items. The cache key and the request path are the same
 * webApi string, and one Gson from GsonHelper both writes and reads the stored JSON.
 */
package com.zalratec.provider.bll.interactor.impl;

import com.dalsaria.xlog.XLog;
import com.zalratec.provider.bll.interactor.base.BaseInteractor;
import com.zalratec.provider.bll.interactor.contract.MainDataInteractor;
import com.zalratec.provider.dal.db.dao.contract.ResponseRashCacheDao;
import com.zalratec.provider.dal.db.model.ResponseRashCache;
import com.zalratec.provider.dal.net.gson.GsonHelper;
import com.zalratec.provider.dal.net.http.response.TrickFeedResponse;
import com.zalratec.provider.support.bridge.compat.RxCompat;
import com.wangjie.dal.request.core.request.XRequestCreator;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import javax.inject.Inject;

public class MainDataInteractorImpl extends BaseInteractor implements MainDataInteractor {
    public final String TAG = MainDataInteractorImpl.class.getSimpleName();

    @Inject
    XRequestCreator xRequestCreator;

    @Inject
    ResponseRashCacheDao responseRashCacheDao;

    public MainDataInteractorImpl() {
        getProviderUserInteractorComponent().inject(this);
    }

    @Override
    public Observable<TrickFeedResponse> getMainData(String webApi) {
        return requestTrickFeedsAndStorage(webApi);
    }

    // 缓存响应的Response，用于显示上次用户打开App时看到的内容
    private Observable<TrickFeedResponse> requestTrickFeedsAndStorage(String webApi) {
        // A failed cache read becomes an empty stream, so the network request still runs after it.
        Observable<TrickFeedResponse> trickFeedResponseObservable = requestTrickFeedFromStorage(webApi)
                .onErrorResumeNext(Observable.<TrickFeedResponse>empty());
        // Network errors, including any raised by checkResponseDefault, end this branch quietly,
        // and the subscriber then sees only the cached item, if any.
        Observable<TrickFeedResponse> requestTrickFeedResponseObservable = requestTrickFeedResponse(webApi)
                .onErrorResumeNext(Observable.<TrickFeedResponse>empty())
                .compose(RxCompat.<TrickFeedResponse>observableOnDb())
                .doOnNext(new Consumer<TrickFeedResponse>() {
                    @Override
                    public void accept(TrickFeedResponse trickFeedResponse) throws Exception {
                        // A storage failure is logged and swallowed so that the fresh response
                        // still reaches the subscriber.
                        try {
                            responseRashCacheDao.insertOrUpdate(webApi, GsonHelper.getGson().toJson(trickFeedResponse));
                        } catch (Exception e) {
                            XLog.e(TAG, e);
                        }
                    }
                });
        // concat subscribes to the network branch only after the cache branch completes, so cached
        // data comes first. For example, with a stored feed and a working network the subscriber
        // gets two items, and with neither it gets only completion.
        return Observable.concat(trickFeedResponseObservable, requestTrickFeedResponseObservable);
    }

    private Observable<TrickFeedResponse> requestTrickFeedFromStorage(String webApi) {
        // Starting from a dummy value makes the DAO query run inside the chain when it is
        // subscribed, through subscribeOnDb, instead of at assembly time.
        return Observable.just(true)
                .compose(RxCompat.<Boolean>subscribeOnDb())
                .map(new Function<Boolean, ResponseRashCache>() {
                    @Override
                    public ResponseRashCache apply(Boolean aBoolean) throws Exception {
                        ResponseRashCache responseRashCache = responseRashCacheDao.queryByApi(webApi);
                        // RxJava 2 map may not return null, so a missing row is swapped for a
                        // fresh instance for the filter below to judge.
                        if (responseRashCache == null) responseRashCache = new ResponseRashCache();
                        return responseRashCache;
                    }
                })
                .filter(new Predicate<ResponseRashCache>() {
                    @Override
                    public boolean test(ResponseRashCache responseRashCache) throws Exception {
                        return responseRashCache.getContent() != null;
                    }
                })
                .map(new Function<ResponseRashCache, TrickFeedResponse>() {
                    @Override
                    public TrickFeedResponse apply(ResponseRashCache responseRashCache) throws Exception {
                        TrickFeedResponse trickFeedResponse = GsonHelper.getGson().fromJson(responseRashCache.getContent(), TrickFeedResponse.class);
                        // The stamp is the current time in whole seconds, not the time the copy
                        // was stored. For example, 5,250 ms since the epoch becomes 5.
                        trickFeedResponse.setTime(System.currentTimeMillis() / 1000l);
                        return trickFeedResponse;
                    }
                });
    }

    private Observable<TrickFeedResponse> requestTrickFeedResponse(String webApi) {
        return xRequestCreator.createRequest(webApi)
                .gson(GsonHelper.getGson())
                .observable(TrickFeedResponse.class)
                .compose(RxCompat.subscribeOnNet())
                .compose(checkResponseDefault());
    }
}
