/*
 * Runs a supplier and retries it after an Exception, up to maxRetries extra attempts, then
 * rethrows the last failure.
 */
package ad.sdk.core.module.data.db.access;

import app.callback.ThrowingSupplier;

public class RetryExecutor<T> {

    public static final String logTag = "if";

    public ThrowingSupplier<T> task;

    /**
     * Counts retries for this instance and is never reset, so a second execute on the same object
     * starts with the retries already used.
     */
    public int retryCount;
    public int maxRetries = 3;

    public RetryExecutor(ThrowingSupplier<T> task) {
        this.task = task;
    }

    public RetryExecutor(ThrowingSupplier<T> task, int maxRetries) {
        this.task = task;
        this.maxRetries = maxRetries;
    }

    /**
     * Recurses once per failure. With maxRetries 3, a supplier that always fails is called four
     * times and the fourth exception is thrown. Only Exception is caught, so other Throwables pass
     * straight out.
     */
    public T execute() throws Throwable {
        T result;
        try {
            result = task.get();
            if (retryCount > 0) {
                String message = "Retry Succeed, currentCount: " + retryCount
                        + ", retryTotalCount: " + maxRetries;
            }
        } catch (Exception e) {
            // Checked before incrementing, so exactly maxRetries retries happen after the first
            // attempt.
            if (retryCount >= maxRetries) {
                throw e;
            }
            retryCount++;
            String message = "retry count: " + retryCount + ", exception: " + e;

            // retry recursively until maxRetries is reached
            result = execute();
        }
        return result;
    }
}
