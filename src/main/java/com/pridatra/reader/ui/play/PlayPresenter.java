/*
 * Presenter for the play screen that turns view requests into interactor calls. A detail load runs
 * through PlayInteractor, is wrapped in PlayDetailsResponseVM, moved to the main thread and handed
 * to the view, which is held only weakly. Each subscription change posts a SubscribeEvent on
 * RxBus2 and then writes through SubscribeInteractor. Lookups and last-read updates go straight to
 * the interactors and return synchronously. Both interactors are set into fields after
 * construction, so they are not usable inside the constructor.
 */
package com.pridatra.reader.ui.play;

import com.dalsaria.mvparchitecture.viewer.Viewer;
import com.pridatra.reader.application.subscribe.event.SubscribeEvent;
import com.pridatra.reader.ui.base.presenter.BasePresenter;
import com.pridatra.reader.ui.play.vm.PlayDetailsResponseVM;
import com.zalratec.provider.bll.interactor.contract.PlayInteractor;
import com.zalratec.provider.bll.interactor.contract.SubscribeInteractor;
import com.zalratec.provider.dal.db.model.ChapterItem;
import com.zalratec.provider.dal.db.model.LastRead;
import com.zalratec.provider.dal.db.model.Subscribe;
import com.zalratec.provider.support.bridge.compat.RxCompat;
import com.zalratec.provider.support.bridge.compat.RxCompatObserver;
import com.zalratec.provider.support.rxbus.RxBus2;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class PlayPresenter extends BasePresenter implements PlayContract.IPlayPresenter {

    /**
     * Weak so the presenter does not keep the view alive; requestDetail dereferences it when a
     * result arrives.
     */
    private WeakReference<PlayContract.IPlayViewer> viewer;
    @Inject
    PlayInteractor playInteractor;
    @Inject
    SubscribeInteractor subscribeInteractor;

    @Inject
    PlayPresenter(Viewer viewer) {
        // The injected Viewer is cast to the play contract's viewer, so it must implement
        // IPlayViewer or construction fails with a ClassCastException.
        this.viewer = new WeakReference<>((PlayContract.IPlayViewer) viewer);
    }

    @Override
    public void requestDetail(String id) {
        playInteractor.requestDetail(id)
                .map(PlayDetailsResponseVM::new)
                .compose(RxCompat.<PlayDetailsResponseVM>observableOnMain())
                .subscribe(new RxCompatObserver<PlayDetailsResponseVM>() {
                    @Override
                    public void onSubscribeCompat(Disposable d) {
                        // Registers the subscription with BasePresenter through attachDisposable.
                        attachDisposable(d);
                    }

                    @Override
                    public void onNextCompat(PlayDetailsResponseVM playDetailsResponseVM) {
                        // Each emitted view model reaches the view on the main thread because of
                        // the observableOnMain transform above.
                        viewer.get().onRequestDetail(playDetailsResponseVM);
                    }
                });
    }


    @Override
    public void subscribe(Subscribe subscribe) {
        // The event is posted before the save, so listeners hear of the change before the write.
        RxBus2.get().post(new SubscribeEvent().create(subscribe, SubscribeEvent.TYPE_SUBSCRIBE));
        subscribeInteractor.saveSubscribeData(subscribe);
    }

    @Override
    public void updateSubscribe(Subscribe subscribe) {
        // Same order as subscribe, but tagged TYPE_READED so listeners can tell a read-progress
        // update from a new subscription; the save is the same call.
        RxBus2.get().post(new SubscribeEvent().create(subscribe, SubscribeEvent.TYPE_READED));
        subscribeInteractor.saveSubscribeData(subscribe);
    }

    @Override
    public void unSubscribe(Subscribe subscribe) {
        RxBus2.get().post(new SubscribeEvent().create(subscribe, SubscribeEvent.TYPE_UNSUBSCRIBE));
        // Removal is by id only, and it happens after the event is posted.
        subscribeInteractor.unSubscribe(subscribe.getId());
    }

    @Override
    public boolean isSubscribe(String id) {
        return subscribeInteractor.isSubscribe(id);
    }

    @Override
    public void requestSaveChapterItem(ChapterItem item) {
        playInteractor.requestUpdateChapterItem(item);
    }

    @Override
    public LastRead requestLastRead(String bookId) {
        return playInteractor.requestLastRead(bookId);
    }

    @Override
    public void requestUpdateLastRead(String bookId, ChapterItem chapterItem) {
        LastRead lastRead = new LastRead();
        lastRead.setBookId(bookId);
        // The record's id is the chapter's id, paired with the book id, so it stores which chapter
        // of the book was read last, with the time taken from getLastTime(0).
        lastRead.setId(chapterItem.getId());
        lastRead.setLastTime(chapterItem.getLastTime(0));
        playInteractor.requestUpdateLastRead(lastRead);
    }

    @Override
    public Subscribe queryOneSubscribe(String id) {
        return subscribeInteractor.queryOneSubscribe(id);
    }

}
