/*
 * Draws the moving focus highlight by forwarding focus moves, show and hide requests, focus-image
 * settings and onDraw to a PalaemonFocusPaintViewDelegate. Each constructor calls init, which runs
 * Axis.init with the context and then builds the delegate, so the null checks matter only for
 * calls made before init. Child views of type DalsariaPalaemonFocusPaintViewChild register through
 * addPaintViewChild, which adds them to the delegate and hands them that same delegate, so they
 * draw from shared state. Detaching notifies the delegate through onDettachFromWindow.
 */
package com.dalsaria.palaemon.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.dalsaria.palaemon.axis.Axis;
import com.dalsaria.palaemon.delegate.PalaemonFocusPaintViewDelegate;
import com.dalsaria.palaemon.entity.FocusedBgResource;
import com.dalsaria.palaemon.interfaces.PalaemonFocusPaintView;

/**
 * 聚焦效果绘制
 */
public class DalsariaPalaemonFocusPaintView extends DalsariaPalaemonFocusPaint implements PalaemonFocusPaintView {

    /**
     * Null only until init runs at the end of each constructor.
     */
    PalaemonFocusPaintViewDelegate mFocusPaintViewDelegate;

    public DalsariaPalaemonFocusPaintView(Context context) {
        super(context, null);
        init(context);
    }

    public DalsariaPalaemonFocusPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DalsariaPalaemonFocusPaintView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // Axis is initialized with the context before the delegate is built, in every constructor.
        Axis.init(context);
        mFocusPaintViewDelegate = new PalaemonFocusPaintViewDelegate(this);
    }

    @Override
    public void moveFocus(Rect oldFocus, @NonNull Rect newFocus) {
        if (null != mFocusPaintViewDelegate) {
            // Only newFocus is marked non-null; oldFocus carries no annotation and is passed to
            // the delegate as given.
            mFocusPaintViewDelegate.moveFocus(oldFocus, newFocus);
        }
    }

    @Override
    public void moveFocus(@NonNull Rect newFocus) {
        if (null != mFocusPaintViewDelegate) {
            mFocusPaintViewDelegate.moveFocus(newFocus);
        }
    }


    @Override
    public void moveFocus(Rect oldFocus, @NonNull Rect newFocus, int moveInterval) {
        if (null != mFocusPaintViewDelegate) {
            // moveInterval is forwarded untouched; how it is used is up to the delegate.
            mFocusPaintViewDelegate.moveFocus(oldFocus, newFocus, moveInterval);
        }
    }

    @Override
    public void moveFocus(@NonNull View newFocused, int offsetX, int offsetY) {
        if (null != mFocusPaintViewDelegate) {
            // Moves to a View rather than a Rect, passing the offsets through unchanged.
            mFocusPaintViewDelegate.moveFocus(newFocused, offsetX, offsetY);
        }
    }

    @Override
    public void hideFocusedViewMove() {
        if (null != mFocusPaintViewDelegate) {
            mFocusPaintViewDelegate.hideFocusedViewMove();
        }
    }

    @Override
    public void showFocusedViewMove(@Nullable View focus) {
        // focus may be null and is passed on unchanged.
        if (null != mFocusPaintViewDelegate) {
            mFocusPaintViewDelegate.showFocusedViewMove(focus);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (null != mFocusPaintViewDelegate) {
            // isDraw comes from the base class and is true unless setDraw(false) was called; the
            // delegate receives it on every draw.
            mFocusPaintViewDelegate.onDraw(canvas, isDraw);
        }
    }

    /**
     * Left empty: all drawing goes through onDraw(Canvas), which calls the delegate with isDraw.
     */
    @Override
    public void onDraw(Canvas canvas, boolean clearDraw) {

    }

    /**
     * 设置聚焦效果资源
     *
     * @param resId          聚焦效果资源
     * @param cornerLength   拐角长
     * @param cursorWidth    聚焦图宽度
     * @param cursorHeight   聚焦图高度
     * @param leftOffset     左边偏移
     * @param topOffset      上边偏移
     * @param rightOffset    右边偏移
     * @param bottomOffset   下边偏移
     */
    @Deprecated
    public void setCurbmp(int resId, int cornerLength, int cursorWidth, int cursorHeight, int leftOffset, int topOffset, int rightOffset, int bottomOffset) {
        if (null != mFocusPaintViewDelegate) {
            // The separate arguments are packed into a FocusedBgResource with DrawType.eight and
            // routed through setCurbmp(FocusedBgResource), so both overloads end at the delegate's
            // setCurbmp.
            FocusedBgResource focusedBgResource = new FocusedBgResource(PalaemonFocusPaintViewDelegate.DrawType.eight, resId, cornerLength, cursorWidth, cursorHeight, leftOffset, topOffset, rightOffset, bottomOffset);
            setCurbmp(focusedBgResource);
        }
    }

    /**
     * 设置聚焦效果资源
     *
     * @param focusedBgResource 聚焦效果资源
     */
    public void setCurbmp(FocusedBgResource focusedBgResource) {
        if (null != mFocusPaintViewDelegate)
            mFocusPaintViewDelegate.setCurbmp(focusedBgResource);
    }

    /**
     * 重新设置聚焦效果资源，且页面重新绘制
     *
     * @param focusedBgResource 聚焦效果资源
     */
    public void setCurbmpInvalidate(FocusedBgResource focusedBgResource) {
        // Goes to the delegate's setCurbmpInvalidate rather than setCurbmp.
        if (null != mFocusPaintViewDelegate)
            mFocusPaintViewDelegate.setCurbmpInvalidate(focusedBgResource);
    }


    @Deprecated
    public void setCurbmp(Bitmap curbmp) {
        // Passes a raw bitmap to the delegate instead of a FocusedBgResource.
        if (null != mFocusPaintViewDelegate)
            mFocusPaintViewDelegate.setCurbmp(curbmp);
    }

    /**
     * 添加聚焦效果绘制的View
     */
    public void addPaintViewChild(DalsariaPalaemonFocusPaintViewChild child) {
        if (null != mFocusPaintViewDelegate) {
            // The child is added to the delegate and then given it; if the delegate were null the
            // child would get neither, and its onDraw would draw nothing.
            mFocusPaintViewDelegate.addPaintChildView(child);
            child.setmFocusPaintViewDelegate(mFocusPaintViewDelegate);
        }
    }

    public void setBitmapRect(Bitmap bitmap) {
        if (null != mFocusPaintViewDelegate) {
            // setBitmapRect and setBitmapRound each hand their bitmap to a separate delegate
            // setter.
            mFocusPaintViewDelegate.setBitmapRect(bitmap);
        }
    }

    public void setBitmapRound(Bitmap bitmap) {
        if (null != mFocusPaintViewDelegate) {
            mFocusPaintViewDelegate.setBitmapRound(bitmap);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (null != mFocusPaintViewDelegate) {
            // Lets the delegate release its state when this view leaves the window.
            mFocusPaintViewDelegate.onDettachFromWindow();
        }
    }
}
