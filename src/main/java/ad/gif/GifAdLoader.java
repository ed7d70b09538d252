/*
 * Binds a GifAdData to a GifAdView. canBind shows the prepared bytes at once, or starts a
 * background download when there are none; it also sets the tip's visibility and an optional cover
 * background. The download runs on a new thread and checks the result against the content's MD5.
 * It then saves the bytes to the disk cache, and either shows them or reports an error to the
 * listener, both on the main thread. The adItem field carries the current content from canBind to
 * that background task.
 */
package ad.gif;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dalsaria.euthenia.provider.bll.entry.AdPosition;

import app.ad.model.AdContent;
import app.ad.model.Advertisement;
import app.threading.Schedulers2;
import ad.exception.AdException;
import ad.sdk.core.provider.display.state.view.AdViewHolder;
import app.util.device.Md5Util;
import image.cache.ImageLoader;
import image.download.Downloader;

/**
 * GifAdLoader决定GifAdView与GifAdData的绑定关系
 */

public class GifAdLoader extends AdViewHolder<GifAdView, GifAdData> {
    /**
     * Set by canBind and read by the download task when it runs, so the task uses whichever
     * content the latest canBind stored.
     */
    public AdContent adItem;

    @Nullable
    @Override
    public GifAdView createView(@NonNull Context context) {
        return new GifAdView(context);
    }

    @Override
    public boolean canBind(GifAdView gifAdView, GifAdData gifAdData) throws Throwable {
        // Returns false, and so does not bind, when either side or the advertisement is missing.
        // When the content list is empty, get(0) throws instead.
        if (gifAdData == null || gifAdView == null) {
            return false;
        }
        byte[] bytes = gifAdData.getBytes();
        Advertisement advertisement = gifAdData.getMedia().getRequiredAdvertisement();
        if (advertisement == null) {
            return false;
        }
        // Only the first content entry is kept; a download below reads it.
        adItem = advertisement.getContents().get(0);
        if (bytes == null) {
            /**
             * 本地不存在，直接下载，下载完毕显示 ，并存入本地磁盘
             */
            loadAndShow(gifAdView);

        } else {
            /**
             * 本地已经存在，直接进去
             */
            gifAdView.setGifImageViewBytes(bytes);

        }
        if (bytes == null) {
            gifAdView.getmGifImageView();
        }
        // The tip follows the advertisement's isClickable(false) answer.
        gifAdView.setSplashAdTipVisible(advertisement.isClickable(false));
        //设置背景（如有）
        Bitmap cover = gifAdData.getCover();
        // A cover is applied only if the bitmap exists and is not recycled, and the media tag is
        // non-null and non-zero. The second setBackground argument is true only for the
        // VIDEO_PAUSE position.
        if (cover != null && !cover.isRecycled()) {
            Integer number = gifAdData.getMedia().getTag();
            if (number != null && number != 0) {
                boolean end = advertisement.getAdPosition() == AdPosition.VIDEO_PAUSE.getId();
                gifAdView.setBackground(cover, end);
            }
        }
        return true;
    }

    @Override
    public void onDetach(GifAdView gifAdView) throws Throwable {
        // Stops the image view's playback resources through release before the view is reused or
        // dropped.
        if (gifAdView != null) {
            gifAdView.release();
            gifAdView.setGifImageViewBytes(null);
        }
    }

    /**
     * Downloaded bytes are accepted only when they are non-empty and their MD5 equals the
     * content's getMd5(). Anything else, including a null download, goes to the error branch.
     */
    private void loadAndShow(final GifAdView gifAdView) {
        Schedulers2.NEW_THREAD.execute(new Runnable() {
            @Override
            public void run() {
                final byte[] bytes = new Downloader().download(getAdItem(GifAdLoader.this).getAdMediaUrl(), null);
                if (bytes != null && bytes.length > 0 && getAdItem(GifAdLoader.this).getMd5().equals(Md5Util.getInstance().md5Bytes(bytes))) {
                    /**
                     * gif广告图下载成功，再存入磁盘终极缓存
                     */
                    ImageLoader.getInstance().getDiskCache().save(getAdItem(GifAdLoader.this).getAdMediaUrl(), bytes);
                    // The view may be touched only on the main thread, so the bytes are posted
                    // there.
                    Schedulers2.MAIN.execute(new Runnable() {
                        @Override
                        public void run() {
                            /**
                             * 显示下载的 gif
                             */
                            gifAdView.setGifImageViewBytes(bytes);
                        }
                    });
                } else {
                    /**
                     * gif广告图下载失败
                     */
                    Schedulers2.MAIN.execute(new Runnable() {
                        @Override
                        public void run() {
                            // The error is reported only when a listener is set; otherwise the
                            // failure is silent.
                            if (getListener() != null) {
                                getListener().onError(new AdException("Download gif fail"));
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Static accessor used by the anonymous Runnable to read the loader's current adItem.
     */
    public static AdContent getAdItem(GifAdLoader loader) {
        return loader.adItem;
    }
}
