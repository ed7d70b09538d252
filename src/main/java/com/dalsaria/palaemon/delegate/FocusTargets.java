package com.dalsaria.palaemon.delegate;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

/**
 * The focus target of each D-pad direction (View.FOCUS_*), set as a view or as an id looked up from
 * the owner's root.
 */
class FocusTargets {
    private final View owner;
    private final SparseArray<View> views = new SparseArray<>();
    private final SparseIntArray ids = new SparseIntArray();

    FocusTargets(View owner) {
        this.owner = owner;
    }

    void set(int direction, View target, int id) {
        views.put(direction, target);
        ids.put(direction, id);
    }

    /**
     * Moves focus to the direction's target; false when none is set or it cannot take focus.
     */
    boolean moveTo(int direction) {
        View target = views.get(direction);
        int id = ids.get(direction);
        if (target == null && id != 0) {
            target = owner.getRootView().findViewById(id);
        }
        return target != null && target.requestFocus(direction);
    }
}
