/*
 * Handles push-message intents on the IntentService worker thread. onHandleIntent ignores
 * send-error and deleted types, passes the payloadAction, payloadData and notificationMessage
 * extras of a regular message to showNotification, and calls
 * GcmBroadcastReceiver.completeWakefulIntent at the end whatever the type. showNotification either
 * consumes a one-shot skip flag for receipts or stores the payload in preferences and posts a
 * notification.
 */
package com.dravalor.masterpasslibrary.utils;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.dravalor.masterpasslibrary.ClearNotifyActivity;
import com.dravalor.masterpasslibrary.DrawableIds;
import com.dravalor.masterpasslibrary.SplashActivity;
import com.dravalor.masterpasslibrary.StringIds2;

public class GcmIntentService extends IntentService {

	private NotificationManager notificationManager;

	public GcmIntentService() {
		super("GcmIntentService");
	}

	private void showNotification (String payloadAction,
			String payloadData,
			String notificationMessage) {
		// Any exception, such as a null payloadAction reaching equalsIgnoreCase, is printed and
		// the message is dropped.
		try {
			// A non-empty skipReceiptNotify suppresses one RECEIPT notification: the flag is
			// removed and nothing is stored or shown. Other actions ignore the flag.
			String skipReceiptNotify = AppHelper.getStringPreference(this, "skipReceiptNotify");
			if (payloadAction.equalsIgnoreCase("RECEIPT") && !"".equalsIgnoreCase(skipReceiptNotify)) {
				AppHelper.removePreference(this, "skipReceiptNotify");
			} else {
				// These three values overwrite whatever payload an earlier message left in
				// preferences.
				AppHelper.putStringPreference(this, "payloadAction", payloadAction);
				AppHelper.putStringPreference(this, "payloadData", payloadData);
				AppHelper.putStringPreference(this, "notificationMessage", notificationMessage);
				notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
				NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
						.setSmallIcon(DrawableIds.smallIcon)
						.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), DrawableIds.largeIcon))
						.setContentTitle(getString(StringIds2.appName))
						.setStyle(new NotificationCompat.BigTextStyle().bigText(notificationMessage))
						.setContentText(notificationMessage)
						.setDefaults(Notification.DEFAULT_SOUND);
				// Tapping opens SplashActivity in a new task, and swiping the notification away
				// starts ClearNotifyActivity. Both pending intents use request code 0 but target
				// different classes, so they don't replace each other.
				Intent appIntent = new Intent(GcmIntentService.this, SplashActivity.class);
				appIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				PendingIntent contentIntent = PendingIntent.getActivity(GcmIntentService.this, 0, appIntent, PendingIntent.FLAG_UPDATE_CURRENT);
				builder.setContentIntent(contentIntent);
				PendingIntent deleteIntent = PendingIntent.getActivity(this, 0, new Intent(this, ClearNotifyActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
				builder.setDeleteIntent(deleteIntent);
	            builder.setAutoCancel(true);
				// The fixed id 1 means a new message replaces the previous notification instead of
				// adding another.
				notificationManager.notify(1, builder.build());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		Bundle extras = intent.getExtras();
		GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
		String messageType = gcm.getMessageType(intent);
		if (!extras.isEmpty()) {
			if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) {
			} else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) {
			} else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
				showNotification (extras.getString("payloadAction"),
						extras.getString("payloadData"),
						extras.getString("notificationMessage"));
			}
		}
		GcmBroadcastReceiver.completeWakefulIntent(intent);
	}

}
