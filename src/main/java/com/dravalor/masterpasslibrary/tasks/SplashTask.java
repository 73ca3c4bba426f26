/*
 * Runs the startup handshake behind the splash screen and sends the app to its next screen based
 * on how the handshake ended. onPreExecute records startTime, doInBackground performs the
 * handshake and then sleeps until at least one full second has passed, and any exception is stored
 * in the TaskResponse. onPostExecute maps the exception type to a destination. ServerException
 * leads to an SMS registration screen, CryptoException to an update prompt or the home screen with
 * a message, and BadBlockException to a retry dialog. No exception, or any other type, leads to
 * the home screen on a cleared task.
 */
package com.dravalor.masterpasslibrary.tasks;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.dravalor.error.BadBlockException;
import com.dravalor.error.CryptoException;
import com.dravalor.error.ServerException;
import com.dravalor.masterpasslibrary.HomeTabsActivity;
import com.dravalor.masterpasslibrary.RegisterActivity;
import com.dravalor.masterpasslibrary.SmsActivity;
import com.dravalor.masterpasslibrary.SplashActivity;
import com.dravalor.masterpasslibrary.StringIds2;
import com.dravalor.masterpasslibrary.data.TaskResponse;

import java.util.concurrent.TimeUnit;

public class SplashTask extends AsyncTask<Void, Void, TaskResponse> {
	Activity activity;
	private TaskResponse taskResponse = new TaskResponse();
	/**
	 * Set in onPreExecute; doInBackground measures the minimum splash time from it.
	 */
	private long startTime;

	public SplashTask(Activity activity) {

		this.activity = activity;
	}

	/**
	 * Shows a non-cancelable dialog with the given message: Update opens the Google Play listing
	 * for the package_name string and finishes, while Close only finishes.
	 */
	private void handleAppOutOfDate(final String message) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				case DialogInterface.BUTTON_POSITIVE:
					final Intent storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
                            + activity.getString(StringIds2.package_name)));
					activity.startActivity(storeIntent);
					activity.finish();
					break;
				case DialogInterface.BUTTON_NEGATIVE:
					activity.finish();
					break;
				}
			}
		};
		// If the dialog cannot be shown, the error is only logged and the activity is left open
		// with no next screen.
		try {
			builder.setTitle("App Out of date")
					.setMessage(message)
					.setCancelable(false)
					.setPositiveButton("Update", dialogClickListener)
					.setNegativeButton("Close", dialogClickListener)
					.show();
		} catch (Exception e) {
			Log.e("MMSA", e.getMessage());
		}
	}

	@Override
	protected TaskResponse doInBackground(Void... voids) {
		try {
			if (HomeTabsActivity.session!=null) {
				HomeTabsActivity.session.handshake();
			} else {
				// With no session the handshake is skipped and nothing is recorded, so
				// onPostExecute goes to the home screen after the minimum wait.
				Log.e("MMSA","NIX NULL");
			}
			// keep the splash screen up for at least one second
			long currentWaitTime = TimeUnit.SECONDS.convert(System.currentTimeMillis() - startTime, TimeUnit.MILLISECONDS);
			// The conversion truncates, so 950 ms elapsed counts as 0 and the loop sleeps again in
			// 100 ms steps; at 1000 ms it reads 1 and stops, so the total wait is about one to 1.1
			// seconds. If the handshake already took longer, no sleep happens.
			while (currentWaitTime < 1) {
				Thread.sleep(100);
				currentWaitTime = TimeUnit.SECONDS.convert(System.currentTimeMillis() - startTime, TimeUnit.MILLISECONDS);
			}
		} catch (final Exception ex) {
			// An InterruptedException from the sleep is stored too; it matches none of the named
			// types, so onPostExecute treats it like success.
			taskResponse.setException(ex);
		}
		return taskResponse;
	}

	/**
	 * Retry starts a brand-new SplashTask, which records a new startTime and repeats the
	 * handshake; Close finishes the activity.
	 */
	public void handleNetworkError() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				case DialogInterface.BUTTON_POSITIVE:
					new SplashTask(activity).execute();
					break;
				case DialogInterface.BUTTON_NEGATIVE:
					activity.finish();
					break;
				}
			}
		};
		try {
			builder.setTitle(activity.getString(StringIds2.network_error_title))
					.setMessage(activity.getString(StringIds2.network_error_message))
					.setCancelable(false)
					.setPositiveButton(activity.getString(StringIds2.retry), dialogClickListener)
					.setNegativeButton(activity.getString(StringIds2.close), dialogClickListener)
					.show();
		} catch (Exception e) {
			Log.e("MMSA", e.getMessage());
		}
	}

	@Override
	protected void onPostExecute(TaskResponse taskResponse) {
		// The cast requires activity to be a SplashActivity; when that activity reports an exit
		// request, the result is dropped and no screen is started.
		if (!((SplashActivity) activity).getExitRequested()) {
			if (taskResponse.getException() != null
					&& taskResponse.getException() instanceof ServerException) {
				// An sms_mode string equal to RECEIVE, ignoring case, picks RegisterActivity; any
				// other value picks SmsActivity. Both receive the recipient and SMS body taken
				// from the exception.
				if (activity.getString(StringIds2.sms_mode).equalsIgnoreCase("RECEIVE")) {
					Intent intent = new Intent(activity, RegisterActivity.class);
					intent.putExtra("to", ((ServerException)taskResponse.getException()).getRecipient());
					intent.putExtra("smsBody", ((ServerException)taskResponse.getException()).getSmsBody());
					activity.startActivity(intent);
					activity.finish();
				} else {
					Intent intent = new Intent(activity, SmsActivity.class);
					intent.putExtra("to", ((ServerException)taskResponse.getException()).getRecipient());
					intent.putExtra("smsBody", ((ServerException)taskResponse.getException()).getSmsBody());
					activity.startActivity(intent);
					activity.finish();
				}
			} else if (taskResponse.getException() != null
					&& taskResponse.getException() instanceof CryptoException) {
				// A retryable CryptoException becomes the out-of-date prompt; otherwise its
				// message goes to the home screen as an extra, without the task-clearing flags
				// used on success.
				if (((CryptoException)taskResponse.getException()).isRetryable()) {
					handleAppOutOfDate(((CryptoException)taskResponse.getException()).getMessage());
				} else {
					Intent intent = new Intent(activity, HomeTabsActivity.class);
					intent.putExtra("message", ((CryptoException)taskResponse.getException()).getMessage());
					activity.startActivity(intent);
					activity.finish();
				}
			} else if (taskResponse.getException() != null
					&& taskResponse.getException() instanceof BadBlockException) {
				handleNetworkError();
			} else {
				Intent intent = new Intent(activity, HomeTabsActivity.class);
				// NEW_TASK together with CLEAR_TASK removes the splash and any earlier activities
				// from the back stack.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				activity.startActivity(intent);
				activity.finish();
			}
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		startTime = System.currentTimeMillis();

	}

}
