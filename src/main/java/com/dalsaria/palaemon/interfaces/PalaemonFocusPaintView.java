package com.dalsaria.palaemon.interfaces;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

/**
 * Draws the focus frame and moves it between rects.
 */
public interface PalaemonFocusPaintView {
    void moveFocus(Rect oldFocus, Rect newFocus, int moveInterval);

    void moveFocus(View newFocused, int offsetX, int offsetY);

    void moveFocus(Rect newFocus);

    void moveFocus(Rect oldFocus, Rect newFocus);

    void hideFocusedViewMove();

    void showFocusedViewMove(View focus);

    void onDraw(Canvas canvas);

    void onDraw(Canvas canvas, boolean haveFocus);
}
