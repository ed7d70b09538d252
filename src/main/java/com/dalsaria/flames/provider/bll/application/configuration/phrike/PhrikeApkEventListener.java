/*
 * Bridges download callbacks to the rest of the app. Start, completion and update callbacks become
 * PhrikeApkDownloadEvent posts on RxBus2, and start, success and the error-style callbacks are
 * also recorded through StatisticsTools.reportProgressLog with a matching StatisticsType. The
 * connect and trace callbacks do nothing here.
 */
package com.dalsaria.flames.provider.bll.application.configuration.phrike;

import com.dalsaria.flames.phrike.contract.PhrikeListener;
import com.dalsaria.flames.phrike.entity.DownloadEntry;
import com.dalsaria.flames.phrike.entity.DownloadStatus;
import com.dalsaria.flames.provider.dal.util.LogUtils;
import com.zalratec.provider.dal.util.TextUtil;
import com.zalratec.provider.support.rxbus.RxBus2;
import com.dalsaria.flames.ui.base.statistics.StatisticsTools;
import com.dalsaria.flames.ui.base.statistics.StatisticsType;

import java.io.IOException;

public class PhrikeApkEventListener implements PhrikeListener {

    private static final String TAG = PhrikeApkEventListener.class.getSimpleName();

    @Override
    public void onPhrikeStart(DownloadEntry downloadEntry) {
        if (downloadEntry != null) {
            RxBus2.get().post(new PhrikeApkDownloadEvent(PhrikeApkDownloadEvent.EVENT_TYPE_START, downloadEntry));
            // A start is recorded only while progress is below 1, e.g. an entry at 0.0 is reported
            // but one already at 37.5 is not, so restarting a partly done download is not counted
            // again.
            if (downloadEntry.progress < 1d) {
                StatisticsTools.getInstance().reportProgressLog(downloadEntry, "down start", "", StatisticsType.DOWN_START);
            }
        }
    }

    @Override
    public void onPhrikeConnect(DownloadEntry downloadEntry) {

    }

    @Override
    public void onPhrikeComplete(DownloadEntry downloadEntry) {
        LogUtils.d(TAG,"onPhrikeComplete = "+downloadEntry.toString());
        // The complete event is posted only when the entry has a file path; with a null or empty
        // path nothing is posted, though the log line above still runs.
        if (!TextUtil.isEmpty(downloadEntry.filePath)) {
            RxBus2.get().post(new PhrikeApkDownloadEvent(PhrikeApkDownloadEvent.EVENT_TYPE_COMPLETE, downloadEntry));
        }
    }

    @Override
    public void onPhrikeError(DownloadEntry downloadEntry) {
        StatisticsTools.getInstance().reportProgressLog(downloadEntry,"onPhrikeError","onPhrikeError", StatisticsType.DOWN_ERROR);
    }

    @Override
    public void onPhrikeTrace(DownloadEntry downloadEntry, String message) {

    }

    @Override
    public void onPhrikeUpdate(DownloadEntry downloadEntry) {
        LogUtils.d(TAG,"onPhrikeUpdate = "+downloadEntry);
        if (downloadEntry != null) {
            // Posted on every update whatever the status, so subscribers see each progress step;
            // only a completed status additionally records DOWN_SUCCEED.
            RxBus2.get().post(new PhrikeApkDownloadEvent(PhrikeApkDownloadEvent.EVENT_TYPE_UPDATE, downloadEntry));
            if (downloadEntry.status == DownloadStatus.completed) {
                StatisticsTools.getInstance().reportProgressLog(downloadEntry,"down succeed","", StatisticsType.DOWN_SUCCEED);
            }
        }
    }

    @Override
    public void onPhrikeNoSpace(DownloadEntry downloadEntry) {
        // Lack of space is recorded under the same DOWN_ERROR type as the other failures and is
        // told apart only by its message text.
        StatisticsTools.getInstance().reportProgressLog(downloadEntry,"down error no space","down error no space", StatisticsType.DOWN_ERROR);
    }

    @Override
    public void onPhrikeIOException(DownloadEntry downloadEntry, IOException e) {
        // The exception message fills both text arguments, and Throwable.getMessage() is null for
        // exceptions built without one.
        StatisticsTools.getInstance().reportProgressLog(downloadEntry,e.getMessage(),e.getMessage(), StatisticsType.DOWN_ERROR);
    }

    @Override
    public void onPhrikeException(DownloadEntry downloadEntry, Exception e) {
        StatisticsTools.getInstance().reportProgressLog(downloadEntry,e.getMessage(),e.getMessage(), StatisticsType.DOWN_ERROR);
    }
}
