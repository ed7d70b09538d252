/*
 * Declares two RxJava calls: one lists the sound types, and the other fetches a SoundListResponse
 * for a given type string and page number.
 */
package com.zalratec.provider.bll.interactor.contract;

import com.zalratec.provider.dal.net.http.response.SoundListResponse;
import com.zalratec.provider.dal.net.http.response.SoundTypeListResponse;

import io.reactivex.Observable;

public interface SoundListInteractor {


    /**
     * 获取目录列表
     *
     * @return
     */
    Observable<SoundTypeListResponse> getTypeLists();


    /**
     * 根据type和page来获取文章列表
     *
     * @param type
     * @param page
     * @return
     */
    Observable<SoundListResponse> getSoundList(String type, int page);

}
