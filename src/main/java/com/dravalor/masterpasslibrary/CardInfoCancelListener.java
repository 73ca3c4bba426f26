/*
 * Handles a confirmation dialog for CardInfoActivity: the positive button closes the activity, and
 * the negative button or any other button leaves it open.
 */
package com.dravalor.masterpasslibrary;

import android.content.DialogInterface;

class CardInfoCancelListener implements DialogInterface.OnClickListener {
    final CardInfoActivity activity;

    CardInfoCancelListener(CardInfoActivity activity) {
        this.activity = activity;
    }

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
