package com.pridatra.reader.util;

import android.graphics.Bitmap;

public class BitmapUtil {

    /**
     * A copy shrunk by factor on each side (at least 1 px), or null for null.
     */
    public static Bitmap compress(Bitmap bitmap, int factor) {
        if (bitmap == null || factor <= 0) {
            return bitmap;
        }
        int width = Math.max(1, bitmap.getWidth() / factor);
        int height = Math.max(1, bitmap.getHeight() / factor);
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
