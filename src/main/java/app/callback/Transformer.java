package app.callback;

/**
 * Maps one value to another.
 */
public interface Transformer<T, R> {
    R apply(T value);
}
