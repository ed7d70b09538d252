/*
 * Contract for checking an app's credentials, with the boolean answer delivered asynchronously.
 */
package app.ad.listener.auth;

import android.support.annotation.NonNull;

import app.task.SafeCallback;

public interface AuthCallback {
    void login(@NonNull String uuid, @NonNull String appKey, @NonNull SafeCallback<Boolean> listener);
}
