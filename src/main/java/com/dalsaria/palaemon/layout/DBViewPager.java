/*
 * A ViewPager wrapper that can switch off its key paging and its touch interception, and can run a
 * "block focus" mode. Both switches come from XML attributes and can be changed later through
 * setters. In block mode, requestFocus opens the pager to its children, and requestChildFocus
 * blocks them again once a child holds focus.
 */
package com.dalsaria.palaemon.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dalsaria.gonzalez.view.GonViewPager;
import com.dalsaria.palaemon.R;

/**
 * describe ViewPager 封装
 */

public class DBViewPager extends GonViewPager {
    private boolean                       disableKeyEvent;//是否禁用按键事件
    private boolean                       disableInterceptTouch;//是否禁用触摸事件
    private boolean                       isBlockFocus  = false;



    /**
     * With no attributes, both switches stay false, so keys and touch interception both work; XML
     * inflation instead defaults the touch switch to true.
     */
    public DBViewPager(Context context) {
        super(context, null);
        init();
    }

    public DBViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
        init();
    }

    private void init() {

    }
    public void initAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DBViewPager);
        try {
            disableKeyEvent = a.getBoolean(R.styleable.DBViewPager_pal_disable_keyevent, false);
            // The touch switch defaults to true, so a pager from XML does not intercept touches
            // unless the attribute is set false.
            disableInterceptTouch = a.getBoolean(R.styleable.DBViewPager_pal_disable_intercept_touch, true);
        } finally {
            a.recycle();
        }
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        // Opening the descendants and dropping the pager's own focusability before the super call
        // lets the focus land on a child.
        if (isBlockFocus) {
            setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
            setFocusable(false);
        }
        return super.requestFocus(direction, previouslyFocusedRect);
    }
    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        if (isBlockFocus) {
            setFocusable(true);
            setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        }
    }

    public void setBlockFocus(boolean blockFocus) {
        this.isBlockFocus = blockFocus;
        if (isBlockFocus) {
            setFocusable(true);
            setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        }
    }
    @Override
    public View focusSearch(View focused, int direction) {
        // Runs in every mode and unblocks only the direct parent of the found view, one level up.
        View temp = super.focusSearch(focused, direction);
        if (null != temp && null != temp.getParent() && temp.getParent() instanceof ViewGroup) {
            ((ViewGroup) temp.getParent()).setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        }
        return temp;
    }

    @Override
    public boolean executeKeyEvent(KeyEvent event) {
        //禁用按键事件
        if (disableKeyEvent) {
            // Returning false leaves the key unhandled here, so the pager does not page on it.
            return false;
        }
        return super.executeKeyEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //禁用触摸事件
        if (disableInterceptTouch) {
            // Returning false means the pager never takes a gesture away from its children.
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public boolean isDisableKeyEvent() {
        return disableKeyEvent;
    }

    public void setDisableKeyEvent(boolean disableKeyEvent) {
        this.disableKeyEvent = disableKeyEvent;
    }

    /**
     * Reads and writes the disable flag, so true means interception is off.
     */
    public boolean isInterceptTouch() {
        return disableInterceptTouch;
    }

    public void setInterceptTouch(boolean disableInterceptTouch) {
        this.disableInterceptTouch = disableInterceptTouch;
    }
}
