/*
 * Sends statistics about the app's update flow, and error reports about failed calls, to fixed
 * endpoints through HttpHelper.post. reportUpdate posts app identity (name, package, version name
 * and code), the channel from the Update singleton, fields of the given UpdateInfo, the local IP,
 * the MAC, device model, brand and maker, and a hash key. reportError posts the failing URL, the
 * status code and body, and Update.pingHost. Each method logs the same details through
 * LogUtil.debug before building its map.
 */
package com.dalsaria.update.util;

import android.content.Context;
import android.os.Build;

import com.dalsaria.edeviceid.DeviceUtils;
import com.dalsaria.update.Update;
import com.dalsaria.update.bean.UpdateInfo;
import com.dalsaria.update.net.HttpHelper;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class UpdateStatistics {
    /**
     * An operateNumber of 0 means no "operate" field is sent. isDownloadSuccess is unboxed, so a
     * null argument throws NullPointerException; the catch swallows it and nothing is posted.
     */
    public static void reportUpdate(Context context, UpdateInfo updateInfo, int operateNumber, Boolean isDownloadSuccess) {
        try {
            LogUtil.debug("统计 应用名:" + AppUtil2.getAppName(context) + "\n包名:" + context.getPackageName() + "\n版本号:" + AppUtil2.getVersionName(context) + "\ncod:" + AppUtil2.getVersionCode(context, context.getPackageName())
                    + "\nchannel:" + Update.getInstance().getChannel() + "\nupatetype:" + updateInfo.getUpdateType() + "\nisupdate:" + updateInfo.getIsUpdate() + "\nsynchro:" + updateInfo.getSynchro() + "\n更新模式:" + updateInfo.getUpdateType() + "\n提示去示例市场更新:" + updateInfo.getIsUpdate()
                    + "\nip:" + AppUtil2.getLocalIp() + "\nmac:" + AppUtil2.getMacAddress(context) + "\nsdk:2.2.3");

            // A raw Map lets string values and the boxed int "operate" share one map.
            Map paramMap = new HashMap<>();
            paramMap.put("appname", AppUtil2.getAppName(context));
            paramMap.put("packagename", context.getPackageName());
            paramMap.put("version", AppUtil2.getVersionName(context));
            paramMap.put("appcode", AppUtil2.getVersionCode(context, context.getPackageName()));
            paramMap.put("channel", Update.getInstance().getChannel());
            paramMap.put("upatetype", updateInfo.getUpdateType());
            paramMap.put("isupdate", updateInfo.getIsUpdate());
            paramMap.put("synchro", updateInfo.getSynchro());
            paramMap.put("ip", AppUtil2.getLocalIp());
            paramMap.put("mac", AppUtil2.getMacAddress(context));//获取mac
            paramMap.put("sdk", "2.2.3");
            // mmkey is the MD5 of the package name followed by a fixed suffix, so it is the same
            // on every report from one app.
            paramMap.put("mmkey", Md5Util.md5(context.getPackageName() + "SALT_PLACEHOLDER"));
            // The one-argument URLEncoder.encode uses the platform default charset; only these
            // three device strings are encoded, the other values go in unchanged.
            paramMap.put("model", URLEncoder.encode(DeviceUtils.getDeviceName()));//设备型号
            paramMap.put("brand", URLEncoder.encode(DeviceUtils.getDeviceBrand()));//设备品牌
            paramMap.put("manufacturer", URLEncoder.encode(Build.MANUFACTURER));//设备制造商

            if (operateNumber != 0) {
                paramMap.put("operate", operateNumber);
            }
            if (isDownloadSuccess) {//下载成功标记
                paramMap.put("downnum", "success");
            }

            HttpHelper.post("http://stats.example/sdk/sdktj", paramMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when context is null. Unlike reportUpdate there is no catch here, so an
     * exception from AppUtil2, DeviceUtils or the post reaches the caller.
     */
    public static void reportError(Context context, String callUrl, int code, String body) {
        if (context != null) {
            LogUtil.debug("错误统计 应用名:" + AppUtil2.getAppName(context) + "\nurl:" + callUrl + "\nmsg:" + "response.code():" + code + ", response:" + body + "\ncdn:" + Update.pingHost + "\nvname:" + AppUtil2.getVersionName(context) + "\npackagename:" + context.getPackageName() + "\nchanel:" + Update.getInstance().getChannel());

            Map paramMap = new HashMap<String, String>();
            paramMap.put("url", callUrl);
            // For code 500 and body "err" this gives "response.code():500, response:err".
            paramMap.put("msg", "response.code():" + code + ", response:" + body);
            paramMap.put("cdn", Update.pingHost);
            paramMap.put("vname", AppUtil2.getVersionName(context));
            paramMap.put("packagename", context.getPackageName());
            paramMap.put("chanel", Update.getInstance().getChannel());
            paramMap.put("devid", DeviceUtils.getDeviceIdByHardware(context));
            HttpHelper.post("http://api.example/api/down/down_analysis.php", paramMap);
        }
    }
}
