/*
 * Shows or hides the scan fragment's button as the length of the watched text changes, using only
 * afterTextChanged. The other two callbacks are empty.
 */
package com.dravalor.masterpasslibrary.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import com.dravalor.masterpasslibrary.utils.AppHelper;

class ScanTextWatcher implements TextWatcher {

    final ScanFragment fragment;
    final EditText text;
    final Button button;
    final ScrollView scrollView;

    ScanTextWatcher(ScanFragment fragment, EditText text, Button button, ScrollView scrollView) {
        this.fragment = fragment;
        this.text = text;
        this.button = button;
        this.scrollView = scrollView;

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {

        // Exactly 10 characters show the button, scroll the view to the bottom and hide the
        // keyboard. Any other non-zero length, such as 3 or 11, only shows the button. Empty text
        // hides it.
        if (text.getText().length() == 10) {
            button.setVisibility(View.VISIBLE);
            scrollView.fullScroll(View.FOCUS_DOWN);
            AppHelper.hideKeyboard(fragment.getActivity());
        } else if (text.getText().length() > 0) {
            button.setVisibility(View.VISIBLE);
        } else {
            button.setVisibility(View.GONE);
        }
    }
}
