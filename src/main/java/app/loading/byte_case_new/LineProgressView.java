/*
 * Draws a horizontal bar whose length follows a progress fraction. onMeasure stores an exact width
 * in viewWidth, setCurrentProgress scales it into progressWidth, and onDraw strokes a line as
 * thick as the view from the left padding to that x.
 */
package app.loading.byte_case_new;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class LineProgressView extends View {
    public Paint paint;
    public int viewWidth;
    /**
     * An absolute x coordinate in pixels where the bar ends, not a length measured from the
     * padding.
     */
    public float progressWidth;

    public LineProgressView(Context context) {
        super(context);
        initPaint();
    }

    public LineProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setColor(0xFF50E3C2);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Making the stroke as wide as the view is tall lets the line fill the view from top to
        // bottom.
        paint.setStrokeWidth(this.getHeight());
        canvas.drawLine(getPaddingLeft(), getHeight() / 2f, progressWidth, getHeight() / 2f, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthModel = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightModel = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int width = resolveWidth(widthModel, widthSize);
        setMeasuredDimension(width, heightSize);
    }

    @Override
    public void setBackgroundColor(@ColorInt int color) {
        // Recolours the bar instead of setting the view background.
        paint.setColor(color);
    }

    public void setCurrentProgress(float progress) {
        // Progress is expected in 0..1: a viewWidth of 400 and a progress of 0.25 give an end x of
        // 100. Before an EXACTLY measure, viewWidth is 0 and no bar is drawn.
        progressWidth = viewWidth * progress;
        invalidate();
    }

    private int resolveWidth(int mode, int widthSize) {
        switch (mode) {
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.AT_MOST:
                break;
            case MeasureSpec.EXACTLY:
                // Only an exact width is stored. With wrap_content or an unspecified spec, the
                // previous value (0 at first) is reported.
                viewWidth = widthSize;
        }
        return viewWidth;
    }

}
