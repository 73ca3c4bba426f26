/*
 * Runnable that shows a non-cancelable notification dialog on HomeTabsActivity with the given
 * message, wiring one NotificationClickListener to both buttons so the listener decides by button;
 * the code is kept only for that listener to forward.
 */
package com.dravalor.masterpasslibrary;

import android.app.AlertDialog;

class NotificationPromptRunnable implements Runnable {
    final HomeTabsActivity activity;
    final String code;
    final String message;

    NotificationPromptRunnable(HomeTabsActivity activity, String code, String message) {
        this.activity = activity;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        // Skips the dialog when the activity is closing, since a dialog shown on a finishing
        // activity can fail to attach its window.
        if (!activity.isFinishing()) {
            NotificationClickListener listener = new NotificationClickListener(this);
            new AlertDialog.Builder(activity).setTitle(activity.getString(R.string.notification_title)).setMessage(message).setPositiveButton("Proceed", listener).setNegativeButton(activity.getString(R.string.dialog_cancel), listener).setCancelable(false).show();
        }
    }
}
