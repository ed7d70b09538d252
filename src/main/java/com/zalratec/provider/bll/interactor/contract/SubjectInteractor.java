/*
 * Declares two RxJava calls: one returns the CatalogResponse of categories, and the other returns
 * the EssayListResponse for one integer category id, with no paging.
 */
package com.zalratec.provider.bll.interactor.contract;

import com.zalratec.provider.dal.net.http.response.CatalogResponse;
import com.zalratec.provider.dal.net.http.response.EssayListResponse;

import io.reactivex.Observable;

public interface SubjectInteractor {


    /**
     * 获取目录列表
     *
     * @return
     */
    Observable<CatalogResponse> getCategoryLists();

    /**
     * 获取文章列表
     *
     * @param categoryId
     * @return
     */
    Observable<EssayListResponse> getEssayList(int categoryId);
}
