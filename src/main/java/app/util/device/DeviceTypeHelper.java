/*
 * Classifies the device as TV, tablet or phone from system features and display metrics. isTv adds
 * up weighted feature checks, and getDeviceType tries TV first, then the large-screen layout,
 * returning the matching enum's int code, or UNKNOWN's code if any check throws.
 */
package app.util.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.nfc.NfcAdapter;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public final class DeviceTypeHelper {

    public static final String NAME = "for";

    public static boolean isLargeScreen(Context ctx) {
        return (ctx.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean hasMultitouch(Context ctx) {
        return ctx.getPackageManager()
                  .hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH);
    }

    /**
     * 判断设备是否为TV（各项特征累计得分超过70）
     */
    public static boolean isTv(Context con) {
        // Weights: no multitouch 5, diagonal over 6.5 inches 15, TV UI mode 5, no NFC 15, no
        // telephony 45, for a maximum of 85. The score must exceed 70: no telephony + no NFC +
        // large diagonal gives 75, a TV, while no telephony + no NFC + no multitouch + TV UI mode
        // gives exactly 70, which is not a TV.
        int tvScore = 0;
        if (DeviceTypeHelper.lacksMultitouch(con)) {
            tvScore += 5;
        }
        if (DeviceTypeHelper.isLargeDiagonal(con)) {
            tvScore += 15;
        }
        if (DeviceTypeHelper.isTelevisionUiMode(con)) {
            tvScore += 5;
        }
        if (DeviceTypeHelper.hasNoNfc(con)) {
            tvScore += 15;
        }
        if (DeviceTypeHelper.isNoTelephony(con)) {
            tvScore += 45;
        }
        if (tvScore > 70) {
            return true;
        }

        return false;
    }


    /**
     * 判断有无GPS
     */
    public static boolean isGpsUnavailable(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A device with GPS hardware but no cached GPS fix also returns true. Without location
        // permission, the call's SecurityException reaches the caller.
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        return location == null;
    }

    /**
     * 判断设备类型Code
     */
    public static int getDeviceType(Context context) {
        try {
            // The TV test runs first so that a large-screen TV is not reported as a tablet.
            if (DeviceTypeHelper.isTv(context)) {
                return DeviceType.TV.getCode();
            }
            if (DeviceTypeHelper.isLargeScreen(context)) {
                return DeviceType.TABLET.getCode();
            }
            return DeviceType.PHONE.getCode();
        } catch (Throwable e) {
            String error = "throwable" + e.toString();
        }
        return DeviceType.UNKNOWN.getCode();
    }


    /**
     * 判断设备类型
     */
    public enum DeviceType {
        /**
         * These codes are what getDeviceType returns; UNKNOWN(-1) is used only when a check
         * throws.
         */
        TV(1),
        PHONE(2),
        TABLET(3),
        UNKNOWN(-1);

        public int code = 0;

        DeviceType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

    }

    public static boolean hasNoNfc(Context context) {
        return NfcAdapter.getDefaultAdapter(context) == null;
    }

    public static boolean lacksMultitouch(Context context) {
        return !hasMultitouch(context);
    }

    public static boolean isLargeDiagonal(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        double diagonalInches;
        DisplayMetrics displayMetricsCompat = new DisplayMetrics();
        display.getMetrics(displayMetricsCompat);
        // Diagonal in inches = pixel diagonal / densityDpi. Example: 1920x1080 at 320 dpi gives
        // sqrt(3686400 + 1166400) ≈ 2202.9, and 2202.9 / 320 ≈ 6.88, which is over 6.5.
        diagonalInches = Math.sqrt(Math.pow(displayMetricsCompat.widthPixels, 2.0d) +
                Math.pow(displayMetricsCompat.heightPixels, 2.0d)) / displayMetricsCompat.densityDpi;
        return diagonalInches > 6.5d;
    }

    public static boolean isNoTelephony(Context context) {
        // PHONE_TYPE_NONE means there is no cellular radio, the heaviest TV signal in isTv.
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getPhoneType() == TelephonyManager.PHONE_TYPE_NONE;
    }

    public static boolean isTelevisionUiMode(Context context) {
        // The mask keeps only the UI-mode type bits, so night-mode bits don't affect the
        // comparison.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION;
    }
}
