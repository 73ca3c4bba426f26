/*
 * Click handler that does nothing: negative, positive and every other button return at once, so
 * the dialog keeps only its own default behaviour.
 */
package com.dravalor.masterpasslibrary;

import android.content.DialogInterface;

class VasDialogListener implements DialogInterface.OnClickListener {

    VasDialogListener(VasActivity activity) {
        this.activity = activity;
    }

    final VasActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_NEGATIVE:
                return;
            case DialogInterface.BUTTON_POSITIVE:
                return;
        }
        return;
    }
}
