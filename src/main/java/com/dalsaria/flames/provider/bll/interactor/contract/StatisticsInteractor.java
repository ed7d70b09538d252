package com.dalsaria.flames.provider.bll.interactor.contract;

import com.dalsaria.flames.provider.dal.net.http.entity.BaseResponse;

import java.util.Map;

import io.reactivex.Observable;

/**
 * 统计 interactor
 */
public interface StatisticsInteractor {

    Observable<BaseResponse> statisticsMessageInfo(String messageId, String messageType, String appId, String type);

    Observable<BaseResponse> statisticsDownInfo(Map<String, String> param);
}
