/*
 * Downloads one entry's file over HTTP on a worker thread, with resume, mirror fallback and
 * integrity checks. run() keeps calling download() until an attempt ends the loop or three
 * attempts are used up. Each attempt picks a URL by the entry's attempt count, resumes with a
 * Range header where it can, and streams the body into the file through a memory map or a plain
 * seek-and-write fallback. It then checks length and optional MD5 and reports the result through
 * DownloadListener. The DownloadEntry is shared state: its counters, flags and status are updated
 * in place and saved through DBController.
 */
package com.dalsaria.flames.phrike.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dalsaria.flames.phrike.config.DownloadConfig;
import com.dalsaria.flames.phrike.contract.PhrikeListener;
import com.dalsaria.flames.phrike.db.DBController;
import com.dalsaria.flames.phrike.entity.DownloadEntry;
import com.dalsaria.flames.phrike.entity.DownloadStatus;
import com.dalsaria.flames.phrike.util.UrlUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class DownloadThread implements Runnable {

    /**
     * Callbacks this thread uses to report transfer progress and each terminal outcome to its
     * owner.
     */
    interface DownloadListener {

        /**
         * Receives the cumulative byte count stored in the entry, not the size of the last chunk.
         */
        void onDownloadProgressChanged(int currentLength);


        void onDownloadPaused();


        void onDownloadCompleted();


        void onDownloadCancelled();
    }

    /**
     * Set when an attempt reaches a final outcome (completed, cancelled or paused); it stops the
     * retry loop in run().
     */
    private boolean isInterrupt = false;
    /**
     * Attempt limit; it is compared against entry.tryTimes, which also selects the mirror URL for
     * each attempt.
     */
    private int tryTimes = 3;
    private DownloadEntry entry;
    private Context context;
    private File destFile;
    private DownloadListener listener;
    private PhrikeListener phrikeListener;
    /**
     * Byte offset where this attempt starts writing; the Range request and the file writers both
     * use it.
     */
    private int startPos;
    /**
     * Kept as a field so the finally block in download() can close it after either writer has run.
     */
    private FileChannel channel;
    private String longTime;


    public DownloadThread(Context context, DownloadEntry entry, File destFile, DownloadListener listener, PhrikeListener phrikeListener) {
        this.context = context;
        this.destFile = destFile;
        this.entry = entry;
        this.listener = listener;
        this.phrikeListener = phrikeListener;
        longTime = System.currentTimeMillis() + "";
    }

    @Override
    public void run() {
        // The start callback and its status change happen only when a PhrikeListener is attached.
        if (phrikeListener != null) {
            entry.status = DownloadStatus.start;
            phrikeListener.onPhrikeStart(entry);
        }
        // With no file on disk, saved progress and the attempt count are meaningless, so both
        // restart from zero.
        if (destFile == null || !destFile.exists()) {
            resetDownloadState(entry);
        }
        // Each pass is one attempt, and every outcome of download() either sets isInterrupt or
        // raises entry.tryTimes. Because entry.tryTimes starts the loop, a value already at 3
        // skips downloading entirely.
        while (!isInterrupt && entry.tryTimes < tryTimes) {
            traceMessage(entry, "download start: \ntryTimes: " + entry.tryTimes + " packnames: " + entry.packName);
            Log.d("DownloadThread", "startDownloading-----connecting---download-" + System.currentTimeMillis());
            download();
        }
    }


    private void download() {
        if (phrikeListener != null) {
            entry.status = DownloadStatus.connecting;
            phrikeListener.onPhrikeConnect(entry);
        }
        // Flags left by an earlier pause or cancel are cleared first, or the write loops would
        // stop at once.
        entry.isCancelled = false;
        entry.isPaused = false;
        DBController.getInstance().newOrUpdate(entry);

        RandomAccessFile raf = null;
        BufferedInputStream bis = null;
        HttpURLConnection connection = null;
        try {

            int streamLength = 0;

            // A file deleted by a failed attempt is replaced here with a fresh one from
            // DownloadManager.
            if (destFile == null || !destFile.exists()) {
                destFile = DownloadManager.getInstance().getDownloadFile(entry.id, entry.url1);
                traceMessage(entry, "destFile is not exist, now is create " + destFile);
            }
            String url = null;
            // Attempt 0 uses url1, attempt 1 uses url2 and attempt 2 uses url3. An empty mirror
            // leaves connection null, and the check below then falls back to url1.
            switch (entry.tryTimes) {
                case 0: {
                    url= UrlUtils.encodeUrl(entry.url1.trim());
                    final URL mURL = new URL(url.trim());
                    connection = (HttpURLConnection) mURL.openConnection();
                    Log.d("DownloadThread", "startDownloading-----connecting---download-url1：" + entry.url1 + System.currentTimeMillis());
                    break;
                }
                case 1:
                    if (!TextUtils.isEmpty(entry.url2)) {
                        url= UrlUtils.encodeUrl(entry.url2.trim());
                        final URL mURL = new URL(url.trim());
                        connection = (HttpURLConnection) mURL.openConnection();

                    }
                    Log.d("DownloadThread", "startDownloading-----connecting---download-url2：" + entry.url2 + System.currentTimeMillis());
                    break;
                case 2:
                    if (!TextUtils.isEmpty(entry.url3)) {
                        url= UrlUtils.encodeUrl(entry.url3.trim());
                        final URL mURL = new URL(url.trim());
                        connection = (HttpURLConnection) mURL.openConnection();
                    }
                    Log.d("DownloadThread", "startDownloading-----connecting---download-url3：" + entry.url3 + System.currentTimeMillis());
                    break;
                default: {
                    url=UrlUtils.encodeUrl(entry.url1.trim());
                    final URL mURL = new URL(url.trim());
                    connection = (HttpURLConnection) mURL.openConnection();
                    Log.d("DownloadThread", "startDownloading-----connecting---download-url1d：" + entry.url1 + System.currentTimeMillis());
                    break;
                }
            }
            traceMessage(entry, "downloadurl: " + url + "　" + "filePath: " + (destFile == null ? entry.filePath : destFile.getAbsolutePath()));
            if (connection == null) {
                url= UrlUtils.encodeUrl(entry.url1.trim());
                final URL mURL = new URL(url.trim());
                connection = (HttpURLConnection) mURL.openConnection();
            }
            entry.tempUrl=url;
            // Resume begins one byte before the saved length. For example, with currentLength 1000
            // and totalLength 5000 the request is "bytes=999-". An unknown total, no progress, or
            // a start past the end all reset to 0.
            startPos = entry.currentLength - 1;
            if (entry.totalLength <= 0 || startPos < 0) {
                startPos = 0;
            } else {
                if (startPos > entry.totalLength - 1) {
                    startPos = 0;
                }
            }
            // Offset 0 sends no Range header, so the request is for the whole file.
            if (startPos != 0) {
                connection.setRequestProperty("Range", "bytes=" + startPos + "-");
            }
            connection.setDefaultUseCaches(false);
            connection.setUseCaches(false);
            connection.setDoOutput(false);
            connection.setDoInput(true);
            // Redirects are not followed, so a 302 reaches the status check below instead of being
            // followed transparently.
            connection.setInstanceFollowRedirects(false);
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            // Asking for identity encoding makes getContentLength() match the bytes actually
            // written to the file.
            connection.setRequestProperty("Accept-Encoding", "identity");

            connection.connect();
            final int responseCode = connection.getResponseCode();
            // On a 206 response this is the remaining length from startPos; it is -1 when the
            // server sends no length.
            streamLength = connection.getContentLength();

            // Makes the file mode 644 before any data is written.
            comm(destFile.getPath());
            //检查剩余空间
            long restSpace = DownloadConfig.getCacheSpace(DownloadConfig.getSdcardRoot())[1];
            // Only when the download root lies inside the app cache dir, free space must be at
            // least twice the stream length. The thrown "space" message is matched in the
            // IOException handler.
            if (DownloadConfig.getSdcardRoot().contains(context.getCacheDir().toString()) && (restSpace < streamLength * 2)) {
                throw new IOException("space");
            }
            Log.d("DownloadThread", "startDownloading-----connecting-success--download-code:" + responseCode + System.currentTimeMillis());
            // A 302 is let in only on the last attempt, and then only to be turned into an
            // IOException that ends retries. On earlier attempts a 302 falls to the else branch,
            // which moves on to the next mirror.
            if (responseCode == HttpURLConnection.HTTP_PARTIAL || responseCode == HttpURLConnection.HTTP_OK || (responseCode == HttpURLConnection.HTTP_MOVED_TEMP && entry.tryTimes == tryTimes - 1)) {
                Log.d("DownloadThread", "startDownloading-----connecting-success--download-" + System.currentTimeMillis());
                if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP && entry.tryTimes == tryTimes - 1) {
                    traceMessage(entry, entry.packName + " " + "responseCode: " + HttpURLConnection.HTTP_MOVED_TEMP + " ,redirect is not followed on last downloading");
                    throw new IOException("redirect " + responseCode);
                }
                // A 200 to a ranged request means the server ignored Range and sent the whole
                // file, so writing restarts at byte 0.
                if (responseCode == HttpURLConnection.HTTP_OK && startPos != 0) {
                    startPos = 0;
                    entry.currentLength = 0;
                }
                entry.status = DownloadStatus.downloading;
                // The total is set only once, from the first response. A later 206 reports only
                // the remaining bytes and must not overwrite it.
                if (entry.totalLength == 0) {
                    entry.totalLength = streamLength;
                }
                bis = new BufferedInputStream(connection.getInputStream());
                raf = new RandomAccessFile(destFile, "rw");
                channel = raf.getChannel();
                try {
                    // Maps exactly streamLength bytes from startPos. If mapping or writing throws,
                    // the same stream continues through seek-and-write from startPos.
                    writeFileByNIO(channel, bis, startPos, streamLength);
                } catch (IOException e) {
                    e.printStackTrace();
                    if (phrikeListener != null) {
                        phrikeListener.onPhrikeIOException(entry, e);
                    }
                    traceMessage(entry, entry.packName + " NIO map IO Exception " + e.getMessage() + ", e.toString() " + e.toString());
                    writeFileByRandomAccessFile(raf, bis, startPos);
                }
                // Verification runs when the transfer was not stopped by a pause or cancel, or
                // when it reached the full length anyway.
                if (entry.currentLength == entry.totalLength || (!entry.isPaused && !entry.isCancelled)) {
                    //判断下载的文件大小和期望的大小是否一致
                    if (destFile.length() != entry.totalLength && entry.tryTimes < tryTimes - 1) {
                        traceMessage(entry,
                                entry.packName + " downloading failed: downloading file length is not the same: \ndestFileLength: " + destFile.length() + "\nstreamLength: " + entry.totalLength);
                        resetDownload(entry, destFile);
                    } else {
                        //校验md5值
                        if (!TextUtils.isEmpty(entry.md5v)) {
                            String md5 = getFileMd5(destFile);
                            if (!md5.equals(entry.md5v)) {
                                traceMessage(entry, entry.packName + " downloading failed: md5 is not the same");
                                resetDownload(entry, destFile);
                                // resetDownload has already raised the count, so a mismatch on the
                                // last attempt reaches 3 and pauses instead of retrying.
                                if (entry.tryTimes >= tryTimes) {
                                    pauseDownloadInAccident();
                                }
                            } else {
                                entry.progress = 100;
                                entry.status = DownloadStatus.completed;
                            }
                        } else if (destFile.length() != entry.totalLength) {
                            traceMessage(entry, entry.packName + " downloading failed: downloading file length is not the same on the last try");
                            resetDownload(entry, destFile);
                            pauseDownloadInAccident();
                        } else {
                            traceMessage(entry, entry.packName + " download success: tryTimes: " + entry.tryTimes + " ");
                            entry.progress = 100;
                            entry.status = DownloadStatus.completed;
                        }
                    }
                }
            } else {
                traceMessage(entry,entry.packName+" download connection return responseCode: "+responseCode+" tryTimes: "+entry.tryTimes);
                // Moves on to the next mirror for a non-success status; on the last attempt the
                // download pauses.
                if (entry.tryTimes < tryTimes - 1) {

                    isInterrupt = false;
                    entry.tryTimes++;
                } else {
                    pauseDownloadInAccident();

                }
            }
            // Report the final state only when no exception occurred
            if (!(entry.isPaused && entry.currentLength != entry.totalLength)) {
                if (entry.isCancelled) {
                    entry.status = DownloadStatus.cancelled;
                    refreshData(destFile);
                    isInterrupt = true;
                    listener.onDownloadCancelled();
                } else {
                    if (entry.status == DownloadStatus.completed) {
                        traceMessage(entry, entry.packName + "downloading finish " + " tryTimes: " + entry.tryTimes);
                        refreshData(destFile);
                        isInterrupt = true;
                        listener.onDownloadCompleted();
                    }

                }
            } else if (entry.isPaused && entry.currentLength != entry.totalLength) {
                entry.status = DownloadStatus.paused;
                refreshData(destFile);
                isInterrupt = true;
                listener.onDownloadPaused();
            }
        } catch (IOException e) {
            Log.d("DownloadThread", "startDownloading-----connecting-success--download-" + System.currentTimeMillis(), e);
            e.printStackTrace();
            if (phrikeListener != null) {
                phrikeListener.onPhrikeIOException(entry, e);
            }
            if (e != null) {
                traceMessage(entry, entry.packName + " downloading IO Exception: " + e.toString());
                // "space" comes from the free-space check above, and "No such file" from a file
                // that vanished. Both delete the file, and resetDownload raises the count, so with
                // the increment below such a failure uses up two attempts.
                if (e.toString().contains("space") || e.toString().contains("No such file")) {
                    if (phrikeListener != null) {
                        phrikeListener.onPhrikeNoSpace(entry);
                    }
                    resetDownload(entry, destFile);
                }
            }
            if (entry.tryTimes < tryTimes - 1) {
                isInterrupt = false;
                entry.tryTimes++;
            } else {
                pauseDownloadInAccident();
            }
        } catch (Exception e) {
            Log.d("DownloadThread", "startDownloading-----connecting-success--download-",e);
            if (phrikeListener != null) {
                phrikeListener.onPhrikeException(entry, e);
            }
            if (e != null) {
                traceMessage(entry, entry.packName + " download Exception: " + e.toString());
            }
            // Unexpected errors discard the file and move on to the next attempt through
            // resetDownload's increment.
            if (entry.tryTimes < tryTimes - 1) {
                isInterrupt = false;
                resetDownload(entry, destFile);
            } else {
                pauseDownloadInAccident();
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            // Close errors are ignored so that the entry below is always saved.
            try {
                if (bis != null) {
                    bis.close();
                }
                if (raf != null) {
                    raf.close();
                }
                if (channel != null) {
                    channel.close();
                }
            } catch (Exception e) {

            }
            // Any terminal status resets the count so a later start gets the full number of
            // attempts and begins again with url1.
            if (entry != null && (entry.status == DownloadStatus.paused || entry.status == DownloadStatus.cancelled || entry.status == DownloadStatus.completed || entry.status == DownloadStatus.error)) {
                entry.tryTimes = 0;
            }
            // Persists the entry whatever the outcome, or removes it when its status is error.
            refreshData(destFile);
        }
    }

    /**
     * Fallback writer: seeks to startPos and writes 3 KB chunks, adding each chunk to
     * currentLength and reporting the new total. It stops early when the entry is paused or
     * cancelled, and does nothing if either stream is null.
     */
    private void writeFileByRandomAccessFile(RandomAccessFile raf, BufferedInputStream bis, int startPos) throws IOException {
        if (raf != null && bis != null) {
            byte[] buf = new byte[3 * 1024];
            raf.seek(startPos);
            int len;
            while (!entry.isCancelled && !entry.isPaused && (len = bis.read(buf, 0, buf.length)) != -1) {
                raf.write(buf, 0, len);
                entry.currentLength = entry.currentLength + len;
                listener.onDownloadProgressChanged(entry.currentLength);
            }
        }
    }

    /**
     * Maps the target region of the file read-write and copies the stream into it in 3 KB chunks.
     * A body longer than length makes put() throw, and the catch in download() then falls back to
     * seek-and-write.
     */
    private void writeFileByNIO(FileChannel channel, BufferedInputStream bis, int startPos, int length) throws IOException {
        Log.d("DownloadThread", "startDownloading-----connecting-success--writeFileByNIO1-" + System.currentTimeMillis());
        byte[] buf = new byte[3 * 1024];
        final MappedByteBuffer map = channel.map(FileChannel.MapMode.READ_WRITE, startPos, length);
        Log.d("DownloadThread", "startDownloading-----connecting-success--writeFileByNIO1-" + System.currentTimeMillis());
        int len;
        while (!entry.isCancelled && !entry.isPaused && (len = bis.read(buf, 0, buf.length)) != -1) {
            map.put(buf, 0, len);
            entry.currentLength = entry.currentLength + len;
            listener.onDownloadProgressChanged(entry.currentLength);
        }
    }

    /**
     * Ends retrying for this run. The paused status also makes the finally block reset the attempt
     * count.
     */
    private void pauseDownloadInAccident() {
        entry.isPaused = true;
        entry.status = DownloadStatus.paused;
        listener.onDownloadPaused();
        isInterrupt = true;
    }


    /**
     * Clears progress and the attempt count without touching the file; it is used when no file
     * exists yet.
     */
    private void resetDownloadState(DownloadEntry entry) {

        entry.progress = 0;
        entry.currentLength = 0;
        entry.totalLength = 0;
        entry.status = DownloadStatus.downloading;
        entry.tryTimes = 0;
    }

    /**
     * Discards progress and the partial file and uses up one attempt. Callers rely on that
     * increment to reach the next mirror URL.
     */
    private void resetDownload(DownloadEntry entry, File downloadFile) {

        entry.progress = 0;
        entry.currentLength = 0;
        entry.totalLength = 0;
        entry.status = DownloadStatus.downloading;
        entry.tryTimes++;
        if (downloadFile.exists()) {
            entry.filePath = "";
            downloadFile.delete();
        }
    }

    /**
     * Cancelled entries keep their saved record but lose their progress and file. Error entries
     * lose both the saved record and the file. Every other status records the file path if the
     * file exists and saves the entry.
     */
    private void refreshData(final File file) {
        if (entry.status == DownloadStatus.cancelled) {

            entry.progress = 0;
            entry.currentLength = 0;
            entry.totalLength = 0;
            if (file.exists()) {
                entry.filePath = "";
                file.delete();
            }

        } else if (entry.status == DownloadStatus.error) {

            DBController.getInstance().delete(entry);
            if (file.exists()) {
                file.delete();
            }

        } else {
            if (file.exists()) {
                entry.filePath = file.getAbsolutePath();
            }
            DBController.getInstance().newOrUpdate(entry);
        }

    }

    /**
     * Starts chmod through Runtime.exec without waiting for it to finish; a failure to launch is
     * only logged.
     */
    private void comm(String path) {
        try {
            String command = "chmod 644 " + path;
            Runtime runtime = Runtime.getRuntime();
            runtime.exec(command);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Computes the file's MD5 as lowercase hex, two digits per byte, so 0x0A becomes "0a". Any
     * failure returns "", which never equals the non-empty expected value, so the check fails and
     * triggers a reset.
     */
    private static String getFileMd5(File file) {
        String md5 = "";
        try {
            MessageDigest md = MessageDigest.getInstance("md5");

            FileInputStream fis = new FileInputStream(file);

            byte[] b = new byte[10240];
            int len = 0;
            while ((len = fis.read(b)) != -1) {
                md.update(b, 0, len);
            }

            byte[] result = md.digest();

            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < result.length; i++) {

                int temp = result[i] & 0xFF;

                String hexString = Integer.toHexString(temp);

                if (hexString.length() == 1) {
                    sb.append("0");
                }
                sb.append(hexString);
            }
            try {
                fis.close();

            } catch (Exception e) {
                e.printStackTrace();
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return md5;
    }

    /**
     * Listener exceptions are caught here so that tracing never interrupts a download.
     */
    private void traceMessage(DownloadEntry downloadEntry, String message) {
        try {
            if (phrikeListener != null) {
                phrikeListener.onPhrikeTrace(downloadEntry, message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
