/*
 * Splash container for images, GIFs and video, each stretched to its parent and converted with the
 * new-thread scheduler. Unlike MultiMediaFloatAd, video gets an anonymous ImageAdPresenter
 * subclass typed for VideoAdLayout and BitmapAd instead of VideoAdPresenter. Both close and
 * setParentView are overridden to throw AdException, so callers cannot dismiss the splash or give
 * it another parent through these methods.
 */
package adsdk.core.lib.ui.media.ads;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.dalsaria.euthenia.provider.bll.entry.AdPosition;

import app.threading.Schedulers2;
import app.ad.model.MediaType;
import ad.exception.AdException;
import ads.realtime.AdPositionLoader;
import ad.view.ImageAdPresenter;
import ad.sdk.core.provider.display.state.view.AdViewHolder;
import ad.layout.holder.LayouterHolder;
import ad.layout.StretchLayouter;
import ad.gif.GifAdLoader;
import ad.gif.GifImageAdConverter;
import ad.splash.image.byte_.case_.try_.ImageAdConverter;
import ad.splash.image.byte_.case_.try_.ImageAdRenderer;
import ad.splash.image.byte_.case_.try_.ImageAdSwitcher;
import ad.view.byte_.video.BitmapAd;
import ad.view.byte_.video.VideoAdConverter;
import ad.view.byte_.video.VideoAdLayout;
import ad.view.byte_.video.VideoAdView;
import app.callback.LazyValue;

public class SplashImageVideoAd extends ActivityFloatAd {

    public SplashImageVideoAd(@NonNull Context context, @NonNull AdPosition adPosition, @NonNull AdPositionLoader positionLoader) {
        super(context, adPosition, positionLoader);
        registerRenderers();
    }

    private void registerRenderers() {
        registerRenderer(MediaType.IMAGE.getValue(),
                new LazyValue<>( () -> {
                    // Same image pairing as MultiMediaFloatAd; only StretchLayouter differs.
                    AdViewHolder viewHolder = new ImageAdRenderer();
                    viewHolder.setLifecycleCallback(new ImageAdSwitcher<>());
                    return new LayouterHolder<>(
                            new StretchLayouter<>(),
                            new ImageAdConverter(Schedulers2.NEW_THREAD),
                            viewHolder
                    );
                })
        );
        registerRenderer(MediaType.IMAGE_GIF.getValue(),
                new LazyValue<>( () -> {
                    AdViewHolder viewHolder = new GifAdLoader();
                    viewHolder.setLifecycleCallback(new ImageAdPresenter<>());
                    return new LayouterHolder<>(
                            new StretchLayouter<>(),
                            new GifImageAdConverter(Schedulers2.NEW_THREAD),
                            viewHolder
                    );
                })
        );
        registerRenderer(MediaType.VIDEO.getValue(),
                new LazyValue<>( () -> {
                    AdViewHolder viewHolder = new VideoAdView();
                    // The braces make this an anonymous subclass, and a diamond on an anonymous
                    // class is only accepted from Java 9, so the type arguments are spelled out.
                    viewHolder.setLifecycleCallback(new ImageAdPresenter<VideoAdLayout, BitmapAd>(){ });
                    return new LayouterHolder<>(
                            new StretchLayouter<>(),
                            new VideoAdConverter(Schedulers2.NEW_THREAD),
                            viewHolder
                    );
                })
        );
    }

    @Override
    public void close() {
        // Every close call fails with AdException, so the splash cannot be dismissed through the
        // container API.
        throw new AdException("Splash 不支持此方法");
    }

    @Override
    public void setParentView(ViewGroup parentView) {
        // Parent assignment is refused here the same way as in SplashAd.
        throw new AdException("Splash 不支持此方法");
    }
}
