/*
 * Horizontal recycler view that only forwards each constructor's arguments to its superclass and
 * adds no behavior of its own.
 */
package com.pridatra.reader.control.view;

import android.content.Context;
import android.util.AttributeSet;

import com.dalsaria.palaemon.layout.DBHorizontalRecyclerView;

public class XHorizontalRecyclerView extends DBHorizontalRecyclerView {
    public XHorizontalRecyclerView(Context context) {
        super(context);
    }

    public XHorizontalRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public XHorizontalRecyclerView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }
}
