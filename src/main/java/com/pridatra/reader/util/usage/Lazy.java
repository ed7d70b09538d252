/*
 * Creates a value on the first get and returns the cached value afterwards. The constructor
 * chooses between a lock on this instance and no lock.
 */
package com.pridatra.reader.util.usage;

import android.support.annotation.NonNull;

public class Lazy<T> {

    private boolean isSync = true;

    private T instance;

    private Func0R<T> creation;

    public Lazy(boolean isSync, @NonNull Func0R<T> creation) {
        this.isSync = isSync;
        this.creation = creation;
    }

    public Lazy(@NonNull Func0R<T> creation) {
        this(true, creation);
    }

    public T get() {
        return isSync ? getInternalSync() : getInternal();
    }

    private T getInternalSync() {
        T result = instance;
        if (result == null) {
            synchronized(this) {
                result = instance;
                // This second check under the lock stops a thread that was waiting from running
                // creation again. A null result is not cached, so creation runs again on the next
                // get.
                if (result == null) {
                    instance = result = creation.call();
                }
            }
        }
        return result;
    }

    private T getInternal() {
        T result = instance;
        if (result == null) {
            // With no lock, callers that arrive together may each run creation.
            instance = result = creation.call();
        }
        return result;
    }
}
