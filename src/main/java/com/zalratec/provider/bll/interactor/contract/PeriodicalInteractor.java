/*
 * Declares two RxJava calls keyed by the same integer category id. One returns its
 * CatalogResponse, and the other returns one page of ArticleResponse for that category.
 */
package com.zalratec.provider.bll.interactor.contract;

import com.zalratec.provider.dal.net.http.response.ArticleResponse;
import com.zalratec.provider.dal.net.http.response.CatalogResponse;

import io.reactivex.Observable;

public interface PeriodicalInteractor {


    /**
     * 获取杂志分类列表
     *
     * @param categoryId
     * @return
     */
    Observable<CatalogResponse> getCategoryLists(int categoryId);

    /**
     * 获取杂志文章列表
     *
     * @param categoryId
     * @param page
     * @return
     */
    Observable<ArticleResponse> getEssayList(int categoryId, int page);

}
