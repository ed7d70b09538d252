/*
 * Draws a translucent black pie over a fixed scaled 80 by 80 square, and the pie shrinks clockwise
 * as progress runs from 0 to 100. setProgress stores the value and redraws unless pause has set
 * the paused flag. While paused, updates are dropped until resume clears the flag.
 */
package app.ad.exit.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import app.util.device.ScreenAdapter;

public class CircleProgressView extends View {
    public Paint progressPaint;
    public Paint fillPaint;
    public RectF arcRect;
    public float progress;
    public ValueAnimator animator;
    /**
     * 360 degrees spread over 100 units, so progress is a percentage.
     */
    public final float degreesPerUnit = 3.6f;
    public final float startDegree = -90f;
    public float offsetAngle;
    public OnProgressCompleteListener listener;
    public float sweepAngle;
    public boolean paused;

    public float startAngle;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setColor(Color.parseColor("#00000000"));

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor("#99000000"));
        arcRect = new RectF();
    }

    public void pause(){
        paused = true;
        if (animator!=null&&animator.isRunning())
            animator.cancel();
    }

    public void resume(){
        // Clearing the flag does not redraw; the next setProgress call does.
        paused = false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: progress 25 gives sweepAngle 90 and startAngle 0, so the wedge runs 270 degrees
        // from three o'clock round to twelve. Progress 0 draws a full circle from -90. Progress
        // 100 starts at 270 with a sweep of 0 and draws nothing.
        sweepAngle = 3.6f * progress;
        startAngle = startDegree + sweepAngle;
        canvas.drawArc(arcRect, startAngle, 270 - startAngle, true, fillPaint);
        String msg = "3.6已下载的划过角度" + sweepAngle + "未下载起始角度" + startAngle + "未下载划过角度" + (360 - startAngle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Whatever size the parent offers is overridden by a fixed scaled 80 by 80.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = ScreenAdapter.getInstance().scaleWidth(80);
        int heightSize = ScreenAdapter.getInstance().scaleHeight(80);
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The arc's oval fills the whole view, so the pie covers it edge to edge.
        arcRect.set(0, 0, w, h);
    }

    public void setOnDownloadProgressCompleteListener(OnProgressCompleteListener listener) {
        this.listener = listener;
    }

    public void setProgress(float progress) {
        if (!paused) {
            this.progress = progress;
            invalidate();
        }
    }

    public interface OnProgressCompleteListener {
        void onComplete();
    }

}
