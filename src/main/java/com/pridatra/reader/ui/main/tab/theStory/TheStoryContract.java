/*
 * Pairs the story tab's MVP interfaces. The presenter is asked to load the top recommendation
 * data. The viewer receives the converted item list, a server time value and an exit-image URL.
 */
package com.pridatra.reader.ui.main.tab.theStory;

import com.dalsaria.mvparchitecture.presenter.Presenter;
import com.dalsaria.mvparchitecture.viewer.Viewer;
import com.pridatra.reader.ui.main.tab.theStory.vm.TrickFeedVM;

import java.util.List;

public class TheStoryContract {

    interface IMainPresenter extends Presenter  {
        void requestRecmdTopData();
    }

    interface IMainViewer extends Viewer {
        void onRequestRecmdTopData(List<TrickFeedVM> list);
        void onRequestTime(long time);
        void onRequestExitImg(String url);
    }
}
