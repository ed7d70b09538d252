package app.util.device;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * 资源配置工厂
 */

public class DrawableFactory {

    /**
     * 根据指定颜色创建带圆角的Drawable
     */
    public static Drawable createRoundedDrawable(int color, float cornerRadius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(cornerRadius);
        return drawable;
    }

    public static Drawable createRoundedCornersDrawable(int color, float topRadius, float bottomRadius, float rightRadius, float leftRadius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // GradientDrawable reads radii as x/y pairs for top-left, top-right, bottom-right and
        // bottom-left in that order. The four parameters fill those corners by position, whatever
        // their names.
        drawable.setCornerRadii(
                new float[]{
                        topRadius, topRadius,
                        bottomRadius, bottomRadius,
                        rightRadius, rightRadius,
                        leftRadius, leftRadius
                }
        );
        return drawable;
    }

    /**
     * 选择器Drawable
     */
    public static Drawable createSelector(Drawable focusedDrawable, Drawable normalDrawable) {
        StateListDrawable drawable = new StateListDrawable();

        // The first matching state wins, so the focused entry must come before the not-focused
        // fallback.
        drawable.addState(new int[]{android.R.attr.state_focused}, focusedDrawable);
        drawable.addState(new int[]{-android.R.attr.state_focused}, normalDrawable);

        return drawable;
    }

    /**
     * 获取带边框的Drawable
     */
    public static Drawable createStrokeLayerDrawable(Context context, int strokeColor, int strokeWidth,
                                                     int strokeColor2, int strokeWidth2, int color, float radius) {
        Drawable[] ds = new Drawable[2];
        GradientDrawable o = (GradientDrawable) new GradientDrawable();
        // Stroke widths are scaled through ScreenAdapter, but the radius is used as given. Layer 0
        // carries the fill and first stroke; layer 1 has no fill and draws the second stroke on
        // top.
        o.setStroke(ScreenAdapter.getInstance().scaleWidth(strokeWidth), strokeColor);
        o.setColor(color);
        o.setCornerRadii(
                new float[]{
                        radius, radius,
                        radius, radius,
                        radius, radius,
                        radius, radius
                }
        );
        ds[0] = o;

        GradientDrawable g2 = new GradientDrawable();
        g2.setCornerRadii(
                new float[]{
                        radius, radius,
                        radius, radius,
                        radius, radius,
                        radius, radius
                }
        );
        g2.setStroke(ScreenAdapter.getInstance().scaleWidth(strokeWidth2), strokeColor2);
        ds[1] = g2;

        return new LayerDrawable(ds);
    }

}
