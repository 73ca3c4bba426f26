/*
 * Dialog click handler that closes the QueryActivity it was built with, whichever button was
 * pressed.
 */
package com.dravalor.masterpasslibrary;

import android.content.DialogInterface;

class ErrorDialogListener implements DialogInterface.OnClickListener {
    final QueryActivity activity;

    ErrorDialogListener(QueryActivity queryActivity) {
        this.activity = queryActivity;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
