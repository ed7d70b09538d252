/*
 * Caches bitmaps by string key behind soft references, so the garbage collector may reclaim any
 * entry under memory pressure, and get then returns null exactly as it does for an absent key.
 */
package image.cache;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public class SoftBitmapCache implements BitmapCache {
    public final HashMap<String, SoftReference<Bitmap>> entries;

    public SoftBitmapCache() {
        this.entries = new HashMap<>();
    }

    @Override
    public void put(final String key, final Bitmap bmp) {
        this.entries.put(key, new SoftReference<>(bmp));
    }

    @Override
    public void remove(String key) {
        if (this.entries != null) {
            final SoftReference<Bitmap> ref = this.entries.remove(key);
            // Recycles the bitmap only if it is still reachable; once it is removed, the caller
            // must not draw it.
            if (ref != null && ref.get() != null) {
                ref.get().recycle();
                ref.clear();
            }
        }
    }

    @Override
    public Bitmap get(final String key) {
        final SoftReference<Bitmap> ref = this.entries.get(key);

        return ref != null ? ref.get() : null;
    }


    @Override
    public void clear() {
        this.entries.clear();
    }
}
