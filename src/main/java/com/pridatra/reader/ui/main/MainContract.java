/*
 * Declares the main-screen MVP pair: the presenter offers requestRecmdTopData, and the viewer
 * receives the resulting TrickFeedVM list, an image string and a time value.
 */
package com.pridatra.reader.ui.main;

import com.dalsaria.mvparchitecture.presenter.Presenter;
import com.dalsaria.mvparchitecture.viewer.Viewer;
import com.pridatra.reader.ui.main.vm.TrickFeedVM;

import java.util.List;

public class MainContract {

    interface IMainPresenter extends Presenter {
        void requestRecmdTopData();
    }

    interface IMainViewer extends Viewer {
        void onRequestRecmdTopData(List<TrickFeedVM> trickFeedVMs);

        void onRequestExitImg(String welcomeImg);

        void onRequestTime(long time);
    }


}
