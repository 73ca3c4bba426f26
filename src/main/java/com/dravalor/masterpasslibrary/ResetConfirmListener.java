/*
 * Handles a confirmation dialog on EnterPasswordActivity: the positive button starts a new
 * ResetProfileTask, and the negative button or any other does nothing.
 */
package com.dravalor.masterpasslibrary;

import android.content.DialogInterface;

class ResetConfirmListener implements DialogInterface.OnClickListener {
    final EnterPasswordActivity activity;

    ResetConfirmListener(EnterPasswordActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                new ResetProfileTask(activity).execute();
                break;

            case DialogInterface.BUTTON_NEGATIVE:
                break;

        }
    }
}
