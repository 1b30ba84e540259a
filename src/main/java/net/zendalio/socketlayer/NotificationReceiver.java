/*
 * Turns a broadcast carrying a "message" extra into a status-bar notification that opens
 * MainActivity when tapped and then dismisses itself; a multi-line message is split so its first
 * line becomes the title.
 */
package net.zendalio.socketlayer;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.support.v4.app.NotificationCompat;

import com.velnonia.magicgame.R;

public class NotificationReceiver extends BroadcastReceiver 
{
	@SuppressLint("NewApi")
	@Override
	public void onReceive(Context context, Intent intent) 
	{
		NotificationManager nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		
		Intent myIntent = new Intent(context, MainActivity.class);		
		// CLEAR_TOP with SINGLE_TOP brings a running MainActivity to the front instead of stacking
		// a new copy.
		myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);		
		PendingIntent pIntent = PendingIntent.getActivity(context, 0, myIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		
		String text = intent.getExtras().getString("message");
		String title = context.getResources().getString(R.string.app_name);
		
		// the first line of a multi-line message becomes the title
		int idx = text.indexOf('\n');
		// An index of 0 (a leading newline) or -1 keeps the app name as title; "Sale\nTwo for one"
		// gives title "Sale" and text "Two for one".
		if(idx > 0)
		{
			title = text.substring(0, idx);
			text = text.substring(idx + 1, text.length());			
		}
		
		Notification n  = new NotificationCompat.Builder(context)
		        .setContentTitle(title)
		        .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
		        .setContentText(text)
		        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
		        .setContentIntent(pIntent)
		        .setAutoCancel(true)			        
		        .build();
		
		// The fixed id 1 means each new message replaces the previous notification rather than
		// adding another.
		nm.notify(1, n);	
	}
	
}
