package com.dravalor.masterpasslibrary;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.dravalor.masterpasslibrary.utils.AppHelper;

import java.util.List;

/**
 * Form for creating a new shipping address or editing a cached one. The mode depends on whether
 * the launching intent carries "shippingListId".
 */
public class ShippingAddressActivity extends AppCompatActivity {

    /**
     * Address being edited. Update mode loads it from the cache; each create replaces it with a
     * fresh instance.
     */
    com.dravalor.core.model.address.ShippingAddress shippingAddress;

    private EditText phoneEdit;
    private EditText addressLine3Edit;
    private EditText cityEdit;
    private EditText addressLine1Edit;
    private EditText addressLine2Edit;
    private EditText faxEdit;
    private EditText postalCodeEdit;
    LinearLayout stateLayout;
    private EditText aliasEdit;

    private String[] countryCodes;
    private String[] stateCodes;
    private Spinner countrySpinner;
    private Spinner stateSpinner;
    Button updateButton, createButton;

    /**
     * Controls the alias uniqueness check in validateForm, which runs only when this is false.
     * Each button handler sets it before validating.
     */
    boolean updating = true;
    private boolean formSetUp;

    // if this activity is accessed from the context of an update,
    // then we want to load the users current address details
    private void loadShippingAddress(long id){

        // re-find the address from the cache using the passed in ID
        shippingAddress = com.dravalor.masterpasslibrary.cache.SessionCache.findShippingAddress(id);

        // Needs the views and code arrays from onCreate, so it may only run after onCreate, as
        // onResume does. A null result from findItem would throw here, so the id must be present
        // in the cache.
        cityEdit.setText(shippingAddress.city);
        aliasEdit.setText(shippingAddress.name);
        addressLine1Edit.setText(shippingAddress.line1);
        addressLine2Edit.setText(shippingAddress.line2);
        addressLine3Edit.setText(shippingAddress.line3);
        postalCodeEdit.setText(shippingAddress.postalCode);
        phoneEdit.setText(shippingAddress.recipientName);
        faxEdit.setText(shippingAddress.recipientPhone);

        // set the spinners to the values in the stored record...

        for(int i=0;i<countryCodes.length;i++){
            // Spinner positions are matched against indexes in countryCodes, so the spinner
            // entries and the array must be in the same order. If no code matches, the current
            // selection is left unchanged.
            if(shippingAddress.country.equalsIgnoreCase(countryCodes[i])){
                countrySpinner.setSelection(i);
                break;
            }
        }

        // if the user has selected US then we need to enable the state spinner
        if(shippingAddress.country.equals("US")){
            // The state row is shown only for an exact "US". Any other country hides it.
            stateLayout.setVisibility(View.VISIBLE);

            for(int i=0;i<stateCodes.length;i++){
                // Same matching rule as the countries: stateCodes must line up with the state
                // spinner's entries.
                if(shippingAddress.state.equalsIgnoreCase(stateCodes[i])){
                    stateSpinner.setSelection(i);
                    break;
                }
            }

        }else{
            stateLayout.setVisibility(View.GONE);
        }

    }

    // populate the form from a billing address; the alias is left for the user to enter.
    void populateFromBilling(com.dravalor.core.model.address.BillingAddress otherAddress){

        // The alias and the state spinner are left as they are.
        cityEdit.setText(otherAddress.city);
        addressLine1Edit.setText(otherAddress.street);
        addressLine2Edit.setText(otherAddress.addressLine1);
        addressLine3Edit.setText(otherAddress.addressLine2);
        postalCodeEdit.setText(otherAddress.postalCode);

        // populate the phone and fax from the session data...
        com.dravalor.core.model.address.ClientInfo infoFromSession = com.dravalor.masterpasslibrary.cache.SessionCache.info;
        // Phone and fax are filled only when session info exists. Otherwise those fields keep
        // their current text.
        if(infoFromSession!=null){
            phoneEdit.setText(infoFromSession.firstName + " " + infoFromSession.lastName);
            faxEdit.setText(infoFromSession.phoneNumber);
        }

        // set the spinners to the values in the stored record...

        for(int i=0;i<countryCodes.length;i++){
            if(otherAddress.country.equalsIgnoreCase(countryCodes[i])){
                countrySpinner.setSelection(i);
                break;
            }
        }

    }

