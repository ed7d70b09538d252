package app.callback;

/**
 * Supplies a value and may throw.
 */
public interface ThrowingSupplier<T> {
    T get() throws Throwable;
}
