/*
 * Plays screen-saver image ads in a loop for a Context held weakly. Each open variant builds a
 * fresh ImageAd for AdPosition.SCREEN_SAVER, registers this container as its display listener and
 * opens it. Display events go on to an optional outside listener, and onFinished starts the next
 * ad. The loop stops once ActivityUtils.isActivityAlive rejects the current context. The layout
 * and state queries from IAdContainer throw AdException instead of answering.
 */
package ad.view.byte_;

import android.content.Context;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.dalsaria.euthenia.manager.OnAdDisplayListener;
import com.dalsaria.euthenia.provider.bll.entry.AdPosition;
import com.dalsaria.euthenia.ui.AdContainerAlign;
import com.dalsaria.euthenia.ui.IAdContainer;

import ad.exception.AdException;
import ads.realtime.AdPreloader;
import adsdk.core.lib.ui.media.ads.ImageAd;
import app.util.device.ActivityUtils;

import java.lang.ref.WeakReference;

public class ScreenAdContainer implements IAdContainer, OnAdDisplayListener {
  public static final String TAG = "for";

  /**
   * Weak so that this container, which keeps re-opening ads, does not keep the Context from being
   * garbage collected; getContext yields null once the reference is cleared.
   */
  public WeakReference<Context> contextRef;
  public String contextName;
  public @Nullable ImageAd adLoader;
  public @Nullable OnAdDisplayListener listener;

  public ScreenAdContainer(@NonNull Context context) {
    this.contextRef = new WeakReference<>(context);
    this.contextName = context.getClass().getCanonicalName();
  }

  private @Nullable Context getContext() {
    if (contextRef == null) {
      return null;
    }

    return contextRef.get();
  }

  /**
   * Each call replaces adLoader with a new ImageAd, and the previous loader is simply overwritten
   * in the field.
   */
  private void requestAndOpen() {
    Context context = getContext();
    if (!ActivityUtils.isActivityAlive(context)) {
      return;
    }

    setAdLoader(new ImageAd(context, AdPosition.SCREEN_SAVER, new AdPreloader()));
    // Registered before open() so display events from this loader reach the forwarding methods
    // below.
    adLoader.setOnAdDisplayListener(this);
    adLoader.open();
  }

  @Override public void setAdContainerAlign(AdContainerAlign adContainerAlign) {
    throw new AdException("ScreenAd 不支持此方法");
  }

  @Override public void setParentView(ViewGroup group) {
    throw new AdException("ScreenAd 不支持此方法");
  }

  @Override public boolean isBeforeDisplaying() {
    throw new AdException("ScreenAd 不支持此方法");
  }

  @Override public boolean isDisplaying() {
    throw new AdException("ScreenAd 不支持此方法");
  }

  @Override public void close() {
    throw new AdException("ScreenAd 不支持此方法");
  }

  @Override public void setTimeOut(int timeout) {

  }

  @Override public void open() {
    requestAndOpen();
  }

  @Override public void open(boolean useOriginUrl) {
    requestAndOpen();
  }

  @Override public void openedNoRemove() {
    requestAndOpen();
  }

  /**
   * May be null; every forwarding method checks it, and events are dropped while it is null.
   */
  @Override public void setOnAdDisplayListener(@Nullable OnAdDisplayListener listener) {
    this.listener = listener;
  }

  @Override @MainThread public void onTriggered() {
    if (listener != null) listener.onTriggered();
  }

  @Override @MainThread public void onDisplaying() {
    if (listener != null) listener.onDisplaying();
  }

  /**
   * Forwards first and then requests the next ad, which keeps screen-saver ads cycling while the
   * context stays alive.
   */
  @Override @MainThread public void onFinished() {
    if (listener != null) listener.onFinished();

    requestAndOpen();
  }

  @Override @MainThread public void onSkipped() {
    if (listener != null) listener.onSkipped();
  }

  @Override @MainThread public void onTerminated() {
    if (listener != null) listener.onTerminated();
  }

  @Override @MainThread public void onFailed(Throwable t) {
    if (listener != null) listener.onFailed(t);
  }

  @Override @MainThread public void onClosed() {
    if (listener != null) listener.onClosed();
  }

  @Override public void onFetch() {
    if (listener != null) listener.onFetch();
  }

  public void setAdLoader(@Nullable ImageAd adLoader) {
    this.adLoader = adLoader;
  }
}
