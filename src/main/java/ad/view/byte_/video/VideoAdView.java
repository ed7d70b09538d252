/*
 * Binds a BitmapAd to a VideoAdLayout and drives video playback. canBind takes the first ad
 * content and tries its cached video file, keyed by MD5 for splash ads and by m3u8 URL otherwise.
 * If the file is missing, it enqueues a download with this object as the callback. apply receives
 * the downloaded path on the main thread and plays and re-binds only within five seconds. Player
 * callbacks start playback, retry the first error and release the views, and onDetach tears
 * everything down.
 */
package ad.view.byte_.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dalsaria.euthenia.manager.DalsariaAdManager;
import com.dalsaria.euthenia.provider.bll.entry.AdPosition;

import ad.sdk.core.provider.display.state.view.AdViewHolder;
import ad.sdk.core.provider.display.state.view.AdViewListener;
import ad.exception.AdException;
import ad.sdk.core.module.display.holder.AdMediaHolder;
import app.ad.model.AdContent;
import app.ad.model.Advertisement;
import ad.sdk.core.module.data.cache.VideoCache;
import app.threading.Schedulers2;
import ad.splash.byte_.char_.VideoPlayerView;
import app.callback.Transformer;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class VideoAdView extends AdViewHolder<VideoAdLayout, BitmapAd>
  implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
  MediaPlayer.OnPreparedListener, Transformer<String, String> {
  public static final String TAG = VideoAdView.class.getSimpleName();

  /**
   * Set on the first player error and never cleared in this class, so each instance retries at
   * most once.
   */
  public boolean hasErrored;
  public VideoAdLayout container;

  /**
   * On completion, releases both the player and the whole layout.
   */
  @Override public void onCompletion(MediaPlayer mp) {
    if (listener != null) {
      listener.onMessage("video onCompleted.");
    }
    if (videoView != null) {
      videoView.release(true);
    }
    if (container != null) {
      container.release();
    }
  }

  /**
   * Retries once from the m3u8-keyed cache path and returns true to mark the error handled. A
   * second error, or a retry that throws, falls through to cleanup and reporting and returns
   * false.
   */
  @Override public boolean onError(MediaPlayer mp, int what, int extra) {
    // 第一次出错时重新播放
    if (!hasErrored) {
      hasErrored = true;
      try {
        mp.release();
        videoView.setVideoPath(VideoCache.getCachePath(ad.getM3u8Url()));
        videoView.start();

        return true;
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    // Deleting the MD5-keyed file means the next splash bind finds no cache and downloads it
    // again.
    if (adPosition == AdPosition.SPLASH.getId()) {
      VideoCache.deleteCachedFile(ad.getMd5());
    }

    if (listener != null) {
      listener.onError(new AdException("media player error=" + what + ",i1=" + extra));
    }

    DalsariaAdManager.getInstance().getDalsariaAdPresenter().reportMediaPlayerError(ad);

    return false;
  }

  /**
   * The cover stays visible for 200 ms after start and is then removed so the video shows. A
   * failure in start or in scheduling goes to the listener's onError.
   */
  @Override public void onPrepared(MediaPlayer mp) {

    try {
      mp.start();
      backgroundView.postDelayed(new Runnable() {
        @Override public void run() {
          try {
            if (backgroundView != null) {
              backgroundView.setImageBitmap(null);
            }
          } catch (Exception e) {
            // 忽略
          }
        }
      }, 200);

    } catch (Throwable throwable) {
      if (listener != null) listener.onError(throwable);
    }
  }

  public BitmapAd adData;
  public ImageView backgroundView;
  public VideoPlayerView videoView;
  public AdContent ad;
  public int adPosition;

  /**
   * startVideo sets this when the file is missing, and apply reads it to measure the download
   * wait; 0 means it was never set.
   */
  public long startTime;

  /**
   * Download callback: the result is handled on Schedulers2.MAIN, and the returned value is always
   * null.
   */
  @Override public String apply(final String path) {
    // 切到主线程处理下载结果
    Schedulers2.MAIN
      .execute(new Runnable() {
        @Override public void run() {
          if (TextUtils.isEmpty(path)) {
            AdViewListener<VideoAdLayout, BitmapAd> listener = getListener();
            if (listener != null) {
              listener.onError(new AdException("video download fail"));
            }
          } else {
            long s = System.currentTimeMillis() - startTime;
            String message = "***************" + s;

            // 距开始不超过 5 秒才播放, 否则回调超时
            if (startTime > 0 &&
              (System.currentTimeMillis() - startTime) <=
                TimeUnit.SECONDS.toMillis(5)) {
              // After a successful start, the view and data captured by canBind are bound again
              // through the inherited bind.
              if (tryPlay(VideoAdView.this, path)) {
                // 重新绑定视图和数据
                attachView(VideoAdView.this, container, getAdData(VideoAdView.this));
              } else {
                AdViewListener<VideoAdLayout, BitmapAd> listener = getListener();
                if (listener != null) {
                  listener.onError(new AdException("play video error"));
                }
              }
            } else {
              AdViewListener<VideoAdLayout, BitmapAd> listener = getListener();
              if (listener != null) {
                listener.onError(new AdException("download video time out"));
              }
            }
          }
        }
      });
    return null;
  }



  public static boolean tryPlay(VideoAdView mediaView, String path) {
    return mediaView.startVideo(path);



  }

  public static void attachView(VideoAdView mediaView, VideoAdLayout view, BitmapAd data) {

    mediaView.bind(view, data);



  }

  public static BitmapAd getAdData(VideoAdView mediaView) {

    return mediaView.adData;
  }

  /**
   * A missing file records startTime so a later apply can measure the wait; the return is
   * true only when the file exists and a player view is present.
   */
  private boolean startVideo(String path) {


    File file = new File(path);
    boolean canPlay;
    if (file.exists()) {
      if (videoView != null) {

        videoView.setVideoPath(path);
        videoView.setOnErrorListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnPreparedListener(this);
        videoView.start();

        canPlay = true;
      } else {
        canPlay = false;
      }
    } else {
      this.startTime = System.currentTimeMillis();
      canPlay = false;
    }

    return canPlay;
  }

  @Nullable @Override public VideoAdLayout createView(@NonNull Context context) {
    return new VideoAdLayout(context);
  }

  /**
   * Reads the first content without checks, so it relies on the non-empty list that
   * VideoAdConverter.toPresentation enforces.
   */
  @Override public boolean canBind(VideoAdLayout view, BitmapAd data)
    throws Throwable {
    this.container = view;
    this.adData = data;
    this.ad =
      data.getMedia()
        .getRequiredAdvertisement()
        .getContents()
        .get(0);

    videoView = view.getVideoView();
    adPosition = data.getMedia().getRequiredAdvertisement().getAdPosition();
    ad.setAdId(data.getMedia().getAdId());

    // False means playback waits for a download whose result comes back through apply.
    boolean canStartMediaView;
    if (adPosition == AdPosition.SPLASH.getId()) {
      if (!startVideo(VideoCache.getCachePath(ad.getMd5()))) {
        VideoCache.enqueueDownloadWithCallback(true, ad, this);
        canStartMediaView = false;
      } else {
        canStartMediaView = true;
      }
    } else {
      if (!startVideo(VideoCache.getCachePath(ad.getM3u8Url()))) {
        VideoCache.enqueueDownloadWithCallback(true, ad, this);
        canStartMediaView = false;
      } else {
        canStartMediaView = true;
      }
    }


    //播放背景
    backgroundView = view.getBackgroundView();
    Bitmap bitmap = data.getAdvertisement();
    if (bitmap != null) {

      backgroundView.setImageBitmap(bitmap);
    }

    // advertisement stays null unless a usable cover exists, so the splash tip visibility is set
    // only in that case.
    Advertisement advertisement = null;
    Bitmap cacheBitmap = data.getCover();
    if (cacheBitmap != null && !cacheBitmap.isRecycled()) {
      Integer integer = data.getMedia().getTag();

      advertisement = data.getMedia().getRequiredAdvertisement();

      // A null or zero tag skips the cover; the second argument is true only for VIDEO_PAUSE ads.
      if (integer != null && integer != 0) {
        view.setBackground(cacheBitmap,
          advertisement.getAdPosition() == AdPosition.VIDEO_PAUSE.getId());
      }
    }

    // Enabled only when the show-ad value equals 1; an absent value defaults to 0.
    view.setAdTagHideEnable(data.getMedia()
      .getAdvertisement()
      .getShowAdOrDefault(0) == 1);

    if (advertisement != null) {
      view.setSplashAdTipVisible(advertisement.isClickable(false));
    }

    return canStartMediaView;
  }

  /**
   * Clears the listeners so later player callbacks do not reach this object. Nulls backgroundView
   * so the delayed clear in onPrepared skips it. Does nothing if videoView is already null.
   */
  @Override public void onDetach(VideoAdLayout view) throws Throwable {
    if (videoView != null) {
      videoView.release(true);
      videoView.setOnErrorListener(null);
      videoView.setOnPreparedListener(null);
      videoView.setOnCompletionListener(null);
      videoView = null;
      backgroundView = null;
      view.release();
    }
  }
}
