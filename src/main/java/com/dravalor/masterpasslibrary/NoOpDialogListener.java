/*
 * Dialog button listener whose click handler does nothing; the stored activity is never read.
 */
package com.dravalor.masterpasslibrary;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
    final ShippingAddressActivity activity;

    NoOpDialogListener(ShippingAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // No OP
    }
}
