/*
 * Form for creating or editing a billing address stored in SessionCache. On the first onResume, a
 * "billingListId" extra loads that address and shows the update button. Without it the create
 * button is shown, and a dialog offers to prefill the form from any cached billing or shipping
 * address. validateFields enforces length limits and, when creating, a unique alias. createBilling
 * and updateBilling copy the form into billingAddress and run UpdateBillingTask. Spinner positions
 * map into the countryCodes and stateNames arrays loaded in onCreate, so those arrays must line up
 * with the spinner items.
 */
package com.dravalor.masterpasslibrary;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.dravalor.core.model.address.BillingAddress;
import com.dravalor.client.api.model.ShippingAddress;
import com.dravalor.masterpasslibrary.cache.SessionCache;
import com.dravalor.masterpasslibrary.utils.AppHelper;

import java.util.List;

public class BillingAddressActivity extends AppCompatActivity {
	private EditText cityField;
	private EditText aliasField;
	private EditText streetField;
	private EditText addressLine1Field;
	private EditText addressLine2Field;
	private EditText postalCodeField;
	private Spinner countrySpinner;
	/**
	 * Parallel to the country spinner: index i here is spinner position i.
	 */
	private String[] countryCodes;
	/**
	 * Matched case-insensitively against a stored state to select the state spinner entry.
	 */
	private String[] stateNames;
	private Spinner stateSpinner;
	/**
	 * Set by loadBillingById or createBilling. updateBilling changes it in place, so it must
	 * already hold the loaded address.
	 */
	BillingAddress billingAddress;
	Button updateButton;
    Button createButton;
	LinearLayout stateLayout;

	/**
	 * Set by the create and update buttons just before validation; only false turns on the alias
	 * uniqueness check.
	 */
	boolean isUpdate = true;
	private boolean formSetUp;

