/*
 * Request callback for an empty-body response, bound at construction to one MonitorCacheSender and
 * the MonitorCache entry it concerns, both held in final fields.
 */
package app.ad.transmit;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import ad.response.EmptyBodyResponse;
import app.ad.model.MonitorCache;
import app.http.request.RequestCallback;

public class MonitorCacheSenderCallback implements RequestCallback<EmptyBodyResponse> {
  public final MonitorCacheSender sender;

  public final MonitorCache monitorCache;

  public MonitorCacheSenderCallback(MonitorCacheSender sender, MonitorCache monitorCache) {
    this.sender = sender;
    this.monitorCache = monitorCache;
  }

  public void onSuccess(@NonNull EmptyBodyResponse emptyBodyResponse) throws Throwable {
  }

  public void onFailure(int errorCode, String message, @Nullable Throwable throwable) throws Throwable {
  }
}
