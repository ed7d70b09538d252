/*
 * Requests the hot sound list over HTTP and returns it as an Observable<HotListResponse>
 * subscribed through the network helper.
 */
package com.zalratec.provider.bll.interactor.impl;

import com.zalratec.provider.bll.interactor.base.BaseInteractor;
import com.zalratec.provider.bll.interactor.contract.HotSoundListInteractor;
import com.zalratec.provider.dal.net.http.response.HotListResponse;
import com.zalratec.provider.dal.net.http.webapi.WebApi;
import com.zalratec.provider.support.bridge.compat.RxCompat;
import com.wangjie.dal.request.core.request.XRequestCreator;

import io.reactivex.Observable;

import javax.inject.Inject;

public class HotSoundListInteractorImpl extends BaseInteractor implements HotSoundListInteractor {

    @Inject
    XRequestCreator xRequestCreator;

    public HotSoundListInteractorImpl() {
        // Fields are injected at construction time, so xRequestCreator is set before
        // requestHotList runs.
        getProviderUserInteractorComponent().inject(this);
    }

    @Override
    public Observable<HotListResponse> requestHotList() {
        // Callers get the parsed response directly, because this chain has no checkResponseDefault
        // step, unlike the other list requests in this package.
        return xRequestCreator
                .createRequest(WebApi.HotSoundList.HOT_SOUND_LIST)
                .get()
                .observable(HotListResponse.class)
                .compose(RxCompat.subscribeOnNet());
    }
}
