/*
 * Sends two kinds of statistics reports as POST requests and exposes each reply as an Observable.
 * Each method builds a parameter map, passes it to UrlConnectionManager.initGetParams along with
 * the application and channel, and posts it. The request runs on the io scheduler, and results
 * arrive on a new thread.
 */
package com.dalsaria.flames.provider.bll.interactor.impl;

import com.dalsaria.flames.provider.bll.application.ProviderApplication;
import com.dalsaria.flames.provider.bll.interactor.contract.StatisticsInteractor;
import com.dalsaria.flames.provider.dal.net.http.entity.BaseResponse;
import com.dalsaria.flames.provider.http.UrlConnectionManager;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class StatisticsInteractorImpl implements StatisticsInteractor {
    @Override
    public Observable<BaseResponse> statisticsMessageInfo(String messageId, String messageType, String appId, String type) {
        // The four arguments and the device id are put in as given, null values included, before
        // initGetParams is called.
        HashMap<String, String> param = new HashMap<>();
        param.put("msgid", messageId);
        param.put("msgtype", messageType);
        param.put("appid", appId);
        param.put("type", type);
        param.put("dbid", ProviderApplication.getInstance().getDeviceEid());
        UrlConnectionManager.initGetParams(ProviderApplication.getInstance().getApplication(),
                ProviderApplication.getInstance().getChannel(), param);

        return UrlConnectionManager.createPost(
                "http://sm.example/mdata/msgtj",
                param,
                BaseResponse.class
        )
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread());
    }

    @Override
    public Observable<BaseResponse> statisticsDownInfo(Map<String, String> param) {
        // A null map becomes an empty one, so the post carries only what initGetParams supplies.
        if (param == null) param = new HashMap<>();
        UrlConnectionManager.initGetParams(ProviderApplication.getInstance().getApplication(),
                ProviderApplication.getInstance().getChannel(), param);

        return UrlConnectionManager.createPost(
                "http://sm.example/mdata/errtj",
                param,
                BaseResponse.class
        )
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread());
    }

}
