package ad.presenter;

import android.support.annotation.AnyThread;
import android.support.annotation.MainThread;

import ad.sdk.core.module.display.holder.AdMediaHolder;
import app.ad.model.AdPlacement;

/**
 * Callback of present advertisement.
 *
 * @param <F> Type of {@link AdPlacement}.
 * @param <M> Type of {@link AdMediaHolder} holding F.
 */
public interface AdCallback<F extends AdPlacement, M extends AdMediaHolder<F>> {

  /**
   * Runs on the main thread; AdPresenter posts it through the main handler before calling.
   */
  @MainThread void onSuccess(M data);

  /**
   * May be called on any thread, including the scheduler thread that ran the load.
   */
  @AnyThread void onConvertFailed(Throwable e);
}
