/*
 * Thin subclass of GonRelativeLayout that adds no behaviour and only passes the three standard
 * view constructors through for code or XML inflation.
 */
package com.dalsaria.flames.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;

import com.dalsaria.gonzalez.layout.GonRelativeLayout;

public class FlaRelativeLayout extends GonRelativeLayout{
    public FlaRelativeLayout(Context context){
        super(context);
    }

    public FlaRelativeLayout(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public FlaRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
    }
}
