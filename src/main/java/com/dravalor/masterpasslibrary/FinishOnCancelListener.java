/*
 * Dialog button listener that closes the owning activity when the negative button is pressed; any
 * other button falls through the switch and does nothing.
 */
package com.dravalor.masterpasslibrary;

import android.content.DialogInterface;

class FinishOnCancelListener implements DialogInterface.OnClickListener {
    final App2AppActivity activity;

    FinishOnCancelListener(App2AppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_NEGATIVE:
                // Cancel
                activity.finish();
                break;
        }
    }
}
