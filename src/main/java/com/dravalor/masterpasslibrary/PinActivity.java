/*
 * Collects what the default card needs to confirm a payment described by the ResponseBean passed
 * as the "product" extra: a PIN with an optional CVV, a CVV alone, or a profile password. onCreate
 * picks mode from hasMasterpassData, isOnUs and the card's method, then shows the matching inputs
 * and the amount. In CVV-only mode with no CVV needed, onCreate calls submitPayment at once.
 * submitPayment validates the fields for the mode, fills the shared request record and starts
 * PinValidationTask with this activity. LocationHelper tracking starts in onCreate and onResume,
 * and location info is read on pause, on close and when the request is built.
 */
package com.dravalor.masterpasslibrary;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravalor.card.TransactionType;
import com.dravalor.core.model.address.Record;
import com.dravalor.masterpasslibrary.cache.LocalDatabase;
import com.dravalor.masterpasslibrary.data.BillingAddress;
import com.dravalor.masterpasslibrary.data.ResponseBean;
import com.dravalor.masterpasslibrary.utils.AppHelper;
import com.dravalor.masterpasslibrary.utils.LocationHelper;

import java.math.BigDecimal;

public class PinActivity extends AppCompatActivity {

    protected final String TAG = PinActivity.class.getSimpleName();
    ResponseBean response;
    /**
     * Filled in by submitPayment and kept across attempts, so a field set by one attempt stays set
     * on the next unless it is overwritten.
     */
    Record request = new Record();
    Long transactionId;
    BillingAddress cardInfo;
    /**
     * pin is set only in mode 0 and password only in mode 2. Neither is put into request here.
     */
    String pin;
    String password;
    // 0 = PIN entry, 1 = CVV only, 2 = profile password
    int mode;
    EditText passwordField;
    EditText pinField;
    EditText cvvField;
    ProgressDialog progressDialog;

    /**
     * Validation returns early on the first bad field. A value already copied into request.cvv
     * stays set until the next attempt overwrites it.
     */
    private void submitPayment() {

        // A CVV is required only for a card that needs one (needCvv) in modes 0 and 1. In mode 1
        // with any other card, nothing is read from the screen.
        if ((this.mode == 0 || this.mode == 1) && this.cardInfo.needCvv) {
            // cardType is compared ignoring case, so "AMEX" and "Amex" also need 4 digits. Any
            // other type needs 3, so "12" fails and "123" passes. Only a minimum length is
            // checked.
            if (!this.cardInfo.cardType.equalsIgnoreCase("amex")) {
                if (this.cvvField.getText().length() < 3) {
                    this.cvvField.setError(getString(Strings.invalid_cvv));
                    this.cvvField.requestFocus();
                    return;
                }
                this.request.cvv = this.cvvField.getText().toString();
            } else {
                if (this.cvvField.getText().length() < 4) {
                    this.cvvField.setError(getString(Strings.invalid_cvv));
                    this.cvvField.requestFocus();
                    return;
                }
                this.request.cvv = this.cvvField.getText().toString();
            }
        }
        // Mode 0 needs a PIN of at least 4 characters and mode 2 a password of at least 6. Mode 1
        // reads nothing further.
        if (this.mode == 0) {
            if (this.pinField.getText().length() < 4) {
                this.pinField.setError(getString(Strings.invalid_pin));
                this.pinField.requestFocus();
                return;
            }
            this.pin = this.pinField.getText().toString();
        } else {
            if (this.mode == 2) {
                if (this.passwordField.getText().length() < 6) {
                    this.passwordField.setError("Min Length 6 characters");
                    this.passwordField.requestFocus();
                    return;
                }
                this.password = this.passwordField.getText().toString();
            }
        }

        // Reached only when every check for the current mode has passed, and the keyboard is
        // hidden before the request is built.
        AppHelper.hideKeyboard(PinActivity.this);
        this.request.code = this.response.getCode();
        this.request.location = LocationHelper.getLocationInfo(PinActivity.this);
        this.request.cardId = this.cardInfo.id;

        // Billing and shipping ids come from local config only when the response asks for them.
        // Otherwise those request fields keep whatever they already held.
        if (this.response.isRequestBilling()) {
            request.billingId = LocalDatabase.getConfig(3);
        }
        if (this.response.isRequestShipping()) {
            request.shippingId = LocalDatabase.getConfig(4);
        }

        // Only the extra reference value is copied, and only when the response has a name for it.
        if (this.response.getExtraReferenceName() != null) {
            this.request.extraReference = this.response.getExtraReferenceValue();
        }

        // The amount is sent when a partial payment is requested or when there is no display
        // string; otherwise amount is left unset.
        if (this.response.isRequestPartialPayment()) {
            this.request.amount = this.response.getAmount();
        } else if (this.response.getAmountString() == null) {
            this.request.amount = this.response.getAmount();
        }

        // For responses without hasMasterpassData, onCreate has already added the tip into the
        // amount, so the tip goes out both inside amount and on its own here. For example, a tip
        // of 15.50 becomes "15.50".
        if (this.response.isRequestTip()) {
            this.request.tip = "" + this.response.getTipAmount();
        }

        // The task is built with this activity, and execute gets no arguments.
        PinValidationTask pinValidationTask = new PinValidationTask(PinActivity.this);
        pinValidationTask.execute(new Void[0]);
    }

