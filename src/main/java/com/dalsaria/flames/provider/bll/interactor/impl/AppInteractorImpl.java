/*
 * Turns an app's download data into an AppDownloadComb and then acts on it.
 * requestFormatDownloadComb reuses the download manager's entry for the app id, or builds a fresh
 * entry from the arguments. autoNetAppOperate, called directly or through its Observable wrapper,
 * then picks an action from the comb's app status: it launches an installed app, or it steps the
 * app's download task. That step acts like a toggle over the entry's status, so calling it again
 * on the same entry acts on whatever status the manager has since moved it to.
 */
package com.dalsaria.flames.provider.bll.interactor.impl;

import android.content.Context;

import com.dalsaria.flames.phrike.core.DownloadManager;
import com.dalsaria.flames.phrike.entity.DownloadEntry;
import com.dalsaria.flames.provider.bll.interactor.comb.appcomb.AppDownloadComb;
import com.dalsaria.flames.provider.bll.interactor.contract.AppInteractor;
import com.dalsaria.flames.provider.dal.util.AppUtil;
import com.dalsaria.flames.ui.util.AndroidUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.File;

public class AppInteractorImpl implements AppInteractor {

    @Override
    public AppDownloadComb requestFormatDownloadComb(Integer appid, String downloadUrl,
                                                     String downloadReUrl, String downloadReUrl2
            , Long contentLength, String md5, String packageName, Integer versionCode
    ) throws Exception {
        AppDownloadComb appDownloadComb = new AppDownloadComb(packageName, versionCode);
        // The lookup key is the app id as a decimal string, so 42 becomes "42". A new entry below
        // gets the same string as its id, so later calls find it once the manager holds it.
        DownloadEntry appEntity =
                DownloadManager.getInstance().queryDownloadEntry(appid + "");
        if (appEntity != null) {
            appDownloadComb.setAppEntity(appEntity);
        } else {
            // A new entry is only attached to the comb here and is not registered with the
            // manager. contentLength must be non-null on this path, and intValue keeps only the
            // low 32 bits, so 3000000000 becomes -1294967296.
            appEntity = new DownloadEntry(appid + "",
                    downloadUrl,
                    packageName,
                    md5,
                    contentLength.intValue(),
                    downloadReUrl,
                    downloadReUrl2,
                    "",
                    "",
                    "",
                    versionCode + "");
            appDownloadComb.setAppEntity(appEntity);
        }

        return appDownloadComb;
    }

    @Override
    public Observable<AppDownloadComb> autoNetAppOperateObservable(final Context context,
                                                                   AppDownloadComb appDownloadComb) {
        // The action runs only on subscription, on the subscribing thread, and the stream emits
        // the same comb it was given.
        return Observable.just(appDownloadComb)
                .doOnNext(new Consumer<AppDownloadComb>() {
                    @Override
                    public void accept(AppDownloadComb appComb) throws Exception {
                        autoNetAppOperate(context, appComb);
                    }
                });
    }

    /**
     * 对应用比较自动操作
     */
    @Override
    public AppDownloadComb autoNetAppOperate(Context context, AppDownloadComb appDownloadComb)
            throws Exception {
        // Statuses other than the three listed do nothing and return the comb unchanged.
        switch (appDownloadComb.appStatus) {
            case update:
            case notInstalled:
                appDownloadComb = autoOperateDownloadTask(context, appDownloadComb);
                break;
            case installed:
                run(context, appDownloadComb.getPackageName());
                break;
        }
        return appDownloadComb;
    }

    private AppDownloadComb autoOperateDownloadTask(Context context, AppDownloadComb appDownloadComb)
            throws Exception{
        DownloadEntry appEntity = appDownloadComb.getAppEntity();
        if (appEntity != null) {
            // Active downloads are paused, paused ones resumed, finished ones installed from
            // filePath and idle ones added to the queue. A null entry or any other status leaves
            // everything as it is.
            switch (appEntity.status) {
                case resumed:
                case waiting:
                case downloading:
                    DownloadManager.getInstance().pause(appEntity);
                    break;
                case paused:
                    DownloadManager.getInstance().resume(appEntity);
                    break;
                case completed:
                    AndroidUtil.install(context, new File(appEntity.filePath),
                            appEntity.packName, true);
                    break;
                case idle:
                    DownloadManager.getInstance().add(appEntity);
                    break;
            }
        }
        return appDownloadComb;
    }

    @Override
    public void install(Context context, String downloadTaskID, String filePath, boolean isSclience) {
        // Only filePath is passed on to the install call.
        AppUtil.install(context, filePath);
    }


    @Override
    public void run(Context context, String packageName) {
        AppUtil.runApp(context, packageName);
    }
}
