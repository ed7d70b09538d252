package com.pridatra.reader.ui.subject;

import com.dalsaria.mvparchitecture.viewer.Viewer;
import com.pridatra.reader.ui.base.presenter.BasePresenter;
import com.pridatra.reader.ui.periodical.vm.CatalogResponseVM;
import com.zalratec.provider.bll.interactor.contract.SubjectInteractor;
import com.zalratec.provider.dal.net.http.response.EssayListResponse;
import com.zalratec.provider.support.bridge.compat.RxCompat;
import com.zalratec.provider.support.bridge.compat.RxCompatObserver;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

/**
 * Loads the topic categories and a category's essays through the interactor.
 */
public class SubjectPresenter extends BasePresenter implements SubjectContract.ISubjectPresenter {

    private WeakReference<SubjectContract.ISubjectViewer> viewer;

    private int essayRequestSeq;

    @Inject
    SubjectInteractor interactor;

    @Inject
    SubjectPresenter(Viewer viewer) {
        this.viewer = new WeakReference<>((SubjectContract.ISubjectViewer) viewer);
    }

    @Override
    public void requestCategoryLists() {
        interactor.getCategoryLists()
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
    public void requestEssayList(int categoryId) {
        final int seq = ++essayRequestSeq;
        interactor.getEssayList(categoryId)
                .compose(RxCompat.observableOnMain())
                .subscribe(new RxCompatObserver<EssayListResponse>() {
                    @Override
                    public void onSubscribeCompat(Disposable d) {
                        attachDisposable(d);
                    }

                    @Override
                    public void onNextCompat(EssayListResponse response) {
                        if (seq != essayRequestSeq) {
                            return;
                        }
                        viewer.get().onRequestEssayList(response);
                    }
                });
    }
}
