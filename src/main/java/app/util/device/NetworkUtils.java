/*
 * Static helpers for the device's network identity. getLocalIpAddress finds a non-loopback IPv4
 * address, and getLocalMacAddress uses it to reach that interface's hardware address, which
 * bytesToMacString renders as colon-separated hex. Failures are swallowed and turned into fallback
 * strings.
 */
package app.util.device;

import android.text.TextUtils;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

final public class NetworkUtils {

    public static final String TAG = "break";

    /**
     * 判断字符串是否是ip地址
     */
    public static boolean isIpv4Address(String ip) {
        boolean b = false;
        if (!TextUtils.isEmpty(ip)) {
            String[] ary = ip.split("\\.");
            if (ary.length == 4) {
                for (int i = 0; i < ary.length; i++) {
                    try {
                        // A part that is not a number throws and rejects the address. For example,
                        // "1..2.3" gives an empty part.
                        int num = Integer.parseInt(ary[i]);
                        if (num < 0 || num > 255) {
                            return false;
                        }
                    } catch (Exception e) {
                        return false;
                    }
                }
                b = true;
            }
        }
        return b;
    }

    /**
     * 获取本机的Mac地址 （先获取IP，用IP去取Mac 但是需要对IP进行校验）
     */
    public static String getLocalMacAddress() {
        // The empty string is returned for an invalid IP and for any Throwable raised during the
        // lookup.
        String macAddress = "";
        try {
            String ip = getLocalIpAddress();
            if (!isIpv4Address(ip)) {
                return macAddress;
            }
            InetAddress ia = InetAddress.getByName(ip);
            if (ia != null) {
                NetworkInterface ni = NetworkInterface.getByInetAddress(ia);
                byte[] machb = ni.getHardwareAddress();
                if (machb.length > 0) {
                    macAddress = bytesToMacString(machb);
                }
            }
        } catch (Throwable e) {
        }
        return macAddress;
    }


    /**
     * 获取本机的IPv4地址
     */
    public static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr
                        .hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    // IPv6 host strings do not split into four dotted numbers, so they fail the
                    // check and are passed over.
                    if (!inetAddress.isLoopbackAddress()
                            && isIpv4Address(inetAddress.getHostAddress())) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {

        }
        return "0.0.0.0";
    }

    public static String bytesToMacString(byte[] by) {
        if (by == null) {
            return "";
        }
        String str = "";
        int numBytes = by.length;
        StringBuffer buffer = new StringBuffer(numBytes);
        try {
            for (int i = 0; i < numBytes; i++) {
                // Masking with 0xFF keeps a negative byte from sign-extending, so 0xF0 becomes
                // "f0". Single digits are zero-padded, so 0x0A becomes "0a".
                str = Integer.toHexString(by[i] & 0xFF);
                if (str.length() == 1) {
                    buffer = buffer.append("0").append(str);
                } else {
                    buffer.append(str);
                }
            }
        } catch (Throwable e1) {
        }
        // 每两位十六进制前插入冒号，再去掉开头的冒号
        StringBuffer colonSeparated = new StringBuffer(buffer);
        // The length grows with each insert, and each multiple of 3 falls just before a hex pair.
        // "aabbcc" becomes ":aabbcc", then ":aa:bbcc", then ":aa:bb:cc", and substring(1) returns
        // "aa:bb:cc".
        for (int i = 0; i < colonSeparated.length(); i++) {
            if (i % 3 == 0) {
                colonSeparated.insert(i, ':');
            }
        }
        // An empty array makes colonSeparated empty, and substring(1) then throws.
        return colonSeparated.toString().substring(1);
    }
}
