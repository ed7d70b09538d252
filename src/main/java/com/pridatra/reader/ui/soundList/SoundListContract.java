package com.pridatra.reader.ui.soundList;

import com.dalsaria.mvparchitecture.presenter.Presenter;
import com.dalsaria.mvparchitecture.viewer.Viewer;
import com.zalratec.provider.dal.net.http.response.SoundListResponse;
import com.zalratec.provider.dal.net.http.response.SoundTypeListResponse;

/**
 * Viewer and presenter interfaces for the sound list screen: the sound types and the paged sounds
 * of the chosen type.
 */
public class SoundListContract {
    interface ISoundListViewer extends Viewer {
        void onRequestTypeLists(SoundTypeListResponse response);

        /**
         * @param typeId the type and page that were asked for, so that a late answer for another
         *               type can be told apart
         */
        void onRequestSoundList(String typeId, int page, SoundListResponse response);
    }

    interface ISoundListPresenter extends Presenter {
        void requestTypeLists();

        void requestSoundList(String typeId, int page);
    }
}
