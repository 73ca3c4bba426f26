/*
 * Starts card validation when the positive button of a confirm dialog is pressed; negative and any
 * other button return without effect.
 */
package com.dravalor.masterpasslibrary;

import android.content.DialogInterface;

class ValidationConfirmListener implements DialogInterface.OnClickListener {

    ValidationConfirmListener(ValidationActivity activity) {
        this.activity = activity;
    }

    final ValidationActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                break;
            case DialogInterface.BUTTON_NEGATIVE:
            default:
                return;
        }
        // A fresh task is built per click, as an AsyncTask instance runs only once.
        new CardValidationTask(activity).execute();
    }
}
