package com.dalsaria.flames.ui.detail;

import android.content.Context;

import com.dalsaria.flames.provider.bll.interactor.comb.appcomb.AppDownloadComb;
import com.dalsaria.flames.provider.bll.interactor.comb.message.MessageDataComb;
import com.dalsaria.flames.provider.dal.net.http.entity.market.DalsariaMarket;
import com.dalsaria.flames.provider.dal.net.http.entity.message.ALLMessagePageData;
import com.dalsaria.flames.provider.dal.net.http.entity.message.MessageData;

public interface MessageDetailContract {

    interface IMessageDetailPresenter {
        AppDownloadComb requestFormatDownloadComb(MessageData messageData, DalsariaMarket dalsariaMarket) throws Exception;

        AppDownloadComb requestDalsariaMarketDownloadComb(MessageData messageData, DalsariaMarket dalsariaMarket) throws Exception;

        void operateApp(MessageDataComb messageDataComb);

        void saveMessageHistory(MessageData messageData);

        void requestLocalMessageData();
    }

    interface IMessageDetailViewer {
        Context context();

        void onSaveMessageHistory(MessageData messageData, boolean success);

        void onRequestLocalMessageData(ALLMessagePageData allMessagePageData);
    }
}
