/*
 * Media holder that pairs an AdPlacement with its cover Bitmap; getAdvertisement returns that
 * bitmap, which is null until setBitmap is called.
 */
package ad.view.byte_.video;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import ad.sdk.core.module.display.holder.AdMediaHolder;
import app.ad.model.AdPlacement;

public class BitmapAd extends AdMediaHolder<AdPlacement> {

  public Bitmap bitmap;

  public BitmapAd(@NonNull AdPlacement adPlacement) {
    super(adPlacement);
  }

  public Bitmap getAdvertisement() {
    return bitmap;
  }

  public void setBitmap(Bitmap bitmap) {
    this.bitmap = bitmap;
  }
}
