/*
 * Manages subscriptions by mixing local storage through SubscribeDao with one network request for
 * the newest chapters. Every DAO call catches any Exception, prints it, and falls back: an empty
 * list, null, false, or no effect. Only querySubscribeData is deferred onto the database
 * scheduler. The other DAO methods run synchronously on the caller's thread. getNewestChapter goes
 * through XRequestCreator, the network scheduler and checkResponseDefault.
 */
package com.zalratec.provider.bll.interactor.impl;

import com.zalratec.provider.bll.interactor.base.BaseInteractor;
import com.zalratec.provider.bll.interactor.contract.SubscribeInteractor;
import com.zalratec.provider.dal.db.dao.contract.SubscribeDao;
import com.zalratec.provider.dal.db.model.Subscribe;
import com.zalratec.provider.dal.net.http.response.NewestChapterResponse;
import com.zalratec.provider.dal.net.http.webapi.WebApi;
import com.zalratec.provider.support.bridge.compat.RxCompat;
import com.wangjie.dal.request.core.request.XRequestCreator;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * PackageName : com.zalratec.provider.bll.interactor.impl
 */

public class SubscribeInteractorImpl extends BaseInteractor implements SubscribeInteractor {

    /**
     * Local store for subscriptions; injected in the constructor along with xRequestCreator.
     */
    @Inject
    SubscribeDao subscribeDao;
    @Inject
    XRequestCreator xRequestCreator;


    public SubscribeInteractorImpl() {
        getProviderUserInteractorComponent().inject(this);
    }

    @Override
    public Observable<List<Subscribe>> querySubscribeData() {
        // defer postpones the DAO query until subscription, so it runs on the database scheduler
        // rather than on the thread that called this method.
        return Observable.defer(() -> {
            // Starts as an empty list so that a failing query emits an empty list instead of an
            // error.
            List<Subscribe> subscribeData = new ArrayList<>();
            try {
                subscribeData = subscribeDao.queryAllSubscribe();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return Observable.just(subscribeData);
        }).compose(RxCompat.subscribeOnDb());
    }

    @Override
    public Subscribe queryOneSubscribe(String categoryId) {
        // Stays null if the DAO throws; otherwise the DAO's result is returned unchanged.
        Subscribe subscribe = null;
        try {
            subscribe = subscribeDao.querySubscribeData(categoryId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return subscribe;
    }

    @Override
    public void saveSubscribeData(Subscribe subscribe) {
        try {
            // A failure is printed and dropped, so the caller gets no signal that the save did not
            // happen.
            subscribeDao.insertOrUpdateSubscribe(subscribe);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isSubscribe(String categoryId) {
        // Defaults to false, so an exception and a category that is not subscribed look the same
        // to the caller.
        boolean isSubscribe = false;
        try {
            isSubscribe = subscribeDao.queryIsSubscribe(categoryId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSubscribe;
    }

    @Override
    public void unSubscribe(String categoryId) {
        try {
            // Errors are printed and swallowed; the caller cannot tell whether the removal took
            // effect.
            subscribeDao.removeSubscribe(categoryId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Observable<NewestChapterResponse> getNewestChapter(String categoryIds) {
        // categoryIds is sent as one "id" value; any joining of several ids is up to the caller.
        return xRequestCreator.createRequest(WebApi.Subscribe.NEWEST_CHAPTER)
                .get()
                .addParameter("id",categoryIds)
                .observable(NewestChapterResponse.class)
                .compose(RxCompat.<NewestChapterResponse>subscribeOnNet())
                .compose(this.<NewestChapterResponse>checkResponseDefault());
    }


}
