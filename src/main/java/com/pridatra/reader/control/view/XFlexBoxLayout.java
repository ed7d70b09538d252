/*
 * A FlexboxLayout that hands its computed flex lines to an optional listener after every measure
 * pass, so callers can see how the children wrapped into lines.
 */
package com.pridatra.reader.control.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.google.android.flexbox.FlexLine;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public class XFlexBoxLayout extends FlexboxLayout {

    public interface OnXFlexBoxLayoutListener {
        void onGetLinesListener(@NonNull List<FlexLine> flexLineList);
    }

    private OnXFlexBoxLayoutListener onXFlexBoxLayoutListener;

    public void setOnXFlexBoxLayoutListener(OnXFlexBoxLayoutListener onXFlexBoxLayoutListener) {
        this.onXFlexBoxLayoutListener = onXFlexBoxLayoutListener;
    }

    public XFlexBoxLayout(Context context) {
        super(context);
    }

    public XFlexBoxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XFlexBoxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The lines are current only after the parent's measure has run, so the listener is called
        // after it; it fires on every measure pass, which can happen several times per layout.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (onXFlexBoxLayoutListener != null) {
            onXFlexBoxLayoutListener.onGetLinesListener(getFlexLines());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }
}
