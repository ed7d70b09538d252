package com.dalsaria.palaemon.interfaces;

import android.view.View;

import com.dalsaria.palaemon.delegate.PalaemonFocusRecyclerViewSystemDelegate;

/**
 * A grid whose D-pad moves out of it go to the targets set on it.
 */
public interface PalaemonFocusRecyclerView extends PalaemonScaleView {
    void requestPalaemonFocus();

    boolean left();

    boolean up();

    boolean right();

    boolean down();

    void setFocusLeftId(int nextFocusLeftId);

    void setFocusLeftView(View nextFocusLeftView);

    void setFocusRightId(int nextFocusRightId);

    void setFocusRightView(View nextFocusRightView);

    void setFocusUpId(int nextFocusUpId);

    void setFocusUpView(View nextFocusUpView);

    void setFocusDownId(int nextFocusDownId);

    void setFocusDownView(View nextFocusDownView);

    void setOnPalaemonFocusListener(PalaemonFocusListener palaemonFocusListener);

    void setOnKeyInterval(long onKeyInterval);

    void setOnRecyclerViewPalaomenListener(PalaemonFocusRecyclerViewSystemDelegate.OnPalaemonFocusRecyclerViewSystemDelegateListener listener);
}
