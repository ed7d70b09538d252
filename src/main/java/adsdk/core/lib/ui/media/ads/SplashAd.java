/*
 * Full-screen splash container for IMAGE and APP placements, both filling the parent. IMAGE goes
 * through ImageAdConverter into an AdPresenter, and APP through AdListLoader into an
 * ExitAdPresenter. Both converters get the new-thread scheduler.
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
import ad.layout.holder.LayouterHolder;
import ad.layout.FillParentLayouter;
import app.ad.exit.AdListLoader;
import app.ad.exit.ExitAdPresenter;
import app.ad.exit.AdPresenter;
import ad.splash.image.byte_.case_.try_.ImageAdConverter;
import app.callback.LazyValue;

public class SplashAd extends ActivityFloatAd {

    public SplashAd(@NonNull Context context, @NonNull AdPosition adPosition, @NonNull AdPositionLoader positionLoader) {
        super(context, adPosition, positionLoader);
        registerRenderers();
    }

    private void registerRenderers() {
        registerRenderer(MediaType.IMAGE.getValue(),
                new LazyValue<>( () -> new LayouterHolder<>(
                        new FillParentLayouter<>(),
                        new ImageAdConverter(Schedulers2.NEW_THREAD),
                        new AdPresenter()
                ))
        );
        // APP is registered only in this container, so app placements in the others are rejected
        // by validateAd.
        registerRenderer(MediaType.APP.getValue(),
                new LazyValue<>( () -> new LayouterHolder<>(
                        new FillParentLayouter<>(),
                        new AdListLoader(Schedulers2.NEW_THREAD),
                        new ExitAdPresenter()
                ))
        );
    }

    @Override
    public void setParentView(ViewGroup parentView) {
        // Every call throws an AdException and never reaches the base implementation.
        throw new AdException("Splash 不支持此方法");
    }
}
