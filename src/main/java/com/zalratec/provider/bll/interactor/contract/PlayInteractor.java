/*
 * Mixes plain calls that update a ChapterItem and read or update a LastRead by id with an RxJava
 * Observable that loads the PlayDetailsResponse for an id.
 */
package com.zalratec.provider.bll.interactor.contract;

import com.zalratec.provider.dal.db.model.ChapterItem;
import com.zalratec.provider.dal.db.model.LastRead;
import com.zalratec.provider.dal.net.http.response.PlayDetailsResponse;

import io.reactivex.Observable;

public interface PlayInteractor {


    void requestUpdateChapterItem(ChapterItem chapterItem);

    LastRead requestLastRead(String id);

    void requestUpdateLastRead(LastRead lastRead);

    Observable<PlayDetailsResponse> requestDetail(String id);


}
