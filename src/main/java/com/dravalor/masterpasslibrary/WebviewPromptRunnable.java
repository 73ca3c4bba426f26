/*
 * Runnable that, unless HomeTabsActivity is finishing, shows a non-cancelable dialog with the
 * notification title string and the given title as its message, with one WebviewClickListener on
 * both buttons; the url is kept only for that listener.
 */
package com.dravalor.masterpasslibrary;

import android.app.AlertDialog;

class WebviewPromptRunnable implements Runnable {
    final HomeTabsActivity activity;
    final String url;
    final String title;

    WebviewPromptRunnable(HomeTabsActivity activity, String url, String title) {
        this.activity = activity;
        this.url = url;
        this.title = title;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            WebviewClickListener listener = new WebviewClickListener(this);
            new AlertDialog.Builder(activity).setTitle(activity.getString(R.string.notification_title)).setMessage(title).setPositiveButton("Proceed", listener).setNegativeButton(activity.getString(R.string.dialog_cancel), listener).setCancelable(false).show();
        }
    }
}
