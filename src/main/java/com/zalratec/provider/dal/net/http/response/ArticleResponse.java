/*
 * Gson response model extending BaseHttpResponse for an article list. It adds topic ids, an int
 * total and the article list.
 */
package com.zalratec.provider.dal.net.http.response;

import com.google.gson.annotations.SerializedName;
import com.zalratec.provider.dal.net.http.entity.Article;

import java.util.List;

/**
 * 文章列表返回类
 */

public class ArticleResponse extends BaseHttpResponse {
    private String topicid;
    private String topicsubid;
    /**
     * Held as an int. If the JSON omits it, the value stays 0. CasualLookResponse and
     * EssayListResponse keep their totals as Strings instead.
     */
    private int articletotal;
    /**
     * Filled from the JSON key "items", not "articleList". It stays null when the key is absent.
     */
    @SerializedName("items")
    private List<Article> articleList;

    public String getTopicid() {
        return topicid;
    }

    public void setTopicid(String topicid) {
        this.topicid = topicid;
    }

    public String getTopicsubid() {
        return topicsubid;
    }

    public void setTopicsubid(String topicsubid) {
        this.topicsubid = topicsubid;
    }

    public int getArticletotal() {
        return articletotal;
    }

    public void setArticletotal(int articletotal) {
        this.articletotal = articletotal;
    }

    public List<Article> getArticleList() {
        return articleList;
    }

    public void setArticleList(List<Article> articleList) {
        this.articleList = articleList;
    }

    /**
     * The total is printed under the label articleSum rather than its field name.
     */
    @Override
    public String toString() {
        return "ArticleResponse{" +
                "articleList=" + articleList +
                ", topicid='" + topicid + '\'' +
                ", topicsubid='" + topicsubid + '\'' +
                ", articleSum=" + articletotal +
                '}';
    }
}
