package net.zendalio.socketlayer;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.velnonia.magicgame.ConversionListener;
import com.velnonia.magicgame.roulette.Roulette;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the host's part for the tests: starts the launcher as Android would, delivers broadcasts,
 * starts the activities it asks for and finishes the browser's pages.
 */
public final class AppStart
{
	private AppStart()
	{
	}

	/** A new process: the layer's static state as a fresh start has it. */
	public static void newProcess()
	{
		// Tests share these statics, so each launch resets them first.
		Globals.conversionManager = new ConversionManager();
		Globals.webController = new WebController();
		Globals.startLocksHashSet.clear();
		ConversionListener.sessionCount = 0;
		ConversionListener.InstallConversionData = "";
	}

	public static MainActivity launch()
	{
		newProcess();
		// setup() runs create, start and resume.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	public static void installReferrer(String referrer)
	{
		Intent intent = new Intent("com.android.vending.INSTALL_REFERRER");
		intent.putExtra("referrer", referrer);
		RuntimeEnvironment.getApplication().sendBroadcast(intent);
		// Receivers run on the main looper; idling it delivers the broadcast before this returns.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Starts the game the launcher asked for, as Android would. */
	public static Roulette startGame(MainActivity main)
	{
		// This takes the start off the queue, and anything other than a Roulette start fails.
		Intent intent = shadowOf(main).getNextStartedActivity();
		if (intent == null || !Roulette.class.getName().equals(intent.getComponent().getClassName()))
			throw new AssertionError("the game was not started: " + intent);
		return Robolectric.buildActivity(Roulette.class, intent).setup().get();
	}

	public static WebBrowser browser()
	{
		return (WebBrowser) Globals.webController.getBrowser();
	}

	public static void pageFinished(String url)
	{
		// No page really loads in a test, so the browser's client is told of the finish by hand.
		shadowOf(browser()).getWebViewClient().onPageFinished(browser(), url);
	}

	public static String lastLoadedUrl()
	{
		return shadowOf(browser()).getLastLoadedUrl();
	}

	/** The messages logged under a tag, in order. */
	public static String logged(String tag)
	{
		StringBuilder sb = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			sb.append(item.msg).append('\n');
		return sb.toString();
	}
}
