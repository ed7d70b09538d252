/*
 * Callback pair: onResult receives data and may throw JSONException, and onFailed receives an
 * error.
 */
package com.pridatra.reader.util.usage;

import org.json.JSONException;

public interface ResultFunc<T> {

    void onResult(T data) throws JSONException;

    void onFailed(Throwable throwable);

}
