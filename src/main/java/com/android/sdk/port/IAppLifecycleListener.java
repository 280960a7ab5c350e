/*
 * Hooks named after Application's callbacks, each taking the same arguments: attach base context,
 * configuration change, create, low memory and terminate.
 */
package com.android.sdk.port;

import android.content.Context;
import android.content.res.Configuration;

public interface IAppLifecycleListener {
    void proxyAttachBaseContext(Context base);

    void proxyOnConfigurationChanged(Configuration newConfig);

    void proxyOnCreate();

    void proxyOnLowMemory();

    void proxyOnTerminate();
}
