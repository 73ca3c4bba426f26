/*
 * Text watcher on PinActivity's card security code field that moves focus to the PIN field once
 * the code reaches full length, four digits for the amex card type and three otherwise. Only
 * afterTextChanged acts.
 */
package com.dravalor.masterpasslibrary;

import android.text.Editable;
import android.text.TextWatcher;

class PinTextWatcher implements TextWatcher {
    final PinActivity activity;

    PinTextWatcher
            (PinActivity activity) {
            this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Amex codes have four digits, other cards three; move on once complete
        if (activity.cardInfo.cardType.equalsIgnoreCase("amex")) {
            // Reads the field itself rather than s and uses ==, so focus moves when the length is
            // reached, not again on longer input.
            if (activity.cvvField.getText().length() == 4) {
                activity.pinField.requestFocus();
            }
        } else if (activity.cvvField.getText().length() == 3) {
            activity.pinField.requestFocus();
        }
    }
}
