/*
 * Slides a navigation view down from above or up out of sight while fading it, and tracks a
 * four-state cycle: showed, hiding, hided, showing. showNavigation turns down a request that
 * matches the current or pending state. Otherwise it starts a 180 ms ObjectAnimator on the given
 * view and marks the state as moving, and the animator end callback later marks it finished. A
 * second set of callbacks, for view Animation objects, makes the same state change on the view
 * given to the constructor and also sets that view's visibility.
 */
package com.pridatra.reader.ui.main.helper;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;

import com.dalsaria.xlog.XLog;

public class MainNavigationAnimator  implements Animation.AnimationListener, Animator.AnimatorListener {
    public static final String TAG = MainNavigationAnimator.class.getSimpleName();
    private static final int STATE_SHOWING = 1;
    private static final int STATE_HIDING = 2;
    private static final int STATE_SHOWED = 3;
    private static final int STATE_HIDED = 4;
    /**
     * Starts as showed, so the first show request is turned down and the first hide request runs.
     */
    private int navigationState = STATE_SHOWED;
    private final View view;
    private ObjectAnimator objectAnimator;

    public MainNavigationAnimator( Context context,  View view) {
        this.view = view;
    }

    public boolean showNavigation( View view, boolean isShow) {
        boolean result = true;
        // Example: a hide request while hiding, or after hiding has finished, returns false and
        // starts nothing.
        if (isShow && this.navigationState == STATE_SHOWED || !isShow && this.navigationState == STATE_HIDED || isShow && this.navigationState == STATE_SHOWING || !isShow && this.navigationState == STATE_HIDING) {
            result = false;
        } else {
            if (isShow) {
                this.translation(view, isShow);
            } else {
                this.translation(view, isShow);
            }

            // The state is set after translation because cancelling a running animator there
            // reports onAnimationEnd, which would otherwise turn this new moving state straight
            // into a finished one.
            this.navigationState = isShow ? STATE_SHOWING : STATE_HIDING;
        }

        return result;
    }

    public void onAnimationStart(Animation animation) {
        if (this.view != null) {
            this.view.setVisibility(View.VISIBLE);
        }

    }

    public void onAnimationEnd(Animation animation) {
        if (this.view != null) {
            if (this.navigationState == STATE_HIDING) {
                this.navigationState = STATE_HIDED;
                // A hidden view becomes INVISIBLE, so it still takes its layout space.
                this.view.setVisibility(View.INVISIBLE);
            } else if (this.navigationState == STATE_SHOWING) {
                this.navigationState = STATE_SHOWED;
                this.view.setVisibility(View.VISIBLE);
            }
        }

    }

    public void onAnimationRepeat(Animation animation) {
        XLog.d(TAG, "onAnimationRepeat" + this);
    }

    public void translation( View view, boolean isShow) {
        PropertyValuesHolder translationYPropertyValuesHolder;
        PropertyValuesHolder alphaPropertyValuesHolder;

        // Stops the previous animator before a new one replaces the field.
        if (this.objectAnimator != null) {
            this.objectAnimator.cancel();
        }

        if (isShow) {
            // The view starts one full height above its resting place and fully transparent; a 100
            // px view moves from -100 to 0.
            translationYPropertyValuesHolder = PropertyValuesHolder.ofFloat("translationY", -((float) view.getHeight()), 0.0F);
            alphaPropertyValuesHolder = PropertyValuesHolder.ofFloat("alpha", 0.0F, 1.0F);
            this.objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, translationYPropertyValuesHolder, alphaPropertyValuesHolder);
            this.objectAnimator.setDuration(180L);
            this.objectAnimator.setInterpolator(new EaseOutCubicInterpolator());
            this.objectAnimator.removeListener(this);
            this.objectAnimator.addListener(this);
            this.objectAnimator.start();
        } else {
            // Hiding reverses the path and, with no interpolator set, uses the animator's default
            // one.
            translationYPropertyValuesHolder = PropertyValuesHolder.ofFloat("translationY", 0.0F, -((float) view.getHeight()));
            alphaPropertyValuesHolder = PropertyValuesHolder.ofFloat("alpha", 1.0F, 0.0F);
            this.objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, translationYPropertyValuesHolder, alphaPropertyValuesHolder);
            this.objectAnimator.setDuration(180L);
            this.objectAnimator.removeListener(this);
            this.objectAnimator.addListener(this);
            this.objectAnimator.start();
        }

    }

    public void onAnimationStart( Animator animation) {
    }

    /**
     * Only a moving state is advanced here; this path does not change visibility.
     */
    public void onAnimationEnd( Animator animation) {
        if (this.navigationState == STATE_HIDING) {
            this.navigationState = STATE_HIDED;
        } else if (this.navigationState == STATE_SHOWING) {
            this.navigationState = STATE_SHOWED;
        }

    }

    public void onAnimationCancel( Animator animation) {
    }

    public void onAnimationRepeat( Animator animation) {
    }

    private class EaseOutQuadTimeInterpolator implements TimeInterpolator {
        private EaseOutQuadTimeInterpolator() {
        }

        public float getInterpolation(float input) {
            // Computes 2t minus t squared: at 0.5 the output is 0.75, so motion slows toward the
            // end.
            return -input * (input - 2.0F);
        }
    }

    public class EaseInQuadInterpolator implements TimeInterpolator {
        public EaseInQuadInterpolator() {
        }

        public float getInterpolation(float input) {
            // At 0.5 the output is 0.25, so motion starts slowly.
            return input * input;
        }
    }

    private class EaseOutQuadInterpolator implements Interpolator {
        private EaseOutQuadInterpolator() {
        }

        public float getInterpolation(float input) {
            // Same curve as EaseOutQuadTimeInterpolator, offered as a view Interpolator.
            return -input * (input - 2.0F);
        }
    }

    public class EaseOutCubicInterpolator implements Interpolator {
        public EaseOutCubicInterpolator() {
        }

        public float getInterpolation(float input) {
            // Computes (t-1) cubed plus 1: at 0.5 the output is 0.875, ahead of the quadratic
            // ease-out's 0.75, so it slows more sharply near the end.
            float f = input - 1.0F;
            return f * f * f + 1.0F;
        }
    }

    public boolean isAnimationRunning() {
        // True from an accepted showNavigation call until the matching end callback.
        return this.navigationState == STATE_SHOWING || this.navigationState == STATE_HIDING;
    }
}
