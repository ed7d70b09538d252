/*
 * Gson response model extending BaseHttpResponse for a paged SoundEssay list. It carries a page
 * count and an item count.
 */
package com.zalratec.provider.dal.net.http.response;

import com.google.gson.annotations.SerializedName;
import com.zalratec.provider.dal.net.http.entity.SoundEssay;

import java.util.List;

/**
 * class：SoundListResponse<br>
 * description：有声列表返回类<br>
 */

public class SoundListResponse extends BaseHttpResponse{
    /**
     * Both totals are ints and default to 0 when the JSON leaves them out.
     */
    private int pagetotal;//总页数
    private int articletotal;//总条数

    /**
     * Read from the JSON key "data", which is the same key HotListResponse uses.
     */
    @SerializedName("data")
    private List<SoundEssay> soundList;

    public int getPagetotal() {
        return pagetotal;
    }

    public void setPagetotal(int pagetotal) {
        this.pagetotal = pagetotal;
    }

    public int getArticletotal() {
        return articletotal;
    }

    public void setArticletotal(int articletotal) {
        this.articletotal = articletotal;
    }

    public List<SoundEssay> getSoundList() {
        return soundList;
    }

    public void setSoundList(List<SoundEssay> soundList) {
        this.soundList = soundList;
    }
}
