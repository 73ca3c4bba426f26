/*
 * Shows the activity's stateLayout only while the spinner is at position 183 and hides it at every
 * other position. Clearing the selection changes nothing.
 */
package com.dravalor.masterpasslibrary;

import android.view.View;
import android.widget.AdapterView;

class StateSelectListener implements AdapterView.OnItemSelectedListener {
    final BillingAddressActivity activity;

    StateSelectListener(BillingAddressActivity activity) {
        this.activity = activity;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position == 183) {
            activity.stateLayout.setVisibility(View.VISIBLE);
        } else {
            activity.stateLayout.setVisibility(View.GONE);
        }
    }

    public void onNothingSelected(AdapterView<?> parent) {
    }
}
