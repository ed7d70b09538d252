/*
 * Draws a translucent white oval over the view, clipped from the top down to a height proportional
 * to current over max. Both setCurrent and onDraw cap current at max.
 */
package app.ad.exit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

public class HorizontalProgressView extends View {
    public GradientDrawable fillDrawable;
    public Rect bounds;
    public long current = 0;
    public long max = 0;

    public HorizontalProgressView(Context context) {
        super(context);
        initDrawable();
    }

    public HorizontalProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDrawable();
    }

    public HorizontalProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDrawable();
    }

    private void initDrawable() {
        fillDrawable = new GradientDrawable();
        fillDrawable.setShape(GradientDrawable.OVAL);
        fillDrawable.setColor(Color.parseColor("#33ffffff"));
        bounds = new Rect();
    }

    public long getCurrent() {
        return current;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int width = getWidth();
        final int height = getHeight();
        bounds.left = 0;
        bounds.top = 0;
        bounds.right = width;
        bounds.bottom = height;
        fillDrawable.setBounds(bounds);
        // setMax neither re-caps nor redraws, so a lowered max takes effect here at the next draw.
        if (current > max){
            current = max;
        }
        canvas.save();
        // Example: height 100, current 30 and max 120 give a clip bottom of 100 * 30 / 120 = 25 in
        // long arithmetic. With max still 0, the long division throws ArithmeticException, so max
        // must be set positive before the first draw.
        canvas.clipRect(0, 0, getWidth(), getHeight() * current / max, Region.Op.INTERSECT);
        fillDrawable.draw(canvas);
        canvas.restore();

    }

    public void setCurrent(long current) {
        this.current = current > max ? max : current;
        invalidate();
    }

    public void setMax(long max) {
        this.max = max;
    }

}
