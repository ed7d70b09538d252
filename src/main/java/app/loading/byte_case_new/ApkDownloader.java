package app.loading.byte_case_new;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.dalsaria.euthenia.manager.DalsariaAdManager;
import com.dalsaria.flames.ui.util.AndroidUtil;

import ad.exception.AdException;
import app.util.device.CacheDirHelper;
import app.util.device.StreamCloser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

public class ApkDownloader {
    public static final String TAG = "if";
    public DownloadListener listener;
    public DownloadTask downloadTask;
    public String storagePath;
    public File targetFile;
    public Context context;
    public boolean completed = false;  // 是否安装完成

    public boolean running = false;    // 任务是否指派

    public ApkDownloader() {
        context = DalsariaAdManager.getInstance().getApplicationContext();
    }

    public static class Holder {
        @SuppressLint("StaticFieldLeak")
        public static ApkDownloader INSTANCE = new ApkDownloader();

        public static ApkDownloader getInstance() {
            return INSTANCE;
        }
    }

    public static ApkDownloader getInstance() {
        return Holder.getInstance();
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    public void download(String url) {
        if (!running) {
            running = true;
            storagePath = CacheDirHelper.getCacheDirPath(context);
            downloadTask = new DownloadTask();
            downloadTask.execute(url);
        }
    }

    private void showStartToast() {
        completed = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, "文件已开始下载", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void openApk(File file) {
        if (file == null || file.length() == 0) return;
        try {
            CacheDirHelper.chmodDir(file.getAbsolutePath());
            String fileName = file.getName();
            String fileNameRegexs = fileName.substring(fileName.lastIndexOf('.') + 1, fileName.length()).toLowerCase(Locale.ENGLISH);
            if (TextUtils.isEmpty(fileNameRegexs)) {
                throw new AdException("Invalid extension !!!");
            }
            if ("apk".equals(fileNameRegexs)) {
                // From Android 7 on, the installer gets the file through the manifest's FileProvider.
                AndroidUtil.install(context, file, null, false);
            }
        } catch (Throwable e) {
        }
    }

    private File writeFile(String fileName, InputStream inputStream) throws IOException {
        File file;
        if (TextUtils.isEmpty(storagePath)) {
            throw new AdException("Storage path empty !!!");
        }
        file = new File(storagePath, fileName);
        if (!file.exists() || file.length() == 0) {
            file.delete();
            file.createNewFile();
        } else {
            return file;
        }
        byte[] buffer = new byte[1024];
        int len;    // 当前读到byte数组的大小
        FileOutputStream fos = new FileOutputStream(file);
        int byteTotalLen = 0;   // 总共读到的大小
        while ((len = inputStream.read(buffer)) != -1) {
            if (downloadTask.isCancelled()) {
                //  任务已被取消
                break;
            }
            fos.write(buffer, 0, len);
            byteTotalLen = byteTotalLen + len;
            if (listener != null) {
                listener.onProgress(byteTotalLen);
            }
        }
        fos.flush();
        fos.close();
        return file;
    }


    /**
     * 取消下载任务
     */
    public void cancel() {
        cancelTask();
        if (!completed) {
            // 如果未安装成功
            if (targetFile != null && targetFile.exists()) {
                targetFile.delete();
            }
        }
    }

    // 取消下载任务
    private void cancelTask() {
        if (downloadTask == null) {
            return;
        }
        if (downloadTask.getStatus() == AsyncTask.Status.RUNNING) {
            downloadTask.cancel(true);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class DownloadTask extends AsyncTask<String, Void, File> {
        @Override
        public File doInBackground(String... params) {
            String httpUrl = params[0];
            InputStream inputStream = null;
            try {
                String fileName = httpUrl.substring(httpUrl.lastIndexOf('/') + 1);
                if (TextUtils.isEmpty(fileName)) {
                    throw new AdException("Invalid fileName !!!");
                }
                if (TextUtils.isEmpty(storagePath)) {
                    throw new AdException("Storage path empty !!!");
                }
                targetFile = new File(storagePath, fileName);
                if (targetFile.exists()) {
                    targetFile.delete();
                }
                // 下载之前提示用户
                showStartToast();
                URL mURL = new URL(httpUrl);
                HttpURLConnection urlconn = (HttpURLConnection) mURL.openConnection();
                urlconn.setConnectTimeout(15 * 1000);
                urlconn.setReadTimeout(15 * 1000);
                urlconn.setRequestMethod("GET");
                int responseCode = urlconn.getResponseCode();
                if (responseCode != 200 && responseCode != 206) {
                    AdException e = new AdException("responseCode not 200 or 206");
                    ApkDownloader.this.cancel();
                    if (listener != null) {
                        listener.onFailed(e);
                    }
                    throw e;
                }
                inputStream = urlconn.getInputStream();

                targetFile = writeFile(fileName, inputStream);
                if (downloadTask.isCancelled()) {
                    // 任务已取消
                    return targetFile;
                }
                // 安装APK
                openApk(targetFile);
                completed = true;
                if (listener != null) {
                    listener.onStart();
                }

            } catch (Throwable e) {
                ApkDownloader.this.cancel();
                if (listener != null) {
                    listener.onFailed(e);
                }
                return null;
            } finally {
                running = false;
                if (inputStream != null) {
                    StreamCloser.close(inputStream);
                }
            }
            return targetFile;
        }

    }

    public interface DownloadListener {
        void onStart();

        void onProgress(long byteTotalLen);

        void onFailed(Throwable t);
    }
}
