/*
 * Builds device identifiers from the IMEI, the Android ID and a MAC address, hashing them with
 * Md5Util, and also offers process, network and file helpers. The MAC lookup tries eth0, then the
 * Wi-Fi service or the wlan0 interface and sysfs files, and caches the result in static fields
 * shared by every caller in the process. normalizeMac turns an empty result into a cached random
 * address and reshapes malformed octets. getDeviceId2 and getHardwareId use the first available
 * source, and getAppUniqueId and getChannelDeviceId mix that id with the package name, the
 * manager's key and a channel-dependent suffix before hashing again.
 */
package app.util.device;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.dalsaria.euthenia.manager.DalsariaAdManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 设备号
 */
public final class DeviceIdentifier {

    public static final String NAME = "native";

    /**
     * Holds the last MAC found; once it is non-empty, getMacAddress skips every lookup.
     * normalizeMac also stores its random fallback here, so after a failed lookup the random
     * address is reused.
     */
    public static String cachedMac;

    /**
     * Made once and reused, so repeated fallbacks within a process return the same random address.
     */
    public static String cachedRandomMac;

    @SuppressLint({"NewApi", "HardwareIds"})
    public static String getAndroidIdHash(Context context) {


        // Any exception from the settings read or from hashing leaves "" instead of a hash.
        String androidId = "";

        try {
            androidId =
                    Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            androidId = Md5Util.getInstance().md5(androidId);
        } catch (Exception e) {

            e.toString();
            androidId = "";
        }

        return androidId;
    }

    @SuppressLint({"NewApi", "HardwareIds"})
    public static String getMacAddress(Context context) {
        if (!TextUtils.isEmpty(cachedMac)) {
            return normalizeMac(cachedMac);
        }

        // eth0 comes first. getEth0Mac returns null when no interface is named eth0, and
        // TextUtils.isEmpty treats null as empty, so the lookup moves on.
        cachedMac = getEth0Mac();

        if (!TextUtils.isEmpty(cachedMac)) {
            return normalizeMac(cachedMac);
        }

        try {
            String network_type = DeviceInfo.getNetworkType(context);

            // The WifiManager path runs when the network type is "0" or on releases below Android
            // 6.0 (M); otherwise the wlan0 interface is read, then the sysfs files.
            if ("0".equals(network_type) || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                WifiManager wm =
                        (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo info = wm.getConnectionInfo();
                if (info == null || TextUtils.isEmpty(info.getMacAddress())) {
                    cachedMac = "";
                } else {
                    cachedMac = info.getMacAddress();
                }
            } else {
                cachedMac = getWlanMacAddress();
                if (!TextUtils.isEmpty(cachedMac)) {
                    return normalizeMac(cachedMac);
                }
                cachedMac = readMacFromSysFiles();
            }
        } catch (Throwable e) {
            // Leaving the cache empty makes normalizeMac below substitute the random address.
            cachedMac = "";
        }

        return normalizeMac(cachedMac);
    }

    /**
     * Empty input becomes the random address, which is also stored in cachedMac. Input that fails
     * isMacAddress is split on ':', and each part is forced to two characters: longer parts keep
     * their last two, one-character parts get a leading 0, and empty parts become "00". Example:
     * "0:1a:ffb2:3:4:5" becomes "00:1a:b2:03:04:05". The number of parts stays as given.
     */
    public static String normalizeMac(String macString) {
        if (TextUtils.isEmpty(macString)) {
            macString = generateRandomMac();
            cachedMac = macString;
        } else if (!isMacAddress(macString)) {
            String[] macAddr = macString.split(":");
            StringBuilder sb = new StringBuilder();
            boolean isFirst = true;
            for (String w : macAddr) {
                if (w.length() > 2) {
                    w = w.substring(w.length() - 2, w.length());
                } else if (w.length() == 1) {
                    w = "0" + w;
                } else if (w.length() == 0) {
                    w = "00";
                }
                if (!isFirst) {
                    sb.append(':');
                }
                sb.append(w);
                isFirst = false;
            }
            macString = sb.toString();
        }
        return macString;
    }

    public static String generateRandomMac() {
        if (!TextUtils.isEmpty(cachedRandomMac)) {
            return cachedRandomMac;
        }

        try {
            StringBuilder sb = new StringBuilder();
            String[] mac = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f", "A",
                    "B", "C", "D", "E", "F"};

            // An unseeded Random, so each process draws a different address.
            Random rand = new Random();

            for (int i = 0; i < 6; i++) {
                // nextInt(length - 1) never picks the last array entry. A colon separates the six
                // pairs, so the result matches isMacAddress.
                if (i > 0) {
                    sb.append(":");
                }
                sb.append(mac[rand.nextInt(mac.length - 1)]).append(mac[rand.nextInt(mac.length - 1)]);
            }

            cachedRandomMac = sb.toString();
        } catch (Exception e) {
            // The all-zero address is returned only if building the random string throws.
            cachedRandomMac = "00:00:00:00:00:00";
        }
        return cachedRandomMac;
    }

