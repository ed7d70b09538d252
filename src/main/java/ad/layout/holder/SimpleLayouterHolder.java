/*
 * Bundles a layouter, a presenter and a view binder for the common case where the binder uses the
 * same view type V and model type M as the others. The four type parameters of LayouterHolder thus
 * collapse to two.
 */
package ad.layout.holder;

import android.support.annotation.NonNull;
import android.view.View;

import app.ad.model.AdPlacement;
import ad.sdk.core.module.display.holder.AdMediaHolder;
import ad.presenter.AdPresenter;
import ad.sdk.core.provider.display.state.view.AdViewHolder;
import ad.layout.ViewLayouter;

/**
 * 简单的界面显示
 * <p>
 * （V ,M）
 */
public class SimpleLayouterHolder<V extends View, M extends AdMediaHolder<AdPlacement>> extends LayouterHolder<V, V, M, M> {

    public SimpleLayouterHolder(@NonNull ViewLayouter<V> layouter, @NonNull AdPresenter<M> adapter, @NonNull AdViewHolder<V, M> binder) {
        super(layouter, adapter, binder);
    }
}
