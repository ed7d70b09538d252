/*
 * Converts an AdPlacement into a BitmapAd for video ads. It validates the advertisement's contents
 * and duration and requires a network connection for pre-roll ads. It then loads the first
 * content's cover image from the ImageLoader cache or by download and preloads the media. release
 * clears and recycles that bitmap.
 */
package ad.view.byte_.video;

import android.graphics.Bitmap;

import com.dalsaria.euthenia.manager.DalsariaAdManager;
import com.dalsaria.euthenia.provider.bll.entry.AdPosition;

import ad.presenter.AdPresenter;
import ad.exception.AdException;
import app.ad.model.AdContent;
import app.ad.model.AdPlacement;
import app.ad.model.Advertisement;
import app.threading.Scheduler2;
import app.util.device.DeviceIdentifier;
import app.util.device.StreamCloser;
import image.cache.ImageLoader;

import java.util.List;

public class VideoAdConverter extends AdPresenter<BitmapAd> {

  public VideoAdConverter(Scheduler2 posterScheduler) {
    super(posterScheduler);
  }

  @Override
  public BitmapAd toPresentation(AdPlacement data) throws Throwable {
    BitmapAd bitmapAd = new BitmapAd(data);

    Advertisement ad = data.getRequiredAdvertisement();
    List<AdContent> contentList = ad.getContents();

    if (contentList == null || contentList.isEmpty()) {
      throw new AdException("[VideoAdConverter]AdContentList is empty");
    }

    // A missing duration defaults to 0, so it fails the same check as an explicit 0 or a negative
    // value.
    int sec = ad.getSecondsOrDefault(0);
    if (sec <= 0) throw new AdException("VideoAdConverter second can not less then 0");

    if (ad.getAdPosition() == AdPosition.VIDEO_PRE.getId()) {//只有前贴片需要网络
      if (!DeviceIdentifier.isNetworkConnected()) {
        throw new AdException("VideoPreAd need online to play , Internet is disconnect");
      }
    }

    /***转换图片***/
    Bitmap bitmap = ImageLoader.getInstance().getCachedBitmap(
      contentList.get(0).getConverUrl());
    final AdContent adContent = contentList.get(0);
    // A cache miss downloads the cover. On timeout the listener starts a verified download keyed
    // by MD5 and URL, then throws AdException.
    if (bitmap == null) {
      final String url = adContent.getConverUrl();
      bitmap = ImageLoader.getInstance()
        .downloadBitmap(url, DalsariaAdManager.getInstance().getApplicationContext(),
          new ImageLoader.DownloadListener() {
            @Override public void onTimeout() {
              retryWithArgs(VideoAdConverter.this, adContent.getConverMd5(), url);
              throw new AdException("download image over time and skip ad!!!");
            }
          });
    }

    bitmapAd.setBitmap(bitmap);

    preloadMedia(bitmapAd, data.getAppInfo());
    return bitmapAd;
  }

  public static void retryWithArgs(VideoAdConverter videoAdConverter, String md5, String url) {

    videoAdConverter.downloadVerified(md5, url);

  }

  @Override
  public void release(BitmapAd data) {
    Bitmap bitmap = data.getAdvertisement();
    // The field is cleared before recycling so the holder no longer hands out a bitmap that is
    // about to be recycled.
    data.setBitmap(null);
    StreamCloser.recycle(bitmap);
  }
}
