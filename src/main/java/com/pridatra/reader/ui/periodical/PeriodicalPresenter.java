package com.pridatra.reader.ui.periodical;

import com.dalsaria.mvparchitecture.viewer.Viewer;
import com.pridatra.reader.ui.base.presenter.BasePresenter;
import com.pridatra.reader.ui.periodical.vm.ArticleResponseVM;
import com.pridatra.reader.ui.periodical.vm.CatalogResponseVM;
import com.zalratec.provider.bll.interactor.contract.PeriodicalInteractor;
import com.zalratec.provider.support.bridge.compat.RxCompat;
import com.zalratec.provider.support.bridge.compat.RxCompatObserver;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

/**
 * Loads a periodical's issues and an issue's articles through the interactor.
 */
public class PeriodicalPresenter extends BasePresenter implements PeriodicalContract.IPeriodicalPresenter {

    private WeakReference<PeriodicalContract.IPeriodicalViewer> viewer;

    private int essayRequestSeq;

    @Inject
    PeriodicalInteractor interactor;

    @Inject
    PeriodicalPresenter(Viewer viewer) {
        this.viewer = new WeakReference<>((PeriodicalContract.IPeriodicalViewer) viewer);
    }

    @Override
    public void requestCategoryLists(int topicId) {
        interactor.getCategoryLists(topicId)
                .map(CatalogResponseVM::new)
                .compose(RxCompat.observableOnMain())
                .subscribe(new RxCompatObserver<CatalogResponseVM>() {
                    @Override
                    public void onSubscribeCompat(Disposable d) {
                        attachDisposable(d);
                    }

                    @Override
                    public void onNextCompat(CatalogResponseVM catalogResponseVM) {
                        viewer.get().onRequestCategoryLists(catalogResponseVM);
                    }
                });
    }

    @Override
    public void requestEssayList(int subTopicId, int topicId) {
        final int seq = ++essayRequestSeq;
        interactor.getEssayList(subTopicId, topicId)
                .map(ArticleResponseVM::new)
                .compose(RxCompat.observableOnMain())
                .subscribe(new RxCompatObserver<ArticleResponseVM>() {
                    @Override
                    public void onSubscribeCompat(Disposable d) {
                        attachDisposable(d);
                    }

                    @Override
                    public void onNextCompat(ArticleResponseVM articleResponseVM) {
                        if (seq != essayRequestSeq) {
                            return;
                        }
                        viewer.get().onRequestEssayList(articleResponseVM);
                    }
                });
    }
}
