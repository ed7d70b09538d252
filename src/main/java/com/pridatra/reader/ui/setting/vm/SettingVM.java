package com.pridatra.reader.ui.setting.vm;

import com.pridatra.reader.R;
import com.zalratec.provider.bll.vm.VM;
import com.zalratec.provider.dal.db.model.Setting;

/**
 * The reader's settings as the settings dialog edits them. Text sizes are in sp.
 */
public class SettingVM<T extends Setting> extends VM<T> {
    public static final int STANDARD_SIZE = 30;
    public static final int MIDDLE_SIZE = 34;
    public static final int LARGE_SIZE = 38;
    public static final int OVER_SIZE = 42;

    private boolean defaultSettings;

    public SettingVM(T model) {
        super(model);
    }

    public boolean isDefaultSettings() {
        return defaultSettings;
    }

    /**
     * True also puts the model back to the defaults: standard size, the first background, not
     * bold.
     */
    public void setDefaultSettings(boolean defaultSettings) {
        this.defaultSettings = defaultSettings;
        if (defaultSettings) {
            T setting = getModel();
            setting.setTextSize(STANDARD_SIZE);
            setting.setBackground(R.drawable.read_bg_two);
            setting.setBold(false);
        }
    }
}
