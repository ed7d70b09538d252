/*
 * Counts an advert's required seconds down on the main thread and renders the view once per
 * second. bind() reads the seconds and starts the ticker. Each tick goes through
 * updateCountdown(), which stores the remaining seconds as the advert's status before calling
 * render(). Completion and render errors go to the holder's listener, and release() stops the
 * ticker.
 */
package ad.view;

import android.view.View;

import ad.sdk.core.provider.display.state.view.AdViewHolder;
import ad.sdk.core.provider.display.state.view.AdViewListener;
import ad.sdk.core.module.display.holder.AdMediaHolder;
import app.ad.model.AdPlacement;
import app.threading.MainThreadScheduler;

import java.lang.ref.WeakReference;

/**
 * Base presenter that counts the advert's seconds down and renders the view every second.
 */
public abstract class CountdownAdPresenter<V extends View, R extends AdMediaHolder<AdPlacement>> extends AdViewBinder<V, R> {
  public static final String TYPE_DO = "do";

  public int originSecond;

  public int remainingSeconds;

  /**
   * Reposts itself before rendering, then decrements. With 3 seconds it renders statuses 3, 2 and
   * 1 a second apart, then at 0 sends the finish message once and stops reposting.
   */
  public Runnable ticker = new Runnable() {
    @Override public void run() {
      if (remainingSeconds > 0) {
        MainThreadScheduler.mainHandler.postDelayed(ticker, 1000L);
        dispatchUpdate(CountdownAdPresenter.this, originSecond, remainingSeconds);
        remainingSeconds--;
      } else {
        dispatchUpdate(CountdownAdPresenter.this, originSecond, remainingSeconds);
      }
    }
  };

  @Override public void release() {
    super.release();
    // Removing the pending tick keeps updateCountdown() from touching the advert and holder that
    // super.release() just cleared.
    MainThreadScheduler.mainHandler.removeCallbacks(ticker);
  }

  public static void dispatchUpdate(CountdownAdPresenter presenter, int totalSeconds, int remainingSeconds) {
    presenter.updateCountdown(totalSeconds, remainingSeconds);
  }

    @Override public void bind(AdViewHolder<V, R> presenter, R ad, WeakReference<V> viewWeakReference) {
        super.bind(presenter,ad,viewWeakReference);

    // seconds by order->requiredAdvertisement
    this.remainingSeconds = this.originSecond = ad.getMedia().getRequiredAdvertisement().getSecondsOrDefault(0);
    // Zero or missing seconds never start the ticker, so neither a render nor a finish message
    // follows.
    if (remainingSeconds > 0) MainThreadScheduler.mainHandler.postDelayed(ticker, 0L);
  }

  private void updateCountdown(int totalSeconds, int remainingSeconds) {
    if (remainingSeconds > 0) {
      V v = this.getView();
      if (v != null) {
        try {
          ad.setStatus(remainingSeconds);
          this.render(v, ad);
        } catch (Throwable t) {
          AdViewListener<V, R> listener = presenter.getListener();
          if (listener != null) listener.onError(t);
        }
      }
    } else {
      // The finish message is sent even when the view has already been collected.
      ad.setStatus(0);
      AdViewListener<V, R> listener = presenter.getListener();
      if (listener != null) listener.onMessage("Auto finish after " + totalSeconds + " seconds.");
    }
  }
}
