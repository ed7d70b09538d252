package com.zalratec.provider.bll.interactor.contract;

import com.zalratec.provider.dal.net.http.response.JokeResponse;

import io.reactivex.Observable;

/**
 * 接口
 */

public interface JokeInteractor {
    /**
     * 请求数据
     */
    Observable<JokeResponse> requestJoke(String id);

    /**
     * 保存当前阅读位置
     *
     * @param position
     */
    void saveReadingProgress(int position);

    /**
     * 获取当前阅读位置
     *
     * @return
     */
    int getReadingProgress();

}
