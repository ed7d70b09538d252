package app.callback;

/**
 * Supplies a value.
 */
public interface ResultSupplier<T> {
    T get();
}
