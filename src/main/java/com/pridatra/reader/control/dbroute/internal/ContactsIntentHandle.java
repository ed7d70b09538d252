/*
 * Holds intent extra keys and type codes for redirect, login redirect and forced exit, plus a
 * dispatcher that only checks connectivity: when the device is offline it opens the no-network
 * screen and closes the calling activity.
 */
package com.pridatra.reader.control.dbroute.internal;

import android.app.Activity;

import com.pridatra.reader.ui.noNetwork.NoNetworkActivity;
import com.pridatra.reader.util.NetUtil;

public class ContactsIntentHandle {
    /**
     * 未知参数类型
     */
    public static final int    PARAM_INTENT_TYPE_UNKNOWN        = 25376;
    /**
     * 强制退出
     */
    public static final int    PARAM_INTENT_TYPE_FORCE_EXIT     = 25377;
    /**
     * 重定向参数类型
     */
    public static final int    PARAM_INTENT_TYPE_REDIRECT       = 25378;
    /**
     * 重定向参数类型 登陆
     */
    public static final int    PARAM_INTENT_TYPE_REDIRECT_LOGIN = 25392;
    /**
     * 参数类型的键
     */
    public static final String PARAM_INTENT_TYPE                = "PARAM_INTENT_TYPE";
    /**
     * 重定向Uri
     */
    public static final String PARAM_INTENT_TYPE_REDIRECT_URI   = "PARAM_INTENT_TYPE_REDIRECT_URI";

    /**
     * Finishing right after the start call removes the caller from the back stack, so leaving the
     * no-network screen doesn't return to it; when connected, nothing happens.
     */
    public void handleDispatcher(Activity activity) {
        if (!NetUtil.isNetworkConnected(activity)) {
            NoNetworkActivity.startNoNetworkActivity(activity);
            activity.finish();
        }

    }
}
