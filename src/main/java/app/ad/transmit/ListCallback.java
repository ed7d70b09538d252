/*
 * Receives a batch of items to send; the list may be null.
 */
package app.ad.transmit;

import android.support.annotation.Nullable;

import java.util.List;

public interface ListCallback<T> {
  void send(@Nullable List<T> transmitRequestList) throws Throwable;
}
