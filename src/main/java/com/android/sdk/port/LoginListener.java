package com.android.sdk.port;

/**
 * Code 0 is success. A failed login reports 1 with null user id and token.
 */
public interface LoginListener {
    void onLoginCompleted(int code, String userId, String token);

    void onLogoutCompleted(int code, String userId, String token);
}
