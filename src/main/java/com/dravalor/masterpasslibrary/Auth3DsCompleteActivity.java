/*
 * Finishes 3-D Secure authentication. The user enters a one-time code, which is stored in
 * authRequest.cvv together with the current location and the default card's id, and then
 * Auth3DsCompleteTask runs. onCreate starts location tracking, loads the default card and reads
 * the required "product" extra. Back and Up both leave through cancelAuth.
 */
package com.dravalor.masterpasslibrary;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.dravalor.core.model.address.Record;
import com.dravalor.masterpasslibrary.data.ResponseBean;
import com.dravalor.masterpasslibrary.data.BillingAddress;
import com.dravalor.masterpasslibrary.cache.LocalDatabase;
import com.dravalor.masterpasslibrary.utils.AppHelper;
import com.dravalor.masterpasslibrary.utils.LocationHelper;

public class Auth3DsCompleteActivity extends AppCompatActivity {
	private EditText otpField;
	ResponseBean product;
	Record authRequest = new Record();
	private BillingAddress defaultCard;
	Long transactionRef;

	/**
	 * Shared by the back key and the Up arrow; both end the screen without running the task.
	 */
	private void cancelAuth() {
		LocationHelper.getLocationInfo(this);
		finish();
	}

	public void authProceed(View view) {
		// Codes shorter than 3 characters are rejected ("12" gets an error, "123" passes); there
		// is no upper limit.
		if (otpField.getText().length() < 3) {
			otpField.setError(getString(Strings.otp_too_short));
			otpField.requestFocus();
		} else {
			authRequest.cvv = otpField.getText().toString();
			AppHelper.hideKeyboard(this);
			// Location is read at submit time, after tracking began in onCreate.
			authRequest.location = LocationHelper.getLocationInfo(this);
            authRequest.cardId = defaultCard.id;

			new Auth3DsCompleteTask(this).execute();
		}
	}

	@Override
	public void onBackPressed() {
		cancelAuth();
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		getWindow().requestFeature(Window.FEATURE_PROGRESS);

		super.onCreate(savedInstanceState);
		LocationHelper.startTracking(this);
		setContentView(Layouts.activity_auth_3ds_complete);

		if ((AppHelper.environment == null) || (HomeTabsActivity.session == null)) {
			AppHelper.initialize(this);
		}

		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		defaultCard = LocalDatabase.getDefaultCard();
		// The launch intent must carry extras with "product"; without any extras, getExtras
		// returns null and this line throws.
		product = (ResponseBean)getIntent().getExtras().get("product");
		otpField = findViewById(ViewIds.otp_field);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	        case android.R.id.home:
	        	cancelAuth();
	            return true;
	        default:return super.onOptionsItemSelected(item);
	    }
	}
}
