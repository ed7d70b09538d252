/*
 * Loads and saves the reader Setting through an injected SettingInteractor, filling in defaults
 * for unset values on load. The viewer is held only through a weak reference.
 */
package com.pridatra.reader.ui.setting;

import com.dalsaria.mvparchitecture.viewer.Viewer;
import com.pridatra.reader.R;
import com.pridatra.reader.ui.base.presenter.BasePresenter;
import com.pridatra.reader.ui.setting.vm.SettingVM;
import com.zalratec.provider.bll.interactor.contract.SettingInteractor;
import com.zalratec.provider.dal.db.model.Setting;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class SettingPresenter extends BasePresenter implements SettingContract.ISettingPresenter {

    @Inject
    SettingInteractor interactor;

    private WeakReference<SettingContract.ISettingViewer> viewer;

    @Inject
    SettingPresenter(Viewer v) {
        // The viewer arrives as a plain Viewer and is cast, so a non-null object that is not an
        // ISettingViewer throws ClassCastException here.
        this.viewer = new WeakReference<>((SettingContract.ISettingViewer) v);
    }

    @Override
    public SettingVM querySetting() {
        // A background or text size of 0 counts as unset and is replaced. Example: a Setting with
        // both values 0 comes back with background read_bg_two and STANDARD_SIZE.
        Setting setting=interactor.querySetting();
        if(setting.getBackground()==0){
            setting.setBackground(R.drawable.read_bg_two);
        }
        if(setting.getTextSize()==0){
            setting.setTextSize(SettingVM.STANDARD_SIZE);
        }
        return new SettingVM<>(setting);
    }

    @Override
    public void saveSetting(Setting model) {
        interactor.saveSetting(model);
    }

}
