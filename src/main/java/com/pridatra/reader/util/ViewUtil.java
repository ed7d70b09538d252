/*
 * Static helpers that resize views implementing IGonView through setGonHeight, setGonWidth or
 * setGonSize. Each helper turns focusability off for the duration of the call and then restores
 * it. Views of any other type are left untouched.
 */
package com.pridatra.reader.util;

import android.view.View;

import com.dalsaria.gonzalez.IGonView;

public final class ViewUtil {

    private ViewUtil() {

    }

    public static void setGonHeight(View view, int gonHeight) {
        if (view instanceof IGonView) {
            // Focusability is read first so that it is turned back on only for views that had it.
            // A view that was not focusable stays that way, and the size call always runs while
            // the view cannot take focus.
            boolean isFocusable = view.isFocusable();
            if (isFocusable) {
                view.setFocusable(false);
            }
            ((IGonView) view).setGonHeight(gonHeight);
            if (isFocusable) {
                view.setFocusable(true);
            }
        }
    }

    public static void setGonWidth(View view, int gonWidth) {
        if (view instanceof IGonView) {
            boolean isFocusable = view.isFocusable();
            if (isFocusable) {
                view.setFocusable(false);
            }
            ((IGonView) view).setGonWidth(gonWidth);
            if (isFocusable) {
                view.setFocusable(true);
            }
        }
    }

    public static void setGonSize(View view, int gonWidth, int gonHeight) {
        if (view instanceof IGonView) {
            boolean isFocusable = view.isFocusable();
            if (isFocusable) {
                view.setFocusable(false);
            }
            ((IGonView) view).setGonSize(gonWidth, gonHeight);
            if (isFocusable) {
                view.setFocusable(true);
            }
        }
    }

}
