/*
 * Rotates an ImageView continuously, one full turn every 1200 ms at constant speed, until
 * stopAnimation cancels the animator.
 */
package app.loading.byte_case_new;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

public class SpinnerImageView extends ImageView {
    public ObjectAnimator animator;

    public SpinnerImageView(Context context) {
        super(context);

    }

    public void stopAnimation() {
        if (animator != null)
            animator.cancel();
    }

    public void startAnimation() {
        // Each start creates a new animator and overwrites the field, so only the latest one can
        // be stopped.
        animator = ObjectAnimator.ofFloat(this, "rotation", 0, 360f);
        animator.setDuration(1200).setRepeatCount(ObjectAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }
}
