package app.ad.listener.auth;

/**
 * Receives the login outcome, as the shared flag value, after login.
 */
public interface BooleanCallback {
    void onResult(boolean isLoggedIn);
}
