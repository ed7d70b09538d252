/*
 * Callback that receives the AdPlacement produced by an ad load.
 */
package app.ad.listener;

import app.ad.model.AdPlacement;

public interface AdLoadListener {
    void onAuthResult(AdPlacement adPlacement);
}
