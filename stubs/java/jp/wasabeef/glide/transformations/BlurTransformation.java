// Stand-in for glide-transformations' BlurTransformation (jp.wasabeef:glide-transformations, Glide 3 line); written from this project's callers.
package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Blurs a bitmap: three passes of a box blur of the given radius, across and down, which comes
 * close to a Gaussian blur.
 */
public class BlurTransformation extends BitmapTransformation {
    private final int radius;

    public BlurTransformation(Context context, int radius) {
        super(context);
        this.radius = Math.max(1, radius);
    }

    /**
     * Takes its bitmaps from the pool given instead of Glide's, so that Glide need not be set up
     * (which only the main thread may do).
     */
    public BlurTransformation(BitmapPool pool, int radius) {
        super(pool);
        this.radius = Math.max(1, radius);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        int[] pixels = new int[width * height];
        int[] transposed = new int[width * height];
        toTransform.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int pass = 0; pass < 3; pass++) {
            blurRowsTransposed(pixels, transposed, width, height);
            blurRowsTransposed(transposed, pixels, height, width);
        }
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (null == result) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * Box-blurs each row of in (width x height) with a running sum per channel and writes it as a
     * column of out (height x width), so that a second call blurs the other direction.
     */
    private void blurRowsTransposed(int[] in, int[] out, int width, int height) {
        int span = 2 * radius + 1;
        for (int y = 0; y < height; y++) {
            int row = y * width;
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int p = in[row + clamp(i, width)];
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int x = 0; x < width; x++) {
                out[x * height + y] = (a / span) << 24 | (r / span) << 16 | (g / span) << 8 | (b / span);
                int enter = in[row + clamp(x + radius + 1, width)];
                int leave = in[row + clamp(x - radius, width)];
                a += (enter >>> 24) - (leave >>> 24);
                r += ((enter >> 16) & 0xff) - ((leave >> 16) & 0xff);
                g += ((enter >> 8) & 0xff) - ((leave >> 8) & 0xff);
                b += (enter & 0xff) - (leave & 0xff);
            }
        }
    }

    private static int clamp(int index, int length) {
        return index < 0 ? 0 : index >= length ? length - 1 : index;
    }

    @Override
    public String getId() {
        return "BlurTransformation(radius=" + radius + ")";
    }
}
