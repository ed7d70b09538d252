/*
 * Image-only float container whose single renderer fills the parent and renders through an
 * AdLoader configured with a button color the caller passes in.
 */
package adsdk.core.lib.ui.media.ads;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalsaria.euthenia.provider.bll.entry.AdPosition;

import app.threading.Schedulers2;
import app.ad.model.MediaType;
import ads.realtime.AdPositionLoader;
import ad.layout.holder.LayouterHolder;
import ad.layout.FillParentLayouter;
import app.ad.exit.AdLoader;
import ad.splash.image.byte_.case_.try_.ImageAdConverter;
import app.callback.LazyValue;

public class SingleTypeFloatAd extends ActivityFloatAd {

    public SingleTypeFloatAd(@NonNull Context context, @NonNull AdPosition adPosition, @NonNull AdPositionLoader positionLoader, int buttonColor) {
        super(context, adPosition, positionLoader);
        // This one-argument registerRenderer is a private helper, distinct from
        // TypedAdBase.registerRenderer(int, LazyValue); the lambda below captures the color.
        registerRenderer(buttonColor);
    }

    private void registerRenderer(int buttonColor) {
        registerRenderer(MediaType.IMAGE.getValue(),
                new LazyValue<>( () -> {
                    AdLoader adLoader = new AdLoader();
                    // The color is set each time the lambda builds an AdLoader, before the loader
                    // is wrapped.
                    adLoader.setButtonColor(buttonColor);
                    return new LayouterHolder<>(
                            new FillParentLayouter<>(),
                            new ImageAdConverter(Schedulers2.NEW_THREAD),
                            adLoader
                    );
                })
        );
    }
}
