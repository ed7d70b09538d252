package com.dalsaria.palaemon.interfaces;

import com.dalsaria.palaemon.entity.FocusedBgResource;

/**
 * A view that the focus frame follows: how much it grows on focus and which frame it gets.
 */
public interface PalaemonScaleView {
    float getOnFocusRatio();

    void setOnFocusRatio(float onFocusRatio);

    FocusedBgResource getOnFocusBgRes();

    void setOnFocusBgRes(FocusedBgResource onFocusBgRes);
}
