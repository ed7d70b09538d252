package com.dalsaria.palaemon.leanback;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalsaria.palaemon.helper.OnRecyclerViewScrollListener;

/**
 * The grids' layout manager: spans are the columns (vertical) or rows (horizontal), and the item
 * that takes focus is scrolled to the centre.
 */
public class GridLayoutManager extends android.support.v7.widget.GridLayoutManager {
    private final BaseGridView baseGridView;
    private OnRecyclerViewScrollListener onRecyclerViewScrollListener;

    public GridLayoutManager(BaseGridView baseGridView, int orientation) {
        super(baseGridView.getContext(), 1, orientation, false);
        this.baseGridView = baseGridView;
    }

    public int getFirstVisibleIndex() {
        return findFirstVisibleItemPosition();
    }

    public int getLastVisibleIndex() {
        return findLastVisibleItemPosition();
    }

    /**
     * The position that last hit the wall, or -1 once focus has moved on.
     */
    public int getHitWallFocusedPosition() {
        return baseGridView.hitWallFocusedPosition;
    }

    public void setOnRecyclerViewScrollListener(OnRecyclerViewScrollListener onRecyclerViewScrollListener) {
        this.onRecyclerViewScrollListener = onRecyclerViewScrollListener;
    }

    public void setmFocusPosition(int position) {
        baseGridView.selectedPosition = position;
    }

    @Override
    public boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect, boolean immediate, boolean focusedChildVisible) {
        int dx = 0;
        int dy = 0;
        if (getOrientation() == HORIZONTAL) {
            dx = (child.getLeft() + child.getRight() - getPaddingLeft() - getWidth() + getPaddingRight()) / 2;
        } else {
            dy = (child.getTop() + child.getBottom() - getPaddingTop() - getHeight() + getPaddingBottom()) / 2;
        }
        if (dx == 0 && dy == 0) {
            return false;
        }
        if (immediate) {
            parent.scrollBy(dx, dy);
        } else {
            parent.smoothScrollBy(dx, dy);
            if (onRecyclerViewScrollListener != null) {
                onRecyclerViewScrollListener.onRequestSmoothScroll(baseGridView, dx, dy);
            }
        }
        return true;
    }
}
