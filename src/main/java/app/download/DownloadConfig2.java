/*
 * Holds download settings and decides where each downloaded file is stored on disk.
 * createDownloadFile picks a directory and stores it in filePathDir. That directory is the
 * external-storage folder when storage is mounted, writable and has more than 200 MB free;
 * otherwise it is the app cache directory, with its own rule on API 24. It then creates the
 * directory and an empty file named from the URL, and runs chmod on both. getFilePathDir returns
 * whatever the latest call chose, or "" before any call. Instances come from the nested builder,
 * which fixes every setting except the folder name.
 */
package app.download;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.widget.Toast;

import app.download.util.StorageUtils;
import com.dalsaria.update.util.MemoryUtil;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.File;
import java.io.IOException;

public class DownloadConfig2 {
    /**
     * Empty until createDownloadFile runs; every value assigned to it afterwards ends with
     * File.separator.
     */
    private String filePathDir = "";
    /**
     * The initializers on these fields are always overwritten by the only constructor, so the
     * builder's values are what take effect.
     */
    private String folderName = "/DBDownload";
    private int max_download_tasks = 2;
    private int max_download_threads = 1;
    private int min_operate_interval = 1000;
    private boolean recoverDownloadWhenStart = true;
    private Context mContext;

    public DownloadConfig2(String folderName, int max_download_tasks, int max_download_threads, int min_operate_interval, boolean recoverDownloadWhenStart, Context context) {
        this.folderName = folderName;
        this.max_download_tasks = max_download_tasks;
        this.max_download_threads = max_download_threads;
        this.min_operate_interval = min_operate_interval;
        this.recoverDownloadWhenStart = recoverDownloadWhenStart;
        this.mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public int getMaxDownloadTasks() {
        return max_download_tasks;
    }

    public int getMinOperateInterval() {
        return min_operate_interval;
    }

    /**
     * Multiplies available blocks by block size and divides by 1024 twice, dropping the remainder:
     * 51200 blocks of 4096 bytes gives 209715200 bytes, which is 200 MB. Any exception yields 0,
     * which fails the "> 200" test in createDownloadFile and selects the cache directory.
     */
    public long getExternalFreeSpaceMb() {
        long freeSpaceInMb = 0L;

        try {
            File sdcardDirectory = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(sdcardDirectory.getPath());
            long blockSize = (long) stat.getBlockSize();
            long availableBlocks = (long) stat.getAvailableBlocks();
            freeSpaceInMb = availableBlocks * blockSize / 1024L / 1024L;
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

        return freeSpaceInMb;
    }

    public String getFilePathDir() {
        return this.filePathDir;
    }

    public String toString() {
        // SDCARD_RESERVER is printed as the literal 200, the same MB threshold createDownloadFile
        // uses.
        return "DownloadConfig{filePathDir='" + this.filePathDir + '\'' + ", folderName='" + this.folderName + '\'' + ", max_download_tasks=" + this.max_download_tasks + ", max_download_threads=" + this.max_download_threads + ", min_operate_interval=" + this.min_operate_interval + ", recoverDownloadWhenStart=" + this.recoverDownloadWhenStart + ", mContext=" + this.mContext + ", SDCARD_RESERVER=" + 200 + '}';
    }

    /**
     * The suppression covers the raw duration 0 passed to Toast.makeText, which equals
     * Toast.LENGTH_SHORT.
     */
    @SuppressLint("WrongConstant")
    public File createDownloadFile(String url, Context context) {
        Context mContext;
        if (context == null) {
            mContext = this.mContext;
        } else {
            mContext = context;
        }

        String sdState = Environment.getExternalStorageState();
        // Only the exact state "mounted" counts; read-only or other states fall through to the
        // cache directory.
        boolean hasSDCard = !TextUtils.isEmpty(sdState) && sdState.equals("mounted");
        String externalFilePath = Environment.getExternalStorageDirectory().toString().trim() + File.separator + this.folderName;
        // checkWritePermission creates the folder and writes a probe file as a side effect, so it
        // runs even on API 24, where its result is not used.
        boolean hasExternalStoragePermission = StorageUtils.checkWritePermission(externalFilePath);
        // On API level 24 external storage is never used. The cache directory is taken when more
        // than 200 MB of memory is available, or when no directory was picked before.
        if (Build.VERSION.SDK_INT == 24) {
            // Dividing by 1048576 (1024 * 1024) puts the value on the same MB scale as the 200
            // threshold.
            if (MemoryUtil.getAvailableMemory() / 1048576L > (long) 200) {
                this.filePathDir = mContext.getCacheDir().toString() + File.separator;
            } else {
                // On this branch filePathDir keeps its previous value, and falls back to the
                // cache directory when it is still "" on the first call.
                Toast.makeText(mContext, "内存不足", 0).show();
                if (TextUtils.isEmpty(this.filePathDir)) {
                    this.filePathDir = mContext.getCacheDir().toString() + File.separator;
                }
            }
        } else if (hasSDCard) {
            if (hasExternalStoragePermission && this.getExternalFreeSpaceMb() > (long) 200) {
                this.filePathDir = externalFilePath + File.separator;
            } else {
                this.filePathDir = mContext.getCacheDir().toString() + File.separator;
            }
        } else {
            this.filePathDir = mContext.getCacheDir().toString() + File.separator;
        }

        // If mkdirs fails, createNewFile below throws, the exception is only printed, and the
        // returned File does not exist.
        File fileDir = new File(this.filePathDir);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }

        this.makeWorldWritable(fileDir.getPath());
        // The same URL always yields the same name, so repeated calls in an unchanged directory
        // return the same file.
        String filename = StorageUtils.buildFileName(url);
        File download = new File(this.filePathDir, filename);

        try {
            // An existing file is left as it is, so content already written for this URL is kept.
            if (!download.exists()) {
                download.createNewFile();
            }

            this.makeWorldWritable(download.getPath());
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

        return download;
    }

    /**
     * Uses the context given at construction; createDownloadFile falls back to the same field when
     * its context argument is null.
     */
    public File getDownloadFile(String url) {
        return this.createDownloadFile(url, this.mContext);
    }

    /**
     * Runs chmod as a separate process without waiting for it, so permissions may change after
     * this method returns. Mode 755 for directories and 644 for files grants write only to the
     * owner.
     */
    public void makeWorldWritable(String filePath) {
        try {
            String mode = new File(filePath).isDirectory() ? "755" : "644";
            Runtime.getRuntime().exec(new String[]{"chmod", mode, filePath});
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
        }

    }

    /**
     * The constructor fixes 2 tasks, 1 thread, a 1000 ms interval and recovery on. Only the folder
     * name can be changed, and it stays null unless setFolderName is called.
     */
    public static class DownloadConfigBuilder {
        private String folderName;
        private int max_download_tasks;
        private int max_download_threads;
        private int min_operate_interval;
        private boolean recoverDownloadWhenStart;
        private Context context;

        public DownloadConfigBuilder(Context context) {
            this.setValues(context, 2, 1, 1000, true);
        }

        private void setValues(Context context, int max_download_tasks, int max_download_threads, int min_operate_interval, boolean recoverDownloadWhenStart) {
            this.context = context;
            this.max_download_tasks = max_download_tasks;
            this.max_download_threads = max_download_threads;
            this.min_operate_interval = min_operate_interval;
            this.recoverDownloadWhenStart = recoverDownloadWhenStart;
        }

        public DownloadConfig2.DownloadConfigBuilder setFolderName(String folderName) {
            this.folderName = folderName;
            return this;
        }

        public DownloadConfig2 build() {
            return new DownloadConfig2(this.folderName, this.max_download_tasks, this.max_download_threads, this.min_operate_interval, this.recoverDownloadWhenStart, this.context);
        }
    }
}
