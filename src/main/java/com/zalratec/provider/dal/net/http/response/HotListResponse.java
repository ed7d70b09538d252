/*
 * Gson response model extending BaseHttpResponse. It exposes a list of SoundEssay entries.
 */
package com.zalratec.provider.dal.net.http.response;

import com.google.gson.annotations.SerializedName;
import com.zalratec.provider.dal.net.http.entity.SoundEssay;

import java.util.List;

/**
 * class：HotListResponse<br>
 * description：热门推荐返回类<br>
 */

public class HotListResponse extends BaseHttpResponse {

    /**
     * Filled from the JSON key "data". It is null if the key is absent.
     */
    @SerializedName("data")
    private List<SoundEssay> hotList;

    public List<SoundEssay> getHotList() {
        return hotList;
    }

    public void setHotList(List<SoundEssay> hotList) {
        this.hotList = hotList;
    }
}
