/*
 * Float container for static images and GIFs, both centered in their parent and converted with the
 * new-thread scheduler. Unlike ImageAd, neither renderer gets a lifecycle callback, and the two
 * paths differ only in their converter and view holder.
 */
package adsdk.core.lib.ui.media.ads;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalsaria.euthenia.provider.bll.entry.AdPosition;

import app.threading.Schedulers2;
import app.ad.model.MediaType;
import ads.realtime.AdPositionLoader;
import ad.layout.holder.LayouterHolder;
import ad.layout.CenteredLayouter;
import ad.gif.GifAdLoader;
import ad.gif.GifImageAdConverter;
import ad.splash.image.byte_.case_.try_.ImageAdConverter;
import ad.splash.image.byte_.case_.try_.ImageAdRenderer;
import app.callback.LazyValue;

public class ImageFloatAd extends ActivityFloatAd {

    public ImageFloatAd(@NonNull Context context, @NonNull AdPosition adPosition, @NonNull AdPositionLoader positionLoader) {
        super(context, adPosition, positionLoader);
        registerRenderers();
    }

    private void registerRenderers() {
        // Each lambda builds its own layouter, converter and holder, so the two media types share
        // no objects.
        registerRenderer(MediaType.IMAGE.getValue(),
                new LazyValue<>( () -> new LayouterHolder<>(
                        new CenteredLayouter<>(),
                        new ImageAdConverter(Schedulers2.NEW_THREAD),
                        new ImageAdRenderer()
                ))
        );
        // getAdType routes IMAGE_GIF placements to this entry; any type other than these two is
        // rejected in validateAd.
        registerRenderer(MediaType.IMAGE_GIF.getValue(),
                new LazyValue<>( () -> new LayouterHolder<>(
                        new CenteredLayouter<>(),
                        new GifImageAdConverter(Schedulers2.NEW_THREAD),
                        new GifAdLoader()
                ))
        );
    }
}
