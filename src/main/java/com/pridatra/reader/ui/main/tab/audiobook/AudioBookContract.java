/*
 * Pairs the audio book tab's viewer and presenter interfaces: requestAudioBookData on the
 * presenter ends with the viewer receiving a list of TrickFeedVM rows.
 */
package com.pridatra.reader.ui.main.tab.audiobook;

import com.dalsaria.mvparchitecture.presenter.Presenter;
import com.dalsaria.mvparchitecture.viewer.Viewer;
import com.pridatra.reader.ui.main.tab.theStory.vm.TrickFeedVM;

import java.util.List;

public class AudioBookContract {
    interface IAudioBookViewer extends Viewer {
        void onRequestAudioBookData(List<TrickFeedVM> list);
    }

    interface IAudioBookPresenter extends Presenter {
        void requestAudioBookData();
    }
}
