package com.pridatra.reader.ui.casual;

import com.dalsaria.mvparchitecture.presenter.Presenter;
import com.dalsaria.mvparchitecture.viewer.Viewer;
import com.zalratec.provider.dal.net.http.response.CasualLookResponse;

/**
 * Viewer and presenter interfaces for the casual-look screen.
 */
public class CasualLookContract {
    interface ICasualLookViewer extends Viewer {
        void onRequestCasualList(CasualLookResponse response);
    }

    interface ICasualLookPresenter extends Presenter {
        void requestCasualList();
    }
}
