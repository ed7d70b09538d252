package com.dalsaria.palaemon.axis;

import android.content.Context;
import android.view.WindowManager;

import com.dalsaria.flames.ui.util.AxisUtil;

/**
 * Scales sizes of the 1920x1080 design to the screen, through flames' AxisUtil.
 */
public class Axis {

    private Axis() {
    }

    public static void init(Context context) {
        AxisUtil.init((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
    }

    public static int scaleX(int x) {
        return AxisUtil.scaleX(x);
    }

    public static int scaleY(int y) {
        return AxisUtil.scaleY(y);
    }

    public static int scale(int value) {
        float ratio = Math.min(AxisUtil.screenWidth * 1.0f / AxisUtil.DESIGN_WIDTH,
                AxisUtil.screenHeight * 1.0f / AxisUtil.DESIGN_HEIGHT);
        int scaled = Math.round(value * ratio);
        return scaled == 0 && value != 0 ? (value < 0 ? -1 : 1) : scaled;
    }
}
