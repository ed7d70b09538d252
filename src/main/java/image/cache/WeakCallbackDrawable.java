/*
 * A BitmapDrawable that holds its ImageCallback through a weak reference, so the drawable never
 * keeps the callback alive; getImageCallback returns null once the callback is collected.
 */
package image.cache;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;

public class WeakCallbackDrawable extends BitmapDrawable implements CallbackProvider {

    public final WeakReference<ImageLoader.ImageCallback> callbackRef;

    public WeakCallbackDrawable(Resources resources, Drawable drawable,
            ImageLoader.ImageCallback callback) {
        // A non-null Drawable is first rendered to a bitmap by drawableToBitmap, and null gives a
        // drawable with no bitmap.
        super(resources, (drawable == null) ? null : AppHelper.drawableToBitmap(drawable));
        callbackRef = new WeakReference<>(callback);
    }

    public WeakCallbackDrawable(Resources res, Bitmap bitmap,
            ImageLoader.ImageCallback callback) {
        super(res, bitmap);
        callbackRef = new WeakReference<>(callback);
    }

    @Override
    public ImageLoader.ImageCallback getImageCallback() {
        return callbackRef.get();
    }
}
