package com.dalsaria.palaemon.helper;

import android.view.View;

public class AnimationUtils {
    private AnimationUtils() {
    }

    /**
     * Scales the view from one ratio to another over the manager's scale duration.
     */
    public static void scale(View view, float from, float to) {
        view.animate().cancel();
        view.setScaleX(from);
        view.setScaleY(from);
        view.animate().scaleX(to).scaleY(to).setDuration(PalaemonManager.getInstance().getScaleDuration()).start();
    }
}
