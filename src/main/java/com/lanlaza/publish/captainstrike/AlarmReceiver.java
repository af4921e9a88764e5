/*
 * Turns each received alarm broadcast into a notification titled with the app name, showing the
 * intent's "title" extra as its text (none if the extra is missing), which opens MainActivity and
 * then dismisses itself when tapped.
 */
package com.lanlaza.publish.captainstrike;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Fires for the alarms set by MainActivity.registerNotification and posts the "title" extra as a
 * notification that opens the game.
 */
public class AlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String message = intent.getStringExtra("title");
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
				new Intent(context, MainActivity.class), 0);
		Notification notification = new Notification.Builder(context)
				.setSmallIcon(R.drawable.icon)
				.setContentTitle(context.getString(R.string.app_name))
				.setContentText(message)
				.setContentIntent(contentIntent)
				.setAutoCancel(true)
				.build();
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// The id is the current time in milliseconds cut to an int, so alarms firing at different
		// moments add separate notifications rather than replacing one another.
		nm.notify((int) System.currentTimeMillis(), notification);
	}
}
