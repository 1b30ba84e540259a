// Stand-in for AdMob's interstitial ad: no ad network is reached here, so a load makes it ready and show only logs its unit.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd
{
	private static final String TAG = "InterstitialAd";
	private String mAdUnitId;
	private boolean mLoaded;

	public InterstitialAd(Context context)
	{
	}

	public void setAdUnitId(String adUnitId)
	{
		mAdUnitId = adUnitId;
	}

	public void loadAd(AdRequest request)
	{
		// Ready at once, unlike AdMob's asynchronous load.
		mLoaded = true;
	}

	public boolean isLoaded()
	{
		return mLoaded;
	}

	public void show()
	{
		Log.d(TAG, "show " + mAdUnitId);
		mLoaded = false;
	}
}
