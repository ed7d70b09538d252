/*
 * A vertical grid that adds top and bottom spacing through an item decoration, screens D-pad keys
 * before the input method sees them, and can run in a "block focus" mode. Each direction key is
 * first offered to a PalaemonFocusRecyclerViewSystemDelegate, which may consume it. Otherwise up
 * and down are swallowed when the target row has no laid-out view. In block mode, requestFocus,
 * requestChildFocus and focusSearch switch the grid between two states: focusable itself with its
 * descendants blocked, or open to its descendants so the selected child can take focus. The local
 * numColumns must match the grid's real column count, because both the spacing and the key checks
 * depend on it.
 */
package com.dalsaria.palaemon.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dalsaria.palaemon.R;
import com.dalsaria.palaemon.axis.Axis;
import com.dalsaria.palaemon.delegate.PalaemonFocusRecyclerViewSystemDelegate;
import com.dalsaria.palaemon.entity.FocusedBgResource;
import com.dalsaria.palaemon.interfaces.PalaemonFocusListener;
import com.dalsaria.palaemon.interfaces.PalaemonFocusRecyclerView;
import com.dalsaria.palaemon.leanback.GridLayoutManager;
import com.dalsaria.palaemon.leanback.VerticalGridView;

/**
 * Desc 可聚焦的竖直方向的Recycler
 */

public class DBVerticalRecyclerView extends VerticalGridView implements PalaemonFocusRecyclerView {

    private long                               onKeyInterval = 0;
    private long                               lastOnKeyTime;
    /**
     * When true, the grid itself holds focus with its children blocked, and passes focus to the
     * selected child only when focus is requested.
     */
    private boolean                            isBlockFocus  = false;
    private int                                topSpace;
    private int                                bottomSpace;
    /**
     * Defaults to 1, so the spacing and key math treat the grid as a single column until
     * setNumColumns is called.
     */
    private int                                numColumns    = 1;
    /**
     * Holds the current decoration so that addItemDecoration can remove it before adding a new
     * one; otherwise the offsets would stack.
     */
    private RecyclerView.ItemDecoration        decor;
    /**
     * Created in init before any attribute is read, and handles the direction keys and the
     * next-focus targets.
     */
    private PalaemonFocusRecyclerViewSystemDelegate palaemonFocusRecyclerViewSystemDelegate;

    public DBVerticalRecyclerView(Context context) {
        super(context, null);
        init();
    }

