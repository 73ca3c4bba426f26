/*
 * Same click handling as FinishAndRunCancelListener, used by showConfirmDialog: positive executes
 * the task and negative finishes the activity when finishOnCancel is true. Dismissing that
 * cancelable dialog with back fires no click, so neither happens.
 */
package com.dravalor.masterpasslibrary.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.AsyncTask;

final class FinishAndRunListener implements DialogInterface.OnClickListener {
	final AsyncTask task;
	final boolean finishOnCancel;
	final Activity activity;

	FinishAndRunListener(AsyncTask task, boolean finishOnCancel, Activity activity) {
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
