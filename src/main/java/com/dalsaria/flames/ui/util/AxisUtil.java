/*
 * Scales layout values from a 1920×1080 design to the real screen. One of the init methods fills
 * the static screen size and scaledDensity fields, and the scale methods read them, so init must
 * run before any scaling. Text sizes use the shorter screen side against the design's shorter side
 * (1080), while scaleX and scaleY scale each axis separately.
 */
package com.dalsaria.flames.ui.util;

import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalsaria.flames.provider.bll.application.ProviderApplication;

/**
 * Description: 设计尺寸：1920px ×1080px

 */

public class AxisUtil {
    public static float scaledDensity;
    public static final int DESIGN_WIDTH = 1920;
    public static final int DESIGN_HEIGHT = 1080;
    public static int screenWidth;
    public static int screenHeight;
    private AxisUtil() {

    }

    public static void init() {
        DisplayMetrics dm = ProviderApplication.getInstance().getApplication().getResources().getDisplayMetrics();
        scaledDensity = dm.scaledDensity;
        screenWidth = dm.widthPixels;
        // A reported height of 672 is treated as 720 and 1008 as 1080; any other height is used
        // unchanged.
        screenHeight = dm.heightPixels == 672 ? 720 : dm.heightPixels == 1008 ? 1080 : dm.heightPixels;
    }

    public static void init(WindowManager wm) {
        DisplayMetrics dm = new DisplayMetrics();
        // From API 17, getRealMetrics gives the full display size and its height is used as is;
        // only the older getMetrics path applies the 672/1008 height correction.
        if (Build.VERSION.SDK_INT >= 17) {
            wm.getDefaultDisplay().getRealMetrics(dm);
            screenHeight = dm.heightPixels;
        } else {
            wm.getDefaultDisplay().getMetrics(dm);
            screenHeight = dm.heightPixels == 672 ? 720 : dm.heightPixels == 1008 ? 1080 : dm.heightPixels;
        }
        scaledDensity = dm.scaledDensity;
        screenWidth = dm.widthPixels;
    }

    public static float scaleTxtSize(float size) {
        // Example: size 30 on a 1280×720 screen gives 30 × 720 / 1080 = 20.
        return size * Math.min(screenWidth, screenHeight) / Math.min(DESIGN_WIDTH, DESIGN_HEIGHT);
    }

    public static void scaleTxtSize(View view, float size) {
        if (view instanceof TextView) {
            // Same ratio as the float overload, then divided by scaledDensity because
            // setTextSize(float) takes sp units. Views that are not TextViews are ignored.
            float finalTextSize = size / Math.min(DESIGN_WIDTH, DESIGN_HEIGHT) *
                    Math.min(screenWidth, screenHeight) / scaledDensity;
            ((TextView) view).setTextSize(finalTextSize);
        }
    }

    public static int scaleX(int x) {
        int finalX;
        // Example: on a 1280-wide screen, x = 3 gives round(3 × 1280 / 1920) = 2.
        finalX = Math.round(x * screenWidth * 1.0f / DESIGN_WIDTH);
        // A non-zero input never scales to 0: on a 640-wide screen, x = 1 gives round(0.33) = 0,
        // which becomes 1, and -1 would become -1.
        if (finalX == 0 && x != 0) {
            finalX = x < 0 ? -1 : 1;
        }
        return finalX;
    }

    public static int scaleY(int y) {
        int finalY;
        finalY = Math.round(y * screenHeight * 1.0f / DESIGN_HEIGHT);
        if (finalY == 0 && y != 0) {
            finalY = y < 0 ? -1 : 1;
        }
        return finalY;
    }

}