    /**
     * The one-argument constructor reads no attributes, so its spacing stays 0 until a setter is
     * called.
     */
    public DBVerticalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        initAttributes(context, attrs);
    }

    public DBVerticalRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
        initAttributes(context, attrs);

    }

    /**
     * 初始化View
     */
    private void init() {
        palaemonFocusRecyclerViewSystemDelegate = new PalaemonFocusRecyclerViewSystemDelegate(this);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
    }


    @Override
    public void initAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BaseGridView);
        try {
            // Both spacings are read as plain ints with a default of 0, not as dimensions;
            // Axis.scaleY scales them below.
            topSpace = a.getInt(R.styleable.BaseGridView_pal_space_top, 0);
            bottomSpace = a.getInt(R.styleable.BaseGridView_pal_space_bottom, 0);
        } finally {
            a.recycle();
        }
        // When both spacings are 0, no decoration is installed at all.
        if (topSpace != 0 || bottomSpace != 0) {
            topSpace = Axis.scaleY(topSpace);
            bottomSpace = Axis.scaleY(bottomSpace);
            addItemDecoration();
        }
    }

    /**
     * Each call replaces any earlier decoration, so it can be called again safely after a spacing
     * change.
     */
    public void addItemDecoration() {
        if (decor != null) {
            removeItemDecoration(decor);
        }
        decor = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int pos = parent.getChildAdapterPosition(view);
                RecyclerView.Adapter adapter = parent.getAdapter();
                if (adapter != null) {
                    // The top spacing goes to the first row, and the bottom spacing to every
                    // position from the start of the last row on. Example with 3 columns: for 10
                    // items, (10-1)/3*3 = 9, so only position 9 gets bottom spacing; for 9 items,
                    // 8/3*3 = 6 gives positions 6 to 8. In a grid of one row, the else-if gives
                    // only the top spacing.
                    if (pos < numColumns) {
                        outRect.top = topSpace;
                    } else if (pos >= (adapter.getItemCount() - 1) / numColumns * numColumns) {
                        outRect.bottom = bottomSpace;
                    }
                }
            }
        };
        addItemDecoration(decor);
    }


    public int getBottomSpace() {
        return bottomSpace;
    }

    public int getTopSpace() {
        return topSpace;
    }

    public void setBottomSpace(int bottomSpace) {
        // Setters scale their argument with Axis.scaleY, so pass unscaled values; getters return
        // the scaled result.
        this.bottomSpace = Axis.scaleY(bottomSpace);
        addItemDecoration();
    }

    public void setTopSpace(int topSpace) {
        this.topSpace = Axis.scaleY(topSpace);
        addItemDecoration();
    }


    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        boolean isRequestFocus;
        // In block mode, focus is not taken right away: a task is posted that hands focus to the
        // selected child.
        if (isBlockFocus) {
            RecyclerView.Adapter adapter = getAdapter();
            if (null == adapter) {
                isRequestFocus = super.requestFocus(direction, previouslyFocusedRect);
            } else {
                final int count = adapter.getItemCount();
                final int selected = getSelectedPosition();
                // With no selection, nothing is posted, yet true is still reported as taken.
                if (NO_POSITION != selected) {
                    // The Handler is bound to the looper of the calling thread; the task runs 5 ms
                    // later.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Reopening the descendants and dropping the grid's own focusability
                            // lets the child's requestFocus succeed.
                            setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
                            setFocusable(false);
                            // The selected position is read again when the task runs, but count
                            // and the fallback's position are the values captured at request time.
                            View view = getLayoutManager().findViewByPosition(getSelectedPosition());
                            // A ViewGroup child is asked for focus directly. A plain View is asked
                            // only if it is focusable; otherwise correctFocusChild moves the
                            // selection.
                            if (null != view && view instanceof ViewGroup) {
                                view.requestFocus();
                            } else if (null != view && view instanceof View) {
                                if (view.isFocusable()) {
                                    view.requestFocus();
                                } else {
                                    correctFocusChild(selected, count);
                                }
                            }
                        }
                    }, 5);

                }
                isRequestFocus = true;
            }
        } else {
            isRequestFocus = super.requestFocus(direction, previouslyFocusedRect);
        }
        return isRequestFocus;
    }

    /**
     * 如果当前没有可以聚焦的child
     */
    private void correctFocusChild(int currentSelectedPosition, int count) {

        if (count != 1) {
            if (currentSelectedPosition + 1 != count) {
                View nextView = getLayoutManager().findViewByPosition(currentSelectedPosition + 1);
                if (null != nextView && nextView.isFocusable()) {
                    setSelectedPosition(currentSelectedPosition + 1);
                }
            } else {
                View lastView = getLayoutManager().findViewByPosition(currentSelectedPosition - 1);
                if (null != lastView && lastView.isFocusable()) {
                    setSelectedPosition(currentSelectedPosition - 1);
                }
            }
        }
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        // Once a child holds focus, its adapter position is recorded as the layout manager's focus
        // position, and the grid goes back to blocking. The next entry into the grid then goes
        // through requestFocus again. The cast needs a GridLayoutManager.
        super.requestChildFocus(child, focused);
        if (isBlockFocus) {
            int pos = getLayoutManager().getPosition(child);
            ((GridLayoutManager) getLayoutManager()).setmFocusPosition(pos);
            setFocusable(true);
            setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        }
    }



    @Override
    public void setNumColumns(int numColumns) {
        super.setNumColumns(numColumns);
        // The column count is kept locally because the decoration and dispatchKeyEventPreIme read
        // it.
        this.numColumns = numColumns;
    }

    public int getNumColumns() {
        return numColumns;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // Left and right are consumed while the grid is still settling, so sideways moves are
        // dropped during a scroll.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) && getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {
            return true;
        } else {
            RecyclerView.Adapter adapter = getAdapter();
            if (null == adapter) {
                return super.dispatchKeyEventPreIme(event);
            } else {
                // Only ACTION_DOWN is offered to the delegate. A true result consumes the key; a
                // false one falls through to the checks below.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (event.getKeyCode()) {
                        case KeyEvent.KEYCODE_DPAD_UP: {
                            boolean interceptKeyEvent = up();
                            if (interceptKeyEvent) {
                                return true;
                            }
                        }
                        break;
                        case KeyEvent.KEYCODE_DPAD_DOWN: {
                            boolean interceptKeyEvent = down();
                            if (interceptKeyEvent) {
                                return true;
                            }
                        }
                        break;
                        case KeyEvent.KEYCODE_DPAD_LEFT: {
                            boolean interceptKeyEvent = left();
                            if (interceptKeyEvent) {
                                return true;
                            }
                        }
                        break;
                        case KeyEvent.KEYCODE_DPAD_RIGHT: {
                            boolean interceptKeyEvent = right();
                            if (interceptKeyEvent) {
                                return true;
                            }
                        }
                        break;
                    }
                }
                int count = adapter.getItemCount();
                int position = getSelectedPosition();
                // Down is consumed when the item one row below exists in the adapter but has no
                // laid-out view. Example with 3 columns, position 4 and count 10: position 7 is
                // looked up.
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN && position + numColumns < count) {
                    View view = getLayoutManager().findViewByPosition(position + numColumns);
                    if (null == view) {
                        return true;
                    }
                } else if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP && position != 0) {
                    // Up is clamped to position 0. Example with 3 columns at position 1: 1-3 = -2
                    // becomes 0.
                    int temp = position - numColumns;
                    if (temp < 0) {
                        temp = 0;
                    }
                    View view = getLayoutManager().findViewByPosition(temp);
                    if (null == view) {
                        return true;
                    }
                }
                return super.dispatchKeyEventPreIme(event);
            }
        }
    }

    @Override
    public View focusSearch(View focused, int direction) {
        // In block mode, the grid and each blocking ancestor of the first result are opened up, so
        // the second search at the end can return a view that can take focus.
        if (isBlockFocus) {
            setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
            View temp = super.focusSearch(focused, direction);
            while (null != temp) {
                if (temp instanceof ViewGroup) {
                    if (((ViewGroup) temp).getDescendantFocusability() == ViewGroup.FOCUS_BLOCK_DESCENDANTS) {
                        ((ViewGroup) temp).setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
                    }
                }
                // The climb stops at the first parent that is not a View, which is the top of the
                // hierarchy.
                if (null != temp.getParent() && temp.getParent() instanceof View) {
                    temp = (View) temp.getParent();
                } else {
                    break;
                }
            }
        }
        return super.focusSearch(focused, direction);
    }

    @Override
    public void setOnPalaemonFocusListener(PalaemonFocusListener palaemonFocusListener) {

    }

    @Override
    public void requestPalaemonFocus() {

    }

    /**
     * Enabling the mode makes the grid focusable and blocks its descendants; disabling it only
     * clears the flag and leaves focusability as it was.
     */
    public void setBlockFocus(boolean blockFocus) {
        this.isBlockFocus = blockFocus;
        if (isBlockFocus) {
            setFocusable(true);
            setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        }
    }

    public long getOnKeyInterval() {
        return onKeyInterval;
    }

    @Override
    public void setOnKeyInterval(long onKeyInterval) {
        this.onKeyInterval = onKeyInterval;
    }


    /**
     * ********************************FocusRecyclerView 支持** START ***********************************
     */
    @Override
    public boolean left() {
        // The four direction methods return the delegate's verdict, which dispatchKeyEventPreIme
        // uses to decide whether to consume a key.
        return palaemonFocusRecyclerViewSystemDelegate.left();
    }

    @Override
    public boolean up() {
        return palaemonFocusRecyclerViewSystemDelegate.up();
    }

    @Override
    public boolean right() {
        return palaemonFocusRecyclerViewSystemDelegate.right();

    }

    @Override
    public boolean down() {
        return palaemonFocusRecyclerViewSystemDelegate.down();
    }

    @Override
    public void setFocusLeftId(int nextFocusLeftId) {
        // The next-focus ids and views are stored in the delegate, not in this view.
        palaemonFocusRecyclerViewSystemDelegate.setFocusLeftId(nextFocusLeftId);
    }

    @Override
    public void setFocusLeftView(View nextFocusLeftView) {
        palaemonFocusRecyclerViewSystemDelegate.setFocusLeftView(nextFocusLeftView);
    }

    @Override
    public void setFocusRightId(int nextFocusRightId) {
        palaemonFocusRecyclerViewSystemDelegate.setFocusRightId(nextFocusRightId);
    }

    @Override
    public void setFocusRightView(View nextFocusRightView) {
        palaemonFocusRecyclerViewSystemDelegate.setFocusRightView(nextFocusRightView);
    }

    @Override
    public void setFocusUpId(int nextFocusUpId) {
        palaemonFocusRecyclerViewSystemDelegate.setFocusUpId(nextFocusUpId);

    }

    @Override
    public void setFocusUpView(View nextFocusUpView) {
        palaemonFocusRecyclerViewSystemDelegate.setFocusUpView(nextFocusUpView);
    }

    @Override
    public void setFocusDownId(int nextFocusDownId) {
        palaemonFocusRecyclerViewSystemDelegate.setFocusDownId(nextFocusDownId);
    }

    @Override
    public void setFocusDownView(View nextFocusDownView) {
        palaemonFocusRecyclerViewSystemDelegate.setFocusDownView(nextFocusDownView);
    }

    @Override
    public float getOnFocusRatio() {
        return 1.0f;
    }

    @Override
    public void setOnFocusRatio(float onFocusRatio) {
        
    }

    @Override
    public FocusedBgResource getOnFocusBgRes() {
        return null;
    }

    @Override
    public void setOnFocusBgRes(FocusedBgResource onFocusBgRes) {
        
    }

    @Override
    public void setOnRecyclerViewPalaomenListener(PalaemonFocusRecyclerViewSystemDelegate.OnPalaemonFocusRecyclerViewSystemDelegateListener onPalaomenListener) {
        palaemonFocusRecyclerViewSystemDelegate.setOnPalaemonFocusRecyclerViewSystemDelegateListener(onPalaomenListener);
    }

    /**
     * ********************************FocusRecyclerView 支持** END ***********************************
     */

}
