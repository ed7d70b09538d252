/*
 * Implements AdPresenter by delegating to an AdPositionLoader. Load results come back through the
 * stored AdLoadListener, and the show calls report the holder's state to the loader.
 */
package ad.view.byte_.callback;

import com.dalsaria.euthenia.provider.bll.entry.AdPosition;

import ad.listener.AdLoadListener;
import ads.realtime.AdPositionLoader;
import ad.sdk.core.module.display.holder.AdMediaHolder;
import app.ad.model.AdPlacement;
import app.task.SafeCallback;

public class AdPresenterImpl extends PresenterBase implements AdPresenter {

    public static final String TAG = "do";

    public AdLoadListener callback;

    public AdPositionLoader listener;

    public AdPresenterImpl(AdPositionLoader adPositionLoader) {
        this.listener = adPositionLoader;
    }

    /**
     * callback is read only when a load result arrives, so it must be set before then or the
     * SafeCallback will dereference null.
     */
    @Override
    public void setCallback(AdLoadListener callback) {
        this.callback = callback;
    }

    @Override
    public void load(AdPosition adPosition) {
        listener.loadAd(adPosition, new SafeCallback<AdPlacement>() {
            @Override
            public void handleSuccess(AdPlacement adPlacement) {
                callback.onLoaded(adPlacement);
            }

            @Override
            public void handleError(Throwable throwable) {
                callback.onLoadFailed(throwable);
            }
        });
    }

    /**
     * Reports the holder to the loader with state false, while show reports true.
     */
    @Override
    public void showWithFlag(AdMediaHolder holder, boolean isFail) {
        listener.notifyState(holder, false);
    }

    @Override
    public void show(AdMediaHolder holder) {
        listener.notifyState(holder, true);
    }

}
