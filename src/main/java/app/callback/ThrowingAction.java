package app.callback;

/**
 * An action that may throw.
 */
public interface ThrowingAction {
    void run() throws Throwable;
}
