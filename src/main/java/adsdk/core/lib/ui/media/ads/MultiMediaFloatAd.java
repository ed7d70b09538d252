/*
 * Float container for images, GIFs and video, each laid out to match the parent and converted with
 * the new-thread scheduler. Each media type pairs its view holder with its own lifecycle callback:
 * images with ImageAdSwitcher, GIFs with ImageAdPresenter and video with VideoAdPresenter.
 * TypedAdBase.validateAd later picks one of these three by the placement's type and binds it, and
 * rejects any other type.
 */
package adsdk.core.lib.ui.media.ads;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalsaria.euthenia.provider.bll.entry.AdPosition;

import app.threading.Schedulers2;
import app.ad.model.MediaType;
import ads.realtime.AdPositionLoader;
import ad.view.ImageAdPresenter;
import ad.view.VideoAdPresenter;
import ad.sdk.core.provider.display.state.view.AdViewHolder;
import ad.layout.holder.LayouterHolder;
import ad.layout.MatchParentLayouter;
import ad.gif.GifAdLoader;
import ad.gif.GifImageAdConverter;
import ad.splash.image.byte_.case_.try_.ImageAdConverter;
import ad.splash.image.byte_.case_.try_.ImageAdRenderer;
import ad.splash.image.byte_.case_.try_.ImageAdSwitcher;
import ad.view.byte_.video.VideoAdConverter;
import ad.view.byte_.video.VideoAdView;
import app.callback.LazyValue;

public class MultiMediaFloatAd extends ActivityFloatAd {

    public MultiMediaFloatAd(@NonNull Context context, @NonNull AdPosition adPosition, @NonNull AdPositionLoader positionLoader) {
        super(context, adPosition, positionLoader);
        registerRenderers();
    }

    private void registerRenderers() {
        registerRenderer(MediaType.IMAGE.getValue(),
                new LazyValue<>( () -> {
                    // Same image pairing as ImageAd except for the layouter, which here matches
                    // the parent instead of expanding.
                    AdViewHolder viewHolder = new ImageAdRenderer();
                    viewHolder.setLifecycleCallback(new ImageAdSwitcher<>());
                    return new LayouterHolder<>(
                            new MatchParentLayouter<>(),
                            new ImageAdConverter(Schedulers2.NEW_THREAD),
                            viewHolder
                    );
                })
        );
        registerRenderer(MediaType.IMAGE_GIF.getValue(),
                new LazyValue<>( () -> {
                    // The GIF holder takes the image presenter callback rather than the switcher
                    // used for static images.
                    AdViewHolder viewHolder = new GifAdLoader();
                    viewHolder.setLifecycleCallback(new ImageAdPresenter<>());
                    return new LayouterHolder<>(
                            new MatchParentLayouter<>(),
                            new GifImageAdConverter(Schedulers2.NEW_THREAD),
                            viewHolder
                    );
                })
        );
        // Among the containers here only this one and SplashImageVideoAd register VIDEO; in the
        // others a video placement ends in an AdException from validateAd.
        registerRenderer(MediaType.VIDEO.getValue(),
                new LazyValue<>( () -> {
                    AdViewHolder viewHolder = new VideoAdView();
                    viewHolder.setLifecycleCallback(new VideoAdPresenter<>());
                    return new LayouterHolder<>(
                            new MatchParentLayouter<>(),
                            new VideoAdConverter(Schedulers2.NEW_THREAD),
                            viewHolder
                    );
                })
        );
    }
}
