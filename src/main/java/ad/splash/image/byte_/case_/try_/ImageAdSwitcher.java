/*
 * Rotates through an image ad's pictures during the countdown. Each render lets the parent
 * presenter draw first, then shows the next content URL whenever a whole show period has passed.
 */
package ad.splash.image.byte_.case_.try_;

import java.util.List;

import app.ad.model.AdContent;
import ad.view.ImageAdPresenter;
import image.cache.ImageLoader;

public class ImageAdSwitcher<V extends ImageAdView, R extends AdImageData> extends ImageAdPresenter<V, R> {
    @Override
    public void render(V view, R data) throws Throwable {
        super.render(view, data);
        int imageTime = data.getImageShowTime();
        List<AdContent> imagePathList = data.getMedia().getRequiredAdvertisement().getContents();

        // switch to the next image each time a full show period has elapsed
        if ((originSecond - remainingSeconds) % imageTime == 0 && (originSecond - remainingSeconds) / imageTime < imagePathList.size()) {
            // For example, with 9 seconds and 3 images shown 3 seconds each, an elapsed time of 0,
            // 3 or 6 picks index 0, 1 or 2, while 9 picks nothing because 3 is not below the image
            // count.
            int index = (originSecond - remainingSeconds) / imageTime;
            ImageLoader.getInstance().displayImage(view.getAdImageView(), imagePathList.get(index).getAdMediaUrl());
        }
    }
}
