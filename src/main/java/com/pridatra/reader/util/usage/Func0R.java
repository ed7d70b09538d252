package com.pridatra.reader.util.usage;

/**
 * Supplier of a result that throws no checked exception.
 */
public interface Func0R<Result> {
    /**
     * Call the object's action
     * @return the result of the object's action
     */
    Result call();
}
