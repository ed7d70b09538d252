package com.dalsaria.flames.provider.bll.interactor.contract;

import android.content.Context;

import com.dalsaria.flames.provider.bll.interactor.comb.appcomb.AppDownloadComb;

import io.reactivex.Observable;

/**
 * 应用下载、安装、打开 interactor
 */
public interface AppInteractor {

    AppDownloadComb requestFormatDownloadComb(Integer appid, String downloadUrl, String downloadReUrl, String downloadReUrl2,
                                              Long contentLength, String md5, String packageName, Integer versionCode) throws Exception;

    Observable<AppDownloadComb> autoNetAppOperateObservable(Context context, AppDownloadComb appDownloadComb);

    AppDownloadComb autoNetAppOperate(Context context, AppDownloadComb appDownloadComb) throws Exception;

    void install(Context context, String downloadTaskID, String filePath, boolean isSclience);

    void run(Context context, String packageName);
}
