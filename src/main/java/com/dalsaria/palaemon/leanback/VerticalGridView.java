package com.dalsaria.palaemon.leanback;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A vertically scrolling grid; its columns are the layout manager's spans.
 */
public class VerticalGridView extends BaseGridView {
    public VerticalGridView(Context context) {
        this(context, null);
    }

    public VerticalGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new GridLayoutManager(this, RecyclerView.VERTICAL));
    }

    /**
     * Reads the grid's XML attributes. Subclasses call it themselves once their fields are set.
     */
    public void initAttributes(Context context, AttributeSet attrs) {
    }

    public void setNumColumns(int numColumns) {
        if (getLayoutManager() instanceof android.support.v7.widget.GridLayoutManager) {
            ((android.support.v7.widget.GridLayoutManager) getLayoutManager()).setSpanCount(numColumns);
        }
    }
}
