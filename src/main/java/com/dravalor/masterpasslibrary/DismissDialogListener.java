/*
 * Dialog button listener that only dismisses the dialog; the stored activity is never read by the
 * click handler.
 */
package com.dravalor.masterpasslibrary;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final RegisterActivity activity;

    DismissDialogListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
