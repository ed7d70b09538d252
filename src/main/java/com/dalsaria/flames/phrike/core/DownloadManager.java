/*
 * Sends download commands from the app to DownloadService as intents, and answers queries straight
 * from the database. register must run first: it stores the context, starts the service and
 * attaches the listener to DataChanger, and checkRegister throws until that has happened. Most
 * commands pass a time throttle that silently drops calls arriving too close together. Query
 * methods also repair completed entries whose file is missing or the wrong size. getDownloadFile
 * chooses a writable folder with enough free space and creates an empty target file named from the
 * url.
 */
package com.dalsaria.flames.phrike.core;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.dalsaria.flames.phrike.config.DownloadConfig;
import com.dalsaria.flames.phrike.contract.PhrikeListener;
import com.dalsaria.flames.phrike.db.DBController;
import com.dalsaria.flames.phrike.entity.DownloadEntry;
import com.dalsaria.flames.phrike.entity.DownloadStatus;
import com.dalsaria.flames.phrike.exception.PhrikeException;
import com.dalsaria.flames.phrike.util.FileUtilities;
import com.dalsaria.flames.phrike.util.SDPermission;

import java.io.File;
import java.io.Serializable;
import java.util.List;

/**
 * Desc: download manager, all methods should be abandon when download
 * service not running
 */
public class DownloadManager {

    /**
     * Created lazily by the synchronized getInstance and kept for the life of the process.
     */
    public static DownloadManager mInstance;


    private DownloadManager() { }

    private Context context;

    /**
     * Kept so that unRegister can remove the same observer that register added.
     */
    private DataWatcher dataWatcher;

    /**
     * Only stored and returned by its setter and getter; getDownloadFile places files by
     * getDownloadFolder instead.
     */
    private String downloadFolderPath; // 下载文件路径


    /**
     * Time of the last accepted throttled operation; the starting value 0 lets the first call
     * through.
     */
    private long mLastOperatedTime = 0; // make biger possible gap between two continuous user operate

    public static synchronized DownloadManager getInstance() {
        if(mInstance == null) {
            mInstance = new DownloadManager();
        }
        return mInstance;
    }

    /**
     * The ad SDK's call: the manager that the host registered at start (through the flames
     * provider), which holds its context already.
     */
    public static DownloadManager getInstance(Context context) {
        return getInstance();
    }

    /** Tells the watcher of every state that a download reaches. */
    public void addObserver(DataWatcher watcher) {
        DataChanger.getInstance().addObserver(watcher);
    }

    /** Deletes the entry of id with its file (the ad SDK's calls; the flag and url add nothing). */
    public void deleteDownloadEntry(boolean deleteFile, String url, String id) {
        delete(id);
    }

    public void deleteDownloadEntry(boolean deleteFile, String id) {
        delete(id);
    }

    /**
     * These calls are throttled but skip checkRegister; the cast needs a list implementation that
     * is Serializable, or it throws ClassCastException.
     */
    public void addall(List<DownloadEntry> entryList) {
        if (checkIfExecutable()) {
            Intent intent = new Intent(context, DownloadService.class);
            intent.putExtra("key_download_all_entry",(Serializable) entryList);
            // Action code 7 with the whole list; cancelAll sends 8 with the same key.
            intent.putExtra("key_download_action", 7);
            context.startService(intent);
        }
    }

    public void cancelAll(List<DownloadEntry> entryList) {
        if (checkIfExecutable()) {
            Intent intent = new Intent(context, DownloadService.class);
            intent.putExtra("key_download_all_entry",(Serializable) entryList);
            intent.putExtra("key_download_action", 8);
            context.startService(intent);
        }
    }

    public void add(DownloadEntry entry) {
        // A throttled call that is rejected returns without any error, so callers get no sign that
        // the entry was not sent.
        if(checkIfExecutable()) {
            checkRegister();
            Intent intent = new Intent(context, DownloadService.class);
            intent.putExtra("key_download_entry", entry);
            intent.putExtra("key_download_action", 1);
            context.startService(intent);
        }
    }

