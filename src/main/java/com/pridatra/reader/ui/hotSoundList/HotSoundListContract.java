package com.pridatra.reader.ui.hotSoundList;

import com.dalsaria.mvparchitecture.presenter.Presenter;
import com.dalsaria.mvparchitecture.viewer.Viewer;
import com.pridatra.reader.ui.hotSoundList.vm.HotListResponseVM;

/**
 * Viewer and presenter interfaces for the hot list screen.
 */
public class HotSoundListContract {
    interface IHotSoundListViewer extends Viewer {
        void onRequestHotList(HotListResponseVM responseVM);
    }

    interface IHotSoundListPresenter extends Presenter {
        void requestHotList();
    }
}
