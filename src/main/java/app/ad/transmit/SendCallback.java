/*
 * Uploads one item, then receives the outcome as a success flag plus text.
 */
package app.ad.transmit;

public interface SendCallback<T> {
  public void upload(T payload) throws Throwable;

  public void onComplete(boolean succ, String data, T p) throws Throwable;
}
