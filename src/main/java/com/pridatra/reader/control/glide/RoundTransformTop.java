/*
 * Glide transformation that makes the two top corners of a bitmap transparent and keeps the bottom
 * corners square. It paints the source into a same-sized ARGB_8888 bitmap through a clamped
 * BitmapShader, then erases a wedge at top-left and top-right with a DST_OUT paint. Each wedge is
 * the area between the corner and a quarter circle of the configured radius. The radius is part of
 * getId, so instances with different radii get different ids.
 */
package com.pridatra.reader.control.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * 只对上方两角做圆角处理的变换.
 */

public class RoundTransformTop extends BitmapTransformation {
    /**
     * Corner radius in pixels, taken from the int passed to the constructor; a radius of 0 gives
     * wedges with no area, so nothing is erased.
     */
    private float radius;

    public RoundTransformTop(Context context, int px) {
        super(context);
        this.radius = px;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used; the result always has the source bitmap's own size.
        return roundCrop(pool, toTransform);
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        }
        Bitmap result;
        int width = source.getWidth();
        int height = source.getHeight();
        result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint mPaint = new Paint();
        mPaint.setColor(Color.WHITE);
        mPaint.setAntiAlias(true);
        // DST_OUT removes destination pixels wherever this paint draws, so the white colour never
        // shows; only the shape's coverage matters.
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        Paint paint = new Paint();
        BitmapShader mBitmapShader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(mBitmapShader);
        paint.setAntiAlias(true);
        paint.setXfermode(null);
        Rect rectF = new Rect(0, 0, width, height);
        // The source must be painted before the corner wedges, because DST_OUT can only clear what
        // is already on the canvas.
        canvas.drawRect(rectF, paint);
        drawLeftUp(canvas, mPaint, width, height);
        drawRightUp(canvas, mPaint, width, height);

        return result;
    }

    @Override
    public String getId() {
        // Example: a radius of 12 gives the class name followed by 12, so a 12 px instance and an
        // 8 px instance get different ids.
        return getClass().getName() + Math.round(radius);
    }

    /**
     * With radius 10 the path runs from (0,10) to (0,0) to (10,0), then arcs on oval (0,0,20,20)
     * from -90 degrees, the top point (10,0), sweeping -90 degrees to the left point (0,10);
     * closing it encloses the wedge outside the curve.
     */
    private void drawLeftUp(Canvas canvas, Paint mPaint, int width, int height) {
        Path path = new Path();
        path.moveTo(0, radius);
        path.lineTo(0, 0);
        path.lineTo(radius, 0);
        RectF oval = new RectF(0, 0, radius * 2, radius * 2);
        path.arcTo(oval, -90f, -90f);
        path.close();
        canvas.drawPath(path, mPaint);
    }

    private void drawLeftDown(Canvas canvas, Paint mPaint, int width, int height) {
        Path path = new Path();
        path.moveTo(0, height - radius);
        path.lineTo(0, height);
        path.lineTo(radius, height);
        RectF oval = new RectF(0 + 0, height - radius * 2, 0 + radius * 2, height);
        path.arcTo(oval, 90f, 90f);
        path.close();
        canvas.drawPath(path, mPaint);
    }

    private void drawRightDown(Canvas canvas, Paint mPaint, int width, int height) {
        Path path = new Path();
        path.moveTo(width - radius, height);
        path.lineTo(width, height);
        path.lineTo(width, height - radius);
        RectF oval = new RectF(width - radius * 2, height - radius * 2, width, height);
        path.arcTo(oval, 0, 90f);
        path.close();
        canvas.drawPath(path, mPaint);
    }

    private void drawRightUp(Canvas canvas, Paint mPaint, int width, int height) {
        Path path = new Path();
        path.moveTo(width, radius);
        path.lineTo(width, 0);
        path.lineTo(width - radius, 0);
        RectF oval = new RectF(width - radius * 2, 0, width, radius * 2 + 0);
        path.arcTo(oval, -90f, 90f);
        path.close();
        canvas.drawPath(path, mPaint);
    }
}