    /**
     * Hashes getDeviceId2's id plus the package name and the manager's key, with a fixed suffix
     * appended for two channel values. If any step throws, whatever key holds at that moment is
     * returned: "" when the throw comes before the concatenation.
     */
    public static String getAppUniqueId(Context context) {
        String key = "";
        try {
            if (DalsariaAdManager.getInstance().getChannel().equals("alidb")) {
                key = getDeviceId2(context) + context.getPackageName() + DalsariaAdManager.getInstance().getKey() + "yunos";
            } else if (DalsariaAdManager.getInstance().getChannel().equals("aligamedb")) {
                key = getDeviceId2(context) + context.getPackageName() + DalsariaAdManager.getInstance().getKey() + "aligamedb";
            } else {
                key = getDeviceId2(context) + context.getPackageName() + DalsariaAdManager.getInstance().getKey();
            }
            key = Md5Util.getInstance().md5(key);
        } catch (Exception e) {
            e.toString();
        }
        return key;
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId2(Context context) {
        String deviceId = "";
        try {
            // Sources are tried in the order IMEI, Android ID, then MAC, and the first non-empty
            // one is hashed on its own. getMacAddress falls back to a random address, so the last
            // branch always has input.
            if (!TextUtils.isEmpty(getImei(context))) {
                deviceId = Md5Util.getInstance().md5(getImei(context));
            } else if (!TextUtils.isEmpty(Settings.Secure.getString(context.getContentResolver(), "android_id"))) {
                deviceId = Md5Util.getInstance().md5(Settings.Secure.getString(context.getContentResolver(), "android_id"));
            } else {
                deviceId = Md5Util.getInstance().md5(getMacAddress(context));
            }
        } catch (Throwable e) {
        }
        return deviceId;
    }

    public static String getChannelDeviceId(Context context) {
        String key = "";
        // There is no try/catch here: a null channel makes the String switch throw
        // NullPointerException to the caller.
        switch (DalsariaAdManager.getInstance().getChannel()) {
            case "alidb":
                key = getHardwareId(context) + context.getPackageName() + DalsariaAdManager.getInstance().getKey() + "yunos";
                break;
            case "aligamedb":
                key = getHardwareId(context) + context.getPackageName() + DalsariaAdManager.getInstance().getKey() + "aligamedb";
                break;
            default:
                key = getHardwareId(context) + context.getPackageName() + DalsariaAdManager.getInstance().getKey();
                break;
        }
        return Md5Util.getInstance().md5(key);
    }

    @SuppressLint("HardwareIds")
    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    public static String getHardwareId(Context context) {
        try {
            if (!TextUtils.isEmpty(getImei(context))) {
                // With an IMEI, the hash covers IMEI + MAC + hashed Android ID; without one, it
                // covers MAC + hashed Android ID. Each getMacAddress call after the first returns
                // the cached value, so the pieces stay consistent.
                return Md5Util.getInstance().md5(getImei(context) + getMacAddress(context) + getAndroidIdHash(context));
            }
            if (!TextUtils.isEmpty(getMacAddress(context))) {
                return Md5Util.getInstance().md5(getMacAddress(context) + getAndroidIdHash(context));
            }
            if (!TextUtils.isEmpty(Settings.Secure.getString(context.getContentResolver(), "android_id"))) {
                return Md5Util.getInstance().md5(Settings.Secure.getString(context.getContentResolver(), "android_id"));
            }
        } catch (Throwable e) {
        }
        // Reached after a throw or when none of the checks above passes; it hashes the MAC alone.
        return Md5Util.getInstance().md5(getMacAddress(context));
    }

    /**
     * Returns the IMEI only when it is non-empty and at most 25 characters once spaces are
     * removed. Any Throwable, such as a SecurityException when the phone-state permission is
     * missing, gives "".
     */
    public static String getImei(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = telephonyManager.getDeviceId();

            if (imei != null && imei.length() > 0) {
                if (imei.replace(" ", "").length() <= 25) {
                    return imei;
                }
            }
        } catch (Throwable e) {
        }

        return "";
    }

    /**
     * The files are tried in the listed order, and the first non-empty first line wins; if all are
     * missing or empty, the result is "".
     */
    public static String readMacFromSysFiles() {
        String[] paths = {"/sys/class/net/wlan0/address", "/sys/class/net/eth0/address",
                "/sys/class/efuse/mac"};

        String testMac = "";

        for (int index = 0; index < paths.length; index++) {
            testMac = readFirstLine(paths[index]);
            if (!TextUtils.isEmpty(testMac)) {
                break;
            }
        }

        return testMac;
    }

    public static String getWlanMacAddress() {
        String macAddress = "";
        try {
            NetworkInterface networkInterface = NetworkInterface.getByName("wlan0");
            if (networkInterface != null) {
                byte[] addr = networkInterface.getHardwareAddress();
                if (addr != null && addr.length > 0) {
                    StringBuilder buf = new StringBuilder();
                    for (byte b : addr) {
                        // %02X formats a byte as unsigned, giving two upper-case hex digits with a
                        // trailing colon that is removed afterwards. Example: bytes 0x0A and 0xFF
                        // give "0A:FF".
                        buf.append(String.format("%02X:", b));
                    }
                    if (buf.length() > 0) {
                        buf.deleteCharAt(buf.length() - 1);
                    }
                    macAddress = buf.toString();
                }
            }
        } catch (Throwable e) {
        }

        return macAddress;
    }


