/*
 * Ad container that accepts only IMAGE placements. Its constructor registers one renderer that
 * expands the image view, converts the placement with the new-thread scheduler and gives the view
 * holder an ImageAdSwitcher lifecycle callback. Any other media type finds no match in
 * TypedAdBase.validateAd and fails with an AdException.
 */
package adsdk.core.lib.ui.media.ads;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalsaria.euthenia.provider.bll.entry.AdPosition;

import app.threading.Schedulers2;
import app.ad.model.MediaType;
import ads.realtime.AdPositionLoader;
import ad.sdk.core.provider.display.state.view.AdViewHolder;
import ad.layout.holder.LayouterHolder;
import ad.layout.ExpandLayouter;
import ad.splash.image.byte_.case_.try_.ImageAdConverter;
import ad.splash.image.byte_.case_.try_.ImageAdRenderer;
import ad.splash.image.byte_.case_.try_.ImageAdSwitcher;
import app.callback.LazyValue;

public class ImageAd extends ActivityFloatAd {

    public ImageAd(@NonNull Context context, @NonNull AdPosition adPosition, @NonNull AdPositionLoader positionLoader) {
        super(context, adPosition, positionLoader);
        registerRenderers();
    }

    private void registerRenderers() {
        registerRenderer(MediaType.IMAGE.getValue(),
                new LazyValue<>( () -> {
                    AdViewHolder viewHolder = new ImageAdRenderer();
                    // The callback is set on the view holder before it is wrapped, so the holder
                    // later handed to bindProvider already carries it.
                    viewHolder.setLifecycleCallback(new ImageAdSwitcher<>());
                    return new LayouterHolder<>(
                            new ExpandLayouter<>(),
                            new ImageAdConverter(Schedulers2.NEW_THREAD),
                            viewHolder
                    );
                })
        );
    }
}