    // populate the form from another shipping address; the alias is left for the user to enter.
    void populateFromShipping(com.dravalor.core.model.address.ShippingAddress otherAddress){

        // Phone and fax come from the other address. The alias and the state are not copied.
        cityEdit.setText(otherAddress.city);
        addressLine1Edit.setText(otherAddress.line1);
        addressLine2Edit.setText(otherAddress.line2);
        addressLine3Edit.setText(otherAddress.line3);
        postalCodeEdit.setText(otherAddress.postalCode);
        phoneEdit.setText(otherAddress.recipientName);
        faxEdit.setText(otherAddress.recipientPhone);

        // set the spinners to the values in the stored record...

        for(int i=0;i<countryCodes.length;i++){
            if(otherAddress.country.equalsIgnoreCase(countryCodes[i])){
                countrySpinner.setSelection(i);
                break;
            }
        }

    }

    private boolean validateForm() {
        boolean ok = true;

        if (aliasEdit.getText().length() < 1) {
            aliasEdit.setError("Please enter an Alias");
            aliasEdit.requestFocus();
            ok = false;
        } else if (aliasEdit.getText().length() >= 15) {
            aliasEdit.setError("Please enter less than 15 characters");
            aliasEdit.requestFocus();
            ok = false;
        } else {

            // Runs only when creating. The comparison ignores case, and the method returns at
            // once, so the remaining fields are not checked until the alias is unique.
            if(!updating){
                // look for an existing alias with the same name, prevent duplication.
                for(com.dravalor.core.model.address.ShippingAddress shipping : com.dravalor.masterpasslibrary.cache.SessionCache.shippingAddresses){
                    if(shipping.name.equalsIgnoreCase(aliasEdit.getText().toString())){
                        aliasEdit.setError("Alias already used, must be unique");
                        aliasEdit.requestFocus();
                        return false;
                    }
                }
            }

            if (cityEdit.getText().length() < 1) {
                cityEdit.setError("Please enter a city");
                cityEdit.requestFocus();
                ok = false;
            } else if (cityEdit.getText().length() >= 25) {
                cityEdit.setError("Please enter less than 25 characters");
                cityEdit.requestFocus();
                ok = false;
            } else if (addressLine1Edit.getText().length() < 1) {
                addressLine1Edit.setError("Required");
                addressLine1Edit.requestFocus();
                ok = false;
            } else if (addressLine1Edit.getText().length() >= 45) {
                addressLine1Edit.setError("Please enter less than 45 characters");
                addressLine1Edit.requestFocus();
                ok = false;
            } else if (addressLine2Edit.getText().length() < 1) {
                addressLine2Edit.setError("Required");
                addressLine2Edit.requestFocus();
                ok = false;
            } else if (addressLine2Edit.getText().length() >= 45) {
                addressLine2Edit.setError("Please enter less than 45 characters");
                addressLine2Edit.requestFocus();
                ok = false;
            } else if (addressLine3Edit.getText().length() >= 45) {
                addressLine3Edit.setError("Please enter less than 45 characters");
                addressLine3Edit.requestFocus();
                ok = false;
            } else if (postalCodeEdit.getText().length() < 1) {
                postalCodeEdit.setError("Required");
                postalCodeEdit.requestFocus();
                ok = false;
            } else if (postalCodeEdit.getText().length() >= 15) {
                postalCodeEdit.setError("Please enter less than 15 characters");
                postalCodeEdit.requestFocus();
                ok = false;
            } else if (phoneEdit.getText().length() < 1) {
                phoneEdit.setError("Required");
                phoneEdit.requestFocus();
                ok = false;
            } else if (phoneEdit.getText().length() >= 45) {
                phoneEdit.setError("Please enter less than 12 characters");
                phoneEdit.requestFocus();
                ok = false;
            }
            else if (faxEdit.getText().length() < 1) {
                faxEdit.setError("Required");
                faxEdit.requestFocus();
                ok = false;
            } else if (faxEdit.getText().length() >= 15) {
                faxEdit.setError("Please enter less than 15 characters");
                faxEdit.requestFocus();
                ok = false;
            }
        }

        return ok;
    }

