/*
 * A GonViewPager that lets its pages take focus before the pager and refuses every key event. When
 * an adapter is set through setPagerAdapter, touches skip the pager's own handling and go straight
 * to the current page's view.
 */
package com.dalsaria.flames.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.dalsaria.flames.ui.base.adapter.BaseViewPagerAdapter;
import com.dalsaria.gonzalez.view.GonViewPager;

public class FlaViewPager extends GonViewPager {

    private BaseViewPagerAdapter pagerAdapter;

    public FlaViewPager(Context context) {
        super(context);
        // FOCUS_AFTER_DESCENDANTS lets a child of a page take focus before the pager does.
        super.setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
    }

    public FlaViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returning false without calling super means key events are neither handled here nor
        // passed on to the pages.
        return false;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean result;
        if (pagerAdapter != null) {
            // getItem has to return a View for the current index, or this cast throws
            // ClassCastException.
            View currentView = (View) pagerAdapter.getItem(super.getCurrentItem());
            result = currentView.dispatchTouchEvent(ev);
        } else {
            result = super.dispatchTouchEvent(ev);
        }
        return result;
    }

    /**
     * Only this setter turns on the touch redirect; a plain setAdapter call leaves pagerAdapter
     * null and touch dispatch stays normal.
     */
    public void setPagerAdapter(BaseViewPagerAdapter pagerAdapter) {
        super.setAdapter(pagerAdapter);
        this.pagerAdapter = pagerAdapter;
    }
}
