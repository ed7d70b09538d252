/*
 * Loads native libraries only for apps flagged as updated system apps. For each requested name, it
 * makes sure a copy exists in the app-private "jniLibs" directory, extracting it from the APK's
 * lib/<abi>/ entries when it is missing, and then loads every library by absolute path with
 * System.load. For other apps it returns without doing anything. Errors while loading or copying
 * are swallowed, except the AdException raised when no ABI folder in the APK yields the library.
 */
package app.util.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import ad.exception.AdException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class NativeLibLoader {

    public static final String TAG = "throw";

    public static void loadLibraries(Context context, String[] libraryNames) throws Throwable {
        if (isUpdatedSystemApp(context)) {
            File targetDir = context.getDir("jniLibs", Context.MODE_PRIVATE);
            File libFile;
            for (String libraryName : libraryNames) {
                libFile = new File(targetDir.getAbsolutePath() + File.separator + libraryName);
                // An existing file is used as-is, without comparing it to the copy in the APK.
                if (!libFile.exists()) {
                    copyLibFromApk(getApkPath(context), libraryName, targetDir.getAbsolutePath() + File.separator + libraryName);
                }
            }
            // The trailing separator is needed because loadLibs joins the directory and the name
            // directly.
            loadLibs(targetDir.getAbsolutePath() + File.separator, libraryNames);
        }

    }

    public static boolean isUpdatedSystemApp(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;
    }

    @SuppressLint("UnsafeDynamicallyLoadedCode")
    public static void loadLibs(String dirPath, String[] libArr) {
        // The try wraps the whole loop, so the first library that fails to load stops the rest
        // from loading.
        try {
            for (String lib : libArr) {
                System.load(dirPath + lib);
            }
        } catch (Throwable ignored) {
        }
    }

    public static String getApkPath(Context context) {
        // Stays empty if the lookup fails; copyLibFromApk then cannot open the zip for any ABI and
        // throws AdException.
        String apkPath = "";

        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
            apkPath = info.sourceDir;
        } catch (Throwable ignored) {
        }

        return apkPath;
    }

    public static void copyLibFromApk(String apkPath, String libName, String targetFile) {
        // ABIs are tried in this order and the first that yields a stream wins, so an armeabi copy
        // is taken over arm64-v8a when both are present.
        String[] abis = new String[]{"armeabi", "armeabi-v7a", "arm64-v8a", "x86", "mips"};
        InputStream input = null;

        for (int i = 0; i < abis.length; ++i) {
            try {
                // File.separator is "/" on Android, which matches zip entry names.
                String entryName = "lib" + File.separator + abis[i] + File.separator + libName;
                ZipFile zipFile = new ZipFile(apkPath);
                ZipEntry entry = zipFile.getEntry(entryName);
                // A missing entry comes back null and getInputStream then throws; the exception is
                // caught, so the loop moves on to the next ABI.
                input = zipFile.getInputStream(entry);
                if (input != null) {
                    break;
                }
            } catch (Exception ignored) {
            }
        }

        if (input == null) {
            throw new AdException("no available so files");
        }

        File target = new File(targetFile);
        BufferedOutputStream output = null;
        BufferedInputStream bufferedInput = null;

        try {
            output = new BufferedOutputStream(new FileOutputStream(target), 1024);
            byte[] buffer = new byte[1024];
            bufferedInput = new BufferedInputStream(input, 1024);
            int count;
            // Copies in 1024-byte chunks until read returns -1 at end of stream.
            while ((count = bufferedInput.read(buffer)) != -1) {
                output.write(buffer, 0, count);
            }

            output.flush();
        } catch (Throwable ignored) {
        } finally {
            // Closing is done in finally so the streams are released even when the copy fails.
            StreamCloser.close(input, bufferedInput, output);
        }

    }
}
