/*
 * Pulsing logo hint for the splash ad. setAdContainer loads the hint image from assets, wraps one
 * ImageView in this layout, adds the layout to the SplashView and starts an endless scale
 * animation. setWidgetLayoutParams then positions the view and shows the loaded image, and release
 * stops the animation and hides the view.
 */
package app.splash.widget.item;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.InputStream;

import ad.splash.byte_.char_.SplashView;
import app.splash.widget.BaseAdWidget;

/**
 * logo广告提示
 */
public class SplashTipWidget extends BaseAdWidget {
    public ImageView splashView;
    public Drawable splashIcon;

    public SplashTipWidget(Context context) {
        super(context);
    }

    public SplashTipWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SplashTipWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setWidgetLayoutParams(RelativeLayout.LayoutParams params) {
        if (splashView != null) {
            splashView.setLayoutParams(params);
            splashView.setImageDrawable(splashIcon);
        }
    }

    @Override
    public void release() {
        if (splashView != null) {
            splashView.clearAnimation();
            splashView.setVisibility(View.GONE);
            splashView = null;
        }
    }

    @Override
    public void setAdContainer(SplashView adContainer) {
        // A failed asset load is ignored, leaving splashIcon unchanged, so setWidgetLayoutParams
        // may set a null drawable and show nothing.
        try {
            InputStream inputStream = context.getAssets().open("db_icon_splash.png");
            splashIcon = Drawable.createFromStream(inputStream, "db_icon_splash.png");
        } catch (Throwable e) {

        }
        if (splashView == null) {
            splashView = new ImageView(context);
            addView(splashView);
            adContainer.addView(this);
        }
        // This runs on every setAdContainer call, so a repeat call restarts the pulse on the same
        // view.
        startPulse();
    }

    /**
     * 循环缩放动画
     */
    private void startPulse() {
        // Scales from 70% to full size around the view's centre over 800 ms, then reverses and
        // repeats without end, so one in-and-out cycle takes 1600 ms.
        ScaleAnimation anim = new ScaleAnimation(0.7f, 1f, 0.7f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setDuration(800);
        anim.setRepeatCount(ValueAnimator.INFINITE);
        anim.setRepeatMode(ValueAnimator.REVERSE);
        splashView.startAnimation(anim);
    }
}
