package app.util.device;

import android.graphics.Bitmap;

import java.io.Closeable;

/**
 * Closes streams and recycles bitmaps, ignoring nulls and failures.
 */
public final class StreamCloser {

    public static void close(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            try {
                if (closeable != null) {
                    closeable.close();
                }
            } catch (Throwable ignored) {
            }
        }
    }

    public static void closeQuietly(Closeable... closeables) {
        close(closeables);
    }

    public static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    public static void recycleBitmap(Bitmap bitmap) {
        recycle(bitmap);
    }
}
