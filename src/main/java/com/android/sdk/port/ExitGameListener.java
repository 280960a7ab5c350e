/*
 * Has no methods; an instance is only passed into exitGame.
 */
package com.android.sdk.port;

public interface ExitGameListener {
}
