/*
 * A secondary focus-painting surface that finds a DalsariaPalaemonFocusPaintView when attached and
 * draws from that view's delegate. On attach it climbs the parent chain and registers with the
 * first ancestor group whose last child is such a paint view; that registration sets the delegate,
 * and until then onDraw does nothing. It keeps a window-space rect of its own bounds, refreshed on
 * each layout unless setRect fixed a custom one. isDraw starts false here.
 */
package com.dalsaria.palaemon.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.dalsaria.palaemon.delegate.PalaemonFocusPaintViewDelegate;

/**
 * 聚焦效果绘制
 */
public class DalsariaPalaemonFocusPaintViewChild extends DalsariaPalaemonFocusPaint {

    private PalaemonFocusPaintViewDelegate mFocusPaintViewDelegate;
    /**
     * Window coordinates: left and top come from getLocationInWindow, right and bottom add width
     * and height, e.g. a 200x100 view at window (40, 60) gives (40, 60, 240, 160).
     */
    public Rect rect;
    private int[] outLocation;
    /**
     * Set by setRect and never cleared in this class; once set, onLayout stops overwriting rect.
     */
    private boolean userCustomSetRect;

    public DalsariaPalaemonFocusPaintViewChild(Context context) {
        super(context, null);
        init(context);
    }

    public DalsariaPalaemonFocusPaintViewChild(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DalsariaPalaemonFocusPaintViewChild(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        rect = new Rect();
        outLocation = new int[2];
        // Children start with isDraw false, so the delegate receives false on their draws until
        // setDraw(true) is called.
        setDraw(false);
    }

    public void setmFocusPaintViewDelegate(PalaemonFocusPaintViewDelegate mFocusPaintViewDelegate) {
        this.mFocusPaintViewDelegate = mFocusPaintViewDelegate;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // 向上查找最后一个子View为聚焦绘制View的父容器，并注册到该绘制View
        ViewParent parent = getParent();
        // Stops once a parent is not a ViewGroup, such as the view root, leaving the child
        // unregistered.
        while ((parent instanceof ViewGroup)) {
            ViewGroup viewGroup = ((ViewGroup) parent);
            if (viewGroup.getChildCount() > 0) {
                // Only the last, topmost-drawn child is checked at each level; a paint view at any
                // other index is not found.
                View fChild = viewGroup.getChildAt(viewGroup.getChildCount() - 1);
                if (fChild instanceof DalsariaPalaemonFocusPaintView) {
                    ((DalsariaPalaemonFocusPaintView) fChild).addPaintViewChild(this);
                    // Stops at the nearest match, so paint views further up the tree are ignored.
                    return;
                }
            }
            parent = parent.getParent();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (null != mFocusPaintViewDelegate) {
            mFocusPaintViewDelegate.onDraw(canvas, isDraw);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (!userCustomSetRect) {
            getLocationInWindow(outLocation);
            rect.set(outLocation[0], outLocation[1], outLocation[0] + getWidth(), outLocation[1] + getHeight());
        }
    }

    /**
     * 自定义区域
     */
    public void setRect(Rect rect) {
        userCustomSetRect = true;
        this.rect.set(rect);
    }

    /**
     * Recomputes rect from the current window position even after setRect, but leaves
     * userCustomSetRect set, so later layouts still skip the update.
     */
    public void reSetRect() {
        getLocationInWindow(outLocation);
        this.rect.set(outLocation[0], outLocation[1], outLocation[0] + getWidth(), outLocation[1] + getHeight());
    }


    public boolean isVisible() {
        // True only when this view and every ViewGroup ancestor are VISIBLE; INVISIBLE or GONE at
        // any level gives false.
        boolean isVisible = getVisibility() == VISIBLE;
        ViewParent parent = getParent();
        while ((parent instanceof ViewGroup)) {
            if (((ViewGroup) parent).getVisibility() != VISIBLE) {
                isVisible = false;
                break;
            }
            parent = parent.getParent();
        }
        return isVisible;
    }
}
