/*
 * Pairs the subscription presenter with its view: the view asks for stored subscriptions and a
 * newest-chapter check, and the presenter answers through the two view callbacks.
 */
package com.pridatra.reader.ui.main.tab.subscription;

import com.dalsaria.mvparchitecture.presenter.Presenter;
import com.dalsaria.mvparchitecture.viewer.Viewer;
import com.zalratec.provider.dal.db.model.Subscribe;

import java.util.List;

public class SubscribeContract {
    interface ISubscribePresenter extends Presenter {

        void saveSubscribeData(Subscribe subscribe);

        void queryAllSubscribeData();

        void requestNewestChapter(List<Subscribe> subscribes);
    }

    interface ISubscribeViewer extends Viewer {
        void onQuerySubscribeData(List<Subscribe> subscribes);
        /**
         * Receives the ids of subscriptions that have updates.
         */
        void onRequestNewestChapter(List<String> hasUpdatedList);
    }
}
