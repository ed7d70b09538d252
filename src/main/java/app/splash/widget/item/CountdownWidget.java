/*
 * Ad badge with countdown seconds and a back-key exit hint. setAdContainer builds an inner
 * RelativeLayout holding a label, a white bar, a time text and the hint, and adds that inner
 * layout, not this widget, to the SplashView. setSizes and setTime feed applyStyle, which
 * setLayoutPatams runs after placing the five views. setAdSkipVisibity and setHintVisibility then
 * show or hide parts, and release hides the inner layout.
 */
package app.splash.widget.item;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ad.splash.byte_.char_.SplashView;
import app.splash.widget.BaseAdWidget;

/**
 * 倒计时和按返回键跳过组件
 */
public class CountdownWidget extends BaseAdWidget {
    public int cornerRadius;
    public int textSize;
    public RelativeLayout container;
    public int time;
    public TextView adLabel;
    public TextView timeText;
    public View bgView;
    public TextView skipHint;

    public CountdownWidget(Context context) {
        super(context);
    }

    public CountdownWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Layout goes through setLayoutPatams instead, which takes separate params for each child.
     */
    @Override
    public void setWidgetLayoutParams(RelativeLayout.LayoutParams params) {
        // do nothing!!!
    }

    /**
     * release the container view;
     */
    @Override
    public void release() {
        if (container != null) {
            container.setVisibility(View.GONE);
            container = null;
        }
    }

    @Override
    public void setAdContainer(SplashView adContainer) {
        // Children are created once; the bar and hint start GONE, so only the label and time text
        // show until setHintVisibility.
        if (container == null) {
            container = new RelativeLayout(getContext());
            adLabel = new TextView(getContext());
            bgView = new TextView(getContext());
            timeText = new TextView(getContext());
            skipHint = new TextView(getContext());

            bgView.setVisibility(GONE);
            skipHint.setVisibility(GONE);

            container.addView(adLabel);
            container.addView(bgView);
            container.addView(timeText);
            container.addView(skipHint);
            adContainer.addView(container);
        }
        // This runs on every call, hiding the inner layout and label until the caller reveals
        // them.
        setAdSkipVisibity(INVISIBLE);
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    /**
     * Sets the inner layout and the label together; the time text and hint are drawn only while
     * their parent layout is visible. Requires setAdContainer first.
     */
    public void setAdSkipVisibity(int isVisibility) {
        container.setVisibility(isVisibility);
        adLabel.setVisibility(isVisibility);
    }

    /**
     * Expects at least five params in child order: 0 label, 1 bar, 2 time, 3 hint, and 4 for the
     * inner layout itself; fewer throws ArrayIndexOutOfBoundsException.
     */
    public void setLayoutPatams(RelativeLayout.LayoutParams... layoutParams) {
        if (container != null) {
            container.setLayoutParams(layoutParams[4]);
            adLabel.setLayoutParams(layoutParams[0]);
            bgView.setLayoutParams(layoutParams[1]);
            timeText.setLayoutParams(layoutParams[2]);
            skipHint.setLayoutParams(layoutParams[3]);
        }
        applyStyle();
    }

    /**
     * set skip layout radius and text size;
     * radius in pix and text size in sp;
     */
    public void setSizes(int textSize, int radius) {
        this.cornerRadius = radius;
        this.textSize = textSize;
    }

    /**
     * get corner radius in pixel;
     */
    private float getXSize(){
        return cornerRadius;
    }

    /**
     * get text size in sp;
     */
    private float getTextSize(){
        // Unlike the tag and skip widgets, this does no density conversion: the stored value goes
        // to setTextSize as sp unchanged.
        return textSize;
    }

    private void applyStyle(){
        GradientDrawable drawable=new GradientDrawable();
        drawable.setColor(0x80000000);
        drawable.setCornerRadius(getXSize());
        container.setBackgroundDrawable(drawable);
        adLabel.setText("广告");
        adLabel.setTextSize(getTextSize());
        adLabel.setTextColor(Color.WHITE);
        // The seconds text is fixed when the style is applied, e.g. time 5 shows "5s"; setTime
        // alone does not refresh it until setLayoutPatams runs again.
        timeText.setText(getTime() + "s");
        timeText.setTextSize(getTextSize());
        timeText.setTextColor(Color.WHITE);
        bgView.setBackgroundColor(Color.WHITE);
        skipHint.setText("按返回键退出");
        skipHint.setTextSize(getTextSize());
        skipHint.setTextColor(Color.WHITE);
    }

    /**
     * Shows or hides the hint and the white bar together, and returns true only for VISIBLE.
     */
    public boolean setHintVisibility(int visibility) {
        boolean result;
        if (visibility == VISIBLE) {
            result=true;
        }else {
            result=false;
        }
        skipHint.setVisibility(visibility);
        bgView.setVisibility(visibility);

        ScaleAnimation scaleAnimation = new ScaleAnimation(0,1,1,1);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setDuration(300);

        return result;
    }
}
