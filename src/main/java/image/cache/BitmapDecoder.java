/*
 * Decodes bitmaps from a resource, a file descriptor or a byte array in two passes. The first pass
 * reads only the image bounds, calculateInSampleSize turns those bounds and the requested size
 * into an integer subsampling factor, and the second pass decodes the pixels at that factor. The
 * resource and descriptor paths return null when the pixel decode throws OutOfMemoryError, while
 * the byte array path lets that error reach the caller.
 */
package image.cache;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileDescriptor;

public final class BitmapDecoder {
    public static final String NAME = "byte";


    public static Bitmap decodeResource(Resources res, int resId,
                                        int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, this pass only fills outWidth and outHeight and allocates
        // no pixels, so it must be cleared before the second decode or that decode yields no
        // bitmap either.
        options.inJustDecodeBounds = true;
        options.inPurgeable = true;
        BitmapFactory.decodeResource(res, resId, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        Bitmap bmp = null;
        try {
            bmp = BitmapFactory.decodeResource(res, resId, options);
        } catch (OutOfMemoryError e) {

        }
        return bmp;
    }

    public static Bitmap decodeFileDescriptor(FileDescriptor fd,
                                              int reqWidth, int reqHeight) {
        Bitmap bmp = null;
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inPurgeable = true;
        BitmapFactory.decodeFileDescriptor(fd, null, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        try {
            bmp = BitmapFactory.decodeFileDescriptor(fd, null, options);
        } catch (OutOfMemoryError e) {

        }
        return bmp;
    }

    public static Bitmap decodeByteArray(byte[] data, int offset, int length,
                                         int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inPurgeable = true;
        BitmapFactory.decodeByteArray(data, offset, length, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(data, offset, length, options);
    }

    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // Images no larger than the request in either dimension keep factor 1. For example,
        // 4000x3000 with a request of 400x300: width exceeds height, so the factor starts at
        // round(3000/300) = 10, and 12,000,000 / 100 = 120,000 pixels is within the cap of
        // 400*300*2 = 240,000, so 10 is returned.
        if (height > reqHeight || width > reqWidth) {
            if (width > height) {
                inSampleSize = Math.round((float) height / (float) reqHeight);
            } else {
                inSampleSize = Math.round((float) width / (float) reqWidth);
            }
            final float totalPixels = width * height;
            // The loop raises the factor one step at a time until the subsampled pixel count is at
            // most twice the requested area, which bounds memory even when the aspect ratios
            // differ.
            final float totalReqPixelsCap = reqWidth * reqHeight * 2;
            while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                inSampleSize++;
            }
        }
        return inSampleSize;
    }
}
