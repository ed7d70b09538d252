/*
 * Declares subscription handling by string id (save, query one or all, check, remove), with the
 * full list and the newest chapter delivered as RxJava Observables.
 */
package com.zalratec.provider.bll.interactor.contract;

import com.zalratec.provider.dal.db.model.Subscribe;
import com.zalratec.provider.dal.net.http.response.NewestChapterResponse;

import io.reactivex.Observable;

import java.util.List;

public interface SubscribeInteractor {


    void unSubscribe(String id);

    Observable<List<Subscribe>> querySubscribeData();

    void saveSubscribeData(Subscribe subscribe);

    Subscribe queryOneSubscribe(String id);

    boolean isSubscribe(String id);

    Observable<NewestChapterResponse> getNewestChapter(String former_id);

}
