/*
 * Splash view that holds a full-size VideoPlayerView with an ImageView background added above it.
 * VideoAdView puts the cover in the background and clears it shortly after playback starts.
 */
package ad.view.byte_.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;

import ad.splash.byte_.char_.SplashView;
import ad.splash.byte_.char_.VideoPlayerView;

public class VideoAdLayout extends SplashView {

  public ImageView backgroundView;
  public VideoPlayerView videoView;

  public VideoAdLayout(Context context) {
    super(context);
    initScreenSize(context);
  }

  public VideoAdLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    initScreenSize(context);
  }

  public VideoAdLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initScreenSize(context);
  }

  public VideoAdLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initScreenSize(context);
  }

  @Override public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
  }

  /**
   * Every constructor calls this. The null checks keep repeated calls from adding a second copy of
   * either child, while the layout params and transparency are reapplied each time.
   */
  @Override public final void initScreenSize(Context context) {
    if (videoView == null) {
      videoView = new VideoPlayerView(context);
      // Added first, so in the default child drawing order the background image sits above the
      // video.
      addView(videoView);
      videoView.setTag("ad_video");
    }

    if (backgroundView == null) {
      backgroundView = new ImageView(context);
      backgroundView.setScaleType(ImageView.ScaleType.FIT_XY);
      backgroundView.setBackgroundColor(Color.TRANSPARENT);
      addView(backgroundView);
    }

    backgroundView.setLayoutParams(createLayoutParams(0, 0, -1, -1));
    videoView.setLayoutParams(createLayoutParams(0, 0, -1, -1));
    videoView.setBackgroundColor(Color.TRANSPARENT);

    // The parent setup runs only after both children exist.
    super.initScreenSize(context);
  }

  public ImageView getBackgroundView() {
    return backgroundView;
  }

  public VideoPlayerView getVideoView() {
    return videoView;
  }
}
