package com.pridatra.reader.ui.read;

import com.dalsaria.mvparchitecture.viewer.Viewer;
import com.pridatra.reader.R;
import com.pridatra.reader.ui.base.presenter.BasePresenter;
import com.pridatra.reader.ui.read.vm.ReadResponseVM;
import com.pridatra.reader.ui.setting.vm.SettingVM;
import com.zalratec.provider.bll.interactor.contract.ReadInteractor;
import com.zalratec.provider.bll.interactor.contract.SettingInteractor;
import com.zalratec.provider.dal.db.model.Setting;
import com.zalratec.provider.dal.net.http.response.ArticleQuantityResponse;
import com.zalratec.provider.support.bridge.compat.RxCompat;
import com.zalratec.provider.support.bridge.compat.RxCompatObserver;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

/**
 * Loads articles through the read interactor and keeps the reader's settings through the setting
 * interactor.
 */
public class ReadPresenter extends BasePresenter implements ReadContract.IReadPresenter {

    private WeakReference<ReadContract.IReadViewer> viewer;

    @Inject
    ReadInteractor interactor;
    @Inject
    SettingInteractor settingInteractor;

    @Inject
    ReadPresenter(Viewer viewer) {
        this.viewer = new WeakReference<>((ReadContract.IReadViewer) viewer);
    }

    @Override
    public void requestArticleDetail(String id, String type) {
        requestArticle(id, type, false);
    }

    @Override
    public void requestNextArticle(String id, String type) {
        requestArticle(id, type, true);
    }

    private void requestArticle(String id, String type, boolean next) {
        interactor.getArticleDetail(id, type)
                .map(ReadResponseVM::new)
                .compose(RxCompat.observableOnMain())
                .subscribe(new RxCompatObserver<ReadResponseVM>() {
                    @Override
                    public void onSubscribeCompat(Disposable d) {
                        attachDisposable(d);
                    }

                    @Override
                    public void onNextCompat(ReadResponseVM readResponseVM) {
                        if (next) {
                            viewer.get().onRequestNextArticle(readResponseVM);
                        } else {
                            viewer.get().onRequestArticleDetail(readResponseVM);
                        }
                    }
                });
    }

    @Override
    public void requestArticleQuantity(String id, String type) {
        interactor.getArticleQuantity(id, type)
                .compose(RxCompat.observableOnMain())
                .subscribe(new RxCompatObserver<ArticleQuantityResponse>() {
                    @Override
                    public void onSubscribeCompat(Disposable d) {
                        attachDisposable(d);
                    }

                    @Override
                    public void onNextCompat(ArticleQuantityResponse response) {
                    }
                });
    }

    @Override
    public Setting querySetting() {
        Setting setting = settingInteractor.querySetting();
        // Zero is unset, as in the settings dialog: background two and standard size are the
        // defaults.
        if (setting.getBackground() == 0) {
            setting.setBackground(R.drawable.read_bg_two);
        }
        if (setting.getTextSize() == 0) {
            setting.setTextSize(SettingVM.STANDARD_SIZE);
        }
        return setting;
    }

    @Override
    public void saveIsPlaying(boolean isPlaying) {
        settingInteractor.saveIsPlaying(isPlaying);
    }
}
