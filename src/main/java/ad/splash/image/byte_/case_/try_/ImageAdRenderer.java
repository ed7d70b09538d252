/*
 * Renders image ads: it creates an ImageAdView and binds an AdImageData's bitmap and optional
 * cover to it. Binding succeeds only when the view, the data, the advertisement and a live main
 * bitmap are all present. The ad position chooses whether the cover is blurred and whether the
 * image and app icon are hidden. Detaching releases the view and clears its image.
 */
package ad.splash.image.byte_.case_.try_;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.dalsaria.euthenia.provider.bll.entry.AdPosition;

import app.ad.model.Advertisement;
import ad.sdk.core.provider.display.state.view.AdViewHolder;

public class ImageAdRenderer extends AdViewHolder<ImageAdView, AdImageData> {

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only builds a message from the key code; handling is left to the superclass.
        String TAG = "onKey";
        String msg = TAG + ".keyCode = " + keyCode;

        return super.onKey(view, keyCode, event);
    }

    @Nullable
    @Override
    public ImageAdView createView(@NonNull Context context) {
        return new ImageAdView(context);
    }

    @Override
    public boolean canBind(ImageAdView view, AdImageData data) throws Throwable {
        if (data == null || view == null) {
            return false;
        }

        Advertisement adEntry = data.getMedia().getRequiredAdvertisement();
        if (adEntry == null) {
            return false;
        }
        // Each position flag compares the advertisement's position id with a known position; only
        // the pause and screen-saver flags change the behaviour below.
        boolean isInterruptVideo = adEntry.getAdPosition().intValue() == AdPosition.VIDEO_PAUSE.getId();
        boolean isVertical = adEntry.getAdPosition().intValue() == AdPosition.SCREEN_SAVER.getId();
        boolean isVideoFloat = adEntry.getAdPosition().intValue() == AdPosition.VIDEO_FLOAT.getId();

        Bitmap bitmap = data.getBitmap();
        Bitmap background = data.getCover();

        ImageView imageView = view.getAdImageView();
        ImageView appIcon = view.getAppIconView();

        // The cover is applied only if it exists, has not been recycled, and the media tag is
        // non-null and non-zero. It is blurred for the pause and screen-saver positions.
        if (background != null && !background.isRecycled()) {
            Integer bgResType = data.getMedia().getTag();

            if (bgResType != null && bgResType != 0) {
                boolean isBlurBg = isInterruptVideo || isVertical;
                view.setBackground(background, isBlurBg);
                if (isVertical && appIcon != null) {
                    // At the screen-saver position the app icon, and below it the main image, are
                    // made fully transparent while still being set.
                    appIcon.setAlpha(0);
                }
            }
        }

        // The skip or tip indicator follows the advertisement's clickable flag, with false as the
        // argument.
        view.setSplashAdTipVisible(adEntry.isClickable(false));

        if (imageView != null && bitmap != null && !bitmap.isRecycled()) {
            imageView.setImageBitmap(bitmap);
            if (isVertical) {
                imageView.setAlpha(0);
            }
            return true;
        } else {
            // A missing image view or a missing or recycled bitmap fails the bind, even when a
            // cover was already applied.
            return false;
        }
    }

    @Override
    public void onDetach(ImageAdView view) throws Throwable {
        if (view != null) {
            // The image reference is dropped after release so the view no longer points at a
            // bitmap that release() may already have recycled.
            view.release();
            view.setAdImageBitmap(null);
        }
    }
}
