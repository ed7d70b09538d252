/*
 * Deprecated seek bar that forwards its three constructors to the superclass unchanged and adds
 * nothing else.
 */
package com.pridatra.reader.control.view;

import android.content.Context;
import android.util.AttributeSet;

import com.dalsaria.gonzalez.view.GonSeekBar;

@Deprecated
public class XSeekBar extends GonSeekBar {
    public XSeekBar(Context context) {
        super(context);
    }

    public XSeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public XSeekBar(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }
}
