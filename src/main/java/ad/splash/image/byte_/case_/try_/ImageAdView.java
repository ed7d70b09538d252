/*
 * A splash view whose bottom layer is a full-size image view. The image view is created and added
 * in every constructor through initScreenSize, before the superclass setup. The renderer and
 * converter code set or clear its bitmap through setAdImageBitmap and getAdImageView.
 */
package ad.splash.image.byte_.case_.try_;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ad.splash.byte_.char_.AdLayoutSpec;
import ad.splash.byte_.char_.SplashView;

public class ImageAdView extends SplashView {

    public ImageView imageView;

    public ImageAdView(Context context) {
        super(context);
        initScreenSize(context);
    }

    public ImageAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScreenSize(context);
    }

    public ImageAdView(Context context, AttributeSet attrs,
                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScreenSize(context);
    }

    @Override
    public final void initScreenSize(Context context) {

        imageView = new ImageView(context);
        // FIT_XY stretches the image to fill the view without keeping its aspect ratio; black
        // shows through wherever there is no image.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setTag(AdLayoutSpec.AD_IMAGE_TAG);
        RelativeLayout.LayoutParams params =
                createLayoutParams(0, 0,
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        imageView.setLayoutParams(params);

        addView(imageView);

        super.initScreenSize(context);
    }


    public ImageView getAdImageView() {
        return imageView;
    }

    /**
     * Does nothing before the image view exists; passing null clears the displayed image.
     */
    public void setAdImageBitmap(Bitmap bitmap) {
        if (imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

}
