// Stand-in for AppMetrica's SDK: its servers can't be reached here, so it logs each call with its values and sends nothing.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public class YandexMetrica
{
	private static final String TAG = "YandexMetrica";

	public static void activate(Context context, YandexMetricaConfig config)
	{
		Log.d(TAG, "activate " + config);
	}

	public static void enableActivityAutoTracking(Application application)
	{
		Log.d(TAG, "enableActivityAutoTracking");
	}

	public static void reportEvent(String eventName, String jsonValue)
	{
		// Only logs; AppMetrica sends the event.
		Log.d(TAG, "reportEvent " + eventName + " " + jsonValue);
	}
}
