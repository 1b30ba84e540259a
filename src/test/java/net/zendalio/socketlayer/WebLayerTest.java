/*
 * Tests the WebController that Globals holds together with the browser that MainActivity installs.
 * Pages requested before any activity exists are queued and shown once the browser is set. The
 * other tests cover the one-time redirect on a finished page, opening an address in an outside
 * app, and returning a picked file to the page.
 */
package net.zendalio.socketlayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class WebLayerTest
{
	@Test
	public void pagesAskedForBeforeTheBrowserShowOnceItIsSetThenAtOnce()
	{
		// Only the static state is reset, with no activity, so these two requests have no browser
		// yet and must wait.
		AppStart.newProcess();
		Globals.webController.showData("<p>first</p>");
		Globals.webController.showURL("https://example.test/a");

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

		// Both queued requests load once the activity sets the browser, which is also the first
		// child of the content view. Requests made after that load at once.
		assertEquals("https://example.test/a", AppStart.lastLoadedUrl());
		assertEquals("<p>first</p>", shadowOf(AppStart.browser()).getLastLoadData().data);
		assertEquals(true, AppStart.browser().getSettings().getJavaScriptEnabled());
		Globals.webController.showURL("https://example.test/b");
		assertEquals("https://example.test/b", AppStart.lastLoadedUrl());
		assertEquals(AppStart.browser(), ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0));
	}

	@Test
	public void finishedPageHoldingTheSourceIsRedirectedOnce()
	{
		AppStart.launch();
		Globals.webController.setRedirectSource("$ref$");
		Globals.webController.setRedirectTarget("a|b$1");

		AppStart.pageFinished("https://example.test/other");
		// A page without the source text is not redirected, so nothing has been loaded yet.
		assertNull(AppStart.lastLoadedUrl());

		AppStart.pageFinished("https://example.test/p?r=$ref$&s=$ref$");
		// Only the first "$ref$" is replaced, and the target's "$" and "|" are inserted literally.
		assertEquals("https://example.test/p?r=a|b$1&s=$ref$", AppStart.lastLoadedUrl());

		AppStart.pageFinished("https://example.test/q?r=$ref$");
		// The third page holds the source text but is not loaded, since the redirect happens once.
		assertEquals("https://example.test/p?r=a|b$1&s=$ref$", AppStart.lastLoadedUrl());
	}

	@Test
	public void deviceAgentGetsTheAddressAndNoneIsNoCrash()
	{
		MainActivity main = AppStart.launch();
		Globals.webController.showURLOnDeviceAgent("https://example.test/x");
		Intent view = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse("https://example.test/x"), view.getData());

		// With activity checking on, an intent that no activity resolves throws in Robolectric, so
		// this call passes only if the controller absorbs that failure.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Globals.webController.showURLOnDeviceAgent("https://example.test/y");
	}

	@Test
	public void fileChooserResultReachesThePage()
	{
		MainActivity main = AppStart.launch();
		// A one-slot array lets the anonymous callback hand its value back to the test.
		final Uri[][] chosen = new Uri[1][];
		final Intent chooser = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
		WebChromeClient chrome = shadowOf(AppStart.browser()).getWebChromeClient();
		chrome.onShowFileChooser(AppStart.browser(), new ValueCallback<Uri[]>()
		{
			@Override
			public void onReceiveValue(Uri[] value)
			{
				chosen[0] = value;
			}
		}, new WebChromeClient.FileChooserParams()
		{
			@Override
			public int getMode()
			{
				return MODE_OPEN;
			}

			@Override
			public String[] getAcceptTypes()
			{
				return new String[] { "image/*" };
			}

			@Override
			public boolean isCaptureEnabled()
			{
				return false;
			}

			@Override
			public CharSequence getTitle()
			{
				return null;
			}

			@Override
			public String getFilenameHint()
			{
				return null;
			}

			@Override
			public Intent createIntent()
			{
				return chooser;
			}
		});

		// The chooser intent from createIntent is started for a result. Feeding back RESULT_OK
		// with one URI should reach the page callback as a one-element array.
		ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(chooser, started.intent);
		Uri photo = Uri.parse("content://example.test/photo.png");
		shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(photo));

		assertArrayEquals(new Uri[] { photo }, chosen[0]);
	}
}
