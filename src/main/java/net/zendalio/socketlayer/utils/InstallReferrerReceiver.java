/*
 * Receives a broadcast, logs its raw "referrer" string extra and hands it, with the context, to
 * ConversionManager at MEDIUM trust level.
 */
package net.zendalio.socketlayer.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import net.zendalio.socketlayer.ConversionManager;

public class InstallReferrerReceiver extends BroadcastReceiver
{
    private static final String TAG = InstallReferrerReceiver.class.getSimpleName();

	@Override
	public void onReceive(Context context, Intent intent)
	{
	    String rawReffer = intent.getStringExtra("referrer");

        Log.d(TAG, ">>>referrer recive: " + rawReffer);

	    ConversionManager.obtainReffererString(context, rawReffer, ConversionManager.TRUST_LEVEL.MEDIUM);			
	}
}
