package com.android.sdk.ext;

public final class BuildConfig {
	public static final boolean DEBUG = true;
}
