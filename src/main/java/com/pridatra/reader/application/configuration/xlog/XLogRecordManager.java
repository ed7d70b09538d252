/*
 * Writes tagged log messages to one file in the background. init must run first, because it
 * creates the filter list and thread pool that record and addFilter use. init also seeds the
 * filter with the uncaught-exception handler's tag. Recording stays off until openRecord, and
 * while the filter is on only listed tags are written.
 */
package com.pridatra.reader.application.configuration.xlog;

import android.support.annotation.NonNull;

import com.pridatra.reader.application.configuration.exception.DalsaRiaUncaughtExceptionHandler;
import com.zalratec.provider.dal.util.TextUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class XLogRecordManager {

	private boolean isOpenRecord;
    private boolean isUseFilter = true;
	private String filePath;
    private List<String> filterList ;
	private ExecutorService executorService;
    private List<String> defaultFilterList;

    private static class Holder {
        static XLogRecordManager INSTANCE = new XLogRecordManager();
    }

    public static XLogRecordManager getInstance() {
        return Holder.INSTANCE;
    }

    public XLogRecordManager() {
        isOpenRecord = false;
    }

    public void init(@NonNull String filePath) {
        filterList = new ArrayList<>();
        executorService = Executors.newCachedThreadPool();
        this.filePath = filePath;
        setDefaultFilterList();
    }

    public String getFilePath() {
        return filePath;
    }

    public void record(String tag, String msg) {
        // The filter acts as an allow list. With isUseFilter true, any tag not added through
        // addFilter is dropped, so by default only the exception handler's tag gets through.
        // setUseFilter(false) lets every tag pass.
        if(!isOpenRecord || (isUseFilter?!filterList.contains(tag):false)) {
            return;
        }
        if(TextUtil.isEmpty(tag) && TextUtil.isEmpty(msg)) {
            return;
        }

        String tagMsg = "<----------------" + tag + "------------->\n" + msg;
        // Each message becomes its own task on a cached pool, so writes run concurrently and the
        // pool does not keep them in call order.
        executorService.execute(new XLogRecordThread(tagMsg, filePath));
    }

    public void addFilter(@NonNull String filterTag) {
        filterList.add(filterTag);
    }

    public void setUseFilter(boolean isUseFilter) {
        this.isUseFilter = isUseFilter;
    }

    public void addFilter(@NonNull List<String> tagList) {
        filterList.addAll(tagList);
    }

    public void openRecord() {
        isOpenRecord = true;
    }

    public void closeRecord() {
        isOpenRecord = false;
    }

    private void setDefaultFilterList() {
        defaultFilterList = new ArrayList<>();
        defaultFilterList.add(DalsaRiaUncaughtExceptionHandler.TAG);

        addFilter(defaultFilterList);
    }

    public void resetRecord() {
        File file = new File(filePath);
        if(file.exists()) {
            file.delete();
        }
    }
}
