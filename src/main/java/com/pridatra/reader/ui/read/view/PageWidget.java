package com.pridatra.reader.ui.read.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

/**
 * Shows one spread of the adapter at a time and turns to the next or previous one; turning stops
 * at either end.
 */
public class PageWidget extends FrameLayout {
    private BaseAdapter adapter;
    private int position;

    public PageWidget(Context context) {
        super(context);
    }

    public PageWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the adapter's first spread.
     */
    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        show(0);
    }

    public int getDisplayedChild() {
        return position;
    }

    public void setDisplayedChild(int position) {
        show(Math.max(0, Math.min(position, adapter.getCount() - 1)));
    }

    /**
     * @return false at the last spread
     */
    public boolean turnNext() {
        if (adapter == null || position + 1 >= adapter.getCount()) {
            return false;
        }
        show(position + 1);
        return true;
    }

    /**
     * @return false at the first spread
     */
    public boolean turnLast() {
        if (adapter == null || position == 0) {
            return false;
        }
        show(position - 1);
        return true;
    }

    /**
     * Each spread gets a new view, as the adapter sets only what differs from the layout.
     */
    private void show(int position) {
        this.position = position;
        removeAllViews();
        addView(adapter.getView(position, null, this));
    }
}
