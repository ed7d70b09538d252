/*
 * Looks up app and device details, caching most of them in static fields after the first non-empty
 * value, and runs a shell command through su. Cached values are retried on later calls while they
 * are still empty.
 */
package com.dalsaria.flames.ui.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.dalsaria.flames.provider.bll.application.info.AppInfoUtil;
import com.dalsaria.flames.provider.dal.util.LogUtils;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.util.List;

/**
 * Description: 设备相关工具类
 */

public class Tool {

    private static String versionName;
    private static int versionCode;
    private static String model;
    private static String brand;
    private static String macAddress;
    private static String wifiMacAddress;

    public static String getClientVersionName(Context context) {
        // getClientInfo sets both versionName and versionCode; if the package info is null both
        // stay unset, so every call tries again.
        if (TextUtils.isEmpty(versionName)) {
            getClientInfo(context);
        }
        return versionName;
    }

    /**
     * 获取客户端版本号
     */
    public static int getClientVersionCode(Context context) {
        // A value of 0 or below means the version has not been loaded yet.
        if (versionCode <= 0) {
            getClientInfo(context);
        }
        return versionCode;
    }

    private static void getClientInfo(Context context) {
        PackageInfo packInfo = AppInfoUtil.getPackageInfo(context.getPackageName());
        if (packInfo != null) {
            versionName = packInfo.versionName;
            versionCode = packInfo.versionCode;
        }
    }

    /**
     * 获取系统版本号
     */
    public static String getVersionRelease() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * 获取系统Sdk版本号
     */
    public static int getSDKRelease() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * 获取当前设备型号
     */
    public static String getDeviceName() {
        if (TextUtils.isEmpty(model)) {
            model = android.os.Build.MODEL;
            // An empty model is stored as "", which TextUtils.isEmpty still treats as empty, so
            // the next call reads Build.MODEL again.
            if (TextUtils.isEmpty(model)) {
                model = "";
            }
        }
        return model;
    }

    /**
     * 当前设备品牌
     */
    public static String getBrandName() {
        if (TextUtils.isEmpty(brand)) {
            brand = Build.BRAND;
            if (TextUtils.isEmpty(brand)) {
                brand = "";
            }
        }
        return brand;
    }

    /**
     * 获取mac地址
     */
    public static String getMacAddress(final Context context) {
        if (TextUtils.isEmpty(macAddress)) {

            if (TextUtils.isEmpty(macAddress)) {
                // The cached value is Build.SERIAL and the Android ID joined by "-"; no network
                // interface is read.
                macAddress = getSerialNo()
                        + "-" + getAndroidId(context);
            }
        }
        return macAddress;
    }

    /**
     * 获取当前连接wifi的mac地址
     */
    public static String getWifiMacAddress(final Context context) {
        if (TextUtils.isEmpty(wifiMacAddress)) {
            // The BSSID found in the scan results is tried first. Otherwise WifiInfo.getMacAddress
            // is used, and a null WifiInfo leaves the cache empty for a later retry.
            String mac = getConnectedWifiMacAddress(context);
            if (TextUtils.isEmpty(mac)) {
                WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo info = wifi.getConnectionInfo();
                if (info != null) {
                    wifiMacAddress = info.getMacAddress();
                }
            } else {
                wifiMacAddress = mac;
            }
        }
        return wifiMacAddress;
    }


    /**
     * 获取当前连接好的WiFi的MAC地址
     */
    public static String getConnectedWifiMacAddress(Context context) {
        // Any Throwable, including one from the system service lookup, results in "".
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                return getWifiMac(wifiManager);
            }
            return "";
        } catch (Throwable e) {
            e.printStackTrace();
            return "";
        }
    }

    private static String getWifiMac(WifiManager wifiManager) {
        try {
            List<ScanResult> wifiList = wifiManager.getScanResults();
            WifiInfo info = wifiManager.getConnectionInfo();

            // Returns the BSSID of the scan entry whose BSSID matches the current connection,
            // which is the access point's BSSID. A null connected BSSID throws inside the loop and
            // is caught, giving "".
            if (wifiList != null && info != null) {
                for (int i = 0; i < wifiList.size(); i++) {
                    ScanResult result = wifiList.get(i);

                    /* if the WiFi is checked(connected), good, we got the mac */
                    if (info.getBSSID().equals(result.BSSID)) {
                        return result.BSSID;
                    }
                }
            }
        } catch (Throwable e) {
            LogUtils.e("Tool", e.getMessage());
        }
        return "";
    }


    /**
     * 获取序列号
     */
    public static String getSerialNo() {
        return Build.SERIAL;
    }

    /**
     * Android id
     */
    public static String getAndroidId(Context context) {
        return Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }


    /**
     * 执行Root命令但不回调
     */
    public static int execRootCmdSilent(String command) {
        Process process = null;
        DataOutputStream os = null;
        int resualt = 0;
        BufferedReader bufferedReader = null;
        try {
            // Opens a su shell and writes the command and then "exit" to its input. It waits for
            // the shell to end and then reads only the first line of standard output.
            process = Runtime.getRuntime().exec("su");
            os = new DataOutputStream(process.getOutputStream());
            os.writeBytes(command + "\n");
            os.writeBytes("exit\n");
            os.flush();
            //执行命令
            process.waitFor();
            //获取返回结果
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            // 只检查第一行输出
            String result = bufferedReader.readLine();
            int validResual = 0;
            if (result != null) {
                // Success (0) means the first output line contains any space-separated token of
                // the command. For example, with "ls /data" and output "/data/app", "/data"
                // matches. No output, or output with no matching token, gives -1.
                String commandsSlices[] = command.split(" ");
                for (int i = 0; i < commandsSlices.length; i++) {
                    if (result.indexOf(commandsSlices[i]) >= 0) {
                        validResual++;
                        break;
                    }
                }
            }
            if (validResual > 0) {
                resualt = 0;
            } else {
                resualt = -1;
            }

        } catch (Exception e) {
            // Any exception, such as su not being present, also gives -1.
            e.printStackTrace();
            resualt = -1;
        } finally {
            close(os);
            close(bufferedReader);
        }
        return resualt;
    }

    /**
     * A null argument is ignored, and a failure while closing is logged, not thrown.
     */
    private static <T extends Closeable> void close(T model) {
        if (model != null) {
            try {
                model.close();
            } catch (Exception e) {
                LogUtils.e("close", e.getMessage());
            }
        }
    }
}
