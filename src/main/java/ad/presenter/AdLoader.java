package ad.presenter;

import ad.sdk.core.module.display.holder.AdMediaHolder;
import app.ad.model.AdPlacement;

/**
 * Advertisement show and resource loading class.contract interface providing loading and show advertisement.
 *
 * @param <F> Type of {@link AdPlacement}
 * @param <M> Type of {@link AdMediaHolder} holding F
 */
public interface AdLoader<F extends AdPlacement, M extends AdMediaHolder<F>> {
  /**
   * Order loading work. may be synchronized or asynchronized,depends on implement.
   */
  void load(F adInfo);

  /**
   * Deliver advertisement.
   */
  void deliver(M media);

  /**
   * Takes a holder typed on the base placement; implementations cast it to their own holder type.
   */
  void attach(AdMediaHolder<AdPlacement> media)throws Throwable;
}
