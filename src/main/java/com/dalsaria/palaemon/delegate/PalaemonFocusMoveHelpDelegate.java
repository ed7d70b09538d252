package com.dalsaria.palaemon.delegate;

import android.graphics.Rect;
import android.view.View;

/**
 * Rect arithmetic for the focus frame, in window coordinates.
 */
public class PalaemonFocusMoveHelpDelegate {
    private final int[] location = new int[2];

    public Rect getGlobalRect(View view) {
        view.getLocationInWindow(location);
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    public void offsetRect(Rect rect, int dx, int dy) {
        rect.offset(dx, dy);
    }

    /**
     * Grows the rect about its centre as the view grows by ratio.
     */
    public void scaleRect(View view, Rect rect, float ratio) {
        rect.inset(-Math.round((ratio - 1) * view.getWidth() / 2), -Math.round((ratio - 1) * view.getHeight() / 2));
    }
}
