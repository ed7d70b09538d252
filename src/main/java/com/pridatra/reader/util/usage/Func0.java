package com.pridatra.reader.util.usage;

/**
 * Action with no argument and no result that throws no checked exception.
 */
public interface Func0{
    /**
     * Call the object's action
     */
    void call();
}
