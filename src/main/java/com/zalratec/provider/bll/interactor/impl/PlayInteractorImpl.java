/*
 * Loads playback details for an id over HTTP and merges locally stored per-item times into them.
 * It also reads and writes chapter items and last-read records through two DAOs. The detail
 * request and both updates run as Rx chains, while requestLastRead is a direct call on the
 * caller's thread. The chapter DAO links the paths: times saved with requestUpdateChapterItem are
 * the ones later detail requests copy into fresh responses.
 */
package com.zalratec.provider.bll.interactor.impl;

import com.zalratec.provider.bll.interactor.base.BaseInteractor;
import com.zalratec.provider.bll.interactor.contract.PlayInteractor;
import com.zalratec.provider.dal.db.dao.contract.ChapterItemDao;
import com.zalratec.provider.dal.db.dao.contract.LastReadDao;
import com.zalratec.provider.dal.db.model.ChapterItem;
import com.zalratec.provider.dal.db.model.LastRead;
import com.zalratec.provider.dal.net.http.response.PlayDetailsResponse;
import com.zalratec.provider.dal.net.http.webapi.WebApi;
import com.zalratec.provider.support.bridge.compat.RxCompat;
import com.zalratec.provider.support.bridge.compat.RxCompatObserver;
import com.wangjie.dal.request.core.request.XRequestCreator;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class PlayInteractorImpl extends BaseInteractor implements PlayInteractor {

    @Inject
    XRequestCreator xRequestCreator;

    @Inject
    ChapterItemDao chapterItemDao;

    @Inject
    LastReadDao lastReadDao;

    public PlayInteractorImpl() {
        getProviderUserInteractorComponent().inject(this);
    }

    @Override
    public Observable<PlayDetailsResponse> requestDetail(String id) {

        return xRequestCreator.createRequest(WebApi.SoundDetail.SOUND_DETAIL)
                .get()
                .addParameter("id", id)
                .observable(PlayDetailsResponse.class)
                .compose(RxCompat.subscribeOnNet())
                .doOnNext(new Consumer<PlayDetailsResponse>() {
                    @Override
                    public void accept(PlayDetailsResponse playDetailsResponse) throws Exception {

                        // A null item list throws here. This step runs before
                        // checkResponseDefault, so it also sees responses that check has not yet
                        // examined.
                        if (playDetailsResponse.getChapterList() == null) return;
                        // For each item whose id has a stored row, the stored time replaces the
                        // value from the response, and items with no row keep what the server
                        // sent.
                        for (PlayDetailsResponse.Chapter chapter : playDetailsResponse.getChapterList()) {
                            for (ChapterItem responseItem : chapter.getItems()) {
                                // One DAO lookup runs per item, on whatever thread emits the
                                // response.
                                ChapterItem storedItem = chapterItemDao.queryById(responseItem.getId());
                                if (storedItem != null) responseItem.setLastTime(storedItem.getLastTime(0));
                            }
                        }
                    }
                })
                .compose(checkResponseDefault());
    }

    @Override
    public void requestUpdateChapterItem(ChapterItem chapterItem) {
        // The empty source's only event is completion, so doOnComplete runs the insert once per
        // subscription, downstream of observableOnDb. The method returns right after subscribing,
        // and the disposable passed to onSubscribeCompat is dropped, so the caller cannot cancel
        // the write or see its outcome.
        Observable.<Void>empty()
                .compose(RxCompat.observableOnDb())
                .doOnComplete(() -> chapterItemDao.insertOrUpdate(chapterItem))
                .subscribe(new RxCompatObserver<Void>() {
                    @Override
                    public void onSubscribeCompat(Disposable disposable) {
                    }

                    @Override
                    public void onNextCompat(Void aVoid) {
                    }
                });
    }

    @Override
    public LastRead requestLastRead(String bookId) {
        // Returns whatever queryById yields, or null if the query throws, in which case the
        // exception is only printed.
        LastRead lastRead = null;
        try {
            // Runs on the caller's thread, unlike the update methods.
            lastRead = lastReadDao.queryById(bookId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lastRead;
    }

    @Override
    public void requestUpdateLastRead(LastRead lastRead) {
        // Uses the same subscribe-and-return pattern as requestUpdateChapterItem, here writing the
        // last-read record.
        Observable.<Void>empty()
                .compose(RxCompat.observableOnDb())
                .doOnComplete(() -> lastReadDao.insertOrUpdate(lastRead))
                .subscribe(new RxCompatObserver<Void>() {
                    @Override
                    public void onSubscribeCompat(Disposable disposable) {
                    }

                    @Override
                    public void onNextCompat(Void aVoid) {
                    }
                });
    }
}
