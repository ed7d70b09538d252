/*
 * Declares a single call returning an RxJava Observable of CasualLookResponse; how it is fetched
 * is left to implementers.
 */
package com.zalratec.provider.bll.interactor.contract;

import com.zalratec.provider.dal.net.http.response.CasualLookResponse;

import io.reactivex.Observable;

public interface CasualLookInteractor {


    /**
     * 获取随便看看列表
     *
     * @return
     */
    Observable<CasualLookResponse> getCasualList();

}
