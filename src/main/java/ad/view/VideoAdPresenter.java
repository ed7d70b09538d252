/*
 * Drives a video advert's countdown from the player's position instead of a fixed clock. bind()
 * finds the child view tagged ad_video and starts a one-second ticker. Each tick reads the
 * playback position, derives the remaining seconds, stores them as the advert's status and renders
 * the timer, ad tag, skip control and focus by advert position. A tick counter ends the loop when
 * playback runs too long, and release() cancels the ticker.
 */
package ad.view;

import android.view.View;

import com.dalsaria.euthenia.provider.bll.entry.AdPosition;

import ad.sdk.core.provider.display.state.view.AdViewHolder;
import ad.sdk.core.provider.display.state.view.AdViewListener;
import ad.sdk.core.module.display.holder.AdMediaHolder;
import app.ad.model.AdPlacement;
import app.ad.model.Advertisement;
import app.threading.MainThreadScheduler;
import ad.splash.byte_.char_.SplashView;
import ad.splash.byte_.char_.VideoPlayerView;

import java.lang.ref.WeakReference;

/**
 * 播放视频的presenter
 */
public  class VideoAdPresenter<V extends SplashView, R extends AdMediaHolder<AdPlacement>> extends AdViewBinder<V, R> {
  public static final String TYPE_INT = "int";
    /**
     * Ticks since bind(), compared against 1.5 times originSecond to detect an overrun.
     */
    public int elapsedTicks;
    /**
     * Last playback position in whole seconds. It keeps its previous value while videoView is
     * null.
     */
    public int currentSecond;
    public int originSecond;
    /**
     * Setting this to -1 is what stops the ticker.
     */
    public int remainingSeconds;
    public VideoPlayerView videoView;

  /**
   * Reposts before advancing, so the loop ends only on the tick after remainingSeconds turns
   * negative. At exactly 0 it keeps running, and the finish message repeats every second.
   */
  public Runnable ticker = new Runnable() {
    @Override public void run() {
      if (remainingSeconds >= 0) {
        if(remainingSeconds>=0) {
          MainThreadScheduler.mainHandler.postDelayed(ticker, 1000L);
        }
        advance(VideoAdPresenter.this);
      }
    }
  };

  @Override public void release() {
    super.release();
    MainThreadScheduler.mainHandler.removeCallbacks(ticker);
  }

    @Override
    public void render(V view, R ad) throws Throwable {
        //倒计时处理
        Advertisement advertisement = ad.getMedia().getAdvertisement();

        Integer position = advertisement.getAdPosition();
        // A zero status leaves the last shown time in place. Screen-saver and video-pause adverts
        // never show a timer.
        if (ad.getStatus() > 0 && !(position==AdPosition.SCREEN_SAVER.getId()|| position==AdPosition.VIDEO_PAUSE.getId())) {
            view.setTime(ad.getStatus());
        }
        view.setAdTagHideEnable(advertisement.getShowAd() == 1);

        //跳过逻辑
        if (position==AdPosition.VIDEO_PRE.getId()) {
            // For pre-roll, a null skip time never shows the skip control. With 15 seconds and a
            // skip time of 5, the control appears once the status falls to 10.
            if (advertisement.getSkipTime() != null && advertisement.getSecondsOrDefault(0) - advertisement.getSkipTime() >= ad.getStatus()) {
                if (view.isFullScreen()) {
                    this.presenter.setBackExitEnabled(true);
                    view.setSkipAdVisible(View.VISIBLE);
                    view.invalidate();
                } else {
                    this.presenter.setBackExitEnabled(false);
                    view.setSkipAdVisible(View.INVISIBLE);
                }
            }
            view.setisSplashAdVisible(false);
        } else if(position==AdPosition.SPLASH.getId()){
            if (advertisement.getSecondsOrDefault(0) - advertisement.getSkipTimeOrDefault(0) >= ad.getStatus()) {
                if (view.isFullScreen()) {
                    this.presenter.setBackExitEnabled(true);
                    view.setSplashSkipAdVisible(View.VISIBLE);
                    view.invalidate();
                } else {
                    this.presenter.setBackExitEnabled(false);
                    view.setSplashSkipAdVisible(View.INVISIBLE);
                }
            }
            view.setisSplashAdVisible(true);
            view.setAdTagHideEnable(true);
        }

        //焦点获取逻辑
        if(!(position==AdPosition.SPLASH.getId() || position==AdPosition.SCREEN_SAVER.getId() || position==AdPosition.VIDEO_PRE.getId())|| !view.isFullScreen()){
            view.setFocusable(false);
            view.clearFocus();
        }else{
            view.setFocusable(true);
            view.requestFocus();
        }
    }

    public static void advance(VideoAdPresenter presenter) {
    presenter.tickVideo();
  }

  @Override public void bind(
          AdViewHolder<V, R> presenter,
          R t,
          WeakReference<V> viewWeakReference) {
        super.bind(presenter,t,viewWeakReference);
        // Without a player view, videoView stays null and each tick computes remainingSeconds as
        // originSecond.
        videoView = (VideoPlayerView) viewWeakReference.get().findViewWithTag("ad_video");
      // seconds by order->requiredAdvertisement
      this.remainingSeconds = this.originSecond = t.getMedia().getRequiredAdvertisement().getSecondsOrDefault(0);
      if (remainingSeconds > 0) MainThreadScheduler.mainHandler.postDelayed(ticker, 0L);
  }

  private void tickVideo() {
    AdViewListener<V, R> listener = presenter.getListener();
    // The post-increment compares the old count. With originSecond 10 the limit is 15, so the 17th
    // tick reports the overrun and sets remainingSeconds to -1. Without a listener this branch is
    // skipped and the countdown goes on.
    if(elapsedTicks++ > this.originSecond * 1.5 && listener!=null){
      listener.onMessage("video play time over 50% of originSecond after "+elapsedTicks);
      this.remainingSeconds = -1;
    }else{
      if (remainingSeconds > 0) {
        V view = this.getView();
        if (view != null) {
          try {
            // Rounds milliseconds to whole seconds. A position of 4600 ms gives 5, so with
            // originSecond 15 the status becomes 10.
            if (videoView != null)  currentSecond = Math.round(videoView.getCurrentPosition()/1000.0f);
            this.remainingSeconds = originSecond - currentSecond;
            ad.setStatus(remainingSeconds);
            this.render(view, ad);
          } catch (Throwable t) {
            // Player and render failures are reported rather than rethrown, so the ticker keeps
            // going.
            if (listener!=null) listener.onError(t);
          }
        }
      } else {
        ad.setStatus(0);
        if (listener!=null) listener.onMessage("Auto finish after " + originSecond + " seconds.");
      }
    }
  }

}
