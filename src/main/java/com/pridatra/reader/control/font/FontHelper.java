/*
 * Shared custom typefaces read from the app's font assets; each XLazy wraps a supplier that calls
 * Typeface.createFromAsset through PandaReaderApplication.instance, so that instance must be set
 * before a supplier runs.
 */
package com.pridatra.reader.control.font;

import android.graphics.Typeface;

import com.dalsaria.xfunc.usage.XLazy;
import com.pridatra.reader.application.PandaReaderApplication;

/**
 * Describe：文字字体
 */

public final class FontHelper {

    private FontHelper() {
    }
    /** 数字字体*/
    public static final XLazy<Typeface> CIRCULAR_NUM = new XLazy<>(() -> Typeface.createFromAsset(PandaReaderApplication.instance.getAssets(), "fonts/circula_num.otf"));
    /** medium字体*/
    public static final XLazy<Typeface> CIRCULAR_MEDIUM = new XLazy<>(() -> Typeface.createFromAsset(PandaReaderApplication.instance.getAssets(), "fonts/circula_medium.otf"));
}
