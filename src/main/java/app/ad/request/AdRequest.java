/*
 * Uploads device details to the device-register endpoint, skipping the upload when stored
 * preferences already mark it as done. onRequest builds an encrypted POST with the SDK level, MAC
 * address, CPU, memory and storage. Only the success callback records the upload, so after a
 * failure nothing is stored and the next onRequest call sends the details again.
 */
package app.ad.request;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import com.dalsaria.euthenia.manager.DalsariaAdManager;

import ad.response.EmptyResponse;
import app.ad.core.AdInitializer;
import ad.sdk.core.module.data.db.helper.AdPrefs;
import app.api.ApiUrls;
import app.http.request.RequestCallback;
import app.http.request.RequestFactory;
import app.util.device.DeviceIdentifier;
import app.util.device.DeviceInfo;

/**
 * 设备信息尚未上报时，上报一次设备信息
 */
public class AdRequest extends AdInitializer implements OnRequestListener {
  public static final String TAG = "if";
  
  public RequestFactory requestFactory;
  
  public AdRequest() {
    this.requestFactory = new RequestFactory();
  }
  
  @Override
  public void onRequest() {
    if (!AdPrefs.isDeviceInfoUploaded()) {
      // Runs before the builder chain reads getMemTotal for the "men" parameter, so the load
      // happens ahead of the read.
      DeviceInfo.loadMemTotal();
      this.requestFactory.create(ApiUrls.deviceRegisterUrl(), new EmptyResponse())
                         .setEncrypt(true)
                         .setPost(true)
                         .addParam("model", Build.VERSION.SDK_INT)
                         .addParam("mac", DeviceIdentifier.getMacAddress(DalsariaAdManager.getInstance().getApplicationContext()))
                         .addParam("cpu", DeviceInfo.getCpuInfo())
                         .addParam("men", DeviceInfo.getMemTotal())
                         .addParam("storage", DeviceInfo.getTotalStorageInfo(DalsariaAdManager.getInstance().getApplicationContext()))
                         .build()
                         .setCallback(new RequestCallback<EmptyResponse>() {
                           @Override
                           public void onSuccess(@NonNull EmptyResponse emptyResponse) throws Throwable {
                             // Marked only here, so a failed or unanswered upload leaves the flag
                             // unset and a later onRequest retries it.
                             AdPrefs.markDeviceInfoUploaded();
                           }
              
                           @Override
                           public void onFailure(int errorCode, String message, @Nullable Throwable throwable) throws Throwable {}
                         })
                         .execute();
    }
  }
  
  /**
   * Test constructor that injects the RequestFactory instead of creating one.
   */
  @VisibleForTesting
  public AdRequest(RequestFactory requestFactory) {
    this.requestFactory = requestFactory;
  }
}