    /**
     * Sets up mode 0: the PIN row and caption are shown, and the CVV row with its text watcher
     * appears only when the card needs a CVV and storedPin is empty. onCreate always passes "", so
     * needCvv alone decides. Each call adds another watcher; onCreate calls this once.
     */
    private void setupInputs(TextView label, TextView caption, LinearLayout cvvLayout, LinearLayout pinLayout, String storedPin) {
        pinLayout.setVisibility(View.VISIBLE);
        caption.setVisibility(View.VISIBLE);
        if (this.cardInfo.needCvv && "".equals(storedPin)) {
            this.cvvField.addTextChangedListener(new PinTextWatcher(PinActivity.this));
            cvvLayout.setVisibility(View.VISIBLE);
            label.setText(getString(Strings.enter_cvv_and_pin));
        } else {
            cvvLayout.setVisibility(View.GONE);
            label.setText(getString(Strings.enter_pin));
        }
        // The PIN field takes digits only and shows them masked.
        this.pinField.setInputType(InputType.TYPE_CLASS_NUMBER);
        this.pinField.setTransformationMethod(new PasswordTransformationMethod());
    }

    private void cleanUpAndClose() {
        // The value returned by getLocationInfo is not used here.
        LocationHelper.getLocationInfo(PinActivity.this);
        finish();
    }

    /**
     * super.onBackPressed is not called; the finish inside cleanUpAndClose is what closes the
     * screen.
     */
    @Override
    public void onBackPressed() {
        cleanUpAndClose();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activity_pin);
        LocationHelper.startTracking(PinActivity.this);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Shared setup runs again when either static value is null.
        if (AppHelper.environment == null || HomeTabsActivity.session == null) {
            AppHelper.initialize(PinActivity.this);
        }
        this.cardInfo = LocalDatabase.getDefaultCard();
        this.progressDialog = new ProgressDialog(this);
        // getExtras() and the default card are used without null checks, so the intent must carry
        // a ResponseBean under "product" and a default card must exist.
        this.response = (ResponseBean) getIntent().getExtras().get("product");
        setTitle("Card * " + this.cardInfo.cardHint);
        TextView amtText = findViewById(ViewIds.amount);
        TextView merchantText = findViewById(ViewIds.merchant_name);
        TextView labelField = findViewById(ViewIds.input_label);
        TextView caption = findViewById(ViewIds.pin_caption);
        LinearLayout mpLayout = findViewById(ViewIds.input_layout);
        LinearLayout cvvLayout = findViewById(ViewIds.cvv_layout);
        LinearLayout pinLayout = findViewById(ViewIds.pin_layout);
        LinearLayout pwdLayout = findViewById(ViewIds.password_layout);
        this.passwordField = findViewById(ViewIds.profile_password);
        this.pinField = findViewById(ViewIds.pin);
        this.cvvField = findViewById(ViewIds.cvv);
        String cvvKey = AppHelper.getCardCvvKey(this.cardInfo.id);
        String savedPin = "";
        // The CVV is never kept, so savedPin stays empty and the CVV is asked for; a value an
        // earlier version saved under the card's CVV key is removed.
        AppHelper.removePreference(PinActivity.this, cvvKey);

