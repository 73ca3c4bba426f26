/*
 * Dialog button handler for the add-card screen: the positive button closes AddCardActivity, while
 * the negative button does nothing, so the dialog's own dismissal just leaves the user on that
 * screen.
 */
package com.dravalor.masterpasslibrary;

import android.content.DialogInterface;

class AddCardClickListener implements DialogInterface.OnClickListener {
    final AddCardActivity activity;

    AddCardClickListener
        (AddCardActivity activity) {
            this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                activity.finish();
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                break;
        }
    }
}
