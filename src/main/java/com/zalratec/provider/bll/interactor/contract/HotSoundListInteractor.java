/*
 * Declares a single call returning an RxJava Observable of HotListResponse, leaving the fetching
 * to implementers.
 */
package com.zalratec.provider.bll.interactor.contract;

import com.zalratec.provider.dal.net.http.response.HotListResponse;

import io.reactivex.Observable;

public interface HotSoundListInteractor {


    /**
     * 获取热销列表
     *
     * @return
     */
    Observable<HotListResponse> requestHotList();
}
