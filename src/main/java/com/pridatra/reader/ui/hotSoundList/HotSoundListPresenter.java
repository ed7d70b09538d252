package com.pridatra.reader.ui.hotSoundList;

import com.dalsaria.mvparchitecture.viewer.Viewer;
import com.pridatra.reader.ui.base.presenter.BasePresenter;
import com.pridatra.reader.ui.hotSoundList.vm.HotListResponseVM;
import com.zalratec.provider.bll.interactor.contract.HotSoundListInteractor;
import com.zalratec.provider.support.bridge.compat.RxCompat;
import com.zalratec.provider.support.bridge.compat.RxCompatObserver;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

/**
 * Loads the hot list through the interactor.
 */
public class HotSoundListPresenter extends BasePresenter implements HotSoundListContract.IHotSoundListPresenter {

    private WeakReference<HotSoundListContract.IHotSoundListViewer> viewer;

    @Inject
    HotSoundListInteractor interactor;

    @Inject
    HotSoundListPresenter(Viewer viewer) {
        this.viewer = new WeakReference<>((HotSoundListContract.IHotSoundListViewer) viewer);
    }

    @Override
    public void requestHotList() {
        interactor.requestHotList()
                .map(HotListResponseVM::new)
                .compose(RxCompat.observableOnMain())
                .subscribe(new RxCompatObserver<HotListResponseVM>() {
                    @Override
                    public void onSubscribeCompat(Disposable d) {
                        attachDisposable(d);
                    }

                    @Override
                    public void onNextCompat(HotListResponseVM hotListResponseVM) {
                        viewer.get().onRequestHotList(hotListResponseVM);
                    }
                });
    }
}
