package com.pridatra.reader.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.dalsaria.palaemon.axis.Axis;
import com.pridatra.reader.application.PandaReaderApplication;

/**
 * The app's resources, and sizes of the 1920x1080 design scaled to the screen.
 */
public class ResUtil {

    private static Resources resources() {
        return PandaReaderApplication.instance.getResources();
    }

    public static int getColor(int colorId) {
        return ContextCompat.getColor(PandaReaderApplication.instance, colorId);
    }

    public static int getDimensionPixelSize(int dimenId) {
        return resources().getDimensionPixelSize(dimenId);
    }

    public static String getString(int stringId) {
        return resources().getString(stringId);
    }

    public static Bitmap getBitmap(int drawableId) {
        return BitmapFactory.decodeResource(resources(), drawableId);
    }

    /**
     * Shows the bitmap as the view's background.
     */
    public static void setBitmap(Context context, View view, Bitmap bitmap) {
        view.setBackground(new BitmapDrawable(context.getResources(), bitmap));
    }

    public static int px2GonX(int px) {
        return Axis.scaleX(px);
    }

    public static int px2GonY(int px) {
        return Axis.scaleY(px);
    }

    public static int getWindowWidth() {
        return resources().getDisplayMetrics().widthPixels;
    }

    public static int getWindowHeight() {
        return resources().getDisplayMetrics().heightPixels;
    }
}
