package app.http.request;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import ad.response.HttpBaseResponse;

/**
 * Http request callback.
 */
public interface RequestCallback<T extends HttpBaseResponse> {

    /**
     * Request failed.
     *
     * @param code      response code.
     * @param msg       server message.
     * @param throwable exception.
     */
    void onFailure(int code, String msg, @Nullable Throwable throwable) throws Throwable;

    /**
     * Request succeed.
     *
     * @param response response.
     */
    void onSuccess(@NonNull T response) throws Throwable;
}
