/*
 * Decides whether the ad SDK is switched on for this app and shares that answer through static
 * state. login either asks the server for a fresh switch status, when the cached one in AdPrefs
 * has expired, or answers straight from the stored switch. In both paths it passes a boolean to
 * the caller's SafeCallback, updates the static loggedIn flag, and then notifies the static
 * BooleanCallback listener if one is set. Because the flag and listener are static, every
 * AuthHelper instance and every caller sees the same state.
 */
package app.ad.listener.auth;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import ad.response.SwitchTimeResponse;
import ad.sdk.core.module.data.db.helper.AdPrefs;
import app.api.ApiUrls;
import app.http.request.RequestCallback;
import app.http.request.RequestFactory;
import app.task.SafeCallback;

public class AuthHelper implements AuthCallback {
    public static final String TAG = "for";
    /**
     * login sets this to true as its first step.
     */
    public static  Boolean requesting = false;
    /**
     * Shared by all instances; false until a login outcome sets it.
     */
    public static boolean loggedIn = false;
    /**
     * A single global observer: setListener replaces any earlier one, and it is told the flag
     * after each login outcome if it is non-null at that moment.
     */
    public static BooleanCallback listener = null;

    public RequestFactory requestBuilder;

    public static boolean isLoggedInState() {
        return loggedIn;
    }

    public static boolean isLoggedIn() {
        return loggedIn;
    }

    public static BooleanCallback getListener() {
        return listener;
    }

    public static Boolean getRequesting() {
        return requesting;
    }

    /**
     * Returns its argument so the assignment can be used inline.
     */
    public static boolean setLoggedIn(boolean b) {
        loggedIn = b;
        return b;
    }

    public static void setListener(BooleanCallback l) {
        listener = l;
    }

    public static void setRequesting(Boolean r) {
        requesting = r;
    }

    public AuthHelper() {
        this.requestBuilder = new RequestFactory();
    }

    @Override
    public void login(@NonNull String channel, @NonNull String appKey, @NonNull final SafeCallback<Boolean> callback) {
        setRequesting(true);
        // The network is used only when the cached switch has expired; otherwise the answer is
        // given synchronously from AdPrefs.
        if (AdPrefs.isSdkSwitchExpired()) {
            // Encrypted, signed GET with 3000 ms connect and read timeouts and retry disabled, so
            // a slow server falls quickly into onFailure.
            requestBuilder
                    .create(ApiUrls.sdkSwitchUrl(), new SwitchTimeResponse())
                    .setEncrypted(true)
                    .setSigned(true)
                    .setRetryEnabled(false)
                    .setConnectTimeout(3000)
                    .setReadTimeout(3000)
                    .addParam("key", 70)
                    .addParam("channel", channel)
                    .addParam("appkey", appKey)
                    .addParam("device_name", Build.MODEL)
                    .asGet()
                    .setCallback(new RequestCallback<SwitchTimeResponse>() {
                        @Override
                        public void onSuccess(@NonNull SwitchTimeResponse responseBody) throws Throwable {
                            Long nextTime = responseBody.getNextTime();
                            int status = responseBody.getStatus();
                            // The next time and status are saved before branching, so the stored
                            // switch reflects this answer whatever the status value is.
                            AdPrefs.saveSdkSwitch(nextTime, status);
                            // status 0 enables the SDK, 1 disables it; other values leave the state unchanged
                            if (status == 0) {
                                // The callback runs before the flag is set, so a callback that
                                // reads isLoggedIn() still sees the previous value.
                                callback.onSuccess(true);
                                setLoggedIn(true);
                            } else if (status == 1) {
                                callback.onSuccess(false);
                                setLoggedIn(false);
                            }
                            // The listener runs after the branch even when status is neither 0 nor
                            // 1; then the caller's callback is never invoked, and the listener
                            // gets the earlier flag.
                            if(getListener() != null){
                                getListener().onResult(isLoggedInState());
                            }
                        }

                        @Override
                        public void onFailure(int state, String msg, @Nullable Throwable error) throws Throwable {
                            // Any failure, including a timeout, reports false and clears the flag.
                            callback.onSuccess(false);
                            setLoggedIn(false);
                            if(getListener() != null){
                                getListener().onResult(isLoggedInState());
                            }
                        }
                    }).execute();

        } else {
            // With no network call, the stored switch alone decides what the callback and the flag
            // receive.
            if(AdPrefs.isSdkSwitchOff()) {
                callback.onSuccess(true);
                loggedIn = true;
            } else {
                callback.onSuccess(false);
                loggedIn = false;
            }
            // Copied into a local so the null check and the call use the same reference, even if
            // setListener runs in between.
            BooleanCallback currentListener = listener;
            if(currentListener != null){
                currentListener.onResult(loggedIn);
            }
        }
    }
}
