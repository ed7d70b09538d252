package com.dalsaria.palaemon.entity;

import com.dalsaria.palaemon.delegate.PalaemonFocusPaintViewDelegate;

/**
 * How the focus frame around a view is drawn: the frame image, how it is cut and how far it reaches
 * beyond the view.
 */
public class FocusedBgResource {
    public PalaemonFocusPaintViewDelegate.DrawType drawType;
    public int resId;
    public int cornerLength;
    public int cursorWidth;
    public int cursorHeight;
    public int leftoffset;
    public int topOffset;
    public int rightOffset;
    public int bottomOffset;
    /**
     * 1: the rect bitmap set on the paint view, 2: its round bitmap; anything else decodes resId.
     */
    private int focusedBgType;
    private boolean drawWithAnimation = true;
    private boolean ignoreFocus;

    public FocusedBgResource(PalaemonFocusPaintViewDelegate.DrawType drawType, int resId, int cornerLength, int cursorWidth,
                             int cursorHeight, int leftoffset, int topOffset, int rightOffset, int bottomOffset) {
        this.drawType = drawType;
        this.resId = resId;
        this.cornerLength = cornerLength;
        this.cursorWidth = cursorWidth;
        this.cursorHeight = cursorHeight;
        this.leftoffset = leftoffset;
        this.topOffset = topOffset;
        this.rightOffset = rightOffset;
        this.bottomOffset = bottomOffset;
    }

    public int getFocusedBgType() {
        return focusedBgType;
    }

    public void setFocusedBgType(int focusedBgType) {
        this.focusedBgType = focusedBgType;
    }

    public boolean isDrawWithAnimation() {
        return drawWithAnimation;
    }

    public void setDrawWithAnimation(boolean drawWithAnimation) {
        this.drawWithAnimation = drawWithAnimation;
    }

    public boolean isIgnoreFocus() {
        return ignoreFocus;
    }
}
