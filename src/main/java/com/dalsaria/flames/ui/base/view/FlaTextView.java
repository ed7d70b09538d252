/*
 * Thin subclass of GonTextView that only passes the three standard view constructors through, so
 * it can be created from code or layout XML.
 */
package com.dalsaria.flames.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;

import com.dalsaria.gonzalez.view.GonTextView;

public class FlaTextView extends GonTextView {
    public FlaTextView(Context context){
        super(context);
    }

    public FlaTextView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public FlaTextView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
    }
}
