/*
 * Draws a flat-color rounded-rectangle progress bar with centered text on top. The setters store
 * state, and onDraw paints it in three layers on one shared Paint and RectF: first a background
 * track, then a foreground fill clipped to the progress fraction of the width, then the text. When
 * progress has not started, the track can use a separate initial color, and the same color fills
 * the whole bar once progress reaches max. Only setProgress, setBackColor, setFrontColor and
 * setText call invalidate; the other setters show up on the next redraw.
 */
package com.dalsaria.flames.ui.detail.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Region;
import android.support.annotation.FloatRange;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.dalsaria.flames.ui.util.AxisUtil;
import com.dalsaria.gonzalez.view.GonView;

public class FlaPureColorRoundRectProgressBar extends GonView {
    private Paint mPaint;
    private RectF mRectF;
    /**
     * With the defaults progress -1 and max 0, onDraw paints only the background track, because
     * the fill step needs a non-zero max.
     */
    private float progress = -1;
    private float max = 0;
    private int textColor = 0;
    private int backColor;
    private int frontColor;
    /**
     * The value -1 means no explicit radius, so the corner radius becomes half the view height and
     * the ends are fully rounded.
     */
    private int cornerR = -1;

    /**
     * This is an unscaled size that is passed through AxisUtil.scaleTxtSize on each draw.
     */
    private int textSize = 17;
    private String text = "";

    /**
     * The value -1 means no initial color is set; otherwise this color is used for the track
     * before progress starts and for the full bar once it is complete.
     */
    private int initColor = -1;
    /**
     * The value -1 means the initial color keeps its own alpha; otherwise it is a 0 to 1 fraction
     * applied only to the initial-color track.
     */
    private float colorAlph = -1;

    public FlaPureColorRoundRectProgressBar(Context context) {
        super(context);
        initData();
        initView();
    }

    public FlaPureColorRoundRectProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initData();
        initView();
    }

    private void initData() {
    }

    private void initView() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);//抗锯齿
        mPaint.setFilterBitmap(true);
        mRectF = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track is skipped once progress reaches max, because the full-width fill painted
        // below covers it.
        if (progress < max) {
            if (initColor != -1 && progress <= 0) {
                // The rectangle is inset by 1 pixel on each side, so a 300x60 view draws from
                // (1,1) to (299,59).
                mRectF.left = 1;
                mRectF.top = 1;
                mRectF.right = getWidth() - 1;
                mRectF.bottom = getHeight() - 1;
                mPaint.setColor(initColor);
                if (colorAlph != -1) {
                    // The fraction is scaled to 0 to 255 and truncated, so 0.5 gives 127.
                    mPaint.setAlpha((int) (colorAlph * 0xFF));
                }
                if (cornerR == -1) {
                    // The radius uses integer division, so a height of 61 gives a radius of 30.
                    canvas.drawRoundRect(mRectF, getHeight() / 2, getHeight() / 2, mPaint);
                } else {
                    canvas.drawRoundRect(mRectF, AxisUtil.scaleX(cornerR), AxisUtil.scaleY(cornerR), mPaint);
                }
                if (colorAlph != -1) {
                    // Full alpha is restored so the shared Paint is not left faded for the layers
                    // drawn after this one.
                    mPaint.setAlpha(0xFF);
                }
            } else {
                mRectF.left = 1;
                mRectF.top = 1;
                mRectF.right = getWidth() - 1;
                mRectF.bottom = getHeight() - 1;
                mPaint.setColor(backColor);
                if (cornerR == -1) {
                    canvas.drawRoundRect(mRectF, getHeight() / 2, getHeight() / 2, mPaint);
                } else {
                    canvas.drawRoundRect(mRectF, AxisUtil.scaleX(cornerR), AxisUtil.scaleY(cornerR), mPaint);
                }
            }

        }
        // A max of 0 skips all fill drawing, which also keeps the width division below from
        // dividing by zero.
        if (max != 0) {
            if (progress < max) {
                // The clip is pushed with save and popped with restore, so the text drawn later is
                // not cut off at the progress edge.
                canvas.save();
                mPaint.setColor(frontColor);
                mRectF.left = 1;
                mRectF.top = 1;
                mRectF.right = getWidth() - 1;
                mRectF.bottom = getHeight() - 1;
                // The whole rounded rectangle is drawn, but only its left part shows: with width
                // 300, progress 40 and max 100, the clip ends at x = 120, so the left end stays
                // rounded and the right edge is straight.
                canvas.clipRect(0, 0, (getWidth() * progress / max), getHeight(), Region.Op.INTERSECT);
                if (cornerR == -1) {
                    canvas.drawRoundRect(mRectF, getHeight() / 2, getHeight() / 2, mPaint);
                } else {
                    canvas.drawRoundRect(mRectF, cornerR, cornerR, mPaint);
                }
                canvas.restore();
            } else {
                // Progress at or above max counts as complete, and the unclipped bar is drawn in
                // the initial color if one is set, else in the front color.
                if (initColor != -1) {
                    mPaint.setColor(initColor);
                    mRectF.left = 1;
                    mRectF.top = 1;
                    mRectF.right = getWidth() - 1;
                    mRectF.bottom = getHeight() - 1;
                    if (cornerR == -1) {
                        canvas.drawRoundRect(mRectF, getHeight() / 2, getHeight() / 2, mPaint);
                    } else {
                        canvas.drawRoundRect(mRectF, cornerR, cornerR, mPaint);
                    }
                } else {
                    mPaint.setColor(frontColor);
                    mRectF.left = 1;
                    mRectF.top = 1;
                    mRectF.right = getWidth() - 1;
                    mRectF.bottom = getHeight() - 1;
                    if (cornerR == -1) {
                        canvas.drawRoundRect(mRectF, getHeight() / 2, getHeight() / 2, mPaint);
                    } else {
                        canvas.drawRoundRect(mRectF, cornerR, cornerR, mPaint);
                    }
                }
            }
        }
        // An empty or null text skips text drawing.
        if (!TextUtils.isEmpty(text)) {
            mPaint.setTextSize(AxisUtil.scaleTxtSize(textSize));
            mPaint.setColor(textColor);
            int textWidth = getStringWidth(text);
            Paint.FontMetricsInt fr = mPaint.getFontMetricsInt();
            // This centers the text vertically using the font metrics, where top is negative: with
            // height 60, top -30 and bottom 8, the baseline is (60 - 8 + 30) / 2 = 41.
            int baseline = (getHeight() - fr.bottom - fr.top) / 2;
            canvas.drawText(text, (getWidth() - textWidth) / 2, baseline, mPaint);
        }
    }

    /**
     * Values are not clamped, so progress above max draws as complete and progress at or below 0
     * draws as not started.
     */
    public void setProgress(float progress, float max) {
        this.progress = progress;
        this.max = max;

        invalidate();
    }

    public void setBackColor(int color) {
        this.backColor = color;
        invalidate();
    }

    public void setFrontColor(int color) {
        this.frontColor = color;
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    private int getStringWidth(String content) {
        return (int) mPaint.measureText(content);
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public String getText() {
        return text;
    }

    public int getCornerR() {
        return cornerR;
    }

    public void setCornerR(int cornerR) {
        this.cornerR = cornerR;
    }

    public int getInitColor() {
        return initColor;
    }

    public void setInitColor(int initColor) {
        this.initColor = initColor;
    }

    public void setColorAlph(@FloatRange(from = 0.0, to = 1.0) float alph) {
        this.colorAlph = alph;
    }
}
