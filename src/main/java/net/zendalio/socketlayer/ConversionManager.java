package net.zendalio.socketlayer;

import android.content.Context;
import android.util.Log;

import com.velnonia.magicgame.ConversionListener;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the one conversion listener and hands it the utm values of a referrer, the most trusted
 * one taken so far.
 */
public class ConversionManager
{
	private static final String TAG = ConversionManager.class.getSimpleName();

	/** Install referrer, then AppsFlyer report; a later value is trusted more. */
	public enum TRUST_LEVEL
	{
		MEDIUM, HIGHT
	}

	private ConversionListener mListener = new ConversionListener();
	/**
	 * Null until a referrer is taken. After that it can only stay the same or rise.
	 */
	private TRUST_LEVEL mTrustLevel = null;

	public ConversionListener getListener()
	{
		return mListener;
	}

	/**
	 * Reads the referrer as a URL-encoded query string; one of lower trust than a referrer already
	 * taken is ignored.
	 */
	public static void obtainReffererString(Context context, String referrer, TRUST_LEVEL level)
	{
		ConversionManager manager = Globals.conversionManager;
		// Equal trust is accepted, so a later referrer of the same level replaces the utm values.
		// The level is stored before parsing, so a referrer that fails to decode or has no
		// utm_source still blocks lower ones.
		if (referrer == null || (manager.mTrustLevel != null && level.compareTo(manager.mTrustLevel) < 0))
		{
			Log.d(TAG, "referrer ignored: " + referrer);
			return;
		}
		manager.mTrustLevel = level;

		Map<String, String> params = new HashMap<String, String>();
		try
		{
			for (String pair : referrer.split("&"))
			{
				int idx = pair.indexOf('=');
				// Pairs without '=' or with an empty name are dropped, and a repeated name keeps
				// its last value. For example, "utm_source=a&x&utm_source=b" gives utm_source=b.
				if (idx > 0)
					params.put(URLDecoder.decode(pair.substring(0, idx), "UTF-8"), URLDecoder.decode(pair.substring(idx + 1), "UTF-8"));
			}
		}
		catch (UnsupportedEncodingException e)
		{
			Log.d(TAG, "bad referrer: " + referrer);
			return;
		}

		// Only a referrer with utm_source reaches the listener. Missing medium, term, content or
		// campaign are passed as null.
		if (params.containsKey("utm_source"))
			manager.mListener.setLowTrustedData(params.get("utm_source"), params.get("utm_medium"),
					params.get("utm_term"), params.get("utm_content"), params.get("utm_campaign"));
	}
}
