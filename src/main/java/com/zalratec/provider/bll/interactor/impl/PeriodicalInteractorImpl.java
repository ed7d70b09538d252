/*
 * Fetches a topic's catalog, and the essays of one catalog entry, over HTTP. Both calls build a
 * GET with query parameters, subscribe through the network helper and pass the result through
 * checkResponseDefault.
 */
package com.zalratec.provider.bll.interactor.impl;

import com.zalratec.provider.bll.interactor.base.BaseInteractor;
import com.zalratec.provider.bll.interactor.contract.PeriodicalInteractor;
import com.zalratec.provider.dal.net.http.response.ArticleResponse;
import com.zalratec.provider.dal.net.http.response.CatalogResponse;
import com.zalratec.provider.dal.net.http.webapi.WebApi;
import com.zalratec.provider.support.bridge.compat.RxCompat;
import com.wangjie.dal.request.core.request.XRequestCreator;

import io.reactivex.Observable;

import javax.inject.Inject;

public class PeriodicalInteractorImpl extends BaseInteractor implements PeriodicalInteractor {

    @Inject
    XRequestCreator xRequestCreator;

    public PeriodicalInteractorImpl() {
        // Injection runs here, so xRequestCreator is set before either request method is used.
        getProviderUserInteractorComponent().inject(this);
    }

    @Override
    public Observable<CatalogResponse> getCategoryLists(int topicId) {
        return xRequestCreator.createRequest(WebApi.Periodical.PERIODICAL_CATALOG)
                .get()
                .addParameter("topicid", topicId)
                .observable(CatalogResponse.class)
                .compose(RxCompat.subscribeOnNet())
                .compose(checkResponseDefault());
    }

    @Override
    public Observable<ArticleResponse> getEssayList(int cateId, int topicId) {
        // The cateId argument is sent under the name topicsubid. For example, getEssayList(3, 7)
        // sends topicsubid 3 and topicid 7.
        return xRequestCreator.createRequest(WebApi.Periodical.PERIODICAL_CONTENT)
                .get()
                .addParameter("topicsubid", cateId)
                .addParameter("topicid", topicId)
                .observable(ArticleResponse.class)
                .compose(RxCompat.subscribeOnNet())
                .compose(checkResponseDefault());
    }
}
