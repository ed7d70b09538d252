/*
 * Generic ad container typed by view V and media holder M. It passes the context, ad position,
 * loader and layouter holder to BaseAdContainer and adds no behaviour of its own.
 */
package ad.view.byte_;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.dalsaria.euthenia.provider.bll.entry.AdPosition;

import ads.realtime.AdPositionLoader;
import ad.sdk.core.module.display.holder.AdMediaHolder;
import app.ad.model.AdPlacement;
import ad.layout.holder.LayouterHolder;

public class AdViewBase<V extends View, M extends AdMediaHolder<AdPlacement>> extends BaseAdContainer<V, M> {



    public AdViewBase(@NonNull Context context, @NonNull AdPosition adPosition, @NonNull AdPositionLoader adLoader, @NonNull LayouterHolder<V, ?, M, ?> layouterHolder) {
        super(context, adPosition, adLoader, layouterHolder);
    }
}
