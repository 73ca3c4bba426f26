/*
 * Handles OK on the validation result dialog: it cancels the dialog, stores the card list from the
 * response, and then finishes the validating activity.
 */
package com.dravalor.masterpasslibrary;

import android.content.DialogInterface;

import com.dravalor.card.MessageResponse;
import com.dravalor.masterpasslibrary.utils.SyncManager;

class ValidationResultClickListener implements
        DialogInterface.OnClickListener {

    ValidationResultClickListener(CardValidationTask task,
                                  MessageResponse response) {
        this.task = task;
        this.response = response;
    }

    final CardValidationTask task;
    final MessageResponse response;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            // Negative only breaks, so the activity stays open.
            case DialogInterface.BUTTON_NEGATIVE:
                break;
            case DialogInterface.BUTTON_POSITIVE:
                dialog.cancel();
                try {
                    // Any failure while storing is swallowed so that the activity still finishes.
                    SyncManager.storeCardList(response.getCardList(), task.activity);
                } catch (Exception e) {
                }
                task.activity.finish();
                break;
            default:
                return;
        }
    }
}
