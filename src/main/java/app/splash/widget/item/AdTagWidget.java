/*
 * Shows a small ad label over the splash. setAdContainer creates one hidden TextView, wraps it in
 * this layout and adds the layout to the SplashView; setWidgetLayoutParams then positions the
 * label and applies its fixed style. Visibility is driven by updateVisibility or
 * setAdTagVisibility, and release hides the label and drops the reference so later calls do
 * nothing.
 */
package app.splash.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ad.splash.byte_.char_.SplashView;
import app.splash.widget.BaseAdWidget;

public class AdTagWidget extends BaseAdWidget {
    public int textSize;
    public TextView adTextView;

    public AdTagWidget(Context context) {
        super(context);
    }

    public AdTagWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AdTagWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void release() {
        if (adTextView != null) {
            adTextView.setVisibility(View.GONE);
            adTextView = null;
        }
    }

    @Override
    public void setAdContainer(SplashView adContainer) {
        // The null check makes repeat calls a no-op, so the label is added to the container only
        // once.
        if (adTextView == null) {
            adTextView = new TextView(context);
            adTextView.setTag("ad_tag");
            adTextView.setVisibility(INVISIBLE);
            addView(adTextView);
            adContainer.addView(this);
        }
    }

    @Override
    public void setWidgetLayoutParams(RelativeLayout.LayoutParams params) {
        if (adTextView != null)
            adTextView.setLayoutParams(params);
        // The style reads textSize, so setTextSize should come first; a zero size gives zero-size
        // text.
        applyStyle();
    }

    /**
     * Returns true only when the label was made visible: isDelay hides it with GONE and returns
     * false, and a released widget also returns false.
     */
    public boolean updateVisibility(boolean isDelay) {
        boolean ret = false;
        if (adTextView != null) {
            if (isDelay) {
                adTextView.setVisibility(GONE);
            } else {
                adTextView.setVisibility(VISIBLE);
                ret = true;
            }
        }
        return ret;
    }

    public TextView getAdTextTv() {
        return adTextView;
    }

    public void setAdTagVisibility(boolean isVisibility) {
        if (adTextView != null) {
            if (!isVisibility) {
                if (adTextView.getVisibility() != GONE)
                    adTextView.setVisibility(GONE);
            } else {
                if (adTextView.getVisibility() != VISIBLE)
                    adTextView.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * set text size in px;
     */
    public void setTextSize(int sp) {
        textSize = sp;
    }

    /**
     * get text size in sp;
     */
    private float getTextSize(){
        // Converts the stored pixel size to sp, the unit TextView.setTextSize expects by default;
        // for example, 36 px at scaledDensity 3 gives 12 sp.
        return textSize/getResources().getDisplayMetrics().scaledDensity;
    }

    private void applyStyle() {
        adTextView.setTextColor(0xFFFCFDFD);
        adTextView.setGravity(Gravity.CENTER);
        adTextView.setBackgroundColor(0x66B5BCC2);
        adTextView.setText("广告");
        adTextView.setTextSize(getTextSize());
    }
}
