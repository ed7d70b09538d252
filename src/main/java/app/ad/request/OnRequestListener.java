/*
 * Ad module with a single trigger, onRequest, which AdRequest implements.
 */
package app.ad.request;

import app.ad.core.AdModule;

public interface OnRequestListener extends AdModule {
  void onRequest();
}
