/*
 * Fills placeholder macros in a URL with device values: MD5 hashes of the MAC address, Android ID
 * and IMEI, the app package name, and a request ID. Each macro family has several spellings, and
 * String.replace swaps every occurrence of each spelling. The device values are read up front from
 * the application context that the ad manager holds, and the request ID is filled last through
 * replaceRequestId.
 */
package app.ad.sdk.core.module.net.http.support;

import android.content.Context;

import com.dalsaria.euthenia.manager.DalsariaAdManager;

import app.util.device.DeviceIdentifier;
import app.util.device.Md5Util;

public final class MacroReplacer {

    public static String replaceMacros(String url, String Id, int OsyPlatform) {
        String MacId = null;
        Context context = DalsariaAdManager.getInstance().getApplicationContext();
        // With OsyPlatform 0 the MAC is hashed as returned. With 1 it is first upper-cased and its
        // colons stripped, so aa:bb:cc:dd:ee:ff is hashed as AABBCCDDEEFF.
        if (OsyPlatform == 0) {
            MacId = Md5Util.getInstance().md5(DeviceIdentifier.getMacAddress(context));
        } else if (OsyPlatform == 1) {
            MacId = Md5Util.getInstance().md5(DeviceIdentifier.getMacAddress(context).toUpperCase().replaceAll(":", ""));
        }
        // The Android ID hash is hashed again with MD5, and all four ANDROID spellings share this
        // one value.
        String id = Md5Util.getInstance().md5(DeviceIdentifier.getAndroidIdHash(context));
        //mac
        if (url.contains("__mac__")) {
            url = url.replace("__mac__", MacId);
        }
        if (url.contains("__MAC__")) {
            url = url.replace("__MAC__", MacId);
        }
        if (url.contains("_mac_")) {
            url = url.replace("_mac_", MacId);
        }
        if (url.contains("_MAC_")) {
            url = url.replace("_MAC_", MacId);
        }
        if (url.contains("%MAC%")) {
            url = url.replace("%MAC%", MacId);
        }
        if (url.contains("%mac%")) {
            url = url.replace("%mac%", MacId);
        }
        if (url.contains("%dm%")) {
            // %dm% takes the plain package name, the only macro here that is not hashed.
            url = url.replace("%dm%", context.getPackageName());
        }
        //安卓id
        if (url.contains("__ANDROID__")) {
            url = url.replace("__ANDROID__", id);
        }
        if (url.contains("__ANDROIDID__")) {
            url = url.replace("__ANDROIDID__", id);
        }
        if (url.contains("__android__")) {
            url = url.replace("__android__", id);
        }
        if (url.contains("_ANDROID_")) {
            url = url.replace("_ANDROID_", id);
        }
        //imei
        if (url.contains("__IMEI__")) {
            url = url.replace("__IMEI__", Md5Util.getInstance().md5(DeviceIdentifier.getImei(context)));
        }
        //请求ID
        url = replaceRequestId(url, Id);
        return url;
    }

    /**
     * 替换请求ID
     */
    public static String replaceRequestId(String url, String Id) {
        //请求ID
        if (url.contains("__REQUESTID__")) {
            url = url.replace("__REQUESTID__", Id);
        }
        return url;
    }
}
