/*
 * Declares synchronous access to the stored Setting, a first-open check and a playing flag.
 */
package com.zalratec.provider.bll.interactor.contract;

import com.zalratec.provider.dal.db.model.Setting;

public interface SettingInteractor {


    Setting querySetting();

    void saveSetting(Setting setting);

    boolean isFirstOpen();

    void saveIsPlaying(boolean isPlaying);
}
