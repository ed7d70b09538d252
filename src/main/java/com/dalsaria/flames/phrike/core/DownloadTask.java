/*
 * Runs one download entry: start() either clears a previously completed record or marks the entry
 * connecting, then hands a single DownloadThread to the executor. The thread reports back through
 * the listener callbacks, which post snapshots of the entry to the handler with a what code (5
 * connecting, 2 progress, 3 paused, 4 completed, 1 cancelled). pause() and cancel() only set flags
 * on the entry object that the thread is given.
 */
package com.dalsaria.flames.phrike.core;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.dalsaria.flames.phrike.contract.PhrikeListener;
import com.dalsaria.flames.phrike.db.DBController;
import com.dalsaria.flames.phrike.entity.DownloadEntry;
import com.dalsaria.flames.phrike.entity.DownloadStatus;

import java.io.File;
import java.util.concurrent.ExecutorService;

class DownloadTask implements DownloadThread.DownloadListener {
    private DownloadEntry entry;
    private Handler mHandler;
    private ExecutorService mExecutor;
    private File destFile;
    private Context context;
    private PhrikeListener phrikeListener;

    public DownloadTask(DownloadEntry entry, Handler mHandler, ExecutorService mExecutor, Context context, PhrikeListener phrikeListener) {
        this.entry = entry;
        this.mHandler = mHandler;
        this.mExecutor = mExecutor;
        this.destFile = DownloadManager.getInstance().getDownloadFile(entry.id, entry.url1);
        this.context = context;
        this.phrikeListener = phrikeListener;
    }

    public void pause() {
        entry.isPaused = true;
    }

    public void cancel() {
        entry.isCancelled = true;
    }

    public void start() {
        // A completed entry is reset and its stored record and status removed, so it downloads
        // again from the start; this branch sends no connecting update.
        if (DBController.getInstance().findState(entry.id) == DownloadStatus.completed) {
            entry.reset();
            DBController.getInstance().delete(entry);
            DataChanger.getInstance().removeStatus(entry);
        } else {
            Log.d("DownloadThread", "startDownloading-----connecting---adddownload-"+System.currentTimeMillis());

            entry.status = DownloadStatus.connecting;
            DBController.getInstance().newOrUpdate(entry);
            notifyUpdate(entry, 5);
        }
        startDownload();
    }

    private void startDownload() {
        // Clearing the pause flag lets a paused entry run again; range support is assumed true on
        // every start.
        entry.isPaused = false;
        entry.isSupportRange = true;
        //这里直接使用单线程下载
        try {
            startSingleThreadDownload();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void startSingleThreadDownload() {
        DownloadThread singleThreadDownload = new DownloadThread(context, entry, destFile, this, phrikeListener);
        mExecutor.execute(singleThreadDownload);
    }

    private void notifyUpdate(DownloadEntry entry, int whatDownloading) {
        Message msg = mHandler.obtainMessage();
        msg.what = whatDownloading;
        try {
            // A clone is posted so handler code sees a fixed snapshot while the download thread
            // keeps changing the entry.
            msg.obj = entry.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
        mHandler.sendMessage(msg);
    }


    @Override
    public synchronized void onDownloadProgressChanged(int currentLength) {
        // Updates are throttled by TickTack, and a zero total skips the division; for example 50
        // of 200 gives a progress of 25.0.
        if (TickTack.getInstance().needToNotify() && entry.totalLength != 0) {
            // Clamping keeps progress at most 100.
            if (entry.currentLength > entry.totalLength) {
                entry.currentLength = entry.totalLength;
            }
            entry.progress = ((float) entry.currentLength / (float) entry.totalLength) * 100;
            notifyUpdate(entry, 2);
            DBController.getInstance().newOrUpdate(entry);
        }
    }

    @Override
    public synchronized void onDownloadCompleted() {
        notifyUpdate(entry, 4);
    }

    @Override
    public synchronized void onDownloadPaused() {
        notifyUpdate(entry, 3);
    }

    @Override
    public void onDownloadCancelled() {
        notifyUpdate(entry, 1);
    }

    public DownloadEntry getEntry() {
        return entry;
    }


}
