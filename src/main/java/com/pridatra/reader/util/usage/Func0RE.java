package com.pridatra.reader.util.usage;

/**
 * Supplier of a result that may throw any Throwable.
 */
public interface Func0RE<Result> {
    /**
     * Call the object's action
     * @return the result of the object's action
     */
    Result call() throws Throwable;
}
