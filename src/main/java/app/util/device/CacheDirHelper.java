/*
 * Picks a directory for cache files. It tries a fixed subdirectory under the external storage
 * root, the app's external cache, the download cache or the internal cache, depending on which
 * storage is available. A candidate is accepted only when isUsable confirms it through
 * SdCardChecker's write probe and a StatFs free-space reading above 80 MB. If nothing qualifies,
 * it falls back to the internal cache path without checking it.
 */
package app.util.device;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;

public final class CacheDirHelper {
    public static final String TAG = CacheDirHelper.class.getSimpleName();
    /**
     * Starts with a separator so it can be appended directly to an absolute storage root.
     */
    public static final String CACHE_SUBDIR = File.separator + "Android" + File.separator + "EutheniaCache";
    public static final int MIN_FREE_MB = 80;

    public static String getCacheDirPath(Context context) {
        String dirPath = findCacheDir(context);
        // Wrapping the path in File drops the trailing separator that findCacheDir adds, so
        // callers get a path without a final slash.
        File dir = new File(dirPath);
        return dir.getPath();
    }

    // A directory is usable when it is writable and has more than 80 MB free
    public static boolean isUsable(String dirPath) {
        return !TextUtils.isEmpty(dirPath) && SdCardChecker.canWriteDir(dirPath) && getAvailableMb(dirPath) > 80L;
    }

    public static String findCacheDir(Context context) {
        String result = "";
        if (context != null) {
            String storageState = Environment.getExternalStorageState();
            // External storage counts as mounted only when the state string equals "mounted".
            boolean mounted = !TextUtils.isEmpty(storageState) && storageState.equals("mounted");
            File dir;
            String path;
            if (mounted) {
                dir = Environment.getExternalStorageDirectory();
                if (dir != null) {
                    path = dir.getAbsolutePath() + CACHE_SUBDIR;
                    if (isUsable(path)) {
                        result = path + File.separator;
                    }
                } else {
                    // The external cache dir is tried only when the storage root itself is null; a
                    // root that exists but fails isUsable goes straight to the fallback below.
                    dir = context.getExternalCacheDir();
                    if (dir != null) {
                        path = dir.getAbsolutePath();
                        if (isUsable(path)) {
                            result = path + File.separator;
                        }
                    }
                }
            } else if (Environment.getDownloadCacheDirectory() != null) {
                // The download cache is tried only when external storage is not mounted, and the
                // internal cache only when the download cache directory is null.
                path = Environment.getDownloadCacheDirectory().getAbsolutePath();
                if (isUsable(path)) {
                    result = path + File.separator;
                }
            } else {
                dir = context.getCacheDir();
                if (dir != null) {
                    path = dir.getAbsolutePath();
                    if (isUsable(path)) {
                        result = path + File.separator;
                    }
                }
            }

            if (TextUtils.isEmpty(result)) {
                // Every branch that fails leaves result empty, so this unchecked fallback runs;
                // unlike the other branches, it adds no trailing separator.
                result = context.getCacheDir().toString();
            }
        }

        // A null context yields an empty string.
        return result;
    }

    public static void chmodDir(String path) {
        try {
            // The command is run as a separate process that is neither waited on nor checked, and
            // any exception is swallowed, so the chmod is best-effort.
            String command = "chmod 777 " + path;
            Runtime.getRuntime().exec(command);
        } catch (Exception ignored) {
        }

    }

    public static long getAvailableMb(String path) {
        long availableMb = 0L;
        try {
            StatFs statFs = new StatFs(path);
            long blockSize = (long)statFs.getBlockSize();
            // Example: 20,000 available blocks of 4096 bytes are 81,920,000 bytes, and dividing by
            // 1024 twice gives 78 after integer truncation, which is below the usable threshold. A
            // StatFs failure leaves 0.
            availableMb = statFs.getAvailableBlocks() * blockSize / 1024L / 1024L;
        } catch (Exception ignored) {
        }

        return availableMb;
    }
}
