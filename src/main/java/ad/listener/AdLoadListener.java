/*
 * Main-thread callbacks that report either a loaded placement, which may be null, or the failure.
 */
package ad.listener;

import android.support.annotation.MainThread;
import android.support.annotation.Nullable;

import app.ad.model.AdPlacement;

/**
 * Advertisement loading listener.
 */
public interface AdLoadListener {

  @MainThread
  void onLoaded(@Nullable AdPlacement data);

  @MainThread
  void onLoadFailed(Throwable e);
}
