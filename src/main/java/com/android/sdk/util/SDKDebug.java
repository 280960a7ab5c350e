/*
 * Logs a message at debug level under the tag SDKDebug, but only when BuildConfig.DEBUG is true.
 */
package com.android.sdk.util;

import android.util.Log;

import com.android.sdk.ext.BuildConfig;

public final class SDKDebug {

    private static final String TAG = "SDKDebug";

    public static void log(String message) {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, message);
        }
    }
}
