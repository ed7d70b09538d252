/*
 * Downloads an ad's media file into the video cache and hands the resulting path, or an empty
 * string on failure, to a callback. A run first reuses an existing cache file whose MD5 matches
 * the ad's MD5. Otherwise it downloads into a temp path keyed by the media URL, asking only for
 * the remaining bytes when partial data already exists. While the transfer runs, the thread is
 * recorded in ThreadPools under the media URL. A finished file is renamed into the cache path only
 * if its MD5 matches.
 */
package app.http.request;

import ad.exception.AdException;
import ad.sdk.core.module.data.cache.VideoCache;
import app.ad.model.AdContent;
import app.task.ThreadPools;
import app.threading.Schedulers2;
import app.util.device.Md5Util;
import app.util.device.StreamCloser;
import app.callback.Transformer;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载任务
 */
public class DownloadTask implements Runnable {
    public static final String TAG = DownloadTask.class.getSimpleName();
    public static final int BUFFER_SIZE = 8192;

    /**
     * Picks which URL key buildAuthUrl uses. When true, a failure also starts one more attempt
     * with false.
     */
    public boolean useBackupHost;
    public AdContent info;
    public Transformer<String, String> callback;

    public DownloadTask(boolean useBackupHost, AdContent info, Transformer<String, String> callback) {
        this.useBackupHost = useBackupHost;
        this.info = info;
        this.callback = callback;
    }

    @Override
    public void run() {
        Thread.currentThread().getName();
        String path = VideoCache.getCachePath(info.getMd5());
        File file = new File(path);
        String nativePath;
        File nativeFile;
        // A missing or empty cache file goes straight to download, while an existing one is
        // checked by MD5 first.
        if (!file.exists() || file.length() <= 0) {
            //获取文件的缓存路径
            nativePath = VideoCache.getFilePathForKey(info.getAdMediaUrl());
            nativeFile = new File(nativePath);
        } else {
            // 校验已缓存文件
            String md5 = Md5Util.getInstance().md5File(file);
            if (info.getMd5().equals(md5)) {
                if (callback != null) {
                    callback.apply(file.getAbsolutePath());
                    return;
                }
            }

            // Reached when the cached file was not handed to the callback. It is deleted and the
            // download restarts from the temp path.
            file.delete();
            //获取文件的缓存路径
            nativePath = VideoCache.getFilePathForKey(info.getAdMediaUrl());
            nativeFile = new File(nativePath);
        }
        // The current thread is recorded under the media URL. Both the failure path and the
        // success path remove this entry.
        ThreadPools.putNamedThread(info.getAdMediaUrl(), Thread.currentThread());
        HttpURLConnection conn = null;
        InputStream is = null;
        RandomAccessFile raf = null;
        try {
            // Connect timeout is 3 s and read timeout 30 s. The key passed to buildAuthUrl depends
            // on useBackupHost.
            final URL url = new URL(VideoCache.buildAuthUrl(info.getAdMediaUrl(), useBackupHost ? "YOUR_URL_KEY_A" : "YOUR_URL_KEY_B"));
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(3000);
            conn.setReadTimeout(30000);
            conn.setRequestMethod("GET");
            // A temp file that already holds bytes asks for the rest. For example, 4096 bytes on
            // disk sends Range: bytes=4096-.
            if (!nativeFile.exists()) {
                nativeFile.createNewFile();
            } else {
                conn.setRequestProperty("Range", "bytes=" + nativeFile.length() + "-");
            }
            raf = new RandomAccessFile(nativePath, "rw");
            // Writing starts at the current temp-file length, so new bytes follow the ones already
            // on disk.
            raf.seek(nativeFile.length());
            int responseCode = conn.getResponseCode();
            // 206 is accepted for resumed requests. A 200 answer carries the whole body, so the
            // partial data is dropped first.
            if (responseCode == 200 || responseCode == 206) {
                if (responseCode == 200) {
                    raf.setLength(0);
                }
                is = conn.getInputStream();
                int len;
                byte[] buffer = new byte[BUFFER_SIZE];
                while ((len = is.read(buffer)) != -1) {
                    raf.write(buffer, 0, len);
                }
            } else {
                throw new AdException("responseCode is " + responseCode);
            }
        } catch (Throwable t) {
            try {
                // A failure on the backup host retries once on the other host in a new thread with
                // the same callback. The callback is then cleared here, so only the retry reports.
                if (useBackupHost) {
                    Schedulers2.NEW_THREAD.execute(new DownloadTask(false, info, callback));
                    callback = null;
                }
            } finally {
                ThreadPools.removeNamedThread(info.getAdMediaUrl());
                StreamCloser.closeQuietly(is, raf);
                if (null != conn) {
                    conn.disconnect();
                }
                if(callback != null){
                    callback.apply("");
                    callback = null;
                }
            }
            return;
        }
        // Success-path cleanup matches the finally block above and closes the file before the MD5
        // check reads it.
        ThreadPools.removeNamedThread(info.getAdMediaUrl());
        StreamCloser.closeQuietly(is, raf);
        if (null != conn) {
            conn.disconnect();
        }
        // Only a file whose MD5 matches is renamed into the cache path. Otherwise the partial file
        // is deleted and the callback is given "".
        String md5 = Md5Util.getInstance().md5File(nativeFile);
        if (info.getMd5().equals(md5)) {
            File cacheFile = new File(VideoCache.getCachePath(info.getMd5()));
            nativeFile.renameTo(cacheFile);
            if (callback != null) {
                callback.apply(cacheFile.getAbsolutePath());
                callback = null;
            }
            return;
        }
        // The media-URL cache entry is removed through VideoCache before the empty result is
        // reported.
        VideoCache.deleteCachedFile(info.getAdMediaUrl());
        if (callback != null) {
            callback.apply("");
            callback = null;
        }
    }

}
