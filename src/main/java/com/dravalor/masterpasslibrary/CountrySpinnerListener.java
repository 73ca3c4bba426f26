/*
 * On each country spinner selection, copies the selected Country's dial code into the country code
 * field and moves focus to the mobile number field.
 */
package com.dravalor.masterpasslibrary;

import android.view.View;
import android.widget.AdapterView;

import com.dravalor.masterpasslibrary.data.Country;

class CountrySpinnerListener implements AdapterView.OnItemSelectedListener {
    final RegisterActivity activity;

    CountrySpinnerListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The cast requires every item in the spinner's adapter to be a Country.
        Country selected = (Country) activity.countrySpinner.getItemAtPosition(position);
        activity.countryCodeInput.setText(selected.getDialCode());
        activity.mobileNumberInput.requestFocus();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // No OP
    }
}
