/*
 * Declares the interfaces that link the settings dialog to its presenter. The viewer side adds
 * nothing to Viewer, while the presenter loads settings as a SettingVM and saves a Setting.
 */
package com.pridatra.reader.ui.setting;

import com.dalsaria.mvparchitecture.presenter.Presenter;
import com.dalsaria.mvparchitecture.viewer.Viewer;
import com.pridatra.reader.ui.setting.vm.SettingVM;
import com.zalratec.provider.dal.db.model.Setting;

public class SettingContract {

    interface ISettingViewer extends Viewer {

    }

    interface ISettingPresenter extends Presenter {

        SettingVM querySetting();

        void saveSetting(Setting setting);
    }
}
