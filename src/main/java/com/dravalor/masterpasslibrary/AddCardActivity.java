/*
 * Collects a payment card number, either typed into the card number field or filled in from a
 * card.io camera scan, and hands it to AddCardLookupTask once its length is between 14 and 19
 * characters. onScanPress starts the scanner with request code 9, and onActivityResult copies the
 * scanned number into the same field, so both paths end at addCard. onCreate marks the window
 * secure, copies the "intx" launch extra into cardInfo and chooses a prompt from the number of
 * locally stored cards. Back and Up both open a confirmation dialog instead of closing directly.
 */
package com.dravalor.masterpasslibrary;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dravalor.masterpasslibrary.data.CardInfo;
import com.dravalor.masterpasslibrary.cache.LocalDatabase;
import com.dravalor.masterpasslibrary.utils.AppHelper;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

public class AddCardActivity extends AppCompatActivity {
	TextView cardNumberField;
	private TextView statusText;
	/**
	 * Filled in step by step: fromIntent in onCreate, cardNumber in addCard just before
	 * AddCardLookupTask is started with this activity.
	 */
	CardInfo cardInfo = new CardInfo();
	ProgressDialog progressDialog;

	/**
	 * Both buttons share one AddCardClickListener, so what happens on leave or stay is decided
	 * there, not here.
	 */
	private void showDiscardDialog() {
		DialogInterface.OnClickListener dialogClickListener = new AddCardClickListener(this);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(Strings.leave_add_card_title));
		builder
				.setMessage(getString(Strings.leave_add_card_message))
				.setPositiveButton(getString(Strings.leave_add_card_confirm), dialogClickListener)
				.setNegativeButton(getString(Strings.leave_add_card_cancel), dialogClickListener).show();
	}

	public void addCard(View view) {
		// Counts characters, not digits, so spaces typed by the user count too; for example 13
		// characters is rejected, 16 passes, and 20 is rejected.
		if (cardNumberField.getText().length() < 14 || cardNumberField.getText().length() > 19) {
			cardNumberField.setError(getString(Strings.invalid_card_number));
		} else {
			cardInfo.cardNumber = cardNumberField.getText().toString();
			// The keyboard is hidden before the task starts.
			AppHelper.hideKeyboard(this);
			new AddCardLookupTask(this).execute();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 9 is the request code passed by onScanPress, so only scanner results are handled here.
		if (requestCode == 9) {
			// A cancelled scan brings no scan-result extra, and the field keeps whatever it held.
			if ((data != null) && data.hasExtra("io.card.payment.scanResult")) {
				CreditCard scanResult = data.getParcelableExtra("io.card.payment.scanResult");
				String resultStr = "Card Number: " + scanResult.getRedactedCardNumber() + "\n";
				// Spaces are stripped from the formatted number so that addCard's length check
				// counts digits only: "1234 5678 9012 3456" is 19 characters but is stored as 16.
				cardNumberField.setText(scanResult.getFormattedCardNumber().replaceAll(" ", ""));
				// The scanner is started without requiring an expiry, so one may be missing or
				// invalid; the date is only added when card.io reports it valid.
				if (scanResult.isExpiryValid()) {
					resultStr += "Expiration Date: " + scanResult.expiryMonth + "/" + scanResult.expiryYear + "\n";
				}

				if (scanResult.cvv != null) {
					// Never log or display a CVV
					resultStr += "CVV has " + scanResult.cvv.length() + " digits.\n";
                }

				if (scanResult.postalCode != null) {
					resultStr += "Postal Code: " + scanResult.postalCode + "\n";
                }
			}
		}
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called, so the activity stays open until the dialog's
		// listener acts.
		showDiscardDialog();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// NOTE: Tells Android to prevent the contents of this app from showing up in the recents
		// screen, and blocks the ability to take screenshots from within the activity
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
		progressDialog = new ProgressDialog(this);
		setContentView(Layouts.activity_add_card);

		// Defaults to false when the launcher did not set "intx".
		boolean fromIntent = getIntent().getBooleanExtra("intx", false);
		cardInfo.fromIntent = fromIntent;

		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// The helper is set up again whenever either the environment or the session is missing, so
		// this screen can run even when it is the first one created.
		if ((AppHelper.environment == null) || (HomeTabsActivity.session == null)) {
			AppHelper.initialize(this);
		}

		cardNumberField = findViewById(ViewIds.card_number);

		statusText = findViewById(ViewIds.add_card_status);
		// Zero stored cards shows the first-card prompt; one or more, for example 3, shows the
		// add-another prompt.
		int cardsSize = LocalDatabase.getCards().size();
		if (cardsSize == 0) {
			statusText.setText(getString(Strings.add_first_card_prompt));
		} else {
			statusText.setText(getString(Strings.add_another_card_prompt));
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	        case android.R.id.home:
	        	// The Up arrow leads to the same confirmation dialog as the back key.
	        	showDiscardDialog();
	            return true;
	        default:return super.onOptionsItemSelected(item);
	    }
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
    	super.onResume();
	}

	public void onScanPress(View view) {
		// The scanner only has to read the number: expiry, CVV and postal code are optional,
		// manual entry inside the scanner is turned off in favour of this screen's own field, and
		// the app theme is kept.
		Intent scanIntent = new Intent(this, CardIOActivity.class);
		scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, false);
		scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, false);
		scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_POSTAL_CODE, false);
		scanIntent.putExtra(CardIOActivity.EXTRA_HIDE_CARDIO_LOGO, true);
		scanIntent.putExtra(CardIOActivity.EXTRA_SUPPRESS_MANUAL_ENTRY, true);
		scanIntent.putExtra(CardIOActivity.EXTRA_KEEP_APPLICATION_THEME, true);
		// The result comes back through onActivityResult under request code 9.
		startActivityForResult(scanIntent, 9);
    }
}
