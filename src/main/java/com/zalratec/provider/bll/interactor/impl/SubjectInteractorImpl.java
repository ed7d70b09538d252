/*
 * Builds the network requests for subject categories and for the essays in one category. Each uses
 * the injected XRequestCreator to send a GET, moves the subscription onto the network scheduler,
 * and then applies the base class's checkResponseDefault transformer. The constructor's injection
 * must run first because both methods use xRequestCreator.
 */
package com.zalratec.provider.bll.interactor.impl;

import com.zalratec.provider.bll.interactor.base.BaseInteractor;
import com.zalratec.provider.bll.interactor.contract.SubjectInteractor;
import com.zalratec.provider.dal.net.http.response.CatalogResponse;
import com.zalratec.provider.dal.net.http.response.EssayListResponse;
import com.zalratec.provider.dal.net.http.webapi.WebApi;
import com.zalratec.provider.support.bridge.compat.RxCompat;
import com.wangjie.dal.request.core.request.XRequestCreator;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Description :专题接口数据获取
 * PackageName : com.zalratec.provider.bll.interactor.impl
 */

public class SubjectInteractorImpl extends BaseInteractor implements SubjectInteractor {

    /**
     * Injected by the component in the constructor; no other assignment exists in this class.
     */
    @Inject
    XRequestCreator xRequestCreator;

    public SubjectInteractorImpl() {
        // Runs injection eagerly so the request methods need no null handling.
        getProviderUserInteractorComponent().inject(this);
    }

    @Override
    public Observable<CatalogResponse> getCategoryLists() {
        // Takes no parameters; the response is parsed as CatalogResponse before the check runs.
        return xRequestCreator.createRequest(WebApi.Subject.SUBJECT_CATALOG)
                .get()
                .observable(CatalogResponse.class)
                .compose(RxCompat.<CatalogResponse>subscribeOnNet())
                .compose(this.<CatalogResponse>checkResponseDefault());
    }

    @Override
    public Observable<EssayListResponse> getEssayList(int catID) {
        // The int category id is sent as "cateid" and the response is parsed as EssayListResponse
        // before the check runs.
        return xRequestCreator.createRequest(WebApi.Subject.SUBJECT_CONTENT)
                .get()
                .addParameter("cateid",catID)
                .observable(EssayListResponse.class)
                .compose(RxCompat.<EssayListResponse>subscribeOnNet())
                .compose(this.<EssayListResponse>checkResponseDefault());
    }
}
