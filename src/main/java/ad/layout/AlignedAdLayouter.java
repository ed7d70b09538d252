/*
 * Positions an ad view in a RelativeLayout parent by building new layout params on each layout
 * call. An image or GIF holder gets a size capped at half the screen in each dimension, and any
 * other holder wraps its content. The align field, changed through setAlign, then picks the parent
 * corner the view is anchored to.
 */
package ad.layout;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalsaria.euthenia.ui.AdContainerAlign;

import ad.sdk.core.module.display.holder.AdMediaHolder;
import ad.gif.GifAdData;
import ad.splash.image.byte_.case_.try_.AdImageData;
import ad.sdk.core.ui.splash.gif.GifImageView;
import app.util.device.ScreenAdapter;

/**
 * 对齐
 */
public class AlignedAdLayouter<V extends View> implements ViewLayouter<V> {


    /**
     * Read on each layout call, so a new value takes effect only the next time layout runs.
     */
    public AdContainerAlign align = AdContainerAlign.DEFAULT;

    @Override
    public void layout(V v, AdMediaHolder data) {
        RelativeLayout.LayoutParams layoutParams;
        // Only these two holder types carry a media size. findViewWithTag also matches v itself,
        // and a missing tagged view is simply skipped.
        if (data instanceof AdImageData) {
            ImageView imageView;
            imageView = v.findViewWithTag("ad_image");
            if (imageView != null) {
                imageView.setBackgroundColor(Color.TRANSPARENT);
            }
            AdImageData adImageData = (AdImageData) data;
            // Each side is capped before scaling. An 800x300 image on a 1080x1920 screen gives
            // min(800, 540) = 540 and min(300, 960) = 300, which then pass through ScreenAdapter's
            // scaleWidth and scaleHeight.
            layoutParams = new RelativeLayout.LayoutParams(
                    ScreenAdapter.getInstance().scaleWidth(
                            Math.min(adImageData.getImageWidth(), ScreenAdapter.screenWidth / 2)),
                    ScreenAdapter.getInstance().scaleHeight(
                            Math.min(adImageData.getImageHeight(), ScreenAdapter.screenHeight / 2)));
        } else if (data instanceof GifAdData) {
            GifImageView immediateImageView;
            immediateImageView = v.findViewWithTag("ad_gif");
            if (immediateImageView != null) {
                immediateImageView.setBackgroundColor(Color.TRANSPARENT);
            }
            GifAdData adGifData = (GifAdData) data;
            layoutParams = new RelativeLayout.LayoutParams(
                    ScreenAdapter.getInstance().scaleWidth(
                            Math.min(adGifData.getWidth(), ScreenAdapter.screenWidth / 2)),
                    ScreenAdapter.getInstance().scaleHeight(
                            Math.min(adGifData.getHeight(), ScreenAdapter.screenHeight / 2)));
        } else {
            layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);

        }
        // RIGHT_BOTTOM, DEFAULT and any value without its own case all anchor to the right and
        // bottom edges. Two rules per case pin the view to a corner rather than to one edge.
        switch (align) {
            case LEFT_TOP:
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                break;
            case LEFT_BOTTOM:
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                break;
            case RIGHT_TOP:
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                break;
            case RIGHT_BOTTOM:
            default:
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                break;

            case DEFAULT:
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                break;
        }

        // setLayoutParams requests a new layout pass with the new size and anchors, and invalidate
        // asks for a redraw.
        v.setLayoutParams(layoutParams);
        v.invalidate();
    }

    /**
     * Null becomes DEFAULT, so a null passed here never reaches the switch in layout.
     */
    public void setAlign(AdContainerAlign align) {
        this.align = align == null ? AdContainerAlign.DEFAULT : align;
    }
}
