package com.dalsaria.flames.provider.dal.net.http.entity.market;

import java.io.Serializable;

/**
 * The app market's download entry of a message page (key dbscinfo).
 */
public class DalsariaMarket implements Serializable {
    private String appid;
    private String downurl;
    private String reurl;
    private String reurl2;
    private String content_length;
    private String md5v;
    private String baoming;

    public String getAppid() {
        return appid;
    }

    public String getDownurl() {
        return downurl;
    }

    public String getReurl() {
        return reurl;
    }

    public String getReurl2() {
        return reurl2;
    }

    public String getContent_length() {
        return content_length;
    }

    public String getMd5v() {
        return md5v;
    }

    public String getBaoming() {
        return baoming;
    }
}
