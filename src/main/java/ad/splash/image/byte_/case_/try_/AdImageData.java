/*
 * Holds one placement's image ad for display: the decoded first bitmap, its pixel size, and the
 * number of seconds each image is shown. ImageAdConverter fills these fields and the renderer and
 * switcher read them.
 */
package ad.splash.image.byte_.case_.try_;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import app.ad.model.AdPlacement;
import ad.sdk.core.module.display.holder.AdMediaHolder;

public class AdImageData extends AdMediaHolder<AdPlacement> {


    /**
     * Seconds per image: the ad's total seconds divided by its image count, using integer
     * division.
     */
    public int imageShowTime;
    public int imageWidth;
    public int imageHeight;
    public Bitmap bitmap;


    public int getImageShowTime() {
        return this.imageShowTime;
    }

    public int getImageWidth() {
        return this.imageWidth;
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public int getImageHeight() {
        return this.imageHeight;
    }

    public void setImageShowTime(int imageShowTime) {
        this.imageShowTime = imageShowTime;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * The placement passed in must not be null; it is handed to the media holder and read back
     * through getMedia().
     */
    public AdImageData(@NonNull AdPlacement entry) {
        super(entry);
    }

}
