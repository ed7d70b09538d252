/*
 * Gson response model extending BaseHttpResponse. It carries a list of Essay entries and a String
 * total, with the same shape as CasualLookResponse.
 */
package com.zalratec.provider.dal.net.http.response;

import com.google.gson.annotations.SerializedName;
import com.zalratec.provider.dal.net.http.entity.Essay;

import java.util.List;

/**
 * class：EssayListResponse<br>
 * description：随笔列表Response类<br>
 */
public class EssayListResponse extends BaseHttpResponse {
    /**
     * Mapped from the JSON key "items". It is null when that key is missing.
     */
    @SerializedName("items")
    private List<Essay> essayList;

    /**
     * A String rather than an int, so parse it before comparing or counting.
     */
    private String articletotal;//文章总数

    public List<Essay> getEssayList() {
        return essayList;
    }

    public void setEssayList(List<Essay> essayList) {
        this.essayList = essayList;
    }

    public String getArticletotal() {
        return articletotal;
    }

    public void setArticletotal(String articletotal) {
        this.articletotal = articletotal;
    }

    @Override
    public String toString() {
        return "EssayListResponse{" +
                "essayList=" + essayList +
                ", articletotal='" + articletotal + '\'' +
                '}';
    }


}
