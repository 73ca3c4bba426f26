/*
 * Moves focus from the CVV field to the PIN field once the CVV reaches full length. That length is
 * 4 when cardInfo.cardType equals "amex" in any letter case, otherwise 3.
 */
package com.dravalor.masterpasslibrary;

import android.text.Editable;
import android.text.TextWatcher;

class PinDialogEntryWatcher implements TextWatcher {
    final PinDialogActivity activity;

    PinDialogEntryWatcher(PinDialogActivity pinDialogActivity) {
        this.activity = pinDialogActivity;
    }

    /**
     * Checks cvvField's own text rather than s. Focus moves only at exactly the target length, so
     * pasting 5 digits on a 4-digit card leaves focus where it is.
     */
    public void afterTextChanged(Editable s) {
        if (this.activity.cardInfo.cardType.equalsIgnoreCase("amex")) {
            if (this.activity.cvvField.getText().length() == 4) {
                this.activity.pinField.requestFocus();
            }
        } else if (this.activity.cvvField.getText().length() == 3) {
            this.activity.pinField.requestFocus();
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
