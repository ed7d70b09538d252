/*
 * Gson response model extending BaseHttpResponse. Its data holds category entries, each with an
 * id, a name and four counters. Every value is kept as a String, and the snake_case JSON keys are
 * mapped to camelCase fields.
 */
package com.zalratec.provider.dal.net.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * class：SoundTypeListResponse<br>
 * description：有声分类列表返回类<br>
 */

public class SoundTypeListResponse extends BaseHttpResponse {
    /**
     * Has no SerializedName, so Gson matches it to the JSON key "data" through the field name
     * itself.
     */
    private List<TypeListBean> data;

    public List<TypeListBean> getData() {
        return data;
    }

    public void setData(List<TypeListBean> data) {
        this.data = data;
    }

    /**
     * One category entry. Gson fills id and name by field name, and the four counters through
     * their SerializedName keys.
     */
    public static class TypeListBean {
        /**
         * id
         */
        private String id;
        /**
         * name
         */
        private String name;
        /**
         * Counters are Strings, so a numeric value such as 12 must be parsed before it can be
         * summed or compared.
         */
        @SerializedName("book_clicknum")
        private String bookClickNum;
        @SerializedName("enter_clicknum")
        private String enterClickNum;
        @SerializedName("video_playnum")
        private String videoPlayNum;
        @SerializedName("video_playsucnum")
        private String videoPlaySucNum;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEnterClickNum() {
            return enterClickNum;
        }

        public void setEnterClickNum(String enterClickNum) {
            this.enterClickNum = enterClickNum;
        }

        public String getBookClickNum() {
            return bookClickNum;
        }

        public void setBookClickNum(String bookClickNum) {
            this.bookClickNum = bookClickNum;
        }

        public String getVideoPlayNum() {
            return videoPlayNum;
        }

        public void setVideoPlayNum(String videoPlayNum) {
            this.videoPlayNum = videoPlayNum;
        }

        public String getVideoPlaySucNum() {
            return videoPlaySucNum;
        }

        public void setVideoPlaySucNum(String videoPlaySucNum) {
            this.videoPlaySucNum = videoPlaySucNum;
        }
    }


}
