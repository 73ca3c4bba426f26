/*
 * Asks for the same PIN, CVV or profile password as PinActivity, but inside a non-cancelable
 * AlertDialog on a plain Activity. onCreate reads the "product" ResponseBean and the default card,
 * picks mode and inputs by the same routes and shows the amount. It then shows the dialog and
 * replaces the OK button's click listener, so submitPayment runs while the dialog stays open.
 * submitPayment fills the shared request and starts PinDialogVerifyTask with this activity.
 * showHtmlDialog shows the stored receipt HTML for a transaction in a second non-cancelable
 * dialog.
 */
package com.dravalor.masterpasslibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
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

public class PinDialogActivity extends Activity {

    protected final String TAG = PinDialogActivity.class.getSimpleName();
    /**
     * Its amount may be overwritten with amount plus tip in onCreate before submitPayment reads
     * it.
     */
    ResponseBean response;
    Record request = new Record();
    /**
     * Kept so the OK button can be reached after show(). It stays null when onCreate submits early
     * in mode 1.
     */
    AlertDialog dialog;
    Long transactionId;
    ProgressDialog progressDialog;
    EditText cvvField;
    EditText pinField;
    EditText passwordField;
    /**
     * pin and password are kept on the activity and are set only in modes 0 and 2. request does
     * not receive them here.
     */
    String pin;
    String password;
    // 0 = PIN entry, 1 = CVV only, 2 = profile password
    int mode;
    BillingAddress cardInfo;

