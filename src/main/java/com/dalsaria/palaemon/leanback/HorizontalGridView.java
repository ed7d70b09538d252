package com.dalsaria.palaemon.leanback;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A horizontally scrolling grid; its rows are the layout manager's spans.
 */
public class HorizontalGridView extends BaseGridView {
    public HorizontalGridView(Context context) {
        this(context, null);
    }

    public HorizontalGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new GridLayoutManager(this, RecyclerView.HORIZONTAL));
    }

    public void setNumRows(int numRows) {
        if (getLayoutManager() instanceof android.support.v7.widget.GridLayoutManager) {
            ((android.support.v7.widget.GridLayoutManager) getLayoutManager()).setSpanCount(numRows);
        }
    }
}
