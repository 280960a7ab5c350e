package com.android.sdk.port;

/**
 * What the game hands to initialize; it is given back unchanged to InitListener.initCompleted.
 */
public class InitInfo {
}
