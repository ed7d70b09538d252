package ad.presenter;

import android.support.annotation.Nullable;

import com.dalsaria.euthenia.manager.DalsariaAdManager;
import com.dalsaria.euthenia.provider.bll.entry.AdPosition;

import ad.exception.AdException;
import ad.sdk.core.module.display.holder.AdMediaHolder;
import ad.rule.Rule;
import app.ad.model.AdContent;
import app.ad.model.AdPlacement;
import app.ad.model.AppInfo;
import app.task.ThreadPools;
import app.threading.MainThreadScheduler;
import app.threading.Scheduler2;
import app.threading.Schedulers2;
import app.util.device.Md5Util;
import image.cache.ImageLoader;
import image.download.Downloader;

/**
 * Advertisement show and resource loading class. Loading runs asynchronously on the given scheduler.
 *
 * @param <M> Type of {@link AdMediaHolder}.
 */
public abstract class AdPresenter<M extends AdMediaHolder<AdPlacement>>
    implements AdLoader<AdPlacement, M> ,Runnable{
  /**
   * Used only as a log tag.
   */
  public static final String TAG = AdPresenter.class.getSimpleName();
    public Scheduler2 scheduler;
    public AdPlacement adInfo;
    /**
     * 一级数据和二级数据的校验规则
     */
    @Nullable public Rule<AdPlacement> infoRule;
    @Nullable public Rule<AdContent> contentRule;
    public AdCallback<AdPlacement, M> callback;

  /**
   * Either rule may be null, which skips that validation step.
   */
  public AdPresenter(Scheduler2 scheduler, @Nullable Rule<AdPlacement> infoRule, @Nullable Rule<AdContent> contentRule) {
    this.scheduler = scheduler;
    this.infoRule = infoRule;
    this.contentRule = contentRule;
  }

  public AdPresenter(Scheduler2 scheduler) {
    this.scheduler = scheduler;
  }

  /**
   * Raw type, so the callback's generic types are not checked here.
   */
  public void setCallback(AdCallback callback) {
    this.callback = callback;
  }

  /**
   * adInfo is stored in a shared field before scheduling, so a second load before run() executes
   * replaces the placement the first run will see.
   */
  @Override public final void load(AdPlacement adInfo) {
    this.adInfo = adInfo;
    scheduler.execute(this);
  }

  /**
   * Unchecked cast; a holder of the wrong subtype fails inside release(), not here.
   */
  @Override public void attach(AdMediaHolder<AdPlacement> adMediaHolder) throws Throwable{
    release((M)adMediaHolder);
  }

  /**
   * Does nothing when no callback is set, so a loaded holder is dropped without notice.
   */
  @Override public void deliver(M media) {
    if (callback != null) {
      MainThreadScheduler.mainHandler.post(new Runnable() {
        @Override public void run() {
          callback.onSuccess(media);
        }
      });
    }
  }


    /**
     * Validation and conversion run in order; the first failure skips the rest and goes to
     * onConvertFailed on this scheduler thread, not the main thread. A null adInfo reports nothing at
     * all.
     */
    @Override public void run() {
        if (null != adInfo) {
            try {
                validateInfo(adInfo);
                validateContents(adInfo);
                //转化为可播放数据结构
                M adMediaHolder = toPresentation(adInfo);
                deliver(adMediaHolder);
            } catch (Throwable e) {
                if (callback != null) {
                    callback.onConvertFailed(e);
                }
            }
        }
    }



  /**
   * Fails on the first content that does not pass; an empty content list passes.
   */
  private void validateContents(AdPlacement data) {
    if (contentRule != null) {
      for (AdContent content : data.getAdvertisement().getContents()) {
        if (!contentRule.test(content)) {
          throw new AdException("Advertisement content validate failed");
        }
      }
    }
  }

  private void validateInfo(AdPlacement adInfo) {
    if (infoRule != null) {
      if (!infoRule.test(adInfo)) {
        throw new AdException("Advertisement validate failed");
      }
    }
  }

  public abstract void release(M data);
  public abstract M toPresentation(AdPlacement adInfo) throws Throwable;

  /**
   * Icon loading failures are swallowed, so the holder simply keeps no icon image.
   */
  public void preloadMedia(AdMediaHolder<AdPlacement> result, AppInfo downloadApp) {
    // preload the app icon, except for floating video adverts

      if (result.getMedia().getAdvertisement().getAdPosition() != AdPosition.VIDEO_FLOAT.getId() && downloadApp != null){
          try{
              if (downloadApp.getAppIcon() != null) {
                  result.setCover(ImageLoader.getInstance().loadImage(downloadApp.getAppIcon(), DalsariaAdManager.getInstance().getApplicationContext(),new ImageLoader.DownloadListener() {
                      @Override
                      public void onComplete() {

                      }
                  }));
              }
          }catch (Throwable ignore){

          }
      }

  }

    /**
     * Downloads the url into the disk cache if it is not cached yet and its MD5 matches.
     */
    public void downloadVerified(final String md5, final String url) {
        // Runs on the network pool, so callers return before the download finishes.
        Schedulers2.fromExecutor(ThreadPools.netExecutor).execute(new Runnable() {
            @Override
            public void run() {
                if (ImageLoader.getInstance().getFromCache(url) == null) {
                    byte[] bytes = new Downloader().download(url, null);
                    // A download that is null, empty or has a mismatching MD5 is discarded without
                    // caching.
                    if (bytes != null && bytes.length > 0 && md5.equals(Md5Util.getInstance().md5Bytes(bytes))) {
                        ImageLoader.getInstance().getDiskCache().put(url, bytes);
                    }
                }
            }
        });
    }
}
