package image.cache;

import android.graphics.Bitmap;

/**
 * Bitmaps kept by key.
 */
public interface BitmapCache {
    void put(String key, Bitmap bitmap);

    void remove(String key);

    Bitmap get(String key);

    void clear();
}
