/*
 * Scales layout values designed for a 1920×1080 screen to the real display. initMetrics stores the
 * pixel size and scaled density in static fields. getInstance refreshes them from the ad manager's
 * application context before each return of the single instance. Instance methods scale widths by
 * screen width, heights by screen height, and sizes by the shorter side.
 */
package app.util.device;

import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import com.dalsaria.euthenia.manager.DalsariaAdManager;

public final class ScreenAdapter {
    public static final int DESIGN_WIDTH = 1920;
    public static final int DESIGN_HEIGHT = 1080;
    public static int screenWidth;
    public static int screenHeight;
    public static float scaledDensity;

    private ScreenAdapter() {
    }

    public static ScreenAdapter getInstance() {
        initMetrics(DalsariaAdManager.getInstance().getApplicationContext());
        return ScreenAdapter.Holder.getInstance();
    }

    public static void initMetrics(Context context) {
        if (context != null) {
            DisplayMetrics metrics = context.getApplicationContext().getResources().getDisplayMetrics();
            screenWidth = metrics.widthPixels;
            screenHeight = metrics.heightPixels;
            scaledDensity = metrics.scaledDensity;
            // Round up sizes reported without the navigation bar
            if (screenHeight == 672) {
                // Only one adjustment is applied per call, and the height check comes first.
                screenHeight = 720;
            } else if (screenWidth == 1008) {
                screenWidth = 1080;
            }
        }

    }

    private int scaleByMinSide(int value) {
        // Example: on a 1280×720 screen, a value of 100 gives 720*100/1080, which is 66 after
        // integer truncation.
        return Math.min(screenWidth, screenHeight) * value / Math.min(DESIGN_WIDTH, DESIGN_HEIGHT);
    }

    public int toDp(int value) {
        // Continuing the example with scaledDensity 1.5, 66 becomes 44 after the float result is
        // truncated.
        return (int)((float)this.scaleByMinSide(value) / scaledDensity);
    }

    public int scaleWidth(int value) {
        // Multiplying before dividing keeps small values: 1280*10/1920 is 6, whereas dividing
        // first would give 0.
        return screenWidth * value / DESIGN_WIDTH;
    }

    public int scaleHeight(int value) {
        return screenHeight * value / DESIGN_HEIGHT;
    }

    public RelativeLayout.LayoutParams createLayoutParams(int left, int top, int width, int height) {
        int marginLeft = this.scaleWidth(left);
        int marginTop = this.scaleHeight(top);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT and pass through unscaled; any other size is
        // scaled.
        width = width == -1 ? -1 : (width == -2 ? -2 : this.scaleWidth(width));
        height = height != -1 ? (height == -2 ? -2 : this.scaleHeight(height)) : -1;
        android.widget.RelativeLayout.LayoutParams params = new android.widget.RelativeLayout.LayoutParams(width, height);
        // Only the left and top margins are scaled and set; right and bottom stay 0.
        params.setMargins(marginLeft, marginTop, 0, 0);
        return params;
    }

    public static class Holder {
        public static ScreenAdapter INSTANCE = new ScreenAdapter();

        public static ScreenAdapter getInstance() {
            return INSTANCE;
        }
    }
}
