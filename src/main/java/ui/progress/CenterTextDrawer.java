/*
 * Draws the progress number centred in the circle. Each call builds a fresh anti-aliased paint
 * sized in dp from the default text size, turns progress into a count through
 * SplashView.getIndex(), and positions the text so its middle sits on the given offsets.
 */
package ui.progress;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import ad.splash.byte_.char_.SplashView;
import app.util.device.ProcessUtils;

/**
 * The center text drawer, draws a number in the circle center to indicate the progress.
 */
public class CenterTextDrawer implements CircleProgressBar.CenterDrawListener {
    public int textColor = CircleProgressBar.DEFAULT_PROGRESS_COLOR;

    @Override
    public void onCenterDraw(Canvas canvas, RectF arcBounds, float offsetX, float offsetY,
                             float strokeWidth, int progress, int defaultTextSize) {
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStrokeWidth(strokeWidth);
        textPaint.setTextSize(ProcessUtils.dpToPx(defaultTextSize));
        textPaint.setColor(textColor);
        // Progress is divided by SplashView.getIndex() and rounded, and then one is added, so a
        // rounded value of 0 displays as "1".
        String text = String.valueOf(Math.round(progress / SplashView.getIndex()) + 1);
        // Subtracting half the measured width centres the text horizontally. Because ascent is
        // negative, subtracting half of descent plus ascent lowers the baseline: with an ascent of
        // -30 and a descent of 8, the baseline is offsetY + 11.
        canvas.drawText(text, offsetX - textPaint.measureText(text) / 2,
                offsetY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }

}