    private void closeScreen() {
        this.finish();
    }

    /**
     * Starts another instance of this form with no extras, so it opens in create mode.
     */
    public void addShipping(View v) {

        startActivity(new Intent(this, ShippingAddressActivity.class));

    }

    // Handler for click of create button
    public void createShipping(View v) {
        // Must be set before validateForm so a duplicate alias is rejected.
        updating = false;
        if (validateForm()) {

            // recreate the shipping instance just incase the user had updated previously.
            shippingAddress = new com.dravalor.core.model.address.ShippingAddress();

            shippingAddress.name = aliasEdit.getText().toString();
            shippingAddress.line1 = addressLine1Edit.getText().toString();
            // Uses the spinner's selected item id as the index into countryCodes, which requires
            // the id to equal the item's position.
            shippingAddress.country = countryCodes[(int) countrySpinner.getSelectedItemId()];
            // Stored even when the state row is hidden, taking whatever entry the state spinner
            // currently shows.
            shippingAddress.state = stateSpinner.getSelectedItem().toString();
            shippingAddress.city = cityEdit.getText().toString();
            shippingAddress.line2 = addressLine2Edit.getText().toString();
            shippingAddress.line3 = addressLine3Edit.getText().toString();
            shippingAddress.postalCode = postalCodeEdit.getText().toString();
            shippingAddress.recipientName = phoneEdit.getText().toString();
            shippingAddress.recipientPhone = faxEdit.getText().toString();

            AppHelper.hideKeyboard(this);

            // kick off the update task
            new UpdateShippingTask(this).execute();
        }
    }

