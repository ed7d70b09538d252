/*
 * Generic container base that chooses its rendering pipeline per placement instead of at
 * construction. Subclasses register a LazyValue-wrapped LayouterHolder for each media type value.
 * validateAd runs the base validation, asks getAdType for the placement's type, looks up that
 * entry and passes it to bindProvider.
 */
package adsdk.core.lib.ui.media.ads;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.view.View;

import com.dalsaria.euthenia.manager.DalsariaAdManager;
import com.dalsaria.euthenia.provider.bll.entry.AdPosition;

import app.threading.Schedulers2;
import app.ad.model.AdPlacement;
import ad.exception.AdException;
import ads.realtime.AdPositionLoader;
import ad.sdk.core.module.display.holder.AdMediaHolder;
import ad.presenter.AdPresenter;
import ad.sdk.core.provider.display.state.view.AdViewHolder;
import ad.view.byte_.BaseAdContainer;
import ad.layout.holder.LayouterHolder;
import ad.layout.holder.SimpleLayouterHolder;
import app.callback.LazyValue;

public abstract class TypedAdBase<M extends AdMediaHolder<AdPlacement>> extends BaseAdContainer<View, M> {

    // Renderers keyed by media type value
    public SparseArray<LazyValue<LayouterHolder<View, ?, M, ?>>> renderers;

    public TypedAdBase(@NonNull Context context, @NonNull AdPosition adPosition, @NonNull AdPositionLoader positionLoader) {
        // No-op placeholder; the real holder is bound per media type in validateAd
        super(context, adPosition, positionLoader,
                new SimpleLayouterHolder<>(
                        (view, holder) -> { },
                        new AdPresenter<M>(Schedulers2.DIRECT) {
                            @Override
                            public void release(M mAdMediaHolder) {

                            }

                            @Override
                            public M toPresentation(AdPlacement placement) throws Throwable {
                                return null;
                            }
                        },
                        new AdViewHolder<View, M>() {
                            @Nullable
                            @Override
                            public View createView(@NonNull Context context) {
                                return null;
                            }

                            @Override
                            public boolean canBind(View view, M mAdMediaHolder) throws Throwable {
                                return false;
                            }

                            @Override
                            public void onDetach(View view) throws Throwable {
                            }
                        }
                ));
    }

    public TypedAdBase<M> registerRenderer(int mediaType, LazyValue<LayouterHolder<View, ?, M, ?>> renderer) {
        // Created on first use; subclasses call this from their constructors after super() has
        // returned.
        if(renderers == null) {
            renderers = new SparseArray<>();
        }
        // SparseArray.put replaces an existing key, so registering the same type twice keeps only
        // the later renderer.
        renderers.put(mediaType, renderer);
        return this;
    }

    @Override
    public void validateAd(@NonNull AdPlacement adPlacement) throws Throwable {
        // Base validation runs first, so a placement it rejects never reaches the type lookup.
        super.validateAd(adPlacement);
        int adType = getAdType(adPlacement);
        // An empty registry and an unregistered type both end in the exception below; for example,
        // an IMAGE_GIF placement in ImageAd finds no entry because ImageAd registers only IMAGE.
        LazyValue<LayouterHolder<View, ?, M, ?>> renderer = renderers == null ? null: renderers.get(adType);
        if(renderer == null) {
            throw new AdException("This version("+DalsariaAdManager.getInstance().getVersion()+") does not support "+adType+" type.");
        }
        // renderer.get() supplies the holder the subclass lambda builds, which then goes to
        // BaseAdContainer's bindProvider.
        bindProvider(renderer.get());
    }

    public abstract int getAdType(@NonNull AdPlacement adPlacement);
}
