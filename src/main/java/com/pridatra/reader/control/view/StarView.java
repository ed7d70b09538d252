/*
 * Draws a rating star from bitmaps the caller supplies: score 0 shows the empty star, 1 the empty
 * star with the half star over its left half, and 2 the full star. A focus bitmap can be drawn on
 * top, centered on the view. Setting the score or the focus redraws the view. Setting bitmaps or
 * the star size does not, so those changes appear only at the next redraw. plusScore and
 * minusScore move the score within 0 to 2 and switch the focus on.
 */
package com.pridatra.reader.control.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.pridatra.reader.util.ResUtil;

/**
 * 星级控件
 */

public class StarView extends XView {

    /**
     * Bitmap filtering smooths the scaling that occurs whenever the destination rectangle differs
     * from the bitmap's own size.
     */
    private Paint paint;
    /**
     * Both rectangles are reused and reset before every draw, so onDraw allocates nothing.
     */
    private Rect srcRect;
    private Rect dstRect;

    private Bitmap bitmapEmptyStar;
    private Bitmap bitmapHalfStar;
    private Bitmap bitmapFullStar;
    private Bitmap bitmapFocusedStar;

    /**
     * A value of 0 in either dimension makes the star fill the view in that dimension instead of
     * being centered.
     */
    private int starWidth;
    private int starHeight;
    private int bitmapFocusedWidth;
    private int bitmapFocusedHeight;

    private int score;
    private boolean isFocused;

    public StarView(Context context) {
        super(context);
        initData();
    }

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData();
    }

    public StarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
    }

    /**
     * Every constructor calls this, so each way of creating the view gets the paint, the
     * rectangles and the overlay size.
     */
    private void initData() {
        srcRect = new Rect();
        dstRect = new Rect();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG);
        bitmapFocusedWidth = ResUtil.px2GonX(152);
        bitmapFocusedHeight = ResUtil.px2GonY(149);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A score outside 0 to 2 matches no case and draws no star, leaving only the overlay if
        // focused.
        switch (score) {
            case 0:
                drawStarBitmap(canvas, bitmapEmptyStar);
                break;
            case 1:
                drawStarBitmap(canvas, bitmapEmptyStar);
                drawHalfStarBitmap(canvas, bitmapHalfStar);
                break;
            case 2:
                drawStarBitmap(canvas, bitmapFullStar);
                break;
        }
        if (isFocused && bitmapFocusedStar != null) {
            // Centers an overlay that may be larger than the view: with width 100 and overlay 152,
            // left is -(52)/2 = -26, so it spans -26 to 126.
            int left = -(bitmapFocusedWidth - getWidth()) / 2;
            int top = -(bitmapFocusedHeight - getHeight()) / 2;
            srcRect.set(0, 0, bitmapFocusedStar.getWidth(), bitmapFocusedStar.getHeight());
            dstRect.set(left, top, left + bitmapFocusedWidth, top + bitmapFocusedHeight);
            canvas.drawBitmap(bitmapFocusedStar, srcRect, dstRect, paint);
        }
    }

    private void drawStarBitmap(Canvas canvas, Bitmap bitmap) {
        if (bitmap != null) {
            srcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            // A 120-wide view with starWidth 80 gives left 20 and right 100.
            int left = starWidth == 0 ? 0 : ((getWidth() - starWidth) / 2);
            int top = starHeight == 0 ? 0 : ((getHeight() - starHeight) / 2);
            dstRect.set(left, top, starWidth == 0 ? getWidth() : (left + starWidth), starHeight == 0 ? getHeight() : (top + starHeight));
            canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
        }
    }

    private void drawHalfStarBitmap(Canvas canvas, Bitmap bitmap) {
        if (bitmap != null) {
            srcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            int left = starWidth == 0 ? 0 : ((getWidth() - starWidth) / 2);
            int top = starHeight == 0 ? 0 : ((getHeight() - starHeight) / 2);
            // The right edge is the view's center, which is also the midpoint of the centered
            // star: width 120 and starWidth 80 put the half star at 20 to 60.
            dstRect.set(left, top, getWidth() / 2, starHeight == 0 ? getHeight() : (top + starHeight));
            canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
        }
    }

    /**
     * 空星 位图
     */
    public Bitmap getBitmapEmptyStar() {
        return bitmapEmptyStar;
    }

    public void setBitmapEmptyStar(Bitmap bitmapEmptyStar) {
        this.bitmapEmptyStar = bitmapEmptyStar;
    }

    public Bitmap getBitmapHalfStar() {
        return bitmapHalfStar;
    }

    public void setBitmapHalfStar(Bitmap bitmapHalfStar) {
        this.bitmapHalfStar = bitmapHalfStar;
    }

    public Bitmap getBitmapFullStar() {
        return bitmapFullStar;
    }

    public void setBitmapFullStar(Bitmap bitmapFullStar) {
        this.bitmapFullStar = bitmapFullStar;
    }

    public Bitmap getBitmapFocusedStar() {
        return bitmapFocusedStar;
    }

    public void setBitmapFocusedStar(Bitmap bitmapFocusedStar) {
        this.bitmapFocusedStar = bitmapFocusedStar;
    }

    /**
     * Returns this view's own overlay flag rather than the framework's input focus.
     */
    @Override
    public boolean isFocused() {
        return isFocused;
    }

    /**
     * This is the only place the class calls invalidate, and setScore relies on it for the redraw.
     */
    public void setFocused(boolean focused) {
        isFocused = focused;
        invalidate();
    }

    public void setStarWidth(int starWidth) {
        this.starWidth = starWidth;
    }

    public void setStarHeight(int starHeight) {
        this.starHeight = starHeight;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score, boolean showFocus) {
        this.score = score;
        setFocused(showFocus);
    }

    /**
     * 加
     */
    public boolean plusScore() {
        boolean plusSuccess = false;
        // At 2 nothing changes and false is returned; from 1 the score becomes 2 and the focus
        // turns on.
        if (score < 2) {
            score++;
            setScore(score, true);
            plusSuccess = true;
        }
        return plusSuccess;
    }

    /**
     * 减
     */
    public boolean minusScore() {
        boolean minusSuccess = false;
        // At 0 this returns false; otherwise the score steps down and the focus is shown.
        if (score > 0) {
            score--;
            setScore(score, true);
            minusSuccess = true;
        }
        return minusSuccess;
    }
}
