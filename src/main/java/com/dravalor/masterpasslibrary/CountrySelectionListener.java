/*
 * Shows or hides the activity's state field whenever the country spinner selection changes: one
 * fixed position makes it visible, and every other position hides it.
 */
package com.dravalor.masterpasslibrary;

import android.view.View;
import android.widget.AdapterView;

class CountrySelectionListener implements AdapterView.OnItemSelectedListener {
    final ShippingAddressActivity activity;

    CountrySelectionListener(ShippingAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The test is on list position rather than on a country value, so reordering the spinner
        // items changes which entry shows the state field.
        if (position == 183) {
            // show state
            activity.stateLayout.setVisibility(View.VISIBLE);
        } else {
            activity.stateLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // No OP
    }
}
