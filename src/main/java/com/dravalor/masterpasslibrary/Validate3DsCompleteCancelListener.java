/*
 * Turns a click on a confirm dialog of Validate3DsCompleteActivity into a ValidateCancelTask for
 * the activity's card.
 */
package com.dravalor.masterpasslibrary;

import android.content.DialogInterface;

import com.dravalor.masterpasslibrary.tasks.ValidateCancelTask;

class Validate3DsCompleteCancelListener implements DialogInterface.OnClickListener {

    Validate3DsCompleteCancelListener(Validate3DsCompleteActivity activity) {
        this.activity = activity;
    }

    final Validate3DsCompleteActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only positive falls out of the switch
        // to start the cancel task for activity.card.id.
        switch (which) {
            case DialogInterface.BUTTON_NEGATIVE:
            default:
                return;
            // This case has no statements and comes last, so control leaves the switch; a new task
            // is built per click because an AsyncTask runs only once.
            case DialogInterface.BUTTON_POSITIVE:
        }
        new ValidateCancelTask(activity, activity.card.id).execute();
    }
}
