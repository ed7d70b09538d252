/*
 * Declares the ad module contract: loading an ad for a position, telling the loader when media
 * playback state changes, reporting app identity details to a server, and requesting an ad for a
 * numbered position to store.
 */
package ads.realtime;

import android.support.annotation.NonNull;

import com.dalsaria.euthenia.provider.bll.entry.AdPosition;

import ad.response.PackageNameResponse;
import app.ad.core.AdModule;
import ad.sdk.core.module.display.holder.AdMediaHolder;
import app.ad.model.AdPlacement;
import app.http.request.RequestCallback;
import app.task.SafeCallback;

public interface AdPositionLoader extends  AdModule{
  /**
   * The loaded placement comes back through the non-null SafeCallback rather than as a return
   * value.
   */
  void loadAd(AdPosition adPosition,@NonNull final SafeCallback<AdPlacement> loadCallback);

  void notifyState(final AdMediaHolder adMediaHolder, boolean isMediaEnded);

  void reportEvent( String appDid, String appDistribute,String appVersionCode, String appVersionName, String appChannel, String appPackage,final RequestCallback<PackageNameResponse> callback);

  void requestAdvertisementAndStorage(final Integer position);
}