        // If method matches neither type, mode stays at its default of 0 and no input
        // layout is changed.
        if (this.response.hasMasterpassData()) {
            // On-us with Masterpass data picks the mode by card method and hides the password row.
            // Masterpass data that is not on-us falls to the else, which asks for the profile
            // password as mode 2. Without Masterpass data, the outer else also picks by card
            // method.
            if (this.response.isOnUs()) {
                pwdLayout.setVisibility(View.GONE);
                if (this.cardInfo.method == TransactionType.typeAmt) {
                    setupInputs(labelField, caption, cvvLayout, pinLayout, savedPin);
                    this.mode = 0;
                } else if (this.cardInfo.method == TransactionType.typeSecureCode) {
                    this.mode = 1;
                    pinLayout.setVisibility(View.GONE);
                    caption.setVisibility(View.GONE);
                    // savedPin is always "" here, so this reduces to !needCvv. A CVV-only card
                    // that needs no CVV hides the inputs and submits at once, and the return skips
                    // the amount and merchant text.
                    if (!this.cardInfo.needCvv || !savedPin.equals("")) {
                        mpLayout.setVisibility(View.GONE);
                        submitPayment();
                        return;
                    }
                    labelField.setText(getString(Strings.enter_cvv));
                }
            } else {
                labelField.setText("Enter Profile Password");
                pinLayout.setVisibility(View.GONE);
                caption.setVisibility(View.GONE);
                cvvLayout.setVisibility(View.GONE);
                pwdLayout.setVisibility(View.VISIBLE);
                this.mode = 2;
                System.out.println("NON 3DS");
                if (this.cardInfo.authed3ds) {
                }
            }
        } else {
            pwdLayout.setVisibility(View.GONE);
            if (this.cardInfo.method == TransactionType.typeAmt) {
                this.mode = 0;
                setupInputs(labelField, caption, cvvLayout, pinLayout, savedPin);
            } else if (this.cardInfo.method == TransactionType.typeSecureCode) {
                this.mode = 1;
                pinLayout.setVisibility(View.GONE);
                caption.setVisibility(View.GONE);
                if (!this.cardInfo.needCvv || !savedPin.equals("")) {
                    mpLayout.setVisibility(View.GONE);
                    submitPayment();
                    return;
                }
                labelField.setText(getString(Strings.enter_cvv));
            }
        }

        // With Masterpass data, the amount text is the display string, or is hidden when there is
        // none. Without Masterpass data, it is currency plus amount when a partial payment is
        // requested or there is no display string, and otherwise the display string.
        if (this.response.hasMasterpassData()) {
            if (this.response.getAmountString() == null) {
                amtText.setVisibility(View.GONE);
            } else {
                amtText.setText(this.response.getAmountString());
            }
        } else {
            if (this.response.isRequestPartialPayment()) {
                amtText.setText(this.response.getCurrency() + " " + this.response.getAmount());
            } else if (this.response.getAmountString() == null) {
                amtText.setText(this.response.getCurrency() + " " + this.response.getAmount());
            } else {
                amtText.setText(this.response.getAmountString());
            }

            // The tip is added into the response amount, which submitPayment later sends as the
            // total. For example, amount "100.00" and tip 15.50 give "115.50" on screen and in
            // request.amount when that field is set. new BigDecimal throws if the amount string is
            // not a number.
            if (this.response.isRequestTip()) {
                BigDecimal totalAmount = new BigDecimal(this.response.getAmount()).add(this.response.getTipAmount());
                this.response.setAmount(totalAmount.toString());
                amtText.setText(this.response.getCurrency() + " " + totalAmount);
            }
        }
        merchantText.setText(this.response.getMerchantName());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow takes the same path as back.
                cleanUpAndClose();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Tracking restarts in onResume, and the location value read here is discarded.
        LocationHelper.getLocationInfo(PinActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LocationHelper.startTracking(PinActivity.this);
    }

    public void pinProceed(View view) {
        // All checks and the request build happen in submitPayment.
        submitPayment();
    }

    public void showCvvHelp(View view) {
        // A new dialog is built on every call.
        Dialog dialog = new Dialog(this);
        dialog.setTitle("What is a CVC/CVV");
        dialog.setContentView(Layouts.dialog_cvv_help);
        dialog.show();
    }
}
