/*
 * Dialog click listener used by showRetryDialog: the positive button executes the stored task,
 * which an AsyncTask allows only once, and the negative button does nothing.
 */
package com.dravalor.masterpasslibrary.utils;

import android.content.DialogInterface;
import android.os.AsyncTask;

final class RunTaskListener implements DialogInterface.OnClickListener {
	final AsyncTask task;

	RunTaskListener(AsyncTask task) {
		this.task = task;
	}

	@Override
	public void onClick (DialogInterface dialog, int which) {
		switch (which){
		case DialogInterface.BUTTON_POSITIVE:
			task.execute(new Void[0]);
			break;
		case DialogInterface.BUTTON_NEGATIVE:
			break;
		}
	}
}
