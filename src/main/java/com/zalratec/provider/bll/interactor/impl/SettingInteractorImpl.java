/*
 * Keeps reader display settings in the PrefsHelper bound under the name PREFS_PANDA, using fixed
 * string keys. querySetting reads text size, background, bold and playing into a new Setting.
 * saveSetting writes only the first three, and the playing flag is written separately through
 * saveIsPlaying. isFirstOpen reads the first-open flag and then clears it, so it returns true at
 * most once per stored preference set.
 */
package com.zalratec.provider.bll.interactor.impl;

import com.dalsaria.xlog.XLog;
import com.zalratec.provider.bll.interactor.base.BaseInteractor;
import com.zalratec.provider.bll.interactor.contract.SettingInteractor;
import com.zalratec.provider.dal.db.model.Setting;
import com.zalratec.provider.dal.prefs.PrefsHelper;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Description :设置数据接口
 * PackageName : com.zalratec.provider.bll.interactor.impl
 */

public class SettingInteractorImpl extends BaseInteractor implements SettingInteractor {

    @Inject
    @Named("PREFS_PANDA")
    PrefsHelper globalPrefsHelper;

    /**
     * These key strings link reads and writes across app runs; renaming one leaves values stored
     * under the old key unread.
     */
    private final String TEXT_SIZE = "settingTextSize";
    private final String BACKGROUND = "settingBackground";
    private final String BOLD = "settingBold";
    private final String PLAYING = "settingPlaying";
    private final String ISFIRST = "isFirst";


    public SettingInteractorImpl() {
        getProviderUserInteractorComponent().inject(this);
    }

    @Override
    public Setting querySetting() {
        Setting setting = new Setting();
        // The single-argument getters return whatever PrefsHelper gives for a key that was never
        // written.
        setting.setTextSize(globalPrefsHelper.getInt(TEXT_SIZE));
        setting.setBackground(globalPrefsHelper.getInt(BACKGROUND));
        setting.setBold(globalPrefsHelper.getBoolean(BOLD));
        setting.setPlaying(globalPrefsHelper.getBoolean(PLAYING));
        // Logs the whole Setting after it is assembled, so the log line shows every value that was
        // read.
        XLog.d("xcc", "query:" + setting.toString());
        return setting;
    }

    @Override
    public void saveSetting(Setting setting) {
        // Each put is committed on its own, so the three values are saved one at a time rather
        // than as one batch; playing is not touched here.
        globalPrefsHelper.putInt(TEXT_SIZE, setting.getTextSize()).commit();
        globalPrefsHelper.putInt(BACKGROUND, setting.getBackground()).commit();
        globalPrefsHelper.putBoolean(BOLD, setting.isBold()).commit();
        XLog.d("xcc", "save:" + setting.toString());
    }

    @Override
    public void saveIsPlaying(boolean isPlaying) {
        // The only writer of the playing flag, which querySetting reads back.
        globalPrefsHelper.putBoolean(PLAYING,isPlaying).commit();
    }

    @Override
    public boolean isFirstOpen() {
        // A missing key defaults to true, so a fresh install reports true. For example, the first
        // call reads true and stores false, and every later call reads false.
        boolean isFirst = globalPrefsHelper.getBoolean(ISFIRST, true);
        // The flag is cleared before returning, so it is consumed even if the caller ignores the
        // result.
        globalPrefsHelper.putBoolean(ISFIRST, false).commit();
        return isFirst;
    }
}
