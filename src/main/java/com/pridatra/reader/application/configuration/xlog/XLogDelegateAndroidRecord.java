package com.pridatra.reader.application.configuration.xlog;

import android.content.Context;

import com.dalsaria.xlog.XLogDelegateAndroid;

/**
 * Logs to android.util.Log and hands each line to XLogRecordManager, which writes it to the file
 * while recording is open.
 */
public class XLogDelegateAndroidRecord extends XLogDelegateAndroid {

    public XLogDelegateAndroidRecord(Context context, String filePath) {
        XLogRecordManager.getInstance().init(filePath);
    }

    private void record(String tag, String msg) {
        XLogRecordManager.getInstance().record(tag, msg);
    }

    @Override
    public void i(String tag, String msg) {
        super.i(tag, msg);
        record(tag, msg);
    }

    @Override
    public void d(String tag, String msg) {
        super.d(tag, msg);
        record(tag, msg);
    }

    @Override
    public void e(String tag, String msg) {
        super.e(tag, msg);
        record(tag, msg);
    }

    @Override
    public void e(String tag, String msg, Throwable tr) {
        super.e(tag, msg, tr);
        record(tag, msg + "\n" + android.util.Log.getStackTraceString(tr));
    }

    @Override
    public void w(String tag, String msg) {
        super.w(tag, msg);
        record(tag, msg);
    }

    @Override
    public void v(String tag, String msg) {
        super.v(tag, msg);
        record(tag, msg);
    }

    @Override
    public void wtf(String tag, String msg) {
        super.wtf(tag, msg);
        record(tag, msg);
    }
}
