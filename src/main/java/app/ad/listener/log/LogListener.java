package app.ad.listener.log;

/**
 * Receiver for a database error, given as a position number and its error text.
 */
public interface LogListener {
    void report(Integer sqlPosition, String sqlThrowable);
}
