package com.dalsaria.flames.provider.bll.application.configuration.message;

import com.dalsaria.flames.provider.dal.net.http.entity.message.ALLMessagePageData;

public interface IFlamesMessageListener {
    void onRequestAllMessage(ALLMessagePageData allMessagePageData);

    void onRequestAllMessageError();
}
