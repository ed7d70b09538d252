/*
 * Holds mutable per-image load state: the decoded bitmap, a placeholder, the target size, an
 * optional transformer, a decode result and an animation. Every field is public and is also
 * reached through plain getters and setters, so both routes read and write the same values.
 * Nothing here is synchronized.
 */
package image.cache;

import android.graphics.Bitmap;
import android.view.animation.Animation;

public class ImageState {
    public Bitmap bitmap;
    public Bitmap placeholder;
    /**
     * Defaults to true; every other field starts at null, zero or false.
     */
    public boolean enabled = true;
    public ImageLoader.ImageLoadSpec key;
    /**
     * Both target dimensions stay zero until they are set.
     */
    public int targetWidth;
    public int targetHeight;

    public BitmapTransformer transformer;


    /**
     * When true, ImageLoader downsamples to targetWidth and targetHeight. Otherwise it decodes at
     * full size.
     */
    public boolean scaled;

    public int resourceId;

    public ImageLoader.DecodeResult decodeResult;

    public Animation animation;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Bitmap getPlaceholder() {
        return placeholder;
    }

    public ImageLoader.DecodeResult getDecodeResult() {
        return decodeResult;
    }

    public void setKey(ImageLoader.ImageLoadSpec key) {
        this.key = key;
    }

    /**
     * True once a transformer is set, so callers can check it before calling
     * getTransformer().transform.
     */
    public boolean hasTransformer() {
        return transformer != null;
    }

    public void setTargetWidth(int width) {
        this.targetWidth = width;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setScaled(boolean scaled) {
        this.scaled = scaled;
    }

    public int getTargetWidth() {
        return targetWidth;
    }

    public boolean isScaled() {
        return this.scaled;
    }

    public BitmapTransformer getTransformer() {
        return this.transformer;
    }

    public ImageLoader.ImageLoadSpec getKey() {
        return key;
    }

    public void setDecodeResult(ImageLoader.DecodeResult decodeResult) {
        this.decodeResult = decodeResult;
    }

    public int getTargetHeight() {
        return targetHeight;
    }

    public void setTargetHeight(int targetHeight) {
        this.targetHeight = targetHeight;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setPlaceholder(Bitmap placeholder) {
        this.placeholder = placeholder;
    }

    public void setTransformer(BitmapTransformer transformer) {
        this.transformer = transformer;
    }

    public Animation getAnimation() {
        return animation;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }


    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }


    /**
     * Single-method callback that maps a source bitmap to a result bitmap; the implementation
     * decides whether to return the source itself or a different bitmap.
     */
    public interface BitmapTransformer {

        public Bitmap transform(Bitmap source);
    }


}