    /**
     * Produces lower-case hex pairs joined by ':'. Example: 5 → "05", 42 → "2a", -1 → "ff". A null
     * array throws NullPointerException to the caller.
     */
    public static String bytesToMacString(byte[] macBytes) throws Throwable {
        StringBuilder macStringBuffer = new StringBuilder();

        for (int i = 0; i < macBytes.length; ++i) {
            if (macBytes[i] >= 0 && macBytes[i] <= 16) {
                macStringBuffer.append('0').append(Integer.toHexString(macBytes[i]));
            } else if (macBytes[i] > 16) {
                macStringBuffer.append(Integer.toHexString(macBytes[i]));
            } else {
                // Negative bytes are shifted by 256 to their unsigned value, e.g. -86 + 256 = 170
                // → "aa".
                macStringBuffer.append(Integer.toHexString(macBytes[i] + 256));
            }
            if (i != macBytes.length - 1) {
                macStringBuffer.append(':');
            }
        }
        return macStringBuffer.toString();
    }


    public static String getDeviceModel() {
        String deviceModel = Build.MODEL;
        if (deviceModel != null && deviceModel.length() > 0) {
            return deviceModel;
        }
        return "";
    }


    /**
     * 如果给定的字符串格式与mac格式一致，返回为true, 否则为false
     */
    public static boolean isMacAddress(String mac) {
        // matches() must cover the whole string, so exactly six two-digit hex pairs separated by
        // colons pass, in either letter case; the pattern is compiled again on every call.
        String regex =
                "[0-9a-fA-F]{2}:[0-9a-fA-F]{2}:[0-9a-fA-F]{2}:[0-9a-fA-F]{2}:[0-9a-fA-F]{2}:[0-9a-fA-F]{2}";
        Pattern pat = Pattern.compile(regex);

        Matcher mat = pat.matcher(mac);
        return mat.matches();
    }


    // 获取eth0网卡的mac
    public static String getEth0Mac() {
        String mac = null;
        try {

            // Interfaces are matched by display name. getNetworkInterfaces can return null, which
            // the loop condition guards.
            for (Enumeration<NetworkInterface> pp =
                         NetworkInterface.getNetworkInterfaces(); pp != null && pp.hasMoreElements(); ) {
                NetworkInterface ni = pp.nextElement();
                String currentNet = ni.getDisplayName();
                if ((currentNet != null) && ("eth0".equals(currentNet))) {
                    mac = bytesToMacString(ni.getHardwareAddress());
                    if (mac.startsWith("0:")) {
                        mac = "0" + mac;
                        Toast.makeText(DalsariaAdManager.getInstance().getApplicationContext(),
                                "\"0\" + mac", Toast.LENGTH_LONG).show();
                    }
                    return mac;
                }
            }

        } catch (Throwable e) {
        }
        // Null when no interface is named eth0, or whatever mac held when an exception was caught.
        return mac;
    }

    /**
     * Returns the file's first line, or "" when the file is missing, unreadable or empty. The
     * finally block closes the reader even on the early return.
     */
    public static String readFirstLine(String filePath) {
        BufferedReader reader = null;
        try {
            String line = null;
            reader = new BufferedReader(new FileReader(filePath));
            line = reader.readLine();
            if (line != null) {
                return line;
            }
        } catch (Throwable e) {
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (Exception e) {
            }
        }
        return "";
    }


    /**
     * 获取当前进程名
     *
     * @return 进程名
     */
    public static String getProcessName() {
        // Finds the running-process entry whose pid is this process's pid; "" if none matches.
        int pid = android.os.Process.myPid();
        ActivityManager am =
                (ActivityManager) DalsariaAdManager.getInstance().getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);

        String name = "";
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) {
                name = info.processName;
                break;
            }
        }
        return name;
    }

    /**
     * @return 获取是否已联网
     */
    public static boolean isNetworkConnected() {
        try {
            ConnectivityManager cm =
                    (ConnectivityManager) DalsariaAdManager.getInstance().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            // True only when an active network exists and is connected; any Throwable, such as an
            // unavailable manager context, gives false.
            if (info != null && info.isConnected()) {
                return true;
            }
            return false;
        } catch (Throwable t) {
            return false;
        }
    }


    @Nullable
    public static File createFile(String dir, String name) throws Throwable {
        File result = null;
        File folder = new File(dir);
        if (folder.exists() || folder.mkdirs()) {
            boolean existedOrCreated = false;
            File config = new File(folder, name);
            if (!config.exists()) {
                try {
                    existedOrCreated = config.createNewFile();
                    if (!config.canWrite()) {
                        return result;
                    }
                } catch (Exception e) {
                }
            } else {
                existedOrCreated = true;
            }
            if (existedOrCreated) {
                result = config;
            }
        }
        return result;
    }
}
