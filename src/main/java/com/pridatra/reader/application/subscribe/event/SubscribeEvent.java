/*
 * Carries a Subscribe record and an action type: subscribe, unsubscribe, read, or unknown by
 * default. create overwrites both and returns this same instance.
 */
package com.pridatra.reader.application.subscribe.event;

import com.zalratec.provider.dal.db.model.Subscribe;

import java.io.Serializable;

public class SubscribeEvent implements Serializable{

    public static final int TYPE_UNKNOWN = -1; //未知类型
    public static final int TYPE_SUBSCRIBE = 1; //订阅
    public static final int TYPE_UNSUBSCRIBE = 2; //取消订阅
    public static final int TYPE_READED = 3; //已读

    /**
     * Starts as an empty Subscribe, so getSubscribe is non-null until create is passed null.
     */
    private Subscribe subscribe = new Subscribe();
    private int type = TYPE_UNKNOWN;


    public SubscribeEvent create(Subscribe subscribe, int type){
        this.subscribe = subscribe;
        this.type = type;
        return this;
    }


    public Subscribe getSubscribe(){
        return subscribe;
    }

    public int getType(){
        return type;
    }

}
