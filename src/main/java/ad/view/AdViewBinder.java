/*
 * Base for binders that render an advert into a view on behalf of a view holder. bind() must run
 * before any rendering. release() drops the advert and the holder but keeps the view reference.
 */
package ad.view;

import android.support.annotation.Nullable;
import android.view.View;

import ad.sdk.core.provider.display.state.view.AdViewHolder;
import ad.sdk.core.module.display.holder.AdMediaHolder;
import app.ad.model.AdPlacement;

import java.lang.ref.WeakReference;

/**
 * 继承此类来根据某些逻辑进行广告的展示、隐藏、继续显示
 *
 */
public abstract class AdViewBinder<V extends View, R extends AdMediaHolder<AdPlacement>> {
    /**
     * Held weakly so the binder never keeps the view alive. getView() returns null once the view
     * is collected or was never bound.
     */
    public WeakReference<V> viewRef;
  public R ad;
  public AdViewHolder<V, R> presenter;

    public void bind(AdViewHolder<V, R> presenter, R ad, WeakReference<V> viewWeakReference) {
        this.ad = ad;
        this.presenter = presenter;
        viewRef = viewWeakReference;
    }

  public void release() {
      presenter = null;
    ad = null;
  }

  @Nullable public V getView() {
    return viewRef == null ? null : viewRef.get();
  }

    /**
     * Called on each countdown tick with the current status already set on ad.
     */
    public abstract void render(V view, R ad) throws Throwable;
}
