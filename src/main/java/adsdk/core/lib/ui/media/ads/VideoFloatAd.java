/*
 * Float container for images and GIFs, both placed by AlignedAdLayouter and converted with the
 * new-thread scheduler. It registers no VIDEO renderer, so video placements are rejected in
 * validateAd. Images get the ImageAdSwitcher callback, and GIFs get an AdViewBinder whose render
 * does nothing. close is overridden to throw AdException.
 */
package adsdk.core.lib.ui.media.ads;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalsaria.euthenia.provider.bll.entry.AdPosition;

import app.threading.Schedulers2;
import app.ad.model.MediaType;
import ad.exception.AdException;
import ads.realtime.AdPositionLoader;
import ad.view.AdViewBinder;
import ad.sdk.core.provider.display.state.view.AdViewHolder;
import ad.layout.holder.LayouterHolder;
import ad.layout.AlignedAdLayouter;
import ad.gif.GifAdData;
import ad.gif.GifAdLoader;
import ad.gif.GifAdView;
import ad.gif.GifImageAdConverter;
import ad.splash.image.byte_.case_.try_.ImageAdConverter;
import ad.splash.image.byte_.case_.try_.ImageAdRenderer;
import ad.splash.image.byte_.case_.try_.ImageAdSwitcher;
import app.callback.LazyValue;

public class VideoFloatAd extends ActivityFloatAd{

    public VideoFloatAd(@NonNull Context context, @NonNull AdPosition adPosition, @NonNull AdPositionLoader positionLoader) {
        super(context, adPosition, positionLoader);
        registerRenderers();
    }

    private void registerRenderers() {
        registerRenderer(MediaType.IMAGE.getValue(),
                new LazyValue<>( () -> {
                    AdViewHolder viewHolder = new ImageAdRenderer();
                    // Same image pairing as ImageAd and MultiMediaFloatAd, differing only in the
                    // layouter.
                    viewHolder.setLifecycleCallback(new ImageAdSwitcher<>());
                    return new LayouterHolder<>(
                            new AlignedAdLayouter<>(),
                            new ImageAdConverter(Schedulers2.NEW_THREAD),
                            viewHolder
                    );
                })
        );
        registerRenderer(MediaType.IMAGE_GIF.getValue(),
                new LazyValue<>( () -> {
                    AdViewHolder viewHolder = new GifAdLoader();
                    // GIFs get an empty render callback, so binding does nothing beyond what
                    // GifAdLoader itself does.
                    viewHolder.setLifecycleCallback(new AdViewBinder<GifAdView, GifAdData>() {
                        @Override
                        public void render(GifAdView view, GifAdData data) throws Throwable {
                        }
                    });
                    // GIF placements still go through GifImageAdConverter even though the render
                    // callback is empty.
                    return new LayouterHolder<>(
                            new AlignedAdLayouter<>(),
                            new GifImageAdConverter(Schedulers2.NEW_THREAD),
                            viewHolder
                    );
                })
        );
    }

    @Override
    public void close() {
        // Every close call throws AdException, so this float cannot be closed through the
        // container API; setParentView is not overridden here and keeps the base behaviour.
        throw new AdException("VideoFloatAd 不支持此方法");
    }
}
