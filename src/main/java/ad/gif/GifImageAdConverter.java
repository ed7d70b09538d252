/*
 * Turns an AdPlacement into GifAdData. It takes the first content's media URL and reads its bytes
 * from the image cache, or downloads them directly if they are not cached. The bytes are decoded
 * once in a throwaway GifImageView to learn the frame size. A missing frame fails with
 * AdException; otherwise the size is stored and preloadMedia is called.
 */
package ad.gif;

import android.graphics.Bitmap;

import com.dalsaria.euthenia.manager.DalsariaAdManager;

import app.ad.model.AdContent;
import app.ad.model.AdPlacement;
import app.threading.Scheduler2;
import ad.exception.AdException;
import ad.presenter.AdPresenter;
import ad.sdk.core.ui.splash.gif.GifImageView;
import image.cache.ImageLoader;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

/**
 * 仅用来加载 gif 图
 */

public class GifImageAdConverter extends AdPresenter<GifAdData> {
    public static final String TAG = GifImageAdConverter.class.getSimpleName();

    public GifImageAdConverter(Scheduler2 domainScheduler) {
        super(domainScheduler);
    }

    /**
     * A malformed URL throws from the URL constructor. Any error while reading is printed and
     * swallowed, so the result holds only the bytes read so far, and can be empty.
     */
    public static <T> byte[] downloadBytes(String urlString) throws MalformedURLException {
        URL url = new URL(urlString);
        BufferedInputStream input = null;
        ByteArrayOutputStream output = null;
        try {
            output = new ByteArrayOutputStream(1024);
            input = new BufferedInputStream(url.openStream());

            byte[] buffer = new byte[1024];
            int ret = -1;
            // Copies in 1024-byte chunks until read returns -1 at end of stream.
            while ((ret = input.read(buffer)) != -1) {
                output.write(buffer, 0, ret);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return output.toByteArray();
    }

    @Override
    public GifAdData toPresentation(AdPlacement adPlacement) throws Throwable {
        List<AdContent> adContentList = adPlacement.getRequiredAdvertisement().getContents();
        // No contents means nothing to show, so conversion fails early.
        if (adContentList == null || adContentList.isEmpty()) {
            throw new AdException("[GifImageAdConverter]AdContentList is empty");
        }


        GifAdData ad = new GifAdData(adPlacement);

        AdContent content = adContentList.get(0);
        String uri = content.getAdMediaUrl();
        //先从本地拿
        byte[] bytes = ImageLoader.getInstance().getCachedBytes(uri);
        if (bytes == null) {
            /**
             * 本地不存在时候，直接下载
             */
            bytes = downloadBytes(uri);
        }
        ad.setBytes(bytes);
        //用临时的 GifImageView 解码，取得宽高
        GifImageView gf = new GifImageView(DalsariaAdManager.getInstance().getApplicationContext());
        gf.setBytes(bytes);
        Bitmap bitmap = gf.getTmpBitmap();
        gf.recycle();

        if (bitmap == null || bitmap.isRecycled()) {
            throw new AdException("[GifImageAdConverter] bitmap is null");
        } else {
            ad.setWidth(bitmap.getWidth());
            ad.setHeight(bitmap.getHeight());
            // Preloading runs only after a frame decoded successfully.
            preloadMedia(ad, adPlacement.getAppInfo());

        }

        return ad;
    }

    @Override
    public void release(GifAdData presentation) {

    }

}
