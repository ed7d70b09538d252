/*
 * Shared base for the float and splash ad containers here: construction runs a permission check,
 * and getAdType reads the media type from the placement's required advertisement so TypedAdBase
 * can choose a renderer.
 */
package adsdk.core.lib.ui.media.ads;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.dalsaria.euthenia.provider.bll.entry.AdPosition;

import app.ad.model.AdPlacement;
import app.ad.model.MediaType;
import ads.realtime.AdPositionLoader;
import ad.sdk.core.module.display.holder.AdMediaHolder;
import app.util.device.PermissionChecker;

public class ActivityFloatAd extends TypedAdBase<AdMediaHolder<AdPlacement>> {

    public ActivityFloatAd(@NonNull Context context, @NonNull AdPosition adPosition, @NonNull AdPositionLoader positionLoader) {
        super(context, adPosition, positionLoader);
        // The cast needs an Activity, so contexts of any other kind skip the permission check
        // without error.
        if(context instanceof Activity) {
            PermissionChecker.checkPermissions((Activity)context);
        }
    }

    @Override
    public int getAdType(@NonNull AdPlacement adPlacement) {
        // A missing type falls back to UNKNOWN, which no renderer here registers, so validateAd
        // then rejects the placement.
        return adPlacement.getRequiredAdvertisement().getAdTypeOrDefault(MediaType.UNKNOWN.getValue());
    }
}
