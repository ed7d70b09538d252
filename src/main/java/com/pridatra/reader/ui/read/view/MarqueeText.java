package com.pridatra.reader.ui.read.view;

import android.content.Context;
import android.util.AttributeSet;

import com.pridatra.reader.control.view.XTextView;

/**
 * A title that scrolls (marquee) all the time, as if it always had focus.
 */
public class MarqueeText extends XTextView {
    public MarqueeText(Context context) {
        super(context);
    }

    public MarqueeText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
