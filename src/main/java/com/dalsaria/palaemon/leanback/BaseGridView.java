package com.dalsaria.palaemon.leanback;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * A RecyclerView for the D-pad: the selected position follows the focused item and is reported to
 * the listener, focus stays inside at the first and last line of the scroll axis (hitting the wall),
 * and requesting focus on the grid focuses the selected item. With the library's GridLayoutManager
 * the focused item is scrolled to the centre; any other layout manager that an app sets keeps its own
 * behaviour.
 */
public abstract class BaseGridView extends RecyclerView {
    int selectedPosition;
    private int reportedPosition = NO_POSITION;
    int hitWallFocusedPosition = NO_POSITION;
    private boolean keepingFocus;
    private int horizontalSpacing;
    private int verticalSpacing;
    private OnChildViewHolderSelectedListener onChildViewHolderSelectedListener;
    private OnBaseGridViewListener onBaseGridViewListener;

    public BaseGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setPreserveFocusAfterLayout(false);
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position == NO_POSITION) {
                    return;
                }
                int spanCount = getSpanCount();
                boolean notFirstLine = position / spanCount > 0;
                boolean notFirstInLine = position % spanCount > 0;
                if (isVertical()) {
                    outRect.set(notFirstInLine ? horizontalSpacing : 0, notFirstLine ? verticalSpacing : 0, 0, 0);
                } else {
                    outRect.set(notFirstLine ? horizontalSpacing : 0, notFirstInLine ? verticalSpacing : 0, 0, 0);
                }
            }
        });
    }

    public interface OnBaseGridViewListener {
        void onOnBaseGridViewItemChanged(RecyclerView parent);

        void onOnBaseGridViewHitTheWall();
    }

    public void setOnBaseGridViewListener(OnBaseGridViewListener onBaseGridViewListener) {
        this.onBaseGridViewListener = onBaseGridViewListener;
    }

    /**
     * Keeps each listener that is set (a screen's, and the focus frame's that follows the scroll),
     * as addOnScrollListener does; one that is set again is not added twice.
     */
    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        removeOnScrollListener(listener);
        if (listener != null) {
            addOnScrollListener(listener);
        }
    }

    public void setOnChildViewHolderSelectedListener(OnChildViewHolderSelectedListener listener) {
        this.onChildViewHolderSelectedListener = listener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Jumps to the position; if the grid has focus, focus follows once it is laid out.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        scrollToPosition(position);
    }

    public void setSelectedPositionSmooth(int position) {
        selectedPosition = position;
        smoothScrollToPosition(position);
        focusSelected();
    }

    /**
     * Space between items along and across the lines.
     */
    public void setItemSpacing(int spacing) {
        horizontalSpacing = spacing;
        verticalSpacing = spacing;
        invalidateItemDecorations();
    }

    public void setVerticalSpacing(int spacing) {
        verticalSpacing = spacing;
        invalidateItemDecorations();
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        report(child);
    }

    /**
     * Reports the item holding the view as selected, once a selection: the focused one, or the
     * selected one as it is laid out.
     */
    private void report(View child) {
        int position = child == null ? NO_POSITION : getChildAdapterPosition(child);
        if (position != NO_POSITION && position != reportedPosition) {
            selectedPosition = position;
            reportedPosition = position;
            hitWallFocusedPosition = NO_POSITION;
            if (onChildViewHolderSelectedListener != null) {
                ViewHolder holder = getChildViewHolder(child);
                onChildViewHolderSelectedListener.onChildViewHolderSelected(this, holder, position, 0);
                onChildViewHolderSelectedListener.onChildViewHolderSelectedAndPositioned(this, holder, position, 0);
            }
        }
    }

    /**
     * A focused item that a layout removes (new data) leaves the focus on the grid, which the
     * layout then hands to the selected item, rather than on a view outside.
     */
    @Override
    public void removeViewAt(int index) {
        keepingFocus = getChildAt(index).hasFocus() && isFocusable();
        if (keepingFocus) {
            requestFocus();
        }
        super.removeViewAt(index);
        keepingFocus = false;
    }

    @Override
    protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        if (keepingFocus) {
            return false;
        }
        View selected = getLayoutManager() == null ? null : getLayoutManager().findViewByPosition(selectedPosition);
        if (selected != null && selected.requestFocus(direction, previouslyFocusedRect)) {
            return true;
        }
        // A selection that is not laid out yet keeps the focus inside until onLayout moves it there.
        if (selected == null && hasFocus()) {
            return true;
        }
        return super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
    }

    @Override
    public View focusSearch(View focused, int direction) {
        View found = super.focusSearch(focused, direction);
        if (isAtEdge(focused, direction) && (found == null || findContainingItemView(found) == null)) {
            hitWallFocusedPosition = selectedPosition;
            if (onBaseGridViewListener != null) {
                onBaseGridViewListener.onOnBaseGridViewHitTheWall();
            }
            return focused;
        }
        return found;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        focusSelected();
        report(getLayoutManager() == null ? null : getLayoutManager().findViewByPosition(selectedPosition));
        if (onBaseGridViewListener != null) {
            onBaseGridViewListener.onOnBaseGridViewItemChanged(this);
        }
    }

    private void focusSelected() {
        View selected = getLayoutManager() == null ? null : getLayoutManager().findViewByPosition(selectedPosition);
        if (selected != null && hasFocus() && !selected.hasFocus()) {
            selected.requestFocus();
        }
    }

    public boolean isScrollDirection(int direction) {
        return isVertical() ? direction == FOCUS_UP || direction == FOCUS_DOWN : direction == FOCUS_LEFT || direction == FOCUS_RIGHT;
    }

    /**
     * True when the item holding the view is in the first line and direction points back along the
     * scroll axis, or in the last line and it points forward.
     */
    public boolean isAtEdge(View view, int direction) {
        View item = view == null ? null : findContainingItemView(view);
        if (item == null || getAdapter() == null || !isScrollDirection(direction)) {
            return false;
        }
        int position = getChildAdapterPosition(item);
        if (position == NO_POSITION) {
            return false;
        }
        int line = position / getSpanCount();
        boolean forward = direction == FOCUS_DOWN || direction == FOCUS_RIGHT;
        return forward ? line == (getAdapter().getItemCount() - 1) / getSpanCount() : line == 0;
    }

    private boolean isVertical() {
        LayoutManager layoutManager = getLayoutManager();
        return !(layoutManager instanceof LinearLayoutManager) || ((LinearLayoutManager) layoutManager).getOrientation() == VERTICAL;
    }

    private int getSpanCount() {
        LayoutManager layoutManager = getLayoutManager();
        return layoutManager instanceof android.support.v7.widget.GridLayoutManager
                ? ((android.support.v7.widget.GridLayoutManager) layoutManager).getSpanCount() : 1;
    }
}
