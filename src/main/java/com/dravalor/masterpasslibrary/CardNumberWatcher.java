/*
 * A TextWatcher for the expiry month field. It reads the activity's monthView and yearView
 * directly, so both must be set before any text changes.
 */
package com.dravalor.masterpasslibrary;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Moves focus from the expiry month field to the expiry year field once the month has two digits.
 */
class CardNumberWatcher implements TextWatcher {
    final CardInfoActivity activity;

    CardNumberWatcher(CardInfoActivity activity) {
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
        // This looks at the whole field, not the change, so pasting two digits also moves focus,
        // and deleting a digit leaves focus where it is.
        if (activity.monthView.getText().length() == 2) {
            activity.yearView.requestFocus();
        }
    }
}
