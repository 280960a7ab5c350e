/*
 * Receives initialize's result code and the InitInfo that initialize was given.
 */
package com.android.sdk.port;

public interface InitListener {
    void initCompleted(int code, InitInfo initInfo);
}
