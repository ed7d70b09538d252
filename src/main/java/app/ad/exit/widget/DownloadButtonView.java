/*
 * A 120 by 120 scaled download button that stacks a CircleProgressView and a pause icon over a
 * background image from assets. setDownloadProgress shows the progress ring, hides the icon and
 * hands the value to the ring half a second later. showPaused freezes the ring, hides it and shows
 * the icon, while resumeProgress only lifts the freeze. The ring reports completion through
 * onComplete, which hides the whole button.
 */
package app.ad.exit.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.util.device.ScreenAdapter;

public class DownloadButtonView extends FrameLayout implements CircleProgressView.OnProgressCompleteListener {
    public static final String TAG = DownloadButtonView.class.getSimpleName();
    public CircleProgressView progressView;
    public ImageView pauseImage;
    public Drawable downloadBg;
    public Drawable pauseIcon;

    public DownloadButtonView(@NonNull Context context) {
        this(context, null);
    }

    public DownloadButtonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadButtonView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Both assets share one try block, so if the first fails the second is never loaded. The
        // drawables then stay null, and the button and icon show no image.
        try {
            downloadBg = Drawable.createFromStream(getContext().getAssets().open("app_download_bg.png"), "app_download_bg.png");
            pauseIcon = Drawable.createFromStream(getContext().getAssets().open("app_download_pause.png"), "app_download_pause.png");
        } catch (Exception e) {

        }
        progressView = new CircleProgressView(getContext());
        FrameLayout.LayoutParams progressLayoutParams = new FrameLayout.LayoutParams(ScreenAdapter.getInstance().scaleWidth(80),
                ScreenAdapter.getInstance().scaleHeight(80));
        // An 80 square plus 20 margins on each side fills the 120 square button, centering the
        // ring; the pause icon uses the same sizes.
        progressLayoutParams.setMargins(ScreenAdapter.getInstance().scaleWidth(20), ScreenAdapter.getInstance().scaleHeight(20),
                ScreenAdapter.getInstance().scaleWidth(20),
                ScreenAdapter.getInstance().scaleHeight(20));
        progressView.setLayoutParams(progressLayoutParams);
        addView(progressView);

        pauseImage = new ImageView(getContext());
        FrameLayout.LayoutParams pauseIconLayoutParams = new FrameLayout.LayoutParams(ScreenAdapter.getInstance().scaleWidth(80),
                ScreenAdapter.getInstance().scaleHeight(80));
        pauseIconLayoutParams.setMargins(ScreenAdapter.getInstance().scaleWidth(20), ScreenAdapter.getInstance().scaleHeight(20),
                ScreenAdapter.getInstance().scaleWidth(20),
                ScreenAdapter.getInstance().scaleHeight(20));
        pauseImage.setBackgroundDrawable(pauseIcon);
        pauseImage.setLayoutParams(pauseIconLayoutParams);
        addView(pauseImage);
        pauseImage.setVisibility(GONE);
        setLayoutParams(new FrameLayout.LayoutParams(ScreenAdapter.getInstance().scaleWidth(120),
                ScreenAdapter.getInstance().scaleHeight(120)));
        setBackgroundDrawable(downloadBg);
        progressView.setOnDownloadProgressCompleteListener(this);
    }

    public void resumeProgress(){
        // Does not swap the icon back; the next setDownloadProgress call does that.
        progressView.resume();
    }

    public void showPaused(){
        progressView.pause();
        progressView.setVisibility(GONE);
        pauseImage.setVisibility(VISIBLE);
    }

    public void setDownloadProgress(final float progress) {
        if (progressView != null) {
            if (pauseImage.getVisibility() == VISIBLE) {
                pauseImage.setVisibility(GONE);
            }
            if (progressView.getVisibility() != VISIBLE) {
                progressView.setVisibility(VISIBLE);
            }
            // The value is applied 500 ms later; if showPaused runs in between, the ring is paused
            // and drops it. Several calls queue several updates, which run in the order they were
            // posted.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressView.setProgress(progress);
                }
            }, 500);
        }
    }

    @Override
    public void onComplete() {
        setVisibility(GONE);
    }
}
