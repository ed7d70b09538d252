package com.dalsaria.gonzalez.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dalsaria.gonzalez.GonViewHelper;
import com.dalsaria.gonzalez.IGonView;

public class GonViewGroup extends FrameLayout implements IGonView {
    public GonViewGroup(Context context) {
        super(context);
    }

    public GonViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GonViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GonViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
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
