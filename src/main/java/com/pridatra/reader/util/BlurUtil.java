package com.pridatra.reader.util;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class BlurUtil {
    private static final int RADIUS = 8;

    /**
     * A blurred copy through the same blur that Glide loads use, or null for null.
     */
    public static Bitmap blur(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        BlurTransformation blur = new BlurTransformation(new BitmapPoolAdapter(), RADIUS);
        return blur.transform(BitmapResource.obtain(bitmap, new BitmapPoolAdapter()), bitmap.getWidth(), bitmap.getHeight()).get();
    }
}
