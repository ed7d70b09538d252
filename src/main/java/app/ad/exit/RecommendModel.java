/*
 * Pairs an AdPlacement, held through AdMediaHolder, with a list of AppInfo to recommend; setApps
 * stores the raw list unchecked and getAdvertisement returns that same list.
 */
package app.ad.exit;

import android.support.annotation.NonNull;

import app.ad.model.AdPlacement;
import ad.sdk.core.module.display.holder.AdMediaHolder;

import java.util.List;

public class RecommendModel extends AdMediaHolder<AdPlacement> {

    public List<AppInfo> apps;
    public RecommendModel(@NonNull AdPlacement adPlacement) {
        super(adPlacement);
    }

    public void setApps(List adData) {
        this.apps = adData;
    }

    public List<AppInfo> getAdvertisement() {
        return apps;
    }
}
