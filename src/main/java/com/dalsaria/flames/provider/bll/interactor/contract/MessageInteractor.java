package com.dalsaria.flames.provider.bll.interactor.contract;

import com.dalsaria.flames.provider.dal.db.model.MessageHistory;
import com.dalsaria.flames.provider.dal.net.http.entity.message.ALLMessagePageData;

import io.reactivex.Observable;

/**
 * 信息中心 interactor
 */
public interface MessageInteractor {

    /**
     * 请求网络消息列表
     */
    Observable<ALLMessagePageData> requestNetMessageList();

    /**
     * 请求本地消息列表
     */
    Observable<ALLMessagePageData> requestLocalMessageList();

    /**
     * 保存消息阅读历史
     */
    Observable<MessageHistory> saveMessageHistory(MessageHistory messageHistory);

}
