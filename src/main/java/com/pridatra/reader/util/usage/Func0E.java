package com.pridatra.reader.util.usage;

/**
 * Like Func0, but the action may throw any Throwable.
 */
public interface Func0E {
    /**
     * Call the object's action
     */
    void call() throws Throwable;
}
