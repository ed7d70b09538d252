/*
 * Builds the two network requests for an article, both keyed by an article id and a category id.
 * Each method asks the injected XRequestCreator for a request, turns it into an Observable of the
 * typed response, moves the subscription onto the network scheduler from RxCompat, and then
 * applies the base class's checkResponseDefault transformer. The constructor fills
 * xRequestCreator, so it must run before either method is called.
 */
package com.zalratec.provider.bll.interactor.impl;

import com.zalratec.provider.bll.interactor.base.BaseInteractor;
import com.zalratec.provider.bll.interactor.contract.ReadInteractor;
import com.zalratec.provider.dal.net.http.response.ArticleQuantityResponse;
import com.zalratec.provider.dal.net.http.response.ReadResponse;
import com.zalratec.provider.dal.net.http.webapi.WebApi;
import com.zalratec.provider.support.bridge.compat.RxCompat;
import com.wangjie.dal.request.core.request.XRequestCreator;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Description :阅读接口实现类
 * PackageName : com.zalratec.provider.bll.interactor.impl
 */

public class ReadInteractorImpl extends BaseInteractor implements ReadInteractor {

    /**
     * Filled by the component injection in the constructor; stays null on any instance that
     * skipped it.
     */
    @Inject
    XRequestCreator xRequestCreator;

    public ReadInteractorImpl() {
        // Injection runs here rather than lazily, so both request methods can use xRequestCreator
        // directly without checking it.
        getProviderUserInteractorComponent().inject(this);
    }

    @Override
    public Observable<ReadResponse> getArticleDetail(String articleId, String catId) {
        // articleId is sent as "id" and catId as "type" on a GET; the scheduler is applied before
        // the response check, so the check also runs after subscribing on the network scheduler.
        return xRequestCreator.createRequest(WebApi.Detail.ARTICLE_DETAIL)
                .get()
                .addParameter("id", articleId)
                .addParameter("type", catId)
                .observable(ReadResponse.class)
                .compose(RxCompat.<ReadResponse>subscribeOnNet())
                .compose(this.<ReadResponse>checkResponseDefault());
    }

    @Override
    public Observable<ArticleQuantityResponse> getArticleQuantity(String articleId, String catId) {
        // Sends the same "id" and "type" pair as the detail request, but as a POST, and parses the
        // body as ArticleQuantityResponse.
        return xRequestCreator.createRequest(WebApi.Detail.ARTICLE_QUANTITY)
                .post()
                .addParameter("id", articleId)
                .addParameter("type", catId)
                .observable(ArticleQuantityResponse.class)
                .compose(RxCompat.<ArticleQuantityResponse>subscribeOnNet())
                .compose(this.<ArticleQuantityResponse>checkResponseDefault());
    }
}
