package com.dalsaria.euthenia.ui;

import android.view.ViewGroup;

import com.dalsaria.euthenia.manager.OnAdDisplayListener;

/**
 * The public calls of an ad: where and how it sits, who hears of it, and open or close.
 */
public interface IAdContainer {

    void setAdContainerAlign(AdContainerAlign align);

    void setOnAdDisplayListener(OnAdDisplayListener listener);

    void setParentView(ViewGroup parentView);

    void setTimeOut(int timeOut);

    boolean isDisplaying();

    boolean isBeforeDisplaying();

    void close();

    void open();

    /** Opens the ad and leaves its view in place once it has finished. */
    void openedNoRemove();

    /** Opens the ad; floating false leaves its view in place once it has finished. */
    void open(boolean floating);
}
