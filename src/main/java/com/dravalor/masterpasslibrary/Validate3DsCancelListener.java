package com.dravalor.masterpasslibrary;

import android.content.DialogInterface;

import com.dravalor.masterpasslibrary.tasks.ValidateCancelTask;

class Validate3DsCancelListener implements DialogInterface.OnClickListener {

    Validate3DsCancelListener(Validate3DsActivity activity) {
        this.activity = activity;
    }

    final Validate3DsActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only positive falls out of the switch
        // to start the cancel task for this card.
        switch (which) {
            case DialogInterface.BUTTON_NEGATIVE:
            default:
                return;
            case DialogInterface.BUTTON_POSITIVE:
        }
        new ValidateCancelTask(activity, activity.card.id).execute();
    }
}