    /**
     * Accepts a call only when more than the minimum interval has passed, e.g. with the 400 ms
     * setting, a call 300 ms after the last accepted one is rejected, and one 401 ms after is
     * accepted and becomes the new timestamp.
     */
    private boolean checkIfExecutable() {
        long tmp = System.currentTimeMillis();
        boolean executable = false;
        if(tmp - mLastOperatedTime > DownloadConfig.getConfig().getMinOperateInterval()) {
            mLastOperatedTime = tmp;
            executable = true;
        }
        return executable;
    }

    /**
     * context is set by register and cleared by unRegister, so every guarded method throws between
     * those two calls.
     */
    private void checkRegister() {
        if(context == null) {
            throw new PhrikeException("you must register first in application");
        }
    }

    public void delete(String id) {
        // Goes through queryDownloadEntry, so the entry may be repaired before deletion; an
        // unknown id does nothing.
        DownloadEntry entry = queryDownloadEntry(id);
        if(entry != null) {
            delete(entry);
        }
    }

    /**
     * Not throttled, unlike pause, resume and cancel, so deletions issued back to back are all
     * sent.
     */
    public void delete(@NonNull DownloadEntry entry) {
        checkRegister();
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("key_download_entry", entry);
        intent.putExtra("key_download_action", 9);
        context.startService(intent);
    }

    public void pause(String id) {
        // An unknown id is ignored; otherwise the call passes through the throttle in
        // pause(entry).
        DownloadEntry entry = queryDownloadEntry(id);
        if (entry != null) {
            pause(entry);
        }
    }

    /**
     *  pause a task
     */
    public void pause(DownloadEntry entry) {
        if(checkIfExecutable()) {
            checkRegister();
            Intent intent = new Intent(context, DownloadService.class);
            intent.putExtra("key_download_entry", entry);
            intent.putExtra("key_download_action", 2);
            context.startService(intent);
        }
    }

    /**
     *  resume a task
     */
    public void resume(DownloadEntry entry) {
        if(checkIfExecutable()) {
            checkRegister();
            Intent intent = new Intent(context, DownloadService.class);
            intent.putExtra("key_download_entry", entry);
            intent.putExtra("key_download_action", 3);
            context.startService(intent);

        }
    }

    /**
     *  cancel a task
     */
    public void cancel(DownloadEntry entry) {
        if(checkIfExecutable()) {
            checkRegister();
            Intent intent = new Intent(context, DownloadService.class);
            intent.putExtra("key_download_entry", entry);
            intent.putExtra("key_download_action", 4);
            context.startService(intent);
        }
    }

    /**
     *  pause all downloading tasks
     */
    public void pauseAll() {
        // Carries only the action code; no entry is attached.
        if(checkIfExecutable()) {
            checkRegister();
            Intent intent = new Intent(context, DownloadService.class);
            intent.putExtra("key_download_action", 5);
            context.startService(intent);
        }
    }

    /**
     *  recover all downloading tasks
     */
    public void recoverAll() {
        if(checkIfExecutable()) {
            checkRegister();
            Intent intent = new Intent(context, DownloadService.class);
            intent.putExtra("key_download_action", 6);
            context.startService(intent);
        }
    }

    /**
     *  synchronously clear all tasks
     */
    public boolean clearAllSyc() {
        // Runs on the caller's thread against the database, without the service; each entry is
        // reset before its row is deleted, files are left on disk, and the result is always true.
        List<DownloadEntry> downloadEntries = queryAll();
        if(downloadEntries != null) {
            for(DownloadEntry downloadEntry : downloadEntries) {
                downloadEntry.reset();
                DBController.getInstance().delete(downloadEntry);
            }
        }
        return true;
    }

