/*
 * Gson response model extending BaseHttpResponse. It holds Essay entries and a total for the
 * casual-look module.
 */
package com.zalratec.provider.dal.net.http.response;

import com.google.gson.annotations.SerializedName;
import com.zalratec.provider.dal.net.http.entity.Essay;

import java.util.List;

/**
 * 随便看看 模块 Response类
 */
public class CasualLookResponse extends BaseHttpResponse {
    /**
     * Read from the JSON key "items". It stays null if the response has no such key.
     */
    @SerializedName("items")
    private List<Essay> casualList;

    /**
     * Kept as a String, so callers must parse it before doing arithmetic. This differs from the
     * int total in ArticleResponse.
     */
    private String articletotal;//文章总数
    public List<Essay> getCasualList() {
        return casualList;
    }

    public void setCasualList(List<Essay> casualList) {
        this.casualList = casualList;
    }

    public String getArticletotal() {
        return articletotal;
    }

    public void setArticletotal(String articletotal) {
        this.articletotal = articletotal;
    }

    @Override
    public String toString() {
        return "CasualLookResponse{" +
                "casualList=" + casualList +
                ", articletotal='" + articletotal + '\'' +
                '}';
    }
}
