package com.android.sdk.port;

/**
 * Code 0 is a verified payment, -1 a failed or abandoned one and -2 a cancelled one.
 */
public interface PayListener {
    void onCompleted(int code, PayInfo payInfo);
}
