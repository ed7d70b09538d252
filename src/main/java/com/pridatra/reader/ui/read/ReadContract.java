package com.pridatra.reader.ui.read;

import com.dalsaria.mvparchitecture.presenter.Presenter;
import com.dalsaria.mvparchitecture.viewer.Viewer;
import com.pridatra.reader.ui.read.vm.ReadResponseVM;
import com.zalratec.provider.dal.db.model.Setting;

/**
 * Viewer and presenter interfaces for the read screen.
 */
public class ReadContract {
    interface IReadViewer extends Viewer {
        void onRequestArticleDetail(ReadResponseVM responseVM);

        /**
         * The article after the shown one, fetched ahead for the preview spread.
         */
        void onRequestNextArticle(ReadResponseVM responseVM);
    }

    interface IReadPresenter extends Presenter {
        void requestArticleDetail(String id, String type);

        void requestNextArticle(String id, String type);

        /**
         * Counts a read of the article on the server.
         */
        void requestArticleQuantity(String id, String type);

        /**
         * The stored setting with zero background and text size replaced by the defaults.
         */
        Setting querySetting();

        void saveIsPlaying(boolean isPlaying);
    }
}
