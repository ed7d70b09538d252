/*
 * Holds static app-wide settings: a custom block switch, and a Lazy that returns the current
 * default locale on every get().
 */
package com.pridatra.reader.application.configuration.app;

import dagger.Lazy;

import java.util.Locale;

public final class AppSessionConfiguration {

    private AppSessionConfiguration() {
    }

    // 自定义 block 开关
    public static final boolean IS_CUSTOM_BLOCK = true;

    public static final Lazy<Locale> LOCALE_LAZY = () -> Locale.getDefault();


}
