/*
 * Calls HomeTabsActivity.session.validateCard(false, cardId, null) in the background while a modal
 * progress dialog is shown. doInBackground returns the MessageResponse, or stores the exception
 * and returns null. onPostExecute dismisses the dialog and then takes one of three paths. It
 * retries on BadBlockException, or shows the response message in an alert whose Ok stores the
 * returned card list and finishes the activity, or shows a toast for any other failure.
 */
package com.dravalor.masterpasslibrary.tasks;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.dravalor.card.MessageResponse;
import com.dravalor.error.BadBlockException;
import com.dravalor.masterpasslibrary.HomeTabsActivity;
import com.dravalor.masterpasslibrary.StringIds2;
import com.dravalor.masterpasslibrary.utils.AppHelper;
import com.dravalor.masterpasslibrary.utils.SyncManager;

public class ValidateCancelTask extends AsyncTask<Void, Void, MessageResponse> {

	/**
	 * Boxed, and unboxed back to long when passed into the constructor for a retry.
	 */
	private Long cardId;
	private Exception except;
	private ProgressDialog dialog;
	Activity activity;

	public ValidateCancelTask(Activity activity, long id) {
		this.activity = activity;
		cardId = id;
	}

	@Override
	protected MessageResponse doInBackground(Void... response) {
		try {
			return HomeTabsActivity.session.validateCard(false, cardId, null);
		} catch (final Exception ex) {
			ex.printStackTrace();
			except = ex;
		}
		return null;
	}

	@Override
	protected void onPostExecute(final MessageResponse response) {
		// dialog is created in onPreExecute, which runs before this method whenever the task is
		// started with execute, so it is non-null here.
		if (dialog.isShowing()) {
			try {
				dialog.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (except instanceof BadBlockException) {
			AppHelper.showRetryDialog(activity, new ValidateCancelTask(activity, cardId));
		} else if (response != null && response.getMessage() != null) {
			final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					switch (which) {
					case DialogInterface.BUTTON_POSITIVE:
						dialog.cancel();
						try {
							// Any failure while storing the card list is swallowed, so the
							// activity still finishes.
							SyncManager.storeCardList(response.getCardList(), activity);
						} catch (Exception ex) {
						}
						activity.finish();
						break;
					}
				}
			};
			builder.setTitle(activity.getString(StringIds2.alert_title)).setMessage(response.getMessage())
					.setPositiveButton("Ok", dialogClickListener).setCancelable(false);
			builder.show();
		} else if (except != null) {
			Toast.makeText(activity, "Error, please try again", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// create ProgressDialog and display it
		dialog = new ProgressDialog(activity);
		dialog.setTitle("Processing Validation");
		dialog.setMessage(activity.getString(StringIds2.processing_validation));
		dialog.setCancelable(false);
		dialog.show();
	}

}
