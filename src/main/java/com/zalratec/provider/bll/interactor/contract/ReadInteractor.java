package com.zalratec.provider.bll.interactor.contract;

import com.zalratec.provider.dal.net.http.response.ArticleQuantityResponse;
import com.zalratec.provider.dal.net.http.response.ReadResponse;

import io.reactivex.Observable;

/**
 * Article detail and counts are separate requests, both scoped by user id.
 */
public interface ReadInteractor {


    /**
     * 获取文章详情
     *
     * @param articleId
     * @param userId
     * @return
     */
    Observable<ReadResponse> getArticleDetail(String articleId, String userId);

    /**
     * 获取文章阅读数量及点赞数量
     *
     * @param articleId
     * @param userId
     * @return
     */
    Observable<ArticleQuantityResponse> getArticleQuantity(String articleId, String userId);


}
