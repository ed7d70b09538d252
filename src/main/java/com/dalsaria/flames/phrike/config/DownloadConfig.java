/*
 * Holds the shared download settings in one lazily created instance, together with static helpers
 * that the download manager calls while preparing files. The fixed limits (task count, thread
 * count, and the minimum gap between user operations) are only read through getters. The static
 * SDCARD_ROOT remembers the last folder that was prepared, so the manager can skip creating that
 * folder again. The remaining helpers look up a stored file path, run chmod on a path, and measure
 * free or total space with StatFs.
 */
package com.dalsaria.flames.phrike.config;

import android.content.Context;
import android.os.StatFs;
import android.text.TextUtils;

import com.dalsaria.flames.phrike.db.DBController;
import com.dalsaria.flames.phrike.entity.DownloadEntry;

import java.io.File;
import java.io.IOException;

/**
 * Desc: config instance used across application
 */
public class DownloadConfig {
    public static Context context;

    public static final String DOMAIN_URL = "downloads.example";

    /**
     * Starts empty and is overwritten by the manager each time it prepares a different download
     * folder; it is static, so it is shared by every caller.
     */
    private static  String SDCARD_ROOT="";

    public final String folderName = "/dangbeiflames_download";

    private int max_download_tasks = 1;

    private int max_download_threads = 1;

    /**
     * Milliseconds; the manager drops any throttled operation that comes within this many
     * milliseconds of the previous accepted one.
     */
    private int min_operate_interval = 400;

    private boolean recoverDownloadWhenStart = true;

    private static DownloadConfig mConfig;

    private DownloadConfig() {

    }

    /**
     * Creates the single instance on the first call and returns the same object after that.
     */
    public static DownloadConfig getConfig() {
        if (mConfig == null) {
            synchronized (DownloadConfig.class) {
                mConfig = new DownloadConfig();
            }
        }
        return mConfig;
    }

    public int getMaxDownloadTasks() {
        return max_download_tasks;
    }

    public int getMaxDownloadThreads() {
        return max_download_threads;
    }

    public int getMinOperateInterval() {
        return min_operate_interval;
    }

    public boolean isRecoverDownloadWhenStart() {
        return recoverDownloadWhenStart;
    }

    /**
     * get download file
     */
    public File getDownloadFile(String id) {
        DownloadEntry entry = DBController.getInstance().queryById(id);
        // Returns null when no row matches the id or its path is empty; it does not check that the
        // file exists on disk.
        return entry == null? null : (TextUtils.isEmpty(entry.filePath)? null : new File(entry.filePath));
    }

    /**
     * Starts chmod 755 on the path as a separate process without waiting for it; an IOException is
     * only printed.
     */
    public static void comm(String PATH) {
        try {
            String[] command = {"chmod", "755", PATH};
            Runtime runtime = Runtime.getRuntime();
            runtime.exec(command);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String getSdcardRoot() {
        return SDCARD_ROOT;
    }

    public static void setSdcardRoot(String sdcardRoot) {
        SDCARD_ROOT = sdcardRoot;
    }


    /**
     * 计算sdcard上的剩余空间
     * @return SDCard free size MB
     */
    public static long getSDFreeSize(String path) {
        // Stays 0 if StatFs fails, so an unreadable path reports no free space.
        long freeSize = 0;
        try {
            StatFs sf = new StatFs(path);
            long blockSize = sf.getBlockSize();
            long freeBlocks = sf.getAvailableBlocks();
            // Integer division truncates, e.g. 262144 free blocks of 4096 bytes give 1073741824
            // bytes, which is 1024 MB.
            freeSize = (freeBlocks * blockSize) / 1024 / 1024; //单位MB
        } catch (Exception e) {
            e.printStackTrace();
        }
        return freeSize;
    }

    /**
     * 去缓存文件剩余空间
     * 0 total 1可使用
     */
    public static long[] getCacheSpace(String path) {
        // Index 0 is total bytes and index 1 is available bytes; both stay 0 when StatFs throws.
        long[] result = {0, 0};
        try {
            File dir = new File(path);
            StatFs stat = new StatFs(dir.getPath());
            long mBlockSize = stat.getBlockSize();//每个block 占字节数

            long mTotalBlocks = stat.getBlockCount();//block 总数
            long mAvailableBlocks = stat.getAvailableBlocks();//空闲的Blocks

            result[0] = mBlockSize * mTotalBlocks;
            result[1] = mBlockSize * mAvailableBlocks;

        } catch (Exception e) {


        }
        return result;
    }
}
