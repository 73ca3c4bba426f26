/*
 * Dialog click handler for a retry prompt. Negative finishes the activity through
 * finishWithResult, positive runs SendSmsTask again, and any other button does nothing.
 */
package com.dravalor.masterpasslibrary;

import android.content.DialogInterface;

class App2AppRetryListener implements DialogInterface.OnClickListener {

    App2AppRetryListener(App2AppActivity activity) {
        this.activity = activity;
    }

    final App2AppActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_NEGATIVE:
                activity.finishWithResult(true, false, null);
                return;
            case DialogInterface.BUTTON_POSITIVE:
                break;
            default:
                return;
        }
        // A new task is built per click because an AsyncTask instance can be executed only once.
        new SendSmsTask(activity).execute();
    }
}
