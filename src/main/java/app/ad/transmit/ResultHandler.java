/*
 * Handles one item of type T; handle may throw any Throwable.
 */
package app.ad.transmit;

public interface ResultHandler<T> {
  public void handle(T payload) throws Throwable;
}
