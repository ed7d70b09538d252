/*
 * A splash view that plays a GIF. Every constructor adds one full-size GifImageView and then runs
 * the parent's screen setup. setGifImageViewBytes loads new bytes into that view and redraws it;
 * null input leaves the current image in place.
 */
package ad.gif;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;

import ad.splash.byte_.char_.SplashView;
import ad.sdk.core.ui.splash.gif.GifImageView;

/**
 * 安卓，广告界面
 *
 */

public class GifAdView extends SplashView {

    public GifImageView gifImageView;


    public GifAdView(Context context) {
        super(context);
        initScreenSize(context);
    }

    public GifAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScreenSize(context);
    }

    public GifAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScreenSize(context);
    }

    public GifAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initScreenSize(context);

    }

    /**
     * Called by each constructor. The GIF child is created and added before the parent's setup
     * runs; it is tagged "ad_gif", stretched to fill with FIT_XY, and backed in black where the
     * image leaves gaps.
     */
    @Override
    public final void initScreenSize(Context context) {
        gifImageView = new GifImageView(context);
        gifImageView.setTag("ad_gif");
        gifImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        gifImageView.setBackgroundColor(Color.BLACK);
        gifImageView.setLayoutParams(createLayoutParams(0, 0, -1, -1));
        addView(gifImageView);
        super.initScreenSize(context);
    }

    public GifImageView getmGifImageView() {
        return gifImageView;
    }

    public void setGifImageViewBytes(byte[] bytes) {
        // Null bytes are ignored, so the previous frame stays shown. Non-null bytes are set first
        // and then refresh is called, which makes the new data display.
        if (gifImageView != null && bytes != null) {
            gifImageView.setBytes(bytes);
            gifImageView.refresh();
        }
    }
}
