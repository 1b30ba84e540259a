// Stand-in for AppsFlyer's SDK: its servers can't be reached here, so it logs each call with its values and sends nothing.
package com.appsflyer;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.Map;

public class AppsFlyerLib
{
	private static final String TAG = "AppsFlyerLib";
	private static final AppsFlyerLib sInstance = new AppsFlyerLib();

	public static AppsFlyerLib getInstance()
	{
		return sInstance;
	}

	public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener)
	{
		Log.d(TAG, "init " + devKey + " " + listener);
		return this;
	}

	public void startTracking(Application application, String devKey)
	{
		Log.d(TAG, "startTracking " + devKey);
	}

	public void setDebugLog(boolean enabled)
	{
		Log.d(TAG, "setDebugLog " + enabled);
	}

	public void trackEvent(Context context, String eventName, Map<String, Object> eventValues)
	{
		// Logs and sends nothing, unlike the SDK.
		Log.d(TAG, "trackEvent " + eventName + " " + eventValues);
	}
}
