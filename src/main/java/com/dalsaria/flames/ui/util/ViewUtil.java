/*
 * Sizes views through the IGonView interface and changes their visibility. Views that do not
 * implement IGonView are left unchanged by the size methods. Visibility is set only when it
 * differs from the target, and null views are ignored.
 */
package com.dalsaria.flames.ui.util;

import android.view.View;

import com.dalsaria.gonzalez.IGonView;

public final class ViewUtil {

    private ViewUtil() {
    }

    public static void setGonHeight(View view, int height) {
        if (view instanceof IGonView) {
            // Focusability is turned off during the resize and turned back on only if it was on
            // before, so a non-focusable view never becomes focusable.
            boolean isFocusable = view.isFocusable();
            if (isFocusable) {
                view.setFocusable(false);
            }
            ((IGonView) view).setGonHeight(height);
            if (isFocusable) {
                view.setFocusable(true);
            }
        }
    }

    public static void setGonWidth(View view, int width) {
        if (view instanceof IGonView) {
            // Same focus handling as setGonHeight.
            boolean isFocusable = view.isFocusable();
            if (isFocusable) {
                view.setFocusable(false);
            }
            ((IGonView) view).setGonWidth(width);
            if (isFocusable) {
                view.setFocusable(true);
            }
        }
    }

    public static void setGonSize(View view, int width, int height) {
        if (view instanceof IGonView) {
            // Same focus handling as setGonHeight, with both dimensions applied in one call.
            boolean isFocusable = view.isFocusable();
            if (isFocusable) {
                view.setFocusable(false);
            }
            ((IGonView) view).setGonSize(width, height);
            if (isFocusable) {
                view.setFocusable(true);
            }
        }
    }

    public static void showView(View view) {
        // Skipping setVisibility when the view is already VISIBLE avoids a redundant call.
        if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hideView(View view) {
        // GONE removes the view from layout, unlike INVISIBLE in invisibleView, which keeps its
        // space.
        if (view != null && view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }
    }

    public static void invisibleView(View view) {
        if (view != null && view.getVisibility() != View.INVISIBLE) {
            view.setVisibility(View.INVISIBLE);
        }
    }

}
