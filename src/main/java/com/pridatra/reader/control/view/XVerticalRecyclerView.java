/*
 * Vertical recycler view whose constructors all remove the item animator, so item inserts,
 * removals and changes appear at once without animation.
 */
package com.pridatra.reader.control.view;

import android.content.Context;
import android.util.AttributeSet;

import com.dalsaria.palaemon.layout.DBVerticalRecyclerView;

public class XVerticalRecyclerView extends DBVerticalRecyclerView {
    public XVerticalRecyclerView(Context context) {
        super(context);
        setItemAnimator(null);
    }

    public XVerticalRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setItemAnimator(null);
    }

    public XVerticalRecyclerView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        setItemAnimator(null);
    }
}
