/*
 * Holds static helpers for an image cache and the code around it: locating a cache file on
 * external or internal storage, encoding strings to bytes and hashing them with a table-driven
 * 64-bit CRC, comparing byte prefixes, drawing a drawable into a bitmap and changing file
 * permissions. It also parses a comma-separated "key:value" string into an Intent and launches it,
 * but only after confirming that the named package is installed. The CRC table is filled once in a
 * static block, so computeCrc64 can use it without any setup call.
 */
package image.cache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class AppHelper {

    public static final String TAG = "Utils";
    public static final long CRC_POLYNOMIAL = 0x95AC9329AC4BC9B5L;
    public static final long CRC_INIT = -1;
    /**
     * Each entry holds the CRC of one byte value; computeCrc64 indexes it with the low byte of the
     * running value XOR the next input byte.
     */
    public static long[] CRC_TABLE = new long[256];
    // CRC-64 lookup table
    static {
        for (int i = 0; i < 256; i++) {
            long part = i;
            for (int j = 0; j < 8; j++) {
                // When the low bit is set, the polynomial is XORed into the right-shifted value;
                // eight rounds consume all eight bits of the index.
                part = (((int) part & 1) != 0 ? CRC_POLYNOMIAL :
                        0) ^ (part >> 1);
            }
            CRC_TABLE[i] = part;
        }
    }

    public static File getCacheFile(Context context, String str) {
        // Only the exact state "mounted" selects external storage; any other state falls back to
        // the app's internal cache directory. Only a path is built: nothing is created on disk.
        String path = "mounted".equals(Environment.getExternalStorageState()) ?
                getExternalCacheDir(context).getPath() : context.getCacheDir().getPath();
        path += File.separator + str;
        return new File(path);
    }

    public static byte[] stringToBytes(String string) {
        return toLittleEndianBytes(string);
    }

    /**
     * Writes each UTF-16 char as its low byte followed by its high byte, so the result is always
     * twice the string's length; "A" (0x41) becomes {0x41, 0x00}.
     */
    public static byte[] toLittleEndianBytes(String s) {
        byte[] byteArray = new byte[s.length() * 2];
        int count = 0;
        for (char c : s.toCharArray()) {
            int i = count + 1;
            byteArray[count] = (byte) (c & 0xFF);
            count = i + 1;
            byteArray[i] = (byte) (c >> 8);
        }
        return byteArray;
    }

    // source is a comma separated list of "key:value" entries, e.g. packageName, class,
    // actionName, h5 parts and "params" holding ";" separated intent extras
    public static boolean startTargetActivity(Context context, String source) {
        boolean isPackageInstalled = isPackageInstalled(context,source);
        if (isPackageInstalled) {
            String packageName = "";
            String className = "";
            String sType = "";
            String h5Name ="";
            String h5Prefix = "";
            String h5Url = "";
            String h5Suffix ="";
            Intent intent = new Intent();
            // Note that "params" is tested with contains, not equals, so any entry whose text
            // includes that word goes to the extras branch.
            for (String key : source.split(",")) {
                if (key.contains("params")) {
                    if (key.split(":").length != 1) {
                        for (String item : key.split(";")) {
                            String paramKey;
                            String paramValue;
                            // An item with more than two colon-separated parts, such as
                            // "params:id:5", loses its "params:" prefix, then takes the text
                            // before the first colon as the key and everything after "id:" as the
                            // value, giving id=5; "name:x" takes the two-part path.
                            if(!(item.split(":").length==2)){
                                item = item.replace("params:","").trim();
                                paramKey = item.split(":")[0].trim();
                                paramValue = item.split(paramKey+":")[1].trim();
                            }else{
                                paramKey = item.split(":")[0].trim();
                                paramValue = item.split(":")[1].trim();
                            }
                            if (!TextUtils.isEmpty(paramKey)) {
                                intent.putExtra(paramKey,paramValue);
                            }
                        }
                    }
                } else {
                    String[] items = key.split(":");
                    if (items.length != 1) {
                        if(items[0].equals("h5Prefix")){
                            h5Prefix = items[1].trim();
                        }
                        if(items[0].equals("h5Url")){
                            h5Url = items[1].trim();
                        }
                        if(items[0].equals("h5Suffix")){
                            h5Suffix = items[1].trim();
                        }
                        if(items[0].equals("h5Name")){
                            h5Name = items[1].trim();
                        }
                        switch (items[0]) {
                            case "packageName":
                                packageName = items[1];
                                break;
                            case "class":
                                className = items[1];
                                break;
                            case "actionName":
                                sType = items[1];
                            default:
                                break;
                        }
                    }
                }
            }
            // The three h5 parts are joined in prefix, url, suffix order under the key given by
            // h5Name; without h5Name they are dropped.
            if (!TextUtils.isEmpty(h5Name)) {
                intent.putExtra(h5Name, (h5Prefix+h5Url+h5Suffix).trim());
            }
            if (!TextUtils.isEmpty(packageName)) {
                intent.setPackage(packageName);
            }
            // An explicit class wins over an action; with no package given, the class is looked up
            // in the caller's own package.
            if (!TextUtils.isEmpty(className)) {
                intent.setClassName(TextUtils.isEmpty(packageName) ? context.getPackageName() : packageName, className);
            }else if(!TextUtils.isEmpty(sType)){
                intent.setAction(sType);
            }
            // NEW_TASK is needed because the context may not be an Activity, and Android refuses
            // to start an activity from such a context without it.
            intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        // Without a packageName entry, or when that package is absent, nothing is launched and
        // false is returned.
        return isPackageInstalled;
    }


    @SuppressLint("NewApi")
    public static boolean tryStartTargetActivity(Context context, String source) {
        boolean isPackageInstalled;
        try {
            // Any Throwable, for example when no activity matches the Intent, is turned into
            // false.
            isPackageInstalled = startTargetActivity(context, source);
        } catch (Throwable e) {
            return false;
        }
        return isPackageInstalled;
    }

    public static boolean isPackageInstalled(Context context, String source) {
        boolean isInstalled = false;
        String packageName = null;
        for (String key : source.split(",")) {
            String[] items = key.split(":");
            // If several packageName entries appear, the last one wins.
            if( items.length != 1 && items[0].equals("packageName")){
                packageName = items[1];
            }
        }
        if (!TextUtils.isEmpty(packageName)) {
            // Collects the names of every installed package and checks for an exact string match.
            List<PackageInfo> packageInfoList = context.getPackageManager().getInstalledPackages(0);
            List<String> appsInstalled = new ArrayList<>();
            if (packageInfoList != null) {
                for (int i = 0; i < packageInfoList.size(); i++) {
                    appsInstalled.add(packageInfoList.get(i).packageName);
                }
            }
            isInstalled = appsInstalled.contains(packageName);
        }
        return isInstalled;
    }


    public static File getExternalCacheDir(Context context) {
        String dataDir = Environment.getExternalStorageDirectory().getPath();
        String cacheDir =  context.getPackageName();
        // Builds the app-specific cache path by hand under the external storage root; the
        // directory is not created here.
        String path = "/Android/data/" + cacheDir + "/cache/";

        return new File(dataDir + path);
    }

    /**
     * True when b begins with every byte of key; an empty key always matches, and a b shorter than
     * key never does.
     */
    public static boolean startsWithBytes(byte[] key, byte[] b) {
        int length = key.length;
        if (b.length < length) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            if (key[i] != b[i]) {
                return false;
            }
        }
        return true;
    }

    @SuppressWarnings("unused")
    public static long computeCrc64(byte[] b) {
        // Starts with all bits set and applies no final XOR, so an empty array returns -1.
        long crc = CRC_INIT;
        for (int byteValue : b) {
            crc = CRC_TABLE[((int) crc ^ byteValue) & 0xFF] ^ (crc >> 8);
        }
        return crc;
    }

    public static Bitmap drawableToBitmap(@NonNull Drawable drawable) {
        Bitmap bitmap;
        // Drawables without an intrinsic size, such as plain colour fills, are drawn at a fixed
        // 100 by 100 pixels.
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            // Opaque drawables use the 16-bit RGB_565 format, which has no alpha channel;
            // everything else keeps alpha with ARGB_8888.
            bitmap = Bitmap.createBitmap(100, 100, drawable.getOpacity() != PixelFormat.OPAQUE ?
                    Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, 100, 100);
            drawable.draw(canvas);
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 :
                            Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.draw(canvas);
        }
        return bitmap;
    }

    public static void makeWorldWritable(String path) {
        try {
            //noinspection SpellCheckingInspection
            String[] c = {"chmod", "777", path};
            // The chmod process is started but not waited on, and any failure, including a missing
            // binary, is silently ignored.
            Runtime.getRuntime().exec(c);
        } catch (Throwable e) {
            //Ignore exception...
        }
    }
}
