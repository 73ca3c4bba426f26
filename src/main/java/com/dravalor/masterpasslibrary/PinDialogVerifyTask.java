/*
 * Submits the payment in the background with the authentication chosen by the PinDialogActivity
 * mode, then decides on the UI thread what follows. Mode 0 pays with the PIN, mode 1 with the
 * PaRes and secure code id from the activity's response, and mode 2 with the password. The
 * transaction id is copied into the activity so PinDialogReceiptTask can poll for its receipt. A
 * fieldThree status marks the password wrong, fieldOne leads to receipt polling or a direct return
 * to App2AppActivity, and anything else gives a toast.
 */
package com.dravalor.masterpasslibrary;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dravalor.card.TransactionResponse;
import com.dravalor.card.FieldNumbers;
import com.dravalor.core.model.address.Challenge;
import com.dravalor.error.BadBlockException;
import com.dravalor.error.CryptoException;
import com.dravalor.error.ServerException;
import com.dravalor.masterpasslibrary.utils.AppHelper;

class PinDialogVerifyTask extends AsyncTask {
    Exception error;
    final PinDialogActivity activity;

    protected Object doInBackground(Object[] params) {
        return verify((Void[]) params);
    }

    protected void onPostExecute(Object result) {
        handleResponse((TransactionResponse) result);
    }

    PinDialogVerifyTask(PinDialogActivity pinDialogActivity) {
        this.activity = pinDialogActivity;
    }

    protected void onPreExecute() {
        super.onPreExecute();
        this.activity.progressDialog = new ProgressDialog(this.activity);
        this.activity.progressDialog.setTitle(this.activity.getString(StringIds2.paymentProgressTitle));
        this.activity.progressDialog.setMessage(this.activity.getString(StringIds2.progressMessage));
        this.activity.progressDialog.setCancelable(false);
        this.activity.progressDialog.show();
    }

    protected TransactionResponse verify(Void... voids) {
        TransactionResponse transactionResponse;
        try {
            if (this.activity.mode == 0) {
                transactionResponse = HomeTabsActivity.session.payWithPin(this.activity.request, this.activity.pin);
            } else if (this.activity.mode == 1) {
                // The challenge is built from the activity's response, so response must be
                // non-null in mode 1.
                Challenge cardAuth = new Challenge();
                cardAuth.paRes = this.activity.response.getPaRes();
                cardAuth.secureCodeId = this.activity.response.getSecureCodeId();
                transactionResponse = HomeTabsActivity.session.payWithSecureCode(this.activity.request, cardAuth);
            } else {
                if (this.activity.mode == 2) {
                    transactionResponse = HomeTabsActivity.session.payWithPassword(this.activity.request, this.activity.password);
                } else {
                    transactionResponse = null;
                }
            }
            // The id is stored on the activity before returning, so both the receipt task and
            // App2AppActivity.finishWithResult read it later.
            this.activity.transactionId = transactionResponse.getTransactionId();
        } catch (BadBlockException e) {
            this.error = e;
            transactionResponse = null;
        } catch (CryptoException e) {
            this.error = e;
            transactionResponse = null;
        } catch (ServerException e) {
            this.error = e;
            transactionResponse = null;
        }
        return transactionResponse;
    }

    protected void handleResponse(TransactionResponse transactionResponse) {
        if (this.activity.progressDialog.isShowing()) {
            try {
                this.activity.progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (this.error instanceof BadBlockException) {
            // A new task is built because an AsyncTask instance runs only once. It reads the same
            // activity fields, so the same request is sent again.
            AppHelper.showRetryDialog(this.activity, new PinDialogVerifyTask(this.activity));
        } else if (transactionResponse != null && transactionResponse.getStatus() == FieldNumbers.fieldThree) {
            this.activity.passwordField.setError("Invalid Password");
        } else if (transactionResponse != null && transactionResponse.getStatus() == FieldNumbers.fieldOne) {
            // Without a deep-link App2AppActivity, the receipt is fetched and handled by
            // PinDialogReceiptTask, which reports back only if App2AppActivity is processing.
            if (App2AppActivity.instance == null || !App2AppActivity.instance.fromDeepLink) {
                new PinDialogReceiptTask(this.activity).execute(new Void[0]);
                return;
            }
            // For a deep link with a usable return URL, the result goes back at once and no
            // receipt is fetched. The product dialog, the PIN dialog and this activity are all
            // closed.
            if (!"INVALID".equalsIgnoreCase(App2AppActivity.returnUrl)) {
                App2AppActivity.instance.finishWithResult(false, false, this.activity.transactionId);
                if (ProductDialogActivity.instance != null) {
                    ProductDialogActivity.instance.finish();
                }
                if (this.activity.dialog != null && this.activity.dialog.isShowing()) {
                    try {
                        this.activity.dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                this.activity.finish();
                return;
            }
            // With an "INVALID" return URL, the transaction id is stored under "skipReceiptNotify"
            // as text (id 42 becomes "42") before polling, and the receipt task then shows the
            // HTML dialog.
            AppHelper.putStringPreference(this.activity, "skipReceiptNotify", "" + this.activity.transactionId);
            new PinDialogReceiptTask(this.activity).execute(new Void[0]);
        } else {
            Toast.makeText(this.activity, "Error, please try again", Toast.LENGTH_SHORT).show();
        }
    }
}
