/*
 * Contract for loading an ad placement by position, receiving the result through an
 * AdLoadListener, and reporting a shown media holder.
 */
package ad.view.byte_.callback;

import com.dalsaria.euthenia.provider.bll.entry.AdPosition;

import ad.listener.AdLoadListener;
import ad.sdk.core.module.display.holder.AdMediaHolder;

public interface AdPresenter {

    void load(AdPosition adPosition);

    void setCallback(AdLoadListener callback);

    void show(AdMediaHolder holder);

    void showWithFlag(AdMediaHolder holder, boolean isFail);
}
