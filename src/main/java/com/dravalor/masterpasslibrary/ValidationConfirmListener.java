package com.dravalor.masterpasslibrary;

import android.content.DialogInterface;

class ValidationConfirmListener implements DialogInterface.OnClickListener {

    ValidationConfirmListener(ValidationActivity paramValidationActivity) {
        activity = paramValidationActivity;
    }

    final ValidationActivity activity;

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        switch (paramInt) {
            // Only the positive button breaks out to start validation. Each click builds a new
            // task because an AsyncTask runs only once.
            case DialogInterface.BUTTON_POSITIVE:
                break;
            case DialogInterface.BUTTON_NEGATIVE:
            default:
                return;
        }
        new CardValidationTask(activity).execute();
    }
}
