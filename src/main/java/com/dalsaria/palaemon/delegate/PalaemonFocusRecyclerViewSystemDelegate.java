package com.dalsaria.palaemon.delegate;

import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dalsaria.palaemon.leanback.BaseGridView;

/**
 * D-pad routing of a grid. It steps in only when focus would leave the grid: the listener is asked
 * first, then focus goes to the target set for that direction. Moves inside the grid are left alone.
 */
public class PalaemonFocusRecyclerViewSystemDelegate {
    private final ViewGroup viewGroup;
    private final FocusTargets targets;
    private OnPalaemonFocusRecyclerViewSystemDelegateListener listener;

    public PalaemonFocusRecyclerViewSystemDelegate(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
        this.targets = new FocusTargets(viewGroup);
    }

    public void setOnPalaemonFocusRecyclerViewSystemDelegateListener(OnPalaemonFocusRecyclerViewSystemDelegateListener listener) {
        this.listener = listener;
    }

    public boolean left() {
        return leave(View.FOCUS_LEFT, KeyEvent.KEYCODE_DPAD_LEFT);
    }

    public boolean up() {
        return leave(View.FOCUS_UP, KeyEvent.KEYCODE_DPAD_UP);
    }

    public boolean right() {
        return leave(View.FOCUS_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT);
    }

    public boolean down() {
        return leave(View.FOCUS_DOWN, KeyEvent.KEYCODE_DPAD_DOWN);
    }

    private boolean leave(int direction, int keyCode) {
        View focused = viewGroup.findFocus();
        if (focused == null || FocusFinder.getInstance().findNextFocus(viewGroup, focused, direction) != null) {
            return false;
        }
        // Along a grid's scroll axis the next line may only be not laid out yet; focus leaves
        // only from the first or last line.
        if (viewGroup instanceof BaseGridView && ((BaseGridView) viewGroup).isScrollDirection(direction)
                && !((BaseGridView) viewGroup).isAtEdge(focused, direction)) {
            return false;
        }
        if (listener != null && listener.onPalaemonFocusRecyclerViewKey(keyCode)) {
            return true;
        }
        return targets.moveTo(direction);
    }

    public void setFocusLeftId(int id) {
        targets.set(View.FOCUS_LEFT, null, id);
    }

    public void setFocusLeftView(View target) {
        targets.set(View.FOCUS_LEFT, target, 0);
    }

    public void setFocusRightId(int id) {
        targets.set(View.FOCUS_RIGHT, null, id);
    }

    public void setFocusRightView(View target) {
        targets.set(View.FOCUS_RIGHT, target, 0);
    }

    public void setFocusUpId(int id) {
        targets.set(View.FOCUS_UP, null, id);
    }

    public void setFocusUpView(View target) {
        targets.set(View.FOCUS_UP, target, 0);
    }

    public void setFocusDownId(int id) {
        targets.set(View.FOCUS_DOWN, null, id);
    }

    public void setFocusDownView(View target) {
        targets.set(View.FOCUS_DOWN, target, 0);
    }

    public interface OnPalaemonFocusRecyclerViewSystemDelegateListener {
        /**
         * Called with the D-pad key code when focus is about to leave the grid; true eats the key.
         */
        boolean onPalaemonFocusRecyclerViewKey(int keyCode);
    }
}