    /**
     * Modes and length rules match PinActivity: 3 or 4 CVV digits for cards needing one in modes 0 and
     * 1, at least 4 PIN digits in mode 0, and at least 6 password characters in mode 2. The first
     * failure sets the error and returns.
     */
    final void submitPayment() {
        if ((this.mode == 0 || this.mode == 1) && this.cardInfo.needCvv) {
            // The type match ignores case, so "AMEX" also needs 4 digits.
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
        if (this.mode == 0) {
            if (this.pinField.getText().length() < 4) {
                this.pinField.setError(getString(Strings.invalid_pin));
                this.pinField.requestFocus();
                return;
            }
            this.pin = this.pinField.getText().toString();
        } else if (this.mode == 2) {
            if (this.passwordField.getText().length() < 6) {
                this.passwordField.setError("Min Length 6 characters");
                this.passwordField.requestFocus();
                return;
            }
            this.password = this.passwordField.getText().toString();
        }

        // Unlike PinActivity, the keyboard is not hidden before the request is built.
        this.request.code = this.response.getCode();
        this.request.location = LocationHelper.getLocationInfo(PinDialogActivity.this);
        this.request.cardId = this.cardInfo.id;
        // Billing and shipping ids are read from local config only when the response requests
        // them.
        if (this.response.isRequestBilling()) {
            request.billingId = LocalDatabase.getConfig(3);
        }
        if (this.response.isRequestShipping()) {
            request.shippingId = LocalDatabase.getConfig(4);
        }

        // The reference value is copied only when the response has a reference name.
        if (this.response.getExtraReferenceName() != null) {
            this.request.extraReference = this.response.getExtraReferenceValue();
        }


        if (this.response.getAmountString() == null) {
            this.request.amount = this.response.getAmount();
        }

        // The net rule: the amount is sent when a partial payment is requested or when no
        // display string exists.
        if (this.response.isRequestPartialPayment()) {
            this.request.amount = this.response.getAmount();
        } else if (this.response.getAmountString() == null) {
            this.request.amount = this.response.getAmount();
        }

        // The tip goes out as the string form of getTipAmount, such as "15.50". For responses
        // without Masterpass data, onCreate has also added it into the amount.
        if (this.response.isRequestTip()) {
            this.request.tip = "" + this.response.getTipAmount();
        }

        // The task is built with this activity, and execute gets no arguments.
        PinDialogVerifyTask pinDialogVerifyTask = new PinDialogVerifyTask(PinDialogActivity.this);
        pinDialogVerifyTask.execute(new Void[0]);
    }

    /**
     * Shows the receipt stored for transactionId; LocalDatabase must hold one, since getReceipt's
     * result is used without a check. The dialog cannot be closed by back or by an outside touch,
     * and its only button, OK, is handled by PinDialogCancelClickListener.
     */
    public void showHtmlDialog(long transactionId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(DrawableIds.dialog_icon);
        builder.setTitle(Strings.dialog_title);
        builder.setCancelable(false);
        View contentView = getLayoutInflater().inflate(Layouts.dialog_html, (ViewGroup) getCurrentFocus());
        builder.setView(contentView);
        WebView webView = contentView.findViewById(ViewIds.web_view);
        webView.loadData(LocalDatabase.getReceipt(transactionId).getHtmlContent(), "text/html", "UTF-8");
        builder.setPositiveButton(getString(Strings.button_ok), new PinDialogCancelClickListener(PinDialogActivity.this));
        builder.create().show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracking starts once here. onPause and onResume only call super, so unlike PinActivity,
        // tracking is not restarted on resume and location is not read on pause.
        LocationHelper.startTracking(PinDialogActivity.this);
        // The no-title feature must be requested before any content is added, which is
        // why it comes ahead of all dialog building.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The extras and the default card are used without null checks, so the intent must carry a
        // ResponseBean under "product".
        this.response = (ResponseBean) getIntent().getExtras().get("product");
        this.progressDialog = new ProgressDialog(this);
        if (AppHelper.environment == null || HomeTabsActivity.session == null) {
            AppHelper.initialize(PinDialogActivity.this);
        }
        this.cardInfo = LocalDatabase.getDefaultCard();
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setIcon(DrawableIds.dialog_icon);
        dialogBuilder.setTitle(Strings.dialog_title);
        dialogBuilder.setCancelable(false);
        View dialogContent = getLayoutInflater().inflate(Layouts.dialog_pin, (ViewGroup) getCurrentFocus());
        dialogBuilder.setView(dialogContent);
        TextView merchantText = dialogContent.findViewById(ViewIds.merchant_name);
        merchantText.setText(this.response.getMerchantName());
        TextView amtTxt = dialogContent.findViewById(ViewIds.amount);
        this.passwordField = dialogContent.findViewById(ViewIds.profile_password);
        this.pinField = dialogContent.findViewById(ViewIds.pin);
        // Unlike PinActivity, the PIN field is made numeric and masked in every mode, even when
        // its row is hidden.
        this.pinField.setInputType(InputType.TYPE_CLASS_NUMBER);
        this.pinField.setTransformationMethod(new PasswordTransformationMethod());
        TextView label = dialogContent.findViewById(ViewIds.dialog_input_label);
        LinearLayout cvvLayout = dialogContent.findViewById(ViewIds.cvv_layout);
        LinearLayout pinLayout = dialogContent.findViewById(ViewIds.dialog_pin_layout);

        LinearLayout pwdLayout = dialogContent.findViewById(ViewIds.password_layout);
        this.cvvField = dialogContent.findViewById(ViewIds.cvv);
        String cvvKey = AppHelper.getCardCvvKey(this.cardInfo.id);
        String savedPin = "";
        // The CVV is never kept, so savedPin stays empty and the CVV is asked for; a value an
        // earlier version saved under the card's CVV key is removed.
        AppHelper.removePreference(PinDialogActivity.this, cvvKey);
        // The routes match PinActivity. The card method decides mode 0 or 1 for on-us Masterpass
        // data and for no Masterpass data, while Masterpass data that is not on-us asks for the
        // profile password as mode 2.
        if (this.response.hasMasterpassData()) {
            if (this.response.isOnUs()) {
                pwdLayout.setVisibility(View.GONE);
                if (this.cardInfo.method == TransactionType.typeAmt) {
                    this.mode = 0;
                    // savedPin is always "" here, so this depends only on needCvv. When a CVV is
                    // needed, a watcher is attached and the CVV row is shown beside the PIN.
                    if (!this.cardInfo.needCvv || !savedPin.equals("")) {
                        cvvLayout.setVisibility(View.GONE);
                        label.setText(getString(Strings.enter_pin));
                    } else {
                        this.cvvField.addTextChangedListener(new PinDialogInputWatcher(PinDialogActivity.this));
                        cvvLayout.setVisibility(View.VISIBLE);
                        label.setText(getString(Strings.enter_cvv_and_pin));
                    }
                } else if (this.cardInfo.method == TransactionType.typeSecureCode) {
                    this.mode = 1;
                    pinLayout.setVisibility(View.GONE);
                    if (!this.cardInfo.needCvv || !savedPin.equals("")) {
                        cvvLayout.setVisibility(View.GONE);
                        // Mode 1 with no CVV needed reads no fields, so payment is submitted
                        // before any dialog exists. The return means the dialog, amount and
                        // buttons are never set up.
                        submitPayment();
                        return;
                    }
                    cvvLayout.setVisibility(View.VISIBLE);
                    label.setText(getString(Strings.enter_cvv));
                }
            } else {
                // For Masterpass data that is not on-us, only the profile password row is shown
                // and mode becomes 2.
                label.setText("Enter Profile Password");
                pinLayout.setVisibility(View.GONE);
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
                if (!this.cardInfo.needCvv || !savedPin.equals("")) {
                    cvvLayout.setVisibility(View.GONE);
                    label.setText(getString(Strings.enter_pin));
                } else {
                    // This branch attaches PinDialogEntryWatcher, while the on-us branch above
                    // attaches PinDialogInputWatcher.
                    this.cvvField.addTextChangedListener(new PinDialogEntryWatcher(PinDialogActivity.this));
                    cvvLayout.setVisibility(View.VISIBLE);
                    label.setText(getString(Strings.enter_cvv_and_pin));
                }
            } else if (this.cardInfo.method == TransactionType.typeSecureCode) {
                this.mode = 1;
                pinLayout.setVisibility(View.GONE);
                if (!this.cardInfo.needCvv || !savedPin.equals("")) {
                    cvvLayout.setVisibility(View.GONE);
                    submitPayment();
                    return;
                }
                cvvLayout.setVisibility(View.VISIBLE);
                label.setText(getString(Strings.enter_cvv));
            }
        }

        // With Masterpass data, the amount text is the display string, or is hidden when there is
        // none. Otherwise it is currency plus amount for a partial payment or a missing display
        // string, and the display string in all other cases.
        if (this.response.hasMasterpassData()) {
            if (this.response.getAmountString() == null) {
                amtTxt.setVisibility(View.GONE);
            } else {
                amtTxt.setText(this.response.getAmountString());
            }
        } else {
            if (this.response.isRequestPartialPayment()) {
                amtTxt.setText(this.response.getCurrency() + " " + this.response.getAmount());
            } else if (this.response.getAmountString() == null) {
                amtTxt.setText(this.response.getCurrency() + " " + this.response.getAmount());
            } else {
                amtTxt.setText(this.response.getAmountString());
            }

            // The response amount becomes amount plus tip, so "100.00" with 15.50 gives "115.50".
            // submitPayment then sends this total when it sets request.amount, and the dialog
            // shows currency and total.
            if (this.response.isRequestTip()) {
                BigDecimal totalAmt = new BigDecimal(this.response.getAmount()).add(this.response.getTipAmount());
                this.response.setAmount(totalAmt.toString());
                amtTxt.setText(this.response.getCurrency() + " " + totalAmt);
            }
        }
        // Cancel goes to PinDialogProductClickListener. The OK listener set here is replaced after
        // show() below.
        dialogBuilder.setNegativeButton(getString(Strings.button_cancel), new PinDialogProductClickListener(PinDialogActivity.this));
        dialogBuilder.setPositiveButton(getString(Strings.button_ok), new PinDialogNoOpClickListener(PinDialogActivity.this));
        this.dialog = dialogBuilder.create();
        this.dialog.show();
        // getButton returns the button only after show().
        // Replacing its click listener stops the automatic dismiss, so validation errors stay
        // visible inside the open dialog.
        this.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new PinDialogButtonClickListener(PinDialogActivity.this));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void showCvvHelp(View view) {
        // A new help dialog is built on every call.
        Dialog dialog = new Dialog(this);
        dialog.setTitle("What is a CVC/CVV");
        dialog.setContentView(Layouts.dialog_cvv_help);
        dialog.show();
    }
}
