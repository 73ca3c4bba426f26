package com.dravalor.masterpasslibrary;

import android.content.DialogInterface;

/**
 * OK listener for dialogs shown by ShowMessageRunnable. A click only lets the dialog close.
 */
class NoOpClickListener implements DialogInterface.OnClickListener {
    final ShowMessageRunnable owner;

    NoOpClickListener(ShowMessageRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Closing the dialog is all that is needed
    }
}