    /**
     * regist download listener
     * must called first in application
     */
    public void register(final PhrikeListener listener, Context context) {
        // Only the first registration takes effect; the service is started with no extras, and the
        // listener is both wrapped as an observer and handed to DataChanger directly.
        if(this.context == null) {
            this.context = context;
            context.startService(new Intent(context, DownloadService.class));
            dataWatcher = new DataWatcher() {
                @Override
                public void notifyUpdate(DownloadEntry data) {
                    if(listener != null) {
                        listener.onPhrikeUpdate(data);
                    }
                }
            };
            DataChanger.getInstance().addObserver(dataWatcher);
            DataChanger.getInstance().setPhrikeListener(listener);
        }
        else {
            // A second registration only prints a stack trace and keeps the earlier listener and
            // context.
            try {
                throw new PhrikeException("you have already registered before");
            } catch (PhrikeException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * unregist download listener
     */
    public void unRegister() {
        // Clearing context makes later guarded calls throw, and it lets register run again.
        if(dataWatcher != null) {
            DataChanger.getInstance().deleteObserver(dataWatcher);
            DataChanger.getInstance().setPhrikeListener(null);
            dataWatcher = null;

            context = null;
        }
    }

    /**
     * In MB, compared with getSDFreeSize; a folder needs more than 200 MB free to be chosen.
     */
    private static final int SDCARD_RESERVER = 200;
    /**
     * query download entry by id
     */
    public DownloadEntry queryDownloadEntry(String id) {
        // Throws if not registered; a null result for an unknown id passes through the status
        // check unchanged.
        checkRegister();
        DownloadEntry downloadEntry = DBController.getInstance().queryById(id);
        checkDownloadEntryStatus(downloadEntry);
        return downloadEntry;
    }


    /**
     * Only completed entries are touched: if the file is gone or its length differs from
     * totalLength (e.g. 4800000 of 5000000 bytes), the file is deleted and the entry is saved back
     * as idle with zero progress and no path.
     */
    private void checkDownloadEntryStatus(DownloadEntry downloadEntry) {
        if (downloadEntry != null) {
            switch (downloadEntry.status) {
                case completed:
                    File file = new File(downloadEntry.filePath);
                    if (!file.exists() || file.length() != downloadEntry.totalLength){
                        // Looks the path up again in the database, which yields the same stored
                        // filePath that was just checked.
                        File temp = DownloadConfig.getConfig().getDownloadFile(downloadEntry.id);
                        if (temp != null && temp.exists()) {
                            temp.delete();
                        }
                        downloadEntry.tryTimes = 0;
                        downloadEntry.filePath = "";
                        downloadEntry.currentLength = 0;
                        downloadEntry.status = DownloadStatus.idle;
                        DBController.getInstance().newOrUpdate(downloadEntry);
                    }
                default:
                    break;
            }
        }
    }

    /**
     * Unlike queryDownloadEntry, it returns the row without the completed-file check.
     */
    @Deprecated
    public DownloadEntry queryDownloadEntryByUrl(String url) {
        checkRegister();
        return DBController.getInstance().queryByUrl(url);
    }

    /**
     * query all download entry
     */
    public List<DownloadEntry> queryAll() {
        checkRegister();
        List<DownloadEntry> list = DBController.getInstance().queryAll();
        // Each listed entry may be rewritten in the database by the status check while the list is
        // returned.
        for(DownloadEntry downloadEntry : list){
            checkDownloadEntryStatus(downloadEntry);
        }
        return list;
    }

    public String getDownloadFolderPath() {
        checkRegister();
        return downloadFolderPath;
    }

    /**
     * set download folder
     */
    public void setDownloadFolderPath(String downloadFolderPath) {
        checkRegister();
        this.downloadFolderPath = downloadFolderPath;
    }

    public File getDownloadFile(String id, String url) {
        checkRegister();

        // A path already stored for the id wins; a new file is made only when there is none.
        File tempFile = DownloadConfig.getConfig().getDownloadFile(id);
        if (tempFile == null){
            String downloadFolder = getDownloadFolder();
            Log.d("test", "downloadManager:------------------"+downloadFolder);
            if (!TextUtils.isEmpty(downloadFolder)){
                // The folder is created and chmodded only when it differs from the last one
                // prepared, which is then remembered in the shared config.
                if (!downloadFolder.equals(DownloadConfig.getConfig().getSdcardRoot())) {
                    File folder = new File(downloadFolder);
                    if (!folder.exists()) {
                        folder.mkdirs();
                    }
                    DownloadConfig.comm(downloadFolder);
                    DownloadConfig.getConfig().setSdcardRoot(downloadFolder);
                }
                // The name comes from the url through getMd5FileName, so the same url maps to the
                // same file name in a given folder.
                String newfilename = FileUtilities.getMd5FileName(url);
                tempFile = new File(downloadFolder, newfilename);
                // The file is created empty; a failure is only printed and the File is returned
                // anyway.
                try {
                    if (!tempFile.exists()){
                        tempFile.createNewFile();
                    }
                    DownloadConfig.comm(tempFile.getPath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return tempFile;
    }

    /**
     * Tries locations in order, each of which must pass isAllowWrite. With storage mounted: the
     * public Downloads folder, then the storage root plus folderName, then the app's external
     * Downloads folder, then its external cache. Without it: the download cache directory, then
     * the app cache directory.
     */
    private String getDownloadFolder(){
        checkRegister();
        String sdState = Environment.getExternalStorageState();
        boolean sdcardExit = (!TextUtils.isEmpty(sdState) && sdState.equals(Environment.MEDIA_MOUNTED)) ? true : false;
        if (sdcardExit){
            File tempFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            if (tempFile != null){
                String tempWritePath = tempFile.getAbsolutePath();
                if (isAllowWrite(tempWritePath)){
                    return tempWritePath + "/";
                }
            }

            tempFile = Environment.getExternalStorageDirectory();
            if (tempFile != null){
                // This candidate has no trailing slash, unlike the others; new File(folder, name)
                // joins either form correctly.
                String tempWritePath = tempFile.getAbsolutePath() + DownloadConfig.getConfig().folderName;
                if (isAllowWrite(tempWritePath)){
                    return tempWritePath;
                }
            }
            if (context != null) {
                tempFile = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                if (tempFile != null){
                    String tempWritePath = tempFile.getAbsolutePath();
                    if (isAllowWrite(tempWritePath)){
                        return tempWritePath + "/";
                    }
                }

                tempFile = context.getExternalCacheDir();
                if (tempFile != null){
                    String tempWritePath = tempFile.getAbsolutePath();
                    if (isAllowWrite(tempWritePath)){
                        return tempWritePath + "/";
                    }
                }
            }

        }else {
            File tempFile = Environment.getDownloadCacheDirectory();
            if (tempFile != null){
                String tempWritePath = Environment.getDownloadCacheDirectory().getAbsolutePath();
                if (isAllowWrite(tempWritePath)){
                    return tempWritePath + "/";
                }
            }

            // context cannot be null here, because checkRegister at the top of this method would
            // already have thrown.
            tempFile = context.getCacheDir();
            if (tempFile != null){
                String tempWritePath = tempFile.getAbsolutePath();
                if (isAllowWrite(tempWritePath)){
                    return tempWritePath + "/";
                }
            }
        }

        // The last resort skips the writability and free-space checks.
        return context.getCacheDir()+"/";
    }

    private boolean isAllowWrite(String tempWritePath) {
        checkRegister();
        // Short-circuits in order, so free space is only measured on a non-empty, writable path;
        // for example, 150 MB free fails the 200 MB reserve.
        return !TextUtils.isEmpty(tempWritePath) &&
                SDPermission.checkFsWritable(tempWritePath) &&
                DownloadConfig.getSDFreeSize(tempWritePath) > SDCARD_RESERVER;
    }


}
