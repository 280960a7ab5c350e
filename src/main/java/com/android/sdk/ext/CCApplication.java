/*
 * Supplies an Application whose five IAppLifecycleListener proxy hooks are all empty, so attach,
 * configuration change, create, low memory and terminate events do nothing here.
 */
package com.android.sdk.ext;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.android.sdk.port.IAppLifecycleListener;

public class CCApplication extends Application implements IAppLifecycleListener
{
	@Override
	public void proxyAttachBaseContext(Context base)
	{
	
	}
	
	@Override
	public void proxyOnConfigurationChanged(Configuration newConfig)
	{
	
	}
	
	@Override
	public void proxyOnCreate()
	{
	
	}
	
	@Override
	public void proxyOnLowMemory()
	{
	
	}
	
	@Override
	public void proxyOnTerminate()
	{
	
	}
}
