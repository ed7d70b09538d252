package app.callback;

/**
 * Result of an asynchronous job: a value or the failure.
 */
public interface JsonCallback<T> {
    void onSuccess(T content);

    void onFailed(Throwable throwable);
}
