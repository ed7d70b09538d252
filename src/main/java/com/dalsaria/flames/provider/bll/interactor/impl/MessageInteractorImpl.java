/*
 * Loads the message list from the server or from a local cache, and marks each item's read state
 * against stored history. The network path saves the raw page as JSON in shared preferences under
 * "all_message" before filtering. The local path can therefore rebuild the same page offline and
 * re-run the filter, which then sees the current install state and history. saveMessageHistory
 * writes the records that the filter reads, so a message counts as read once its history record is
 * stored.
 */
package com.dalsaria.flames.provider.bll.interactor.impl;

import com.dalsaria.flames.phrike.db.DBController;
import com.dalsaria.flames.provider.bll.application.ProviderApplication;
import com.dalsaria.flames.provider.bll.interactor.contract.MessageInteractor;
import com.dalsaria.flames.provider.dal.db.model.MessageHistory;
import com.dalsaria.flames.provider.dal.net.http.entity.message.ALLMessagePageData;
import com.dalsaria.flames.provider.dal.net.http.entity.message.MessageData;
import com.dalsaria.flames.provider.dal.util.AppStatusUtil;
import com.zalratec.provider.dal.util.TextUtil;
import com.zalratec.provider.dal.util.collection.CollectionUtil;
import com.dalsaria.flames.provider.http.UrlConnectionManager;
import com.dalsaria.flames.ui.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageInteractorImpl implements MessageInteractor {
    @Override
    public Observable<ALLMessagePageData> requestNetMessageList() {
        HashMap<String, String> param = new HashMap<>();
        UrlConnectionManager.initGetParams(ProviderApplication.getInstance().getApplication(),
                ProviderApplication.getInstance().getChannel(), param);
        // The request and both doOnNext steps run on the io scheduler, and results are delivered
        // on a new thread. The cache step comes first, so the stored JSON still holds every item
        // before transMessage drops or changes any.
        return UrlConnectionManager.createGet(
                "https://apinew.example/v9/mlst",
                param,
                ALLMessagePageData.class)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<ALLMessagePageData>() {
                    @Override
                    public void accept(ALLMessagePageData messagePageData) throws Exception {
                        Gson gson = new GsonBuilder().create();
                        SPUtils.put(
                                ProviderApplication.getInstance().getApplication(),
                                "all_message",
                                gson.toJson(messagePageData));
                    }
                })
                .doOnNext(new Consumer<ALLMessagePageData>() {
                    @Override
                    public void accept(ALLMessagePageData messagePageData) throws Exception {
                        transMessage(messagePageData);
                    }
                })
                .observeOn(Schedulers.newThread());

    }

    @Override
    public Observable<MessageHistory> saveMessageHistory(MessageHistory messageHistory){
        // Nothing is written until subscription; the write then runs on the computation scheduler,
        // and the same record is emitted.
        return Observable.just(messageHistory)
                .subscribeOn(Schedulers.computation())
                .doOnNext(new Consumer<MessageHistory>() {
                    @Override
                    public void accept(MessageHistory messageHistory) throws Exception {
                        DBController.getInstance().newOrUpdate(messageHistory);
                    }
                })
                ;
    }

    @Override
    public Observable<ALLMessagePageData> requestLocalMessageList() {
        return Observable.just("")
                .map(new Function<String, ALLMessagePageData>() {
                    @Override
                    public ALLMessagePageData apply(String s) throws Exception {
                        // Reads the copy cached by requestNetMessageList. With nothing cached an
                        // empty page is emitted.
                        String jsonStr = (String) SPUtils.get(ProviderApplication.getInstance().getApplication(), "all_message", "");
                        // With "{}", Gson yields a page whose fields are all null, so
                        // getMessageList returns an empty list and transMessage returns at once.
                        if (TextUtil.isEmpty(jsonStr)) jsonStr = "{}";
                        Gson gson = new Gson();
                        return gson.fromJson(jsonStr, ALLMessagePageData.class);
                    }
                })
                .doOnNext(new Consumer<ALLMessagePageData>() {
                    @Override
                    public void accept(ALLMessagePageData messagePageData) throws Exception {
                        transMessage(messagePageData);
                    }
                })
                .subscribeOn(Schedulers.newThread());

    }

    /**
     * Rewrites the page's item list in place: history ids are indexed in a map and matched against
     * each item's openid. Example: with history id "a", a type "7" item whose package is installed
     * is dropped. A type "1" item with openid "a" becomes READ_YES. A type "7" item with openid
     * "a" that is not installed ends as READ_NO, since the forced check runs last. Items matched
     * by neither rule keep the isRead they arrived with.
     */
    private void transMessage(ALLMessagePageData allMessagePageData) throws Exception {
        List<MessageHistory> historyList = DBController.getInstance().queryAllMessageHistory();
        List<MessageData> messageDataList = allMessagePageData.getMessageList();
        // An empty or absent list returns early and leaves the page as it is; the history query
        // above has already run by then.
        if (CollectionUtil.isEmpty(messageDataList)) return;
        Map<String, MessageHistory> historyMap = new HashMap<>();
        if (!CollectionUtil.isEmpty(historyList)) {
            for (MessageHistory history : historyList) {
                // Only presence is checked later, so a repeated id simply overwrites the earlier
                // record.
                historyMap.put(history.getId(), history);
            }
        }
        List<MessageData> newList = new ArrayList<>();
        for (MessageData messageData : messageDataList) {
            if (TextUtil.isEquals(messageData.getType(), MessageData.TYPE_FORCE)
                    && AppStatusUtil.isAppInstalled(messageData.getBaoming())) {
                continue;
            }
            if (historyMap.get(messageData.getOpenid()) != null) {
                messageData.setIsRead(MessageData.READ_YES);
            }
            if (TextUtil.isEquals(messageData.getType(), MessageData.TYPE_FORCE)) {
                messageData.setIsRead(MessageData.READ_NO);
            }
            newList.add(messageData);
        }
        allMessagePageData.setMessageList(newList);
    }



}
