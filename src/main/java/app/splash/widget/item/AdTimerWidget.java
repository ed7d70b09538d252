/*
 * Circular countdown indicator for the splash ad. setAdContainer builds a hidden CircleProgressBar
 * with a centre-text drawer inside this layout and adds the layout to the SplashView, and
 * updateProgress reveals the bar and sets its value. The layout comes from either
 * setWidgetLayoutParams or applyLayout, and release stops the bar's animation and hides it.
 */
package app.splash.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import ad.splash.byte_.char_.SplashView;
import app.splash.widget.BaseAdWidget;
import ui.progress.CenterTextDrawer;
import ui.progress.CircleProgressBar;

public class AdTimerWidget extends BaseAdWidget {
    public CircleProgressBar timerBar;

    public AdTimerWidget(Context context) {
        super(context);
    }

    public AdTimerWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AdTimerWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Every update forces the bar visible, so the first progress value is what makes the timer
     * appear; after release this does nothing.
     */
    public void updateProgress(int progress) {
        if (timerBar != null) {
            timerBar.setVisibility(VISIBLE);
            timerBar.setProgress(progress);
        }
    }

    @Override
    public void setWidgetLayoutParams(RelativeLayout.LayoutParams params) {
        if (timerBar != null)
            timerBar.setLayoutParams(params);
    }

    @Override
    public void release() {
        if (timerBar != null) {
            timerBar.clearAnimation();
            timerBar.setVisibility(View.GONE);
            timerBar = null;
        }
    }

    @Override
    public void setAdContainer(SplashView adContainer) {
        // The guard keeps repeat calls from adding a second bar or attaching this layout twice.
        if (timerBar == null) {
            timerBar = new CircleProgressBar(context);
            timerBar.setTag("ad_timer");
            addView(timerBar);
            timerBar.setVisibility(INVISIBLE);
            timerBar.setOnCenterDraw(new CenterTextDrawer());
            adContainer.addView(this);
        }
    }

    public void applyLayout(boolean isOldIcon, RelativeLayout.LayoutParams params) {
        if (timerBar != null) {
            timerBar.setLayoutParams(params);
            timerBar.setChange(isOldIcon);
        }
    }
}
