package com.dalsaria.palaemon.interfaces;

import android.view.View;

/**
 * A focusable view whose D-pad moves go to the targets set on it.
 */
public interface PalaemonFocusView extends PalaemonScaleView {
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

    void setOnPalaemonKeyListener(PalaemonKeyListener palaemonKeyListener);
}
