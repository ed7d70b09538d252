/*
 * Thin subclass of GonImageView that only passes the three standard view constructors through, so
 * it can be created from code or layout XML.
 */
package com.dalsaria.flames.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;

import com.dalsaria.gonzalez.view.GonImageView;

public class FlaImageView extends GonImageView {
    public FlaImageView(Context context){
        super(context);
    }

    public FlaImageView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public FlaImageView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
    }
}
