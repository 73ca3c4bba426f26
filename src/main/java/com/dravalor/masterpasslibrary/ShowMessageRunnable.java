/*
 * Shows a non-cancelable alert on HomeTabsActivity with the given message and a single button
 * handled by NoOpClickListener.
 */
package com.dravalor.masterpasslibrary;

import android.app.AlertDialog;

class ShowMessageRunnable implements Runnable {
    final HomeTabsActivity activity;
    final String message;

    ShowMessageRunnable(final HomeTabsActivity activity, final String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // If the activity is finishing, the message is dropped and no dialog is built.
        if (!activity.isFinishing())
            new AlertDialog.Builder(activity).setMessage(message)
                    .setTitle(activity.getString(StringIds2.alertTitle))
                    .setPositiveButton(activity.getString(StringIds2.positiveButtonLabel), new NoOpClickListener(this))
                    .setCancelable(false).show();
    }
}
