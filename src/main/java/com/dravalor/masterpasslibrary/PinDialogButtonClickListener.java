/*
 * View click handler that starts the payment by calling submitPayment on the PinDialogActivity it
 * was built with.
 */
package com.dravalor.masterpasslibrary;

import android.view.View;

class PinDialogButtonClickListener implements View.OnClickListener {
    final PinDialogActivity activity;

    PinDialogButtonClickListener(PinDialogActivity pinDialogActivity) {
        this.activity = pinDialogActivity;
    }

    public void onClick(View v) {
        this.activity.submitPayment();
    }
}
