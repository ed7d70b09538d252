package com.pridatra.reader.control.view;

import android.content.Context;
import android.util.AttributeSet;

import com.dalsaria.palaemon.layout.DBViewPager;

/**
 * The app's name for the palaemon view pager.
 */
public class XViewPager extends DBViewPager {
    public XViewPager(Context context) {
        super(context);
    }

    public XViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
