/*
 * Reads network identifiers: the BSSID of the connected Wi-Fi access point, found through the
 * manager singleton's application context, and the text of eth0's address file in sysfs. The
 * public getters catch their own errors and return "" in place of the value. getMacAddress returns
 * that access-point BSSID, not an address of this device.
 */
package app.util.device;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.dalsaria.euthenia.manager.DalsariaAdManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

public final class MacAddressUtil {

    public static final String TAG = "const";

    public static String getMacAddress() {
        String result = "";
        try {
            result = getBssidFromContext(DalsariaAdManager.getInstance().getApplicationContext());
        } catch (Exception ignored) {
        }
        return result;
    }

    public static String getEthMacAddress() {
        String macMash = "";
        try {
            String macSerialPath = "/sys/class/net/eth0/address";
            macMash = readFileContents(macSerialPath);
            // A MAC in text form is 17 characters, so the cut also drops the trailing newline. If
            // the file is missing, the result is ""; if it is shorter than 17 characters,
            // substring throws and the raw text read above is returned.
            macMash = macMash.toUpperCase(Locale.ENGLISH).substring(0, 17);
        } catch (Exception ignored) {
        }
        return macMash;
    }

    public static String getBssidFromContext(Context context) {
        try {
            String bssid = "";
            WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

            if (manager != null) {
                bssid = getBssid(manager);
            }
            return bssid;
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * Returns the connected BSSID only if it also appears in the current scan results, and ""
     * otherwise. A null BSSID from the connection info throws inside the loop and also gives "".
     */
    public static String getBssid(WifiManager wifiManager) {
        try {
            String bssid = "";
            List<ScanResult> listResult = wifiManager.getScanResults();

            WifiInfo connectedWifiInfo = wifiManager.getConnectionInfo();

            if (listResult != null && connectedWifiInfo != null) {
                for (int i = 0; i < listResult.size(); i++) {
                    ScanResult result = listResult.get(i);
                    if (connectedWifiInfo.getBSSID().equals(result.BSSID)) {
                        bssid = result.BSSID;
                        break;
                    }
                }
            }
            return bssid;
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * Reads the whole file in 1024-character chunks. Any error is swallowed, and the text read so
     * far is returned, which may be "".
     */
    public static String readFileContents(String filepath) throws IOException {
        StringBuilder finalString = new StringBuilder(1000);
        try {
            BufferedReader brin = new BufferedReader(new FileReader(filepath));
            int length;

            char[] bufferChar = new char[1024];
            while ((length = brin.read(bufferChar)) != -1) {
                finalString.append(String.valueOf(bufferChar, 0, length));
            }
            brin.close();
        } catch (Throwable e) {
        }
        return finalString.toString();
    }
}
