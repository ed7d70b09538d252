package com.pridatra.reader.ui.casual;

import com.dalsaria.mvparchitecture.viewer.Viewer;
import com.pridatra.reader.ui.base.presenter.BasePresenter;
import com.zalratec.provider.bll.interactor.contract.CasualLookInteractor;
import com.zalratec.provider.dal.net.http.response.CasualLookResponse;
import com.zalratec.provider.support.bridge.compat.RxCompat;
import com.zalratec.provider.support.bridge.compat.RxCompatObserver;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

/**
 * Loads the casual-look essays through the interactor.
 */
public class CasualLookPresenter extends BasePresenter implements CasualLookContract.ICasualLookPresenter {

    private WeakReference<CasualLookContract.ICasualLookViewer> viewer;

    @Inject
    CasualLookInteractor interactor;

    @Inject
    CasualLookPresenter(Viewer viewer) {
        this.viewer = new WeakReference<>((CasualLookContract.ICasualLookViewer) viewer);
    }

    @Override
    public void requestCasualList() {
        interactor.getCasualList()
                .compose(RxCompat.observableOnMain())
                .subscribe(new RxCompatObserver<CasualLookResponse>() {
                    @Override
                    public void onSubscribeCompat(Disposable d) {
                        attachDisposable(d);
                    }

                    @Override
                    public void onNextCompat(CasualLookResponse response) {
                        viewer.get().onRequestCasualList(response);
                    }
                });
    }
}
