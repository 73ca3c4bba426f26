/*
 * Dialog click handler that finishes the PinDialogActivity it holds on any button, without running
 * any payment step.
 */
package com.dravalor.masterpasslibrary;

import android.content.DialogInterface;

class PinDialogCancelClickListener implements DialogInterface.OnClickListener {
    final PinDialogActivity activity;

    PinDialogCancelClickListener(PinDialogActivity pinDialogActivity) {
        this.activity = pinDialogActivity;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
