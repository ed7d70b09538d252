package com.dalsaria.palaemon.axis;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Scales sizes of the 1920x1080 design to the screen.
 */
public class Axis {
    private static final int DESIGN_WIDTH = 1920;
    private static final int DESIGN_HEIGHT = 1080;
    private static int screenWidth = DESIGN_WIDTH;
    private static int screenHeight = DESIGN_HEIGHT;

    private Axis() {
    }

    public static void init(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    public static int scaleX(int x) {
        return keepSign(x, Math.round(x * screenWidth * 1.0f / DESIGN_WIDTH));
    }

    public static int scaleY(int y) {
        return keepSign(y, Math.round(y * screenHeight * 1.0f / DESIGN_HEIGHT));
    }

    public static int scale(int value) {
        float ratio = Math.min(screenWidth * 1.0f / DESIGN_WIDTH, screenHeight * 1.0f / DESIGN_HEIGHT);
        return keepSign(value, Math.round(value * ratio));
    }

    private static int keepSign(int value, int scaled) {
        return scaled == 0 && value != 0 ? (value < 0 ? -1 : 1) : scaled;
    }
}