    @Override
    public void onBackPressed() {

        closeScreen();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(Layouts.activity_shipping_address);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // if the libray is not initialized, for some reason call init
        if(com.dravalor.masterpasslibrary.utils.AppHelper.environment == null || HomeTabsActivity.session == null){
            // Must run before the rest of setup so that static library state exists for the tasks
            // started from this screen.
            com.dravalor.masterpasslibrary.utils.AppHelper.initialize(this);
        }

        // Loaded here so the spinner matching in onResume has the codes.
        countryCodes = getResources().getStringArray(StringArrays.country_codes);
        stateCodes = getResources().getStringArray(StringArrays.state_codes);

        cityEdit = findViewById(ViewIds.city);
        aliasEdit = findViewById(ViewIds.alias);
        addressLine1Edit = findViewById(ViewIds.address_line1);
        addressLine2Edit = findViewById(ViewIds.address_line2);
        addressLine3Edit = findViewById(ViewIds.address_line3);
        postalCodeEdit = findViewById(ViewIds.postal_code);
        countrySpinner = findViewById(ViewIds.country_spinner);
        stateSpinner = findViewById(ViewIds.state_spinner);
        phoneEdit = findViewById(ViewIds.phone);
        faxEdit = findViewById(ViewIds.fax);

        updateButton = findViewById(ViewIds.update_button);
        createButton = findViewById(ViewIds.create_button);

        stateLayout = findViewById(ViewIds.state_layout);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                closeScreen();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    // loads an existing address for update, or offers to populate the form from another address.
    // if another address is chosen the user can change any of the details and create a new shipping address using them.
    @Override
    protected void onResume() {
        // Sets the form up on the first resume only: a return to the foreground keeps the user's
        // edits, and the choice dialog is not shown again.
        super.onResume();
        if (formSetUp) {
            return;
        }
        formSetUp = true;

        // test if we are populating this address form using existing data
        if (getIntent().hasExtra("shippingListId")) {

            // show update button, hide save
            updateButton.setVisibility(View.VISIBLE);
            createButton.setVisibility(View.GONE);

            // The extra is unboxed as a Long, so the caller must put a long. Any other type throws
            // ClassCastException.
            long id = ((Long) getIntent().getExtras().get("shippingListId")).longValue();

            // populate the UI data from a previous shipping address instance
            this.loadShippingAddress(id);

        }
        else {

            // get a list of all existing addresses (billing and shipping combined)
            List<com.dravalor.core.model.address.BillingAddress> billingAds = com.dravalor.masterpasslibrary.cache.SessionCache.billingAddresses;
            List<com.dravalor.core.model.address.ShippingAddress> shippingAds = com.dravalor.masterpasslibrary.cache.SessionCache.shippingAddresses;
            // Both cached lists are dereferenced here, so neither may be null.
            int addressCount = billingAds.size() + shippingAds.size();

            if(addressCount > 0){

                // provide the user with the choice of picking an address from a dialog.

                CharSequence[] chooseAddresses = new CharSequence[addressCount];
                // Dialog positions are billing entries first, then shipping. AddressChoiceListener
                // receives both lists and must decode a position in this same order.
                int index = 0;

                for (com.dravalor.core.model.address.BillingAddress otherAddress : billingAds) {
                    chooseAddresses[index] = ("Billing - " + otherAddress.alias);
                    index++;
                }

                for (com.dravalor.core.model.address.ShippingAddress otherAddress : shippingAds) {
                    chooseAddresses[index] = ("Shipping - " + otherAddress.name);
                    index++;
                }

                // prompt the user to choose an address
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // Dismisses the dialog without filling the form.
                builder.setPositiveButton("None", new NoOpDialogListener(this));
                builder.setTitle("Choose an address to pre-populate from");
                builder.setItems(chooseAddresses, new AddressChoiceListener(this, billingAds, shippingAds));
                builder.show();
            }

            // show create button, hide update.
            updateButton.setVisibility(View.GONE);
            createButton.setVisibility(View.VISIBLE);

            // defaults
            countrySpinner.setSelection(159);
            stateLayout.setVisibility(View.GONE);

        }

        // add a listener for the state spinner based on the users selection of the country spinner.
        countrySpinner.setOnItemSelectedListener(new CountrySelectionListener(this));

    }

    // Handler for click of update button, applies the form to the loaded address.
    public void updateShipping(View v) {

        // Update mode skips the alias uniqueness check, so an edited alias is not compared with
        // other addresses.
        updating = true;
        if (validateForm()) {

            // re-apply the changes from the UI fields to our existing shipping instance in memory and kick off the update
            shippingAddress.name = aliasEdit.getText().toString();
            shippingAddress.line1 = addressLine1Edit.getText().toString();
            // Same rule as on create: the selected item id must equal the position in
            // countryCodes.
            shippingAddress.country = countryCodes[(int) countrySpinner.getSelectedItemId()];
            shippingAddress.state = stateSpinner.getSelectedItem().toString();
            shippingAddress.city = cityEdit.getText().toString();
            shippingAddress.line2 = addressLine2Edit.getText().toString();
            shippingAddress.line3 = addressLine3Edit.getText().toString();
            shippingAddress.postalCode = postalCodeEdit.getText().toString();
            shippingAddress.recipientName = phoneEdit.getText().toString();
            shippingAddress.recipientPhone = faxEdit.getText().toString();

            AppHelper.hideKeyboard(this);

            // The fields are written onto the loaded instance before the task runs.
            new UpdateShippingTask(this).execute();
        }
    }

}