	/**
	 * Fills the form from the cached address. The country is matched case-insensitively, but the
	 * state row is shown only for an exact "US", so a stored "us" selects the country yet hides
	 * the states.
	 */
	private void loadBillingById(long id) {
		billingAddress = SessionCache.findBillingAddress(id);
		cityField.setText(billingAddress.city);
		aliasField.setText(billingAddress.alias);
		streetField.setText(billingAddress.street);
		addressLine1Field.setText(billingAddress.addressLine1);
		addressLine2Field.setText(billingAddress.addressLine2);
		postalCodeField.setText(String.valueOf(billingAddress.postalCode));

		// With no matching code, the spinner keeps its current selection.
		for (int i = 0; i < countryCodes.length; i++) {
			if (billingAddress.country.equalsIgnoreCase(countryCodes[i])) {
				this.countrySpinner.setSelection(i);
				break;
			}
		}

		if (billingAddress.country.equals("US")) {
			stateLayout.setVisibility(View.VISIBLE);
			for (int i = 0; i < stateNames.length; i++) {
				if (billingAddress.state.equalsIgnoreCase(stateNames[i])) {
					this.stateSpinner.setSelection(i);
					break;
				}
			}
		} else {
			stateLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * The alias and state are not copied, so the user still supplies a unique alias.
	 */
	void populateFromBilling(BillingAddress address) {
		this.cityField.setText(address.city);
		this.streetField.setText(address.street);
		this.addressLine1Field.setText(address.addressLine1);
		this.addressLine2Field.setText(address.addressLine2);
		postalCodeField.setText(address.postalCode);

		for (int i = 0; i < countryCodes.length; i++) {
			if (address.country.equalsIgnoreCase(countryCodes[i])) {
				this.countrySpinner.setSelection(i);
				break;
			}
		}
	}

	/**
	 * Shipping lines shift down one field: line1 fills street, line2 fills addressLine1 and line3
	 * fills addressLine2.
	 */
	void populateFromShipping(ShippingAddress address) {
		this.cityField.setText(address.city);
		this.streetField.setText(address.line1);
		this.addressLine1Field.setText(address.line2);
		this.addressLine2Field.setText(address.line3);
		postalCodeField.setText(address.postalCode);

		for (int i = 0; i < countryCodes.length; i++) {
			if (address.country.equalsIgnoreCase(countryCodes[i])) {
				this.countrySpinner.setSelection(i);
				break;
			}
		}
	}

	private boolean validateFields() {

		if (aliasField.getText().length() < 1) {
            aliasField.setError("Please enter an Alias");
			aliasField.requestFocus();
			return false;
		} else if (aliasField.getText().length() >= 15) {
            aliasField.setError("Please enter less than 15 characters");
			aliasField.requestFocus();
			return false;
		}

		// a new address must not reuse an existing alias
		if (!isUpdate) {
			// Compared ignoring case, so "Home" clashes with an existing "home".
			for (BillingAddress address : SessionCache.billingAddresses) {
				if (address.alias.equalsIgnoreCase(aliasField.getText().toString())) {
					aliasField.setError("Alias already used, must be unique");
					aliasField.requestFocus();
					return false;
				}
			}
		}

		if (this.cityField.getText().length() < 1) {
			this.cityField.setError("Please enter a city");
			this.cityField.requestFocus();
			return false;
		} else if (cityField.getText().length() >= 25) {
			cityField.setError("Please enter less than 25 characters");
			cityField.requestFocus();
			return false;
		}

		if (this.streetField.getText().length() < 1) {
			this.streetField.setError("Required");
			this.streetField.requestFocus();
			return false;
		} else if (streetField.getText().length() >= 45) {
			streetField.setError("Please enter less than 45 characters");
			streetField.requestFocus();
			return false;
		}

		if (this.addressLine1Field.getText().length() < 1) {
			this.addressLine1Field.setError("Required");
			this.addressLine1Field.requestFocus();
			return false;
		} else if (addressLine1Field.getText().length() >= 45) {
			addressLine1Field.setError("Please enter less than 45 characters");
			addressLine1Field.requestFocus();
			return false;
		}

		if (addressLine2Field.getText().length() >= 45) {
			addressLine2Field.setError("Please enter less than 45 characters");
			addressLine2Field.requestFocus();
			return false;
		}

		if (postalCodeField.getText().length() < 1) {
			postalCodeField.setError("Required");
			postalCodeField.requestFocus();
			return false;
		} else if (postalCodeField.getText().length() >= 15) {
			postalCodeField.setError("Please enter less than 15 characters");
			postalCodeField.requestFocus();
			return false;
		}

		return true;
	}

	private void closeScreen() {
		finish();
	}

	/**
	 * Opens a new copy of this screen without "billingListId", so it starts in create mode.
	 */
	public void addBilling(View view) {
        Intent myIntent = new Intent(this, BillingAddressActivity.class);
        startActivity(myIntent);
    }

	public void createBilling(View view) {
		// Marks create mode before validation so the alias uniqueness check runs.
		isUpdate = false;
		if (this.validateFields()) {
			billingAddress = new BillingAddress();
			billingAddress.alias = this.aliasField.getText().toString();
			billingAddress.city = this.cityField.getText().toString();
			// The selected item id is used as an index into countryCodes, so item ids must equal
			// positions. The state is stored even when the state row is hidden.
			billingAddress.country = this.countryCodes[(int)this.countrySpinner.getSelectedItemId()];
			billingAddress.state = this.stateSpinner.getSelectedItem().toString();
			billingAddress.street = this.streetField.getText().toString();
			billingAddress.addressLine1 = this.addressLine1Field.getText().toString();
			billingAddress.addressLine2 = this.addressLine2Field.getText().toString();
			billingAddress.postalCode = this.postalCodeField.getText().toString();
			AppHelper.hideKeyboard(this);
			// The keyboard is hidden before the task is started with this activity.
			new UpdateBillingTask(this).execute();
		}
    }

	@Override
	public void onBackPressed() {
		closeScreen();
		super.onBackPressed();
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layouts.activity_billing_address);

		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		if ((AppHelper.environment == null) || (HomeTabsActivity.session == null)) {
			AppHelper.initialize(this);
		}

		countryCodes = getResources().getStringArray(StringArrays.country_codes);
		stateNames = getResources().getStringArray(StringArrays.states);
		cityField = findViewById(ViewIds.city);
		aliasField = findViewById(ViewIds.alias);
		streetField = findViewById(ViewIds.street);
		addressLine1Field = findViewById(ViewIds.address_line1);
		addressLine2Field = findViewById(ViewIds.address_line2);
		postalCodeField = findViewById(ViewIds.postal_code);
		countrySpinner = findViewById(ViewIds.country_spinner);
		stateSpinner = findViewById(ViewIds.state_spinner);
		updateButton = findViewById(ViewIds.update_button);
        createButton = findViewById(ViewIds.create_button);
		stateLayout = findViewById(ViewIds.state_layout);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	        case android.R.id.home:
	        	closeScreen();
	            return true;
	        default:return super.onOptionsItemSelected(item);
	    }
	}

