/*
 * Sends two kinds of usage report through a StatisticsInteractor: message events with a message
 * id, app id and StatisticsType code, and download progress records built from a DownloadEntry
 * plus device identifiers. Each report is subscribed on the computation scheduler and observed on
 * the main thread, where the outcome is only logged and never returned to the caller. A single
 * lazily created instance holds the interactor. The static pingHost runs one ping and caches the
 * first non-empty output line, which reportProgressLog later sends as the "cdn" field, so pingHost
 * has to run first for that field to be filled.
 */
package com.dalsaria.flames.ui.base.statistics;

import android.text.TextUtils;

import com.dalsaria.flames.phrike.entity.DownloadEntry;
import com.dalsaria.flames.provider.bll.application.ProviderApplication;
import com.dalsaria.flames.provider.bll.interactor.contract.StatisticsInteractor;
import com.dalsaria.flames.provider.bll.interactor.impl.StatisticsInteractorImpl;
import com.dalsaria.flames.provider.dal.net.http.entity.BaseResponse;
import com.dalsaria.flames.provider.dal.util.LogUtils;
import com.zalratec.provider.support.bridge.compat.RxCompatObserver;
import com.zalratec.provider.support.bridge.compat.subscriber.RxCompatException;
import com.dalsaria.flames.ui.util.Tool;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class StatisticsTools {

    /**
     * Created on the first getInstance call and reused by every later call.
     */
    static StatisticsTools statisticsTools;
    private StatisticsInteractor interactor;
    /**
     * Holds the first non-empty line of ping output, not a host name. It stays null until pingHost
     * reads such a line, and once set, later pingHost calls do nothing.
     */
    private static String pingHost;

    private StatisticsTools() {
        interactor = new StatisticsInteractorImpl();
    }

    public static StatisticsTools getInstance() {
        if (statisticsTools == null) {
            statisticsTools = new StatisticsTools();
        }
        return statisticsTools;
    }

    /**
     * The interactor takes messageId before messageType, the reverse of this method's parameter
     * order, and receives the numeric code of the StatisticsType.
     */
    public void messageStatistic(String messageType, String messageId, String appId, StatisticsType type) {
        interactor.statisticsMessageInfo(messageId, messageType, appId, type.code)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCompatObserver<BaseResponse>() {
                    @Override
                    public void onSubscribeCompat(Disposable d) {
                    }

                    @Override
                    public void onNextCompat(BaseResponse baseResponse) {
                        LogUtils.d("whc_test", "统计完成 " + baseResponse.toString());
                    }

                    @Override
                    public void onErrorCompat(RxCompatException compatThrowable) {
                        super.onErrorCompat(compatThrowable);
                        LogUtils.d("whc_test", "统计出错  cause = " + compatThrowable.getCause() + "   message = " + compatThrowable.getMessage());
                    }
                });
    }

    public void reportProgressLog(DownloadEntry entity, final String msg, String msgError, StatisticsType status) {
        // Both MAC values are read through Tool helpers using the application context.
        String mmac = Tool.getMacAddress(ProviderApplication.getInstance().getApplication());
        String nmac = Tool.getWifiMacAddress(ProviderApplication.getInstance().getApplication());
        Map<String, String> params = new HashMap<>();
        params.put("appid", entity.id);
        params.put("dbid", ProviderApplication.getInstance().getDeviceEid());
        // Null here until pingHost has cached a line.
        params.put("cdn", pingHost);
        params.put("content", msg);
        params.put("status", status.code + "");
        params.put("trytimes", entity.tryTimes + "");
        // The URL sent matches the attempt being reported: tryTimes 0 sends url1, 1 sends url2 and
        // 2 sends url3. Any other count, such as 3, adds no "downurl" key at all.
        switch (entity.tryTimes) {
            case 0:
                params.put("downurl", entity.url1);
                break;
            case 1:
                params.put("downurl", entity.url2);
                break;
            case 2:
                params.put("downurl", entity.url3);
                break;
        }
        params.put("mmac", mmac);
        params.put("nmac", nmac);
        interactor.statisticsDownInfo(params)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCompatObserver<BaseResponse>() {
                    @Override
                    public void onSubscribeCompat(Disposable d) {
                    }

                    @Override
                    public void onNextCompat(BaseResponse baseResponse) {
                        // msg is final so the anonymous observer can capture it for both log
                        // lines.
                        LogUtils.d("whc_test", "统计完成 " + baseResponse.toString() + "  msg = " + msg);
                    }

                    @Override
                    public void onErrorCompat(RxCompatException compatThrowable) {
                        super.onErrorCompat(compatThrowable);
                        LogUtils.d("whc_test", "统计出错  cause = " + compatThrowable.getCause() + "   message = " + compatThrowable.getMessage() + "  msg = " + msg);
                    }
                });
    }


    /**
     * Runs the system ping binary with -q -c1 against host, then blocks while reading its stdout
     * and then its stderr. After a line has been cached, later calls skip the process entirely,
     * even for a different host. An IOException from exec or from reading reaches the caller.
     */
    public static void pingHost(final String host) throws IOException {
        if (pingHost == null) {
            Runtime runtime = Runtime.getRuntime();
            StringBuilder processMsg = new StringBuilder();
            String process = "/system/bin/ping -q -c1 " + host;
            String s;
            Process proc = runtime.exec(process);
            BufferedReader is = new BufferedReader(new InputStreamReader(proc.getInputStream()));
            BufferedReader error = new BufferedReader(new InputStreamReader(proc.getErrorStream()));
            while ((s = is.readLine()) != null) {
                LogUtils.i("http", "ping successResult s " + s);
                // The isEmpty check keeps only the first non-empty line, so later or blank lines
                // never overwrite it.
                if (TextUtils.isEmpty(pingHost) && !TextUtils.isEmpty(s)) {
                    pingHost = s;
                }
                processMsg.append(s);
            }
            // Stderr lines are only logged and appended and never stored in pingHost.
            while ((s = error.readLine()) != null) {
                LogUtils.i("http", "ping errorResult s " + s);
                processMsg.append(s);
            }
        }
    }


}
