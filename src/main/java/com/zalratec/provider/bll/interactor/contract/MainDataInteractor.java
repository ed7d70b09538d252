/*
 * Declares one call that maps a user id string to an RxJava Observable of TrickFeedResponse for
 * the main page.
 */
package com.zalratec.provider.bll.interactor.contract;

import com.zalratec.provider.dal.net.http.response.TrickFeedResponse;

import io.reactivex.Observable;

public interface MainDataInteractor {

    /**
     * 获取主页数据
     *
     * @param userId
     * @return
     */
    Observable<TrickFeedResponse> getMainData(String userId);

}
