package com.dalsaria.gonzalez.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.dalsaria.gonzalez.GonViewHelper;
import com.dalsaria.gonzalez.IGonView;

public class GonButton extends Button implements IGonView {
    public GonButton(Context context) {
        super(context);
    }

    public GonButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GonButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
