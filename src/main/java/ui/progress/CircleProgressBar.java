/*
 * A ProgressBar drawn as a ring. setChange sets the stroke, radius, colours and paint, and must
 * run before layout: onMeasure sizes the view from radius and strokeWidth, onSizeChanged builds
 * arcBounds from them, and onDraw uses paint and arcBounds without null checks. onDraw paints a
 * filled disc, a full outline and the remaining-progress arc. It then lets an optional
 * CenterDrawListener draw into a cached bitmap, which is freed on detach and recreated on the next
 * draw.
 */
package ui.progress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import app.util.device.ProcessUtils;

/**
 * A custom view which is used to display circle progress bar.
 */
public class CircleProgressBar extends ProgressBar {
    public static final String TAG = CircleProgressBar.class.getSimpleName();

    /**
     * Colours are ARGB: a half-transparent black outline, a lighter black fill and an opaque
     * yellow progress arc.
     */
    public static final int DEFAULT_STROKE_COLOR = 0x88000000;
    public static final int DEFAULT_FILL_COLOR = 0x33000000;
    public static final int DEFAULT_PROGRESS_COLOR = 0xffffea04;
    public static final int DEFAULT_GAP_ANGLE = 0;

    public Paint paint;// 画笔
    public float radius;// 半径
    public RectF arcBounds;// 正切矩形
    public int strokeColor;// 陰影顯示顔色
    public int progressColor;// 進度顯示顔色
    public int fillColor;// 填充進度顔色
    public int strokeWidth;// 線寬
    public int gapAngle = DEFAULT_GAP_ANGLE;// 缺省角度

    /**
     * When null, onDraw skips the centre bitmap entirely.
     */
    public CenterDrawListener centerDrawer;
    public Canvas cacheCanvas;
    public Bitmap cacheBitmap;

    public boolean large;// 是否是大佈局

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Nulling cacheCanvas together with the bitmap makes onDraw allocate a new bitmap if the
        // view is attached again.
        if (cacheBitmap != null) {
            cacheBitmap.recycle();
            cacheBitmap = null;
            cacheCanvas = null;
        }
    }


    @Override
    public synchronized void onDraw(Canvas canvas) {
        canvas.save();

        // Float division; the arc shrinks as this fraction grows.
        float percent = 1F * getProgress() / getMax();
        // arcBounds.right is 2r - s and s/2 is integer division, so for an even stroke this is the
        // circle centre. For example, with r=40 and s=8, 72/2 + 4 = 40.
        float offsetX = arcBounds.right / 2 + strokeWidth / 2;
        float offsetY = arcBounds.right / 2 + strokeWidth / 2;
        int orginX = gapAngle / 2;
        float sweepAngle = (360 - gapAngle) * percent;
        float startAngle = orginX + 90 + sweepAngle - 180;
        float fillAngle = 360 - gapAngle;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        // The same paint is reused, so its style is switched before each pass: fill first, then
        // the outline over it.
        canvas.drawArc(arcBounds, 0, 360, false, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(strokeColor);
        canvas.drawArc(arcBounds, 0, 360, false, paint);
        paint.setColor(progressColor);
        canvas.drawArc(arcBounds, startAngle, fillAngle - sweepAngle, false, paint);

        if (centerDrawer != null) {
            if (cacheCanvas == null) {
                // Created lazily at 4r by 4r and then kept; the size does not follow later radius
                // changes.
                cacheBitmap = Bitmap.createBitmap((int) radius * 4, (int) radius * 4,
                        Bitmap.Config.ARGB_8888);
                cacheCanvas = new Canvas(cacheBitmap);
            }

            // CLEAR mode wipes the cached bitmap to transparent before the text is redrawn; the
            // colour argument does not affect the result.
            cacheCanvas.drawColor(DEFAULT_STROKE_COLOR, PorterDuff.Mode.CLEAR);
            centerDrawer.onCenterDraw(cacheCanvas, arcBounds, offsetX, offsetY,
                    strokeWidth, getProgress(), large ? 22 : 12);

            canvas.drawBitmap(cacheBitmap, 0, 0, null);
        }
        canvas.restore();
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        // Any non-EXACTLY spec is replaced by an exact size of 2r + 2s. For a large bar that is 40
        // + 8 = 48 dp.
        if (modeWidth != MeasureSpec.EXACTLY) {
            int width = (int) (radius * 2 + strokeWidth * 2);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        }
        if (modeHeight != MeasureSpec.EXACTLY) {
            int height = (int) (radius * 2 + strokeWidth * 2);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The bounds come from radius and strokeWidth, not from w and h. They are inset by one
        // stroke so the ring's thickness stays inside the measured size.
        arcBounds = new RectF(strokeWidth, strokeWidth,
                radius * 2 - strokeWidth, radius * 2 - strokeWidth);
    }

    /**
     * Set the style and size of progress bar.
     *
     * @param large true for large, false for small
     */
    public void setChange(boolean large) {
        // Large bars use a 4 dp stroke and a 20 dp radius; small bars use a 2 dp stroke and a 10
        // dp radius.
        int value = ProcessUtils.dpToPx(4);
        int hiddenValue = ProcessUtils.dpToPx(2);
        int radius = ProcessUtils.dpToPx(20);
        this.large = large;
        if (!this.large) {
            value = ProcessUtils.dpToPx(2);
            hiddenValue = ProcessUtils.dpToPx(2);
            radius = ProcessUtils.dpToPx(10);
        }

        this.strokeWidth = value;
        progressColor = DEFAULT_PROGRESS_COLOR;
        strokeColor = DEFAULT_STROKE_COLOR;
        fillColor = DEFAULT_FILL_COLOR;
        this.radius = radius;
        gapAngle = DEFAULT_GAP_ANGLE;

        // The paint is rebuilt on every call, so onDraw picks up the new stroke width.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(DEFAULT_PROGRESS_COLOR);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        new Paint(Paint.ANTI_ALIAS_FLAG).setStrokeWidth(hiddenValue);
    }


    /**
     * Set the listener which is used to draw the center text.
     *
     * @param drawer CenterDrawListener
     */
    public void setOnCenterDraw(CenterDrawListener drawer) {
        centerDrawer = drawer;
    }

    /**
     * A listener which is used to draw the center text.
     *
     */
    public interface CenterDrawListener {

        /**
         * Draw the center text.
         *
         * @param canvas           The canvas which we can draw on
         * @param arcBounds        The circle bounds
         * @param offsetX          The offset x
         * @param offsetY          The offset y
         * @param defaultTextSize  The text size, default is 12
         */
        void onCenterDraw(Canvas canvas, RectF arcBounds, float offsetX, float offsetY,
                          float strokeWidth, int progress, int defaultTextSize);
    }
}
