package com.pridatra.reader.ui.periodical;

import com.dalsaria.mvparchitecture.presenter.Presenter;
import com.dalsaria.mvparchitecture.viewer.Viewer;
import com.pridatra.reader.ui.periodical.vm.ArticleResponseVM;
import com.pridatra.reader.ui.periodical.vm.CatalogResponseVM;

/**
 * Viewer and presenter interfaces for the periodical screen: the issues of one periodical and the
 * articles of the chosen issue.
 */
public class PeriodicalContract {
    interface IPeriodicalViewer extends Viewer {
        void onRequestCategoryLists(CatalogResponseVM responseVM);

        void onRequestEssayList(ArticleResponseVM responseVM);
    }

    interface IPeriodicalPresenter extends Presenter {
        void requestCategoryLists(int topicId);

        void requestEssayList(int subTopicId, int topicId);
    }
}
