package com.dravalor.masterpasslibrary;

import android.content.DialogInterface;

import com.dravalor.masterpasslibrary.tasks.ValidateCancelTask;

class Validate3DsCompleteCancelListener implements DialogInterface.OnClickListener {

    Validate3DsCompleteCancelListener(Validate3DsCompleteActivity paramValidateDisclosure) {
        activity = paramValidateDisclosure;
    }

    final Validate3DsCompleteActivity activity;

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        // -2 is BUTTON_NEGATIVE and -1 is BUTTON_POSITIVE. Only positive falls out of the switch
        // to start the cancel task for activity.card.id.
        switch (paramInt) {
            case -2:
            default:
                return;
            case -1:
        }
        new ValidateCancelTask(activity, activity.card.id).execute();
    }
}
