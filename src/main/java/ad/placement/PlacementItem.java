/*
 * Display model wrapping a placement with one text string. The presenter sets that text, and the
 * TextView binder reads it back through getAdvertisement.
 */
package ad.placement;

import android.support.annotation.NonNull;

import app.ad.model.AdPlacement;
import ad.sdk.core.module.display.holder.AdMediaHolder;

public class PlacementItem extends AdMediaHolder<AdPlacement> {

    public String text;

    public PlacementItem(@NonNull AdPlacement adPlacement) {
        super(adPlacement);
    }


    public void setText(String text) {
        this.text = text;
    }


    public String getAdvertisement() {
        return text;
    }
}
