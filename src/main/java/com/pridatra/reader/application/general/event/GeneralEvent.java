/*
 * Carries an integer event code, which is -1 until set. createEvent stores the code and returns
 * this same instance, so one object is reused rather than copied.
 */
package com.pridatra.reader.application.general.event;

import java.io.Serializable;

public class GeneralEvent implements Serializable{

    public static final int SEARCH_UPDATE_EVENT =0;// 搜索更新
    private int eventCode = -1;

    public GeneralEvent createEvent(int code){

        eventCode = code;
        return this;
    }

    public int getEventCode(){
        return eventCode;
    }

    public void setEventCode(int eventCode) {
        this.eventCode = eventCode;
    }
}
