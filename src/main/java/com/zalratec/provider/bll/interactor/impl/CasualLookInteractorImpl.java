/*
 * Fetches the casual-look list over HTTP as an RxJava Observable, using an XRequestCreator that is
 * injected when the object is built. The GET request is subscribed through the network helper, and
 * its result is then passed through the base class's default response check.
 */
package com.zalratec.provider.bll.interactor.impl;

import com.zalratec.provider.bll.interactor.base.BaseInteractor;
import com.zalratec.provider.bll.interactor.contract.CasualLookInteractor;
import com.zalratec.provider.dal.net.http.response.CasualLookResponse;
import com.zalratec.provider.dal.net.http.webapi.WebApi;
import com.zalratec.provider.support.bridge.compat.RxCompat;
import com.wangjie.dal.request.core.request.XRequestCreator;

import io.reactivex.Observable;

import javax.inject.Inject;

public class CasualLookInteractorImpl extends BaseInteractor implements CasualLookInteractor {

    @Inject
    XRequestCreator xRequestCreator;

    public CasualLookInteractorImpl() {
        // Injection runs in the constructor, so xRequestCreator is set before getCasualList can be
        // called.
        getProviderUserInteractorComponent().inject(this);
    }

    @Override
    public Observable<CasualLookResponse> getCasualList() {
        return xRequestCreator.createRequest(WebApi.CasualLook.CASUAL_LOOK)
                .get()
                .observable(CasualLookResponse.class)
                .compose(RxCompat.subscribeOnNet())
                .compose(checkResponseDefault());
    }
}
