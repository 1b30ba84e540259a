package net.zendalio.socketlayer;

import android.content.Context;

import java.util.HashSet;

/**
 * The layer's shared state: the running activity, the user, and the managers that exist from the
 * start, before any activity runs.
 */
public class Globals
{
	public interface IConstants
	{
	}

	/**
	 * context, user and gameDelegate stay null until MainActivity.onCreate sets them.
	 */
	public static Context context;
	public static UserData user;
	public static IGameDelegate gameDelegate;
	/**
	 * Created at class load, so a referrer can be handled before any activity runs.
	 */
	public static ConversionManager conversionManager = new ConversionManager();
	public static WebController webController = new WebController();
	/** Names of the locks that hold the start back until each is released. */
	public static HashSet<String> startLocksHashSet = new HashSet<String>();
}
