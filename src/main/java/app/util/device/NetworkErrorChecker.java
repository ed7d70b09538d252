/*
 * Reports whether a throwable is an unknown-host or timeout error; only the throwable itself is
 * tested, not its cause, and null gives false.
 */
package app.util.device;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

public final class NetworkErrorChecker {
    public static boolean isNetworkError(Throwable e) {
        return e instanceof UnknownHostException
                || e instanceof TimeoutException
                || e instanceof SocketTimeoutException;
    }
}
