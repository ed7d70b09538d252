/*
 * Builds the network requests for sound categories and for one page of sounds within a category.
 * Both go through the injected XRequestCreator as GET requests and are moved onto the network
 * scheduler. Unlike the other request-building interactors here, neither applies
 * checkResponseDefault, so the response object is emitted as parsed.
 */
package com.zalratec.provider.bll.interactor.impl;

import com.zalratec.provider.bll.interactor.base.BaseInteractor;
import com.zalratec.provider.bll.interactor.contract.SoundListInteractor;
import com.zalratec.provider.dal.net.http.response.SoundListResponse;
import com.zalratec.provider.dal.net.http.response.SoundTypeListResponse;
import com.zalratec.provider.dal.net.http.webapi.WebApi;
import com.zalratec.provider.support.bridge.compat.RxCompat;
import com.wangjie.dal.request.core.request.XRequestCreator;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Description :声音接口
 * PackageName : com.zalratec.provider.bll.interactor.impl
 */

public class SoundListInteractorImpl extends BaseInteractor implements SoundListInteractor {

    /**
     * Set by the component in the constructor; both request methods read it directly.
     */
    @Inject
    XRequestCreator xRequestCreator;


    public SoundListInteractorImpl() {
        // Must complete before getTypeLists or getSoundList is called, since both dereference
        // xRequestCreator.
        getProviderUserInteractorComponent().inject(this);
    }

    @Override
    public Observable<SoundTypeListResponse> getTypeLists() {
        // Takes no parameters; the Observable emits the parsed SoundTypeListResponse with no
        // response check applied.
        return xRequestCreator.createRequest(WebApi.Sound.SOUND_TYPE_LIST)
                .get()
                .observable(SoundTypeListResponse.class)
                .compose(RxCompat.<SoundTypeListResponse>subscribeOnNet());
    }

    @Override
    public Observable<SoundListResponse> getSoundList(String typeId,int pageNo) {
        // The category goes out as "cateid" and the page number as "page"; the int is passed
        // unchanged, so the first page is whatever numbering the caller and server agree on.
        return xRequestCreator.createRequest(WebApi.Sound.SOUND_LIST)
                .get()
                .addParameter("cateid",typeId)
                .addParameter("page",pageNo)
                .observable(SoundListResponse.class)
                .compose(RxCompat.<SoundListResponse>subscribeOnNet());
    }


}
