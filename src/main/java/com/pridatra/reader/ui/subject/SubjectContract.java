package com.pridatra.reader.ui.subject;

import com.dalsaria.mvparchitecture.presenter.Presenter;
import com.dalsaria.mvparchitecture.viewer.Viewer;
import com.pridatra.reader.ui.periodical.vm.CatalogResponseVM;
import com.zalratec.provider.dal.net.http.response.EssayListResponse;

/**
 * Viewer and presenter interfaces for the topic screen: a category gallery and the essays of the
 * chosen category.
 */
public class SubjectContract {
    interface ISubjectViewer extends Viewer {
        void onRequestCategoryLists(CatalogResponseVM responseVM);

        void onRequestEssayList(EssayListResponse response);
    }

    interface ISubjectPresenter extends Presenter {
        void requestCategoryLists();

        void requestEssayList(int categoryId);
    }
}
