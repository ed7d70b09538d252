/*
 * Gson model of one message page: a switch flag and a switch time, an on/off string, the item list
 * and a market block. Each Integer field has an overload that returns a caller default when the
 * server left the field out.
 */
package com.dalsaria.flames.provider.dal.net.http.entity.message;

import com.dalsaria.flames.provider.dal.net.http.entity.market.DalsariaMarket;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ALLMessagePageData implements Serializable {
    /**
     * Values to compare with getSwitchOn(int); for example, getSwitchOn(SWITCH_OFF) treats a
     * missing flag as off.
     */
    public static final int SWITCH_OFF = 0;
    public static final int SWITCH_ON = 1;
    @SerializedName("switch_on")
    private Integer switchOn;
    @SerializedName("switch_time")
    private Integer switchTime;

    public Integer getSwitchTime() {
        return switchTime;
    }

    public int getSwitchTime(int deailtValue) {
        return switchTime != null ? switchTime.intValue() : deailtValue;
    }

    public void setSwitchTime(Integer switchTime) {
        this.switchTime = switchTime;
    }

    public Integer getSwitchOn() {
        return switchOn;
    }

    public int getSwitchOn(int defalutValue) {
        return switchOn != null ? switchOn.intValue() : defalutValue;
    }

    public void setSwitchOn(Integer switchOn) {
        this.switchOn = switchOn;
    }

    public static int getSwitchOff() {
        return SWITCH_OFF;
    }

    /**
     * Compared with the raw onoff string, which stays null when the key is absent.
     */
    public static final String MESSAGE_OFF_YES = "1";
    public static final String MESSAGE_OFF_NO = "0";
    @SerializedName("onoff")
    private String messageOff;
    @SerializedName("items")
    private List<MessageData> messageList;

    @SerializedName("dbscinfo")
    private DalsariaMarket dalsariaMarket;

    public String getMessageOff() {
        return messageOff;
    }

    public List<MessageData> getMessageList() {
        // A missing list yields a fresh empty list that is not stored, so adding to the result
        // does not change the page; setMessageList is the way to replace the list.
        if (messageList == null) {
            return new ArrayList<>();
        }
        return messageList;
    }

    public void setMessageList(List<MessageData> messageList) {
        this.messageList = messageList;
    }

    public DalsariaMarket getDalsariaMarket() {
        return dalsariaMarket;
    }

    public void setDalsariaMarket(DalsariaMarket dalsariaMarket) {
        this.dalsariaMarket = dalsariaMarket;
    }

    public void setMessageOff(String messageOff) {
        this.messageOff = messageOff;
    }
}
