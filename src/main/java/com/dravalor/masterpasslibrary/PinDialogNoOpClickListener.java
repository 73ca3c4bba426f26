/*
 * Dialog click handler with an empty body, so a click has no effect beyond the dialog's own
 * default dismissal.
 */
package com.dravalor.masterpasslibrary;

import android.content.DialogInterface;

class PinDialogNoOpClickListener implements DialogInterface.OnClickListener {
    final PinDialogActivity activity;

    PinDialogNoOpClickListener(PinDialogActivity pinDialogActivity) {
        this.activity = pinDialogActivity;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
