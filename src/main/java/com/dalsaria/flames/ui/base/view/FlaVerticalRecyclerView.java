/*
 * Thin subclass of GonRecyclerView that passes the three standard constructors through. Nothing
 * here sets an orientation or layout manager of its own.
 */
package com.dalsaria.flames.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;

import com.dalsaria.gonzalez.view.GonRecyclerView;

public class FlaVerticalRecyclerView extends GonRecyclerView {
    public FlaVerticalRecyclerView(Context context) {
        super(context);
    }

    public FlaVerticalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlaVerticalRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
