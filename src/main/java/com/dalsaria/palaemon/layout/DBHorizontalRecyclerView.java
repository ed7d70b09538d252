package com.dalsaria.palaemon.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import com.dalsaria.palaemon.delegate.PalaemonFocusRecyclerViewSystemDelegate;
import com.dalsaria.palaemon.entity.FocusedBgResource;
import com.dalsaria.palaemon.interfaces.PalaemonFocusListener;
import com.dalsaria.palaemon.interfaces.PalaemonFocusRecyclerView;
import com.dalsaria.palaemon.leanback.HorizontalGridView;

/**
 * Focusable horizontal grid: the mirror of DBVerticalRecyclerView.
 */
public class DBHorizontalRecyclerView extends HorizontalGridView implements PalaemonFocusRecyclerView {
    private int leftSpace;
    private int rightSpace;
    /**
     * Mirrors the grid's row count, so the key check can find the next column.
     */
    private int numRows = 1;
    private PalaemonFocusRecyclerViewSystemDelegate palaemonFocusRecyclerViewSystemDelegate;

    public DBHorizontalRecyclerView(Context context) {
        super(context, null);
        init();
    }

    public DBHorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DBHorizontalRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        palaemonFocusRecyclerViewSystemDelegate = new PalaemonFocusRecyclerViewSystemDelegate(this);
    }

    public int getLeftSpace() {
        return leftSpace;
    }

    public int getRightSpace() {
        return rightSpace;
    }

    @Override
    public void setNumRows(int numRows) {
        super.setNumRows(numRows);
        this.numRows = numRows;
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // Vertical keys are eaten while a fling settles, so focus cannot jump to a stale column.
        if ((keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) && getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {
            return true;
        }
        RecyclerView.Adapter adapter = getAdapter();
        if (adapter == null || event.getAction() != KeyEvent.ACTION_DOWN) {
            return super.dispatchKeyEventPreIme(event);
        }
        if ((keyCode == KeyEvent.KEYCODE_DPAD_LEFT && left()) || (keyCode == KeyEvent.KEYCODE_DPAD_UP && up())
                || (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && right()) || (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && down())) {
            return true;
        }
        // Right or left is eaten while the next column is not laid out yet, so focus does not
        // leave the list during scrolling.
        int position = getSelectedPosition();
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && position + numRows < adapter.getItemCount()
                && getLayoutManager().findViewByPosition(position + numRows) == null) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && position != 0
                && getLayoutManager().findViewByPosition(Math.max(0, position - numRows)) == null) {
            return true;
        }
        return super.dispatchKeyEventPreIme(event);
    }

    @Override
    public void setOnPalaemonFocusListener(PalaemonFocusListener palaemonFocusListener) {
    }

    @Override
    public void requestPalaemonFocus() {
    }

    @Override
    public void setOnKeyInterval(long onKeyInterval) {
    }

    @Override
    public boolean left() {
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
    public void setOnRecyclerViewPalaomenListener(PalaemonFocusRecyclerViewSystemDelegate.OnPalaemonFocusRecyclerViewSystemDelegateListener listener) {
        palaemonFocusRecyclerViewSystemDelegate.setOnPalaemonFocusRecyclerViewSystemDelegateListener(listener);
    }
}
