package com.dalsaria.gonzalez.view;

import android.content.Context;
import android.util.AttributeSet;
import android.support.v4.view.ViewPager;

import com.dalsaria.gonzalez.GonViewHelper;
import com.dalsaria.gonzalez.IGonView;

public class GonViewPager extends ViewPager implements IGonView {
    public GonViewPager(Context context) {
        super(context);
    }

    public GonViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setGonWidth(int width) {
        GonViewHelper.setGonSize(this, width, null);
    }

    @Override
    public void setGonHeight(int height) {
        GonViewHelper.setGonSize(this, null, height);
    }

    @Override
    public void setGonSize(int width, int height) {
        GonViewHelper.setGonSize(this, width, height);
    }
}
