/*
 * Gson model of one message item. Field names are the JSON keys, except typeId, which is read from
 * "typeid", and the field behind getLastapp, which is read from "mtime". Every value is kept as a
 * String, and some getters take a caller default. isRead is also written locally by
 * MessageInteractorImpl.transMessage, which uses type, openid and baoming to drop forced items or
 * mark items as read. getIsSave reads that mark back.
 */
package com.dalsaria.flames.provider.dal.net.http.entity.message;

import com.zalratec.provider.dal.util.TextUtil;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MessageData implements Serializable {
    /**
     * Fixed so that Java serialization does not derive the id from the class shape, which would
     * change whenever members change.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Values of isRead: transMessage sets READ_YES for items with a stored history record and
     * READ_NO for forced items.
     */
    public static final String READ_YES = "read_yes";
    public static final String READ_NO = "read_no";

    /**
     * Values of type. transMessage drops a TYPE_FORCE item once the app in baoming is installed,
     * and otherwise always sets it to READ_NO.
     */
    public static final String TYPE_APP = "1";
    public static final String TYPE_PIC = "2";
    //超链接
    public static final String TYPE_DETAIL = "4";
    //强制同步
    public static final String TYPE_FORCE = "7";

    private String type;
    private String title;
    private String litpic;
    private String details;
    private String opentype;
    /**
     * Matched against MessageHistory ids to decide whether an item was already read.
     */
    private String openid;
    private String pic;
    private String hui_pic;
    @SerializedName("typeid")
    private String typeId;
    private String isRead;
    private String small;
    /**
     * Exposed only through getLastapp and setLastapp.
     */
    private String mtime;

    private String appid;
    private String appname;
    private String baoming;
    private String download_url;
    private String download_reurl;
    private String download_reurl2;
    private String content_length;
    private String md5v;
    private String appver;
    private String appsize;
    private String appcode;

    private String jumptype;
    private String position;

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getJumptype() {
        return jumptype;
    }

    public void setJumptype(String jumptype) {
        this.jumptype = jumptype;
    }

    public String getAppcode() {
        return appcode;
    }

    /**
     * Parses appcode, so "12" gives 12. Null, empty, "1.2" or text out of int range all throw
     * NumberFormatException, and the method then returns defaultValue.
     */
    public int getAppcode(int defaultValue) {
        try {
            return Integer.parseInt(appcode);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public void setAppcode(String appcode) {
        this.appcode = appcode;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public String getDownload_reurl() {
        return download_reurl;
    }

    public void setDownload_reurl(String download_reurl) {
        this.download_reurl = download_reurl;
    }

    public String getDownload_reurl2() {
        return download_reurl2;
    }

    public void setDownload_reurl2(String download_reurl2) {
        this.download_reurl2 = download_reurl2;
    }

    public String getContent_length() {
        return content_length;
    }

    public void setContent_length(String content_length) {
        this.content_length = content_length;
    }

    public String getMd5v() {
        return md5v;
    }

    public void setMd5v(String md5v) {
        this.md5v = md5v;
    }

    public String getAppver() {
        return appver;
    }

    public void setAppver(String appver) {
        this.appver = appver;
    }

    public String getAppsize() {
        return appsize;
    }

    public void setAppsize(String appsize) {
        this.appsize = appsize;
    }

    public String getSmall() {
        return small;
    }

    public void setSmall(String small) {
        this.small = small;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLitpic() {
        return litpic;
    }

    public void setLitpic(String litpic) {
        this.litpic = litpic;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getOpentype() {
        return opentype;
    }

    public void setOpentype(String opentype) {
        this.opentype = opentype;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    /**
     * Reads and writes the mtime field.
     */
    public String getLastapp() {
        return mtime;
    }

    public void setLastapp(String lastapp) {
        this.mtime = lastapp;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    /**
     * True only when isRead equals READ_YES, the mark transMessage sets for items found in
     * history.
     */
    public Boolean getIsSave() {
        return TextUtil.isEquals(READ_YES, isRead);
    }


    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getHui_pic() {
        return hui_pic;
    }

    public void setHui_pic(String hui_pic) {
        this.hui_pic = hui_pic;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAppid() {
        return appid;
    }

    /**
     * Falls back only on null; an empty appid is returned as it is.
     */
    public String getAppid(String defaultValue) {
        return appid != null ? appid : defaultValue;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public String getBaoming() {
        return baoming;
    }

    public void setBaoming(String baoming) {
        this.baoming = baoming;
    }

    @Override
    public String toString() {
        // Lists every field; isRead is the only value printed without quotes.
        return "MessageData{" +
                "type='" + type + '\'' +
                ", title='" + title + '\'' +
                ", litpic='" + litpic + '\'' +
                ", details='" + details + '\'' +
                ", opentype='" + opentype + '\'' +
                ", openid='" + openid + '\'' +
                ", pic='" + pic + '\'' +
                ", hui_pic='" + hui_pic + '\'' +
                ", typeId='" + typeId + '\'' +
                ", isRead=" + isRead +
                ", small='" + small + '\'' +
                ", mtime='" + mtime + '\'' +
                ", appid='" + appid + '\'' +
                ", appname='" + appname + '\'' +
                ", baoming='" + baoming + '\'' +
                ", download_url='" + download_url + '\'' +
                ", download_reurl='" + download_reurl + '\'' +
                ", download_reurl2='" + download_reurl2 + '\'' +
                ", content_length='" + content_length + '\'' +
                ", md5v='" + md5v + '\'' +
                ", appver='" + appver + '\'' +
                ", appsize='" + appsize + '\'' +
                ", appcode='" + appcode + '\'' +
                ", jumptype='" + jumptype + '\'' +
                ", position='" + position + '\'' +
                '}';
    }
}
