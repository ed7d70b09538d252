/*
 * Builds new GradientDrawable, StateListDrawable and LayerDrawable instances from colors, corner
 * radii and stroke widths, for use as view backgrounds. Each call returns a fresh drawable. Stroke
 * widths in createStrokeLayerDrawable pass through ScreenAdapter's scaleWidth, while radii are
 * used as given.
 */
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
        // setCornerRadii takes x/y pairs in the order top-left, top-right, bottom-right,
        // bottom-left. So topRadius shapes the top-left corner, bottomRadius the top-right,
        // rightRadius the bottom-right and leftRadius the bottom-left.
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

        // StateListDrawable uses the first state set that matches, and a negated attribute matches
        // when the state is absent. Together these two entries cover every focus state.
        drawable.addState(new int[]{android.R.attr.state_focused}, focusedDrawable);
        drawable.addState(new int[]{-android.R.attr.state_focused}, normalDrawable);

        return drawable;
    }

    /**
     * 获取带边框的Drawable
     */
    public static Drawable createStrokeLayerDrawable(Context context, int strokeColor, int strokeWidth,
                                                     int topStrokeColor, int topStrokeWidth, int color, float radius) {
        // Two layers stacked over the same bounds: the base has the fill color and the main
        // stroke, and the top has only a second stroke. Because the top layer has no fill, the
        // base color shows through. Both layers share the same radii, so the top stroke follows
        // the base outline.
        Drawable[] ds = new Drawable[2];
        GradientDrawable baseLayer = new GradientDrawable();
        baseLayer.setStroke(ScreenAdapter.getInstance().scaleWidth(strokeWidth), strokeColor);
        baseLayer.setColor(color);
        baseLayer.setCornerRadii(
                new float[]{
                        radius, radius,
                        radius, radius,
                        radius, radius,
                        radius, radius
                }
        );
        ds[0] = baseLayer;

        GradientDrawable topLayer = new GradientDrawable();
        topLayer.setCornerRadii(
                new float[]{
                        radius, radius,
                        radius, radius,
                        radius, radius,
                        radius, radius
                }
        );
        topLayer.setStroke(ScreenAdapter.getInstance().scaleWidth(topStrokeWidth), topStrokeColor);
        ds[1] = topLayer;

        return new LayerDrawable(ds);
    }

}
