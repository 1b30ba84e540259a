/*
 * Pushes a message as a RECEIVE broadcast and reads notification 1 back. The tests check that a
 * first line becomes the title and the rest the text, that a single line gets the app name as
 * title, and that a tap opens MainActivity.
 */
package net.zendalio.socketlayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationReceiverTest
{
	private Notification push(String message)
	{
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE");
		// The category is the app's package name, which the broadcast is sent to match.
		intent.addCategory("com.velnonia.magicgame");
		intent.putExtra("message", message);
		app.sendBroadcast(intent);
		// Running the main looper delivers the broadcast before the notification is read.
		shadowOf(Looper.getMainLooper()).idle();
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		return shadowOf(nm).getNotification(1);
	}

	@Test
	public void firstLineIsTitleAndTapOpensLauncher()
	{
		Notification n = push("Bonus\nYour coins are waiting");

		assertEquals("Bonus", shadowOf(n).getContentTitle());
		assertEquals("Your coins are waiting", shadowOf(n).getContentText());
		Intent opens = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
		assertEquals(true, shadowOf(n.contentIntent).isActivityIntent());
	}

	@Test
	public void singleLineIsTitledWithAppName()
	{
		Notification n = push("Come back and spin");

		assertEquals("Magic Roulette", shadowOf(n).getContentTitle());
		assertEquals("Come back and spin", shadowOf(n).getContentText());
	}
}
