/*
 * Gathers device and network facts: build strings, storage sizes, CPU name, network type, Wi-Fi
 * SSID and MAC, total memory, and the hardware addresses listed in the ARP table. The proc-based
 * values load asynchronously. loadMemTotal, loadMacAddresses and their Then variants give a shell
 * command and a ProcSource to runCommand. runCommand runs the command on a new thread, parses its
 * lines into a map according to the source, and hands that map, or null on failure, to a
 * MapCallback on that worker thread. The callbacks store results in the static fields memTotal,
 * macAddresses and arpCount, so the getters return "" or 0, or the previous value, until a load
 * finishes. Everything else reads Build, StatFs, StorageManager, WifiManager and
 * ConnectivityManager synchronously.
 */
package app.util.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class DeviceInfo {
    public static final String TAG = "case";
    /**
     * Overwritten by every call to getWifiMacAddress or getWifiSsid, together with wifiInfo, so
     * both hold whatever the latest call fetched.
     */
    public static WifiManager wifiManager; // 定义WifiManager对象
    public static WifiInfo wifiInfo;
    /**
     * Entry count from the latest ARP load, 0 until one completes: loadMacAddresses stores the
     * full map size, loadMacAddressesThen caps it at 10.
     */
    public static int arpCount;

    /**
     * Comma-separated MACs from the latest ARP load; memTotal holds a value such as "3824MB"; both
     * start as "".
     */
    public static String macAddresses = "";
    public static String memTotal = "";

    /**
     * Reads /proc/net/arp through runCommand and stores up to ten MACs joined by commas. Entries
     * come from a HashMap, so the ten taken follow its iteration order, not the order of the
     * table. With 13 parsed entries, arpCount becomes 13 and ten MACs are joined.
     */
    public static void loadMacAddresses() {
        runCommand("cat /proc/net/arp", new MapCallback() {
            @Override
            public void onResult(Map<String, String> map) {
                // A null map means runCommand failed; the stored values then stay as they were.
                if (map != null) {
                    try {
                        StringBuilder buffer = new StringBuilder();
                        // Map values are MACs keyed by the text before the flags column, so lines
                        // with the same key keep only the last MAC.
                        List<String> macList = new ArrayList();

                        Iterator iterator = map.keySet().iterator();

                        int size = map.size();
                        setArpCount(size);

                        while (iterator.hasNext()) {
                            String key = (String) iterator.next();
                            macList.add(map.get(key));
                        }

                        // getArpEntryCount reads the arpCount just set above, so this compares the
                        // number of map entries.
                        if (getArpEntryCount() > 10) {
                            boolean flag = false;
                            for (int i = 0; i < 10; i++) {
                                // The flag puts a comma before every MAC but the first, giving
                                // "a,b,c" with no trailing comma.
                                if (flag) {
                                    buffer.append(",");
                                } else {
                                    flag = true;
                                }
                                buffer.append(macList.get(i));
                            }
                        } else {
                            boolean flag = false;
                            for (String mac : macList) {
                                if (flag) {
                                    buffer.append(",");
                                } else {
                                    flag = true;
                                }

                                buffer.append(mac);
                            }
                        }

                        // Spaces are stripped because the values from runCommand keep the column
                        // padding around each MAC.
                        saveMacAddresses(buffer.toString().replace(" ", ""));
                    } catch (Throwable throwable) {
                        // getTag only returns TAG, so any failure here leaves the stored values
                        // unchanged.
                        getTag();
                    }
                }
            }
        }, ProcSource.macs);
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Stores MemTotal in whole megabytes with an "MB" suffix, for example "3824MB" from a MemTotal
     * of 3915776 kB. The value is set on runCommand's worker thread some time after this method
     * returns.
     */
    public static void loadMemTotal() {
        try {
            String exec = "cat /proc/meminfo";
            runCommand(exec, new MapCallback() {
                @Override
                public void onResult(Map<String, String> map) {
                    if (map != null) {
                        setMemTotal(map.get("MemTotal") + "MB");
                    }
                }
            }, ProcSource.mem);
        } catch (Exception ignored) {
        }
    }

    /**
     * Generates a StatFs object for the specified path.
     *
     * @param path The path for which a StatFs instance is required
     * @return A StatFs instance for {@code path}
     * or {@code null} if it cannot be created.
     */
    public static StatFs getStatFs(final String path) {
        // StatFs throws for a path it cannot stat; returning null lets getAvailableGb and
        // getTotalGb report 0 instead.
        try {
            return new StatFs(path);
        } catch (Throwable e) {
            return null;
        }
    }

    public static float getAvailableGb(StatFs statFs) {
        if (statFs != null) {
            // Block size is turned into GiB as a float before multiplying, so the product cannot
            // overflow an int. For example, 4096-byte blocks times 262144 blocks give 1.0.
            return statFs.getAvailableBlocks() *
                    (statFs.getBlockSize() / 1073741824f);
        }
        return 0f;
    }

    public static float getTotalGb(StatFs statFs) {
        if (statFs != null) {
            // Same conversion over all blocks, free or not.
            return statFs.getBlockCount() *
                    (statFs.getBlockSize() / 1073741824f);
        }
        return 0f;
    }

    /**
     * Runs the command on a new thread and returns at once. The thread parses stdout line by line:
     * for cpu it keeps lines naming a processor, for mem the MemTotal and MemFree lines converted
     * to MB, and for macs each ARP row's MAC. The callback then gets the map, or null on any
     * exception.
     */
    public static void runCommand(final String command,
                                  final MapCallback mapCallback, final ProcSource procSource) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Process process = null;
                BufferedReader bufferedReader = null;
                String line;
                try {
                    process = Runtime.getRuntime().exec(command);
                    // Output is read only after the process exits.
                    process.waitFor();
                    bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream(), "utf-8"));
                    // Starts as a two-slot array of nulls and is replaced by each split.
                    String[] entry = new String[2];
                    Map<String, String> map = new HashMap();
                    while ((line = bufferedReader.readLine()) != null) {
                        if (procSource == ProcSource.cpu) {
                            if (line.contains("Processor") || line.contains("processor")) {
                                entry = line.split(":");
                                // The key is trimmed; the value keeps the leading space left after
                                // the colon.
                                map.put(entry[0].trim(), entry[1]);
                            }
                        } else if (procSource == ProcSource.mem) {
                            if (line.contains("MemTotal") || line.contains("MemFree")) {
                                entry = line.split(":");
                                String toMb;
                                try {
                                    // For " 3915776 kB", lastIndexOf("kb") - 1 points at the space
                                    // before the unit, so the substring trims to "3915776" and
                                    // 3915776 / 1024 gives "3824". Integer division drops any
                                    // remainder.
                                    String temp = entry[1].toLowerCase(Locale.CHINA);
                                    int end = temp.lastIndexOf("kb") - 1;
                                    String s = temp.substring(0, end).trim();
                                    toMb = String.valueOf(Integer.parseInt(s) / 1024);
                                } catch (Exception ignored) {
                                    getTag();
                                    // A fixed fallback string is stored in place of the number
                                    // when the line cannot be parsed.
                                    toMb = "\u03b4\u05aa";
                                }
                                entry[1] = toMb;
                                map.put(entry[0].trim(), entry[1]);
                            }
                        } else if (procSource == ProcSource.macs) {
                            // Skips the header row, whose column titles include "IP".
                            if (!line.contains("IP")) {
                                String[] split;
                                // Rows are split at the flags column. When a row contains "0x0",
                                // that split replaces the "0x2" one.
                                if (line.contains("0x2")) {
                                    split = line.split("0x2");
                                    entry = split;
                                }
                                if (line.contains("0x0")) {
                                    split = line.split("0x0");
                                    entry = split;
                                }
                                if (entry.length >= 2) {
                                    entry[1] = entry[1].substring(0, entry[1].lastIndexOf("*") - 1);
                                    map.put(entry[0].trim(), entry[1]);
                                }
                            }
                        }
                    }

                    //读取完毕
                    if (mapCallback != null) {
                        // The callback runs on this worker thread, not on the caller's thread.
                        mapCallback.onResult(map);
                    }
                } catch (Exception e) {
                    getTag();
                    if (mapCallback != null) {
                        mapCallback.onResult(null);
                    }
                } finally {
                    {
                        if (bufferedReader != null) {
                            try {
                                bufferedReader.close();
                            } catch (Exception e) {
                                getTag();
                            }
                        }
                        if (process != null) {
                            try {
                                // exitValue throws if the process is still running, and only then
                                // is it destroyed.
                                process.exitValue();
                            } catch (Exception e) {
                                getTag();
                                process.destroy();
                            }
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * Returns the text after the first colon and following whitespace on the first line of
     * /proc/cpuinfo. For "Processor\t: AArch64 Processor rev 4" that is "AArch64 Processor rev 4".
     * Returns null if the file cannot be read or that line has no such colon.
     */
    public static String getCpuInfo() {
        String cpuInfo = null;
        BufferedReader bufferedReader = null;
        try {
            File cpuInfoFile = new File("/proc/cpuinfo");
            InputStreamReader inputStreamReader = new InputStreamReader(
                    new FileInputStream(cpuInfoFile), "utf-8");
            bufferedReader = new BufferedReader(inputStreamReader);
            String line = bufferedReader.readLine();
            cpuInfo = line.split(":\\s+", 2)[1];
        } catch (Throwable e) {
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception e) {
                }
            }
        }
        return cpuInfo;
    }

    public static long getDataStorageTotal() {
        File mData = Environment.getDataDirectory();
        // Unlike getStatFs, a failing StatFs here throws to the caller.
        StatFs dataStatFs = new StatFs(mData.getPath());
        long blockSize = dataStatFs.getBlockSize();
        long allBlocks = dataStatFs.getBlockCount();
        // blockSize is a long, so the byte count is computed in 64-bit arithmetic.
        return blockSize * allBlocks;
    }

    /**
     * Replaces the shared wifiManager and wifiInfo fields and returns the MAC that the connection
     * info reports.
     */
    public static String getWifiMacAddress(Context context) {
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

        wifiInfo = wifiManager.getConnectionInfo();
        return wifiInfo.getMacAddress();
    }

    public static String getOsVersion() {
        String osVersion = Build.VERSION.RELEASE;

        // Build reports "unknown" for unset values; callers get "" instead. getBrand and
        // getDeviceModel do the same.
        if (osVersion.equals("unknown")) {
            osVersion = "";
        }

        return osVersion;
    }

    public static String getBrand() {
        String brand = Build.BRAND;

        if (brand.equals("unknown")) {
            brand = "";
        }

        return brand;
    }

    public static String getDeviceModel() {
        String deviceModel = Build.MODEL;

        if (deviceModel.equals("unknown")) {
            deviceModel = "";
        }

        return deviceModel;
    }

    /**
     * Maps each volume path from StorageManager's getVolumePaths, called through reflection, to
     * its total size in GiB. The data directory is added last. If reflection or any step throws,
     * the map keeps only the entries added so far, and may be empty.
     */
    @SuppressLint("NewApi")
    public static HashMap<String, String> getStorageVolumes(Context context) {
        HashMap<String, String> result = new HashMap<String, String>();
        StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);

        try {
            Method getVolumePaths = StorageManager.class.getMethod("getVolumePaths");
            getVolumePaths.setAccessible(true);
            Object retObjs = getVolumePaths.invoke(storageManager);

            for (int i = 0; i < ((String[]) retObjs).length; i++) {
                String path = ((String[]) retObjs)[i];
                float size = getTotalGb(getStatFs(path));

                // Locale.ENGLISH forces a dot as the decimal separator, so 1.0 becomes "1.00" on
                // every device locale.
                result.put(path, String.format(Locale.ENGLISH, "%.2f", size));
            }

            // Also add the internal data directory
            String path = Environment.getDataDirectory().getAbsolutePath();
            float size = getTotalGb(getStatFs(path));

            result.put(path, String.format(Locale.ENGLISH, "%.2f", size));
        } catch (Throwable e) {
        }


        return result;
    }

    /**
     * Returns formatSize of the data partition total plus the external storage total.
     */
    public static String getTotalStorageInfo(Context context) {
        String result = null;
        HashMap<String, String> storageVolumeMap = getStorageVolumes(context);

        if (storageVolumeMap != null) {

            Iterator storageVolumeIter = storageVolumeMap.entrySet().iterator();

            while (storageVolumeIter.hasNext()) {
                try {
                    Map.Entry entry = (Map.Entry) storageVolumeIter.next();

                    String key = ((String) entry.getKey()).toLowerCase(Locale.ENGLISH);
                    String value = (String) entry.getValue();

                    // Values are normalised to a dot decimal before parsing, so "1,50" becomes
                    // "1.50".
                    if (!TextUtils.isEmpty(value) && value.contains(",")) {
                        value = value.replace(",", ".");
                    }

                    if (key.indexOf("sdcard") >= 0) {
                        Float.parseFloat(value);
                    } else if (key.indexOf("data") >= 0) {
                        Float.parseFloat(value);
                    }
                } catch (Throwable e) {
                }
            }

            // With 64 GiB of data and no mounted external storage, the sum is 68719476736 + (-1)
            // bytes, which formatSize reports in MB.
            result = String.valueOf(formatSize(getDataStorageTotal() + getExternalStorageTotal()));
        }

        return result;
    }

    /**
     * Formats a byte count in one of three units: below 1024 as B, below 1 MiB as KB, otherwise as
     * MB, all with two decimals. There is no GB unit, so 5 GiB shows as "5120.00MB". For example,
     * 1536 gives "1.50KB".
     */
    public static String formatSize(long size) {
        String suffix = null;
        double formatSize = 0;

        DecimalFormat fnum = new DecimalFormat("#0.00");

        // Negative input also lands here; -1 gives "-1.00B".
        if (size < 1024) {
            return fnum.format((double) size) + "B";
        } else if (size < 1024 * 1024) {
            formatSize = size / 1024.0;
            suffix = "KB";
        } else {
            formatSize = size / (1024.0 * 1024.0);
            suffix = "MB";
        }

        return fnum.format(formatSize) + suffix;
    }

    /**
     * @return "0" without an active network, "1" on Wi-Fi, "2" on any other network
     */
    public static String getNetworkType(Context context) {
        String type = "0";
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            // No active network gives "0"; otherwise TYPE_WIFI gives "1" and every other type
            // gives "2". Any exception keeps the initial "0".
            type = activeNetworkInfo != null ? activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI ? "1" : "2" : "0";
        } catch (Throwable e) {
        }
        return type;
    }

    /**
     * getArpEntryCount, getArpCount, setArpCountValue and setArpCount all read or write the same
     * static arpCount.
     */
    public static int getArpEntryCount() {
        return arpCount;
    }

    public static void setArpCountValue(int i) {
        arpCount = i;
    }

    /**
     * Only MEDIA_MOUNTED counts, so a read-only mount returns false.
     */
    public static boolean isExternalStorageMounted() {
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return true;//外部存储可用
        } else {
            return false;
        }
    }

    /**
     * Returns -1 when external storage is not mounted or StatFs fails; otherwise returns the total
     * byte count.
     */
    public static long getExternalStorageTotal() {
        long ret = -1;

        try {
            if (isExternalStorageMounted()) {
                File path = Environment.getExternalStorageDirectory();
                StatFs stat = new StatFs(path.getPath());
                long blockSize = stat.getBlockSize();
                long allBlocks = stat.getBlockCount();

                ret = blockSize * allBlocks;
            }
        } catch (Throwable e) {
        }

        return ret;
    }

    /**
     * Replaces the shared wifiManager and wifiInfo fields. It returns the SSID as WifiInfo gives
     * it, which may include quotes, or "" for the "<unknown ssid>" placeholder.
     */
    public static String getWifiSsid(Context context) {
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // 取得WifiInfo对象
        wifiInfo = wifiManager.getConnectionInfo();

        String apssid = wifiInfo.getSSID();
        if (apssid.equals("<unknown ssid>")) {
            apssid = "";
        }
        return apssid;
    }

    /**
     * Works like loadMemTotal, but calls callback.onComplete on the worker thread after storing
     * the value. When runCommand fails, the callback is never called.
     */
    public static void loadMemTotalThen(final Callback callback) {
        try {
            String exec = "cat /proc/meminfo";
            runCommand(exec, new MapCallback() {
                @Override
                public void onResult(Map<String, String> map) {
                    if (map != null) {
                        setMemTotal(map.get("MemTotal") + "MB");
                        callback.onComplete();
                    }
                }
            }, ProcSource.mem);
        } catch (Exception ignored) {
        }
    }

    /**
     * Works like loadMacAddresses, except that arpCount is capped at the number of MACs joined.
     * callback.onComplete runs only when the map is non-null and joining succeeds, so callers
     * waiting on it get no signal on failure.
     */
    public static void loadMacAddressesThen(final Callback callback) {
        runCommand("cat /proc/net/arp", new MapCallback() {
            @Override
            public void onResult(Map<String, String> map) {
                if (map != null) {
                    try {
                        StringBuilder buffer = new StringBuilder();
                        List<String> macList = new ArrayList();

                        Iterator iterator = map.keySet().iterator();

                        while (iterator.hasNext()) {
                            String key = (String) iterator.next();
                            macList.add(map.get(key));
                        }

                        if (macList.size() > 10) {
                            boolean flag = false;
                            for (int i = 0; i < 10; i++) {
                                if (flag) {
                                    buffer.append(",");
                                } else {
                                    flag = true;
                                }
                                buffer.append(macList.get(i));
                            }
                            // With 13 entries, ten MACs are joined and arpCount becomes 10 rather
                            // than 13.
                            setArpCount(10);
                        } else {
                            boolean flag = false;
                            for (String mac : macList) {
                                if (flag) {
                                    buffer.append(",");
                                } else {
                                    flag = true;
                                }

                                buffer.append(mac);
                            }
                            setArpCount(map.size());
                        }

                        saveMacAddresses(buffer.toString().replace(" ", ""));

                        callback.onComplete();
                    } catch (Throwable throwable) {
                        getTag();
                    }
                }

            }
        }, ProcSource.macs);
    }

    public static int setArpCount(int arpCount) {
        DeviceInfo.arpCount = arpCount;
        return arpCount;
    }

    public static String getMemTotal() {
        return memTotal;
    }

    public static int getArpCount() {
        return arpCount;
    }

    public static String getMacAddresses() {
        return macAddresses;
    }

    public static void setMacAddresses(String macAddresses) {
        DeviceInfo.macAddresses = macAddresses;
    }

    /**
     * Writes the same field as setMacAddresses, but also returns the value.
     */
    public static String saveMacAddresses(String macAddresses) {
        DeviceInfo.macAddresses = macAddresses;
        return macAddresses;
    }

    public static String setMemTotal(String memTotal) {
        DeviceInfo.memTotal = memTotal;
        return memTotal;
    }

    /**
     * Chooses which parsing branch runCommand applies to each output line.
     */
    public enum ProcSource {
        cpu, mem, macs
    }

    public interface Callback {
        void onComplete();
    }

    /**
     * Receives the parsed map, or null when the command or parsing threw; it is called on
     * runCommand's worker thread.
     */
    public interface MapCallback {
        void onResult(Map<String, String> map);
    }
}
