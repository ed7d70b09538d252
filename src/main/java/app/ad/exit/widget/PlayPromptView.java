/*
 * Shows a circular prompt: a two-line call-to-action over a white disc, with a flipped
 * HorizontalProgressView laid over the same square. Each constructor registers the view with
 * InstallListenerRegistry. After that, onStatusChanged or updateMessage replace the text and set
 * the progress value. release unregisters the view and drops its child references, so no update
 * method should be called after it.
 */
package app.ad.exit.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.installer.InstallListener;
import app.installer.InstallListenerRegistry;
import app.util.device.ScreenAdapter;

public class PlayPromptView extends FrameLayout implements InstallListener {
    public TextView tipText;
    public View circleBackground;
    public HorizontalProgressView progressBar;

    public PlayPromptView(@NonNull Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        FrameLayout.LayoutParams circleBgLp = new FrameLayout.LayoutParams(ScreenAdapter.getInstance().scaleWidth(156), ScreenAdapter.getInstance().scaleHeight(156));
        circleBgLp.setMargins(ScreenAdapter.getInstance().scaleWidth(12), ScreenAdapter.getInstance().scaleHeight(12), 0, 0);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setColor(Color.WHITE);
        circleBackground = new View(getContext());
        circleBackground.setLayoutParams(circleBgLp);
        circleBackground.setBackgroundDrawable(gradientDrawable);
        addView(circleBackground);

        tipText = new TextView(getContext());
        tipText.setText("立即观看\n高清影视");
        // All three children share this one LayoutParams object, a 156-unit square offset 12
        // units, so editing it moves them together.
        tipText.setLayoutParams(circleBgLp);
        tipText.setGravity(Gravity.CENTER);
        tipText.setTextSize(ScreenAdapter.getInstance().toDp(28));
        addView(tipText);

        progressBar = new HorizontalProgressView(getContext());
        // Flipped about the horizontal axis, so the bar draws in the opposite vertical direction.
        progressBar.setRotationX(180);
        progressBar.setLayoutParams(circleBgLp);
        // A maximum of 100 lets the percent values from onStatusChanged apply directly.
        progressBar.setMax(100);
        progressBar.setCurrent(0);
        addView(progressBar);
        InstallListenerRegistry.getInstance().addListener(this);
    }

    @Override
    public void onStatusChanged(String status, int percent) {
        Log.d("downloadmsg", "notifyTextView: " + status);
        tipText.setText(status);
        progressBar.setCurrent(percent);
        // Forces a redraw of the whole prompt after the child updates.
        invalidate();
    }

    public TextView getClickTv() {
        return tipText;
    }

    public PlayPromptView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PlayPromptView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Unregisters the view from InstallListenerRegistry so it stops receiving installer updates.
     */
    public void release() {
        if (tipText != null) {
            tipText = null;
        }

        if (circleBackground != null) {
            circleBackground = null;
        }
        if (progressBar != null) {
            progressBar = null;
        }
        InstallListenerRegistry.getInstance().removeListener(this);
    }

    /**
     * Does the same update as onStatusChanged but without the explicit invalidate.
     */
    public void updateMessage(String message, int current) {
        Log.d("downloadmsg", "setMsg: " + message + "---" + current);
        tipText.setText(message);
        progressBar.setCurrent(current);
    }

}
