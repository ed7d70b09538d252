/*
 * Turns an ad placement into AdImageData. It checks the content list and the ad's total seconds,
 * loads the first image synchronously, and records its size and the time each image is shown, then
 * preloads media for the placement's app. release detaches and recycles the bitmap.
 */
package ad.splash.image.byte_.case_.try_;

import android.graphics.Bitmap;

import com.dalsaria.euthenia.manager.DalsariaAdManager;

import app.ad.model.AdContent;
import app.ad.model.AdPlacement;
import app.threading.Scheduler2;
import ad.exception.AdException;
import ad.presenter.AdPresenter;
import app.util.device.StreamCloser;
import image.cache.ImageLoader;

import java.util.List;

public class ImageAdConverter extends AdPresenter<AdImageData> {

    public static final String TAG = ImageAdConverter.class.getName();


    public ImageAdConverter(Scheduler2 scheduler2) {
        super(scheduler2);
    }

    @Override
    public AdImageData toPresentation(AdPlacement adPlacement) throws Throwable {
        List<AdContent> contentList = adPlacement.getRequiredAdvertisement().getContents();
        if (contentList == null || contentList.isEmpty()) {
            throw new AdException("[ImageAdConverter]AdContentList is empty");
        }

        // A missing seconds value falls back to 0, which the next check rejects.
        int totalSecond = adPlacement.getRequiredAdvertisement().getSecondsOrDefault(0);

        if (totalSecond <= 0) {
            throw new AdException("second can not less then 0");
        }
        // Every image needs at least one second; for example, three images in a two-second ad are
        // rejected.
        if (contentList.size() > totalSecond) {
            throw new AdException("image show time must more than 1 second");
        }

        AdImageData data = new AdImageData(adPlacement);

        // Only the first image is loaded here; ImageAdSwitcher shows the rest by URL as time
        // passes.
        String url = contentList.get(0).getAdMediaUrl();
        String md5 = contentList.get(0).getMd5();

        Bitmap bitmap = ImageLoader.getInstance().loadBitmap(url, DalsariaAdManager.getInstance().getApplicationContext(), new ImageLoader.DownloadListener() {
            @Override
            public void onTimeout() {
                // downloadVerified runs with the first image's checksum and URL before the
                // exception aborts the ad.
                downloadVerified(md5, url);
                throw new AdException("download image over time and skip ad!!!");
            }
        });

        if (bitmap == null) {
            throw new AdException("[ImageAdConverter]bitmap is null");
        }

        data.setBitmap(bitmap);

        data.setImageWidth(bitmap.getWidth());
        data.setImageHeight(bitmap.getHeight());

        // 2.更新数据
        data.setImageShowTime(totalSecond / contentList.size());

        preloadMedia(data, adPlacement.getAppInfo());
        return data;
    }

    @Override
    public void release(AdImageData adImageData) {
        // The bitmap is detached from the data before it is recycled, so the data never hands out
        // a recycled bitmap.
        Bitmap bitmap = adImageData.getBitmap();
        adImageData.setBitmap(null);
        StreamCloser.recycleBitmap(bitmap);
    }

}
