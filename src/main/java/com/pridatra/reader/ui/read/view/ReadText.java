/*
 * A text view for reading pages, with a white colour field and a helper that sets width and height
 * in one call. Only the two-argument constructor, the one given layout attributes, adds extra line
 * spacing and letter spacing.
 */
package com.pridatra.reader.ui.read.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.Log;

import com.pridatra.reader.control.view.XTextView;

public class ReadText extends XTextView {

    int backColor = Color.WHITE;

    public ReadText(Context context) {
        super(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ReadText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
         // Adds 18.5 pixels of extra spacing to each line, with the multiplier left at 1.0.
         setLineSpacing(18.5f, 1.0f);
        // Any error from setting letter spacing is only logged, so construction still finishes.
        try {
            setLetterSpacing(0.05f);
        } catch (Throwable e) {
            Log.e("ReadText", e.getMessage());
        }
    }

    public ReadText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLayout(int w, int h) {
        setWidth(w);
        setHeight(h);
    }
}
