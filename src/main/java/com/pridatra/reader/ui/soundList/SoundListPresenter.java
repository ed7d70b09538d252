package com.pridatra.reader.ui.soundList;

import com.dalsaria.mvparchitecture.viewer.Viewer;
import com.pridatra.reader.ui.base.presenter.BasePresenter;
import com.zalratec.provider.bll.interactor.contract.SoundListInteractor;
import com.zalratec.provider.dal.net.http.response.SoundListResponse;
import com.zalratec.provider.dal.net.http.response.SoundTypeListResponse;
import com.zalratec.provider.support.bridge.compat.RxCompat;
import com.zalratec.provider.support.bridge.compat.RxCompatObserver;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

/**
 * Loads the sound types and the pages of a type's sounds through the interactor.
 */
public class SoundListPresenter extends BasePresenter implements SoundListContract.ISoundListPresenter {

    private WeakReference<SoundListContract.ISoundListViewer> viewer;

    @Inject
    SoundListInteractor interactor;

    @Inject
    SoundListPresenter(Viewer viewer) {
        this.viewer = new WeakReference<>((SoundListContract.ISoundListViewer) viewer);
    }

    @Override
    public void requestTypeLists() {
        interactor.getTypeLists()
                .compose(RxCompat.observableOnMain())
                .subscribe(new RxCompatObserver<SoundTypeListResponse>() {
                    @Override
                    public void onSubscribeCompat(Disposable d) {
                        attachDisposable(d);
                    }

                    @Override
                    public void onNextCompat(SoundTypeListResponse response) {
                        viewer.get().onRequestTypeLists(response);
                    }
                });
    }

    @Override
    public void requestSoundList(String typeId, int page) {
        interactor.getSoundList(typeId, page)
                .compose(RxCompat.observableOnMain())
                .subscribe(new RxCompatObserver<SoundListResponse>() {
                    @Override
                    public void onSubscribeCompat(Disposable d) {
                        attachDisposable(d);
                    }

                    @Override
                    public void onNextCompat(SoundListResponse response) {
                        viewer.get().onRequestSoundList(typeId, page, response);
                    }
                });
    }
}
