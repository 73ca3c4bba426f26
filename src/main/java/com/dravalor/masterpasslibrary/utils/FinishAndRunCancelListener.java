/*
 * Click listener for showCancelableDialog: positive executes the task, negative finishes the
 * activity only when finishOnCancel is true, and any other button does nothing. Since that dialog
 * is not cancelable, pressing one of its two buttons is the only way to leave it.
 */
package com.dravalor.masterpasslibrary.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.AsyncTask;

final class FinishAndRunCancelListener implements DialogInterface.OnClickListener {
	final AsyncTask task;
	final boolean finishOnCancel;
	final Activity activity;

	FinishAndRunCancelListener(AsyncTask task, boolean finishOnCancel, Activity activity) {
		this.task = task;
		this.finishOnCancel = finishOnCancel;
		this.activity = activity;
	}

	@Override
	public void onClick (DialogInterface dialog, int which) {
		switch (which){
		case DialogInterface.BUTTON_POSITIVE:
			task.execute(new Void[0]);
			break;
		case DialogInterface.BUTTON_NEGATIVE:
			if (finishOnCancel) {
				activity.finish();
			}
			break;
		}
	}
}