	/**
	 * Runs after onCreate has looked up every view, so the fields used below exist.
	 */
	@Override protected void onResume() {
		super.onResume();
		// The form is set up on the first resume only, so coming back keeps the user's entries.
		if (formSetUp) {
			return;
		}
		formSetUp = true;
		if (this.getIntent().hasExtra("billingListId")) {
			updateButton.setVisibility(View.VISIBLE);
            createButton.setVisibility(View.GONE);
			// The extra is unboxed as a Long, so the caller must store it as a long.
			loadBillingById((Long)this.getIntent().getExtras().get("billingListId"));
		} else {
			List<BillingAddress> billingAddresses = SessionCache.billingAddresses;
			List<? extends ShippingAddress> shippingAddresses = SessionCache.shippingAddresses;
			// Dialog items list billing addresses first, then shipping. With 2 billing and 1
			// shipping address, items 0-1 are billing and item 2 is shipping;
			// BillingChoiceListener gets both lists to map the index back.
			int numItems = billingAddresses.size() + shippingAddresses.size();
			if (numItems > 0) {
				CharSequence[] addresses = new CharSequence[numItems];
				int i = 0;
				for (BillingAddress billing : billingAddresses) {
					addresses[i] = "Billing - " + billing.alias;
					i++;
				}

				for (ShippingAddress shipping : shippingAddresses) {
					addresses[i] = "Shipping - " + shipping.name;
					i++;
				}
				android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
				// "None" closes the dialog and leaves the form empty.
				builder.setPositiveButton("None", new BillingDismissListener(this));
				builder.setTitle("Choose an address to pre-populate from");
				builder.setItems(addresses, new BillingChoiceListener(this, billingAddresses, shippingAddresses));
                builder.show();
			}
			updateButton.setVisibility(View.GONE);
            createButton.setVisibility(View.VISIBLE);
			// New addresses start at country spinner position 159 with the state row hidden.
			countrySpinner.setSelection(159);
			stateLayout.setVisibility(View.GONE);
		}

		// Attached in both modes on the first resume only, because later resumes return early
		// above.
		countrySpinner.setOnItemSelectedListener(new StateSelectListener(this));
	}

	public void updateBilling(View view) {
		// Marks update mode so the alias may keep its current value without tripping the
		// uniqueness check.
		isUpdate = true;
		if (this.validateFields()) {
			billingAddress.alias = this.aliasField.getText().toString();
			billingAddress.city = this.cityField.getText().toString();
			billingAddress.country = this.countryCodes[(int)this.countrySpinner.getSelectedItemId()];
			billingAddress.state = this.stateSpinner.getSelectedItem().toString();
			billingAddress.street = this.streetField.getText().toString();
			billingAddress.addressLine1 = this.addressLine1Field.getText().toString();
			billingAddress.addressLine2 = this.addressLine2Field.getText().toString();
			billingAddress.postalCode = this.postalCodeField.getText().toString();
			AppHelper.hideKeyboard(this);
			new UpdateBillingTask(this).execute();
		}

	}
}
