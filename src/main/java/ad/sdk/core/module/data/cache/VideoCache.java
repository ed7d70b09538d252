/*
 * Manages a folder of cached ad videos and the paths into it, starts background downloads of ad
 * media, and signs playlist URLs. A static initializer resolves the folder under the app's cache
 * directory and sets cacheReady; getCachePath retries that setup if it failed. Files are named
 * either by the caller's name plus ".mp4" (getCachePath) or by the MD5 of a key plus ".mp4"
 * (getFilePathForKey), and deleteCachedFile uses the hashed form. Downloads and deletions run on
 * new threads, so callers return at once.
 */
package ad.sdk.core.module.data.cache;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.dalsaria.euthenia.manager.DalsariaAdManager;

import app.ad.model.AdContent;
import app.http.request.DownloadTask;
import app.task.ThreadPools;
import app.threading.Schedulers2;
import app.util.device.Md5Util;
import app.callback.Transformer;

import java.io.File;
import java.net.URL;

public final class VideoCache {

    public final static String logTag = "do";
    public static final String keyPrimary = "YOUR_PRIMARY_KEY";
    public static final String keySecondary = "YOUR_SECONDARY_KEY";

    
    /**
     * Absolute path of the video folder, "<cacheDir>/video"; it stays null if the static setup
     * threw before assigning it.
     */
    public static String cacheDir;

    /**
     * True once the folder path was built without a throw; mkdirs failing quietly still leaves
     * this true.
     */
    public static boolean cacheReady;

    static {
        try {
            cacheDir = DalsariaAdManager.getInstance().getApplicationContext()
                    .getCacheDir().getPath() + File.separator + "video";
            File dir = new File(cacheDir);
            if (!dir.exists() || !dir.isDirectory()) {
                dir.mkdirs();
            }
            cacheReady = true;
        } catch (Throwable e) {
            cacheReady = false;
        }
    }

    
    /**
     * The media URL is the de-duplication key: if the named-thread map already holds it, no new
     * DownloadTask is started, otherwise one runs on a new thread with no callback.
     */
    public static void enqueueDownload(boolean backup, @NonNull AdContent adContent) {
        if (!ThreadPools.getNamedThreads().containsKey(adContent.getAdMediaUrl())) {
            Schedulers2.NEW_THREAD.execute(new DownloadTask(backup, adContent, null));
        }
    }

    
    /**
     * Same guard as enqueueDownload, but passes the optional transformer through to the
     * DownloadTask.
     */
    public static void enqueueDownloadWithCallback(boolean isBackupHost, @NonNull AdContent adContent, @Nullable Transformer<String, String> transfomer) {
        if (!ThreadPools.getNamedThreads().containsKey(adContent.getAdMediaUrl())) {
            Schedulers2.NEW_THREAD.execute(new DownloadTask(isBackupHost, adContent, transfomer));
        }
    }

    /**
     * The name is hashed through getFilePathForKey, so this removes only files saved under the
     * MD5-based name, not ones built by getCachePath. The delete result is not checked, and a
     * failure to schedule the thread is swallowed.
     */
    public static void deleteCachedFile(final String fileName) {
        try {
            Schedulers2.NEW_THREAD.execute(new Runnable() {
                @Override
                public void run() {
                    // Runs on the worker thread and uses cacheDir as it is then, with no retry of
                    // the folder setup.
                    new File(getFilePathForKey(fileName)).delete();
                }
            });
        } catch (Throwable ignored) {

        }
    }

    public static String getCachePath(String fileName) {
        // retry creating the cache directory if the static initializer failed
        if (!cacheReady) {
            try {
                cacheDir = DalsariaAdManager.getInstance().getApplicationContext()
                        .getCacheDir().getPath() + File.separator + "video";
                File dir = new File(cacheDir);
                if (!dir.exists() || !dir.isDirectory()) {
                    dir.mkdirs();
                }
                cacheReady = true;
            } catch (Throwable e) {
                cacheReady = false;
            }
        }


        // The name is used as given, with no hashing; for example "ad42" gives
        // "<cacheDir>/ad42.mp4".
        return cacheDir + File.separator + fileName + ".mp4";
    }


    public static String getFilePathForKey(String key) {
        // Unlike getCachePath, this does not retry the folder setup, so a failed static
        // initializer leaves cacheDir null here.
        return cacheDir + File.separator + Md5Util.getInstance().md5(key) + ".mp4";
    }


    /**
     * Builds "?auth_key=<seconds>-0-0-<md5>" where the MD5 covers "<url
     * path>-<seconds>-0-0-<uid>". For example, path "/v/a.m3u8", uid "7" and time 1000 seconds
     * hash "/v/a.m3u8-1000-0-0-7", and the result is the input URL plus "?auth_key=1000-0-0-" and
     * that hash.
     */
    public static String buildAuthUrl(String m3u8Url, String uid) {
        String resultUrl = "";
        try {
            // Whole seconds since the epoch; integer division drops the milliseconds.
            String timestamp = System.currentTimeMillis() / 1000 + "";
            // Only the path part of the URL is signed; host and any query are left out. A
            // malformed URL throws here.
            String value = new URL(m3u8Url).getPath() + "-" + timestamp + "-0-0-" + uid;
            String md5Value = Md5Util.getInstance().md5(value);
            String authkey = timestamp + "-0-0-" + md5Value;
            resultUrl = m3u8Url + "?auth_key=" + authkey;
        } catch (Exception exception) {
            // On any failure the method logs and returns the empty string it started with.
            Log.e(logTag, exception.toString());
        }
        return resultUrl;
    }

}
