/*
 * Background task that authorises a pending transaction on PinActivity by PIN, 3-D Secure result
 * or password, chosen by activity.mode, and then routes the outcome. It reuses the activity's own
 * progressDialog rather than creating one. The transaction id is copied onto the activity during
 * the background step; on a fieldOne status handleValidationResult starts PinActivityPollTask and
 * saves that id as the "skipReceiptNotify" preference.
 */
package com.dravalor.masterpasslibrary;

import android.os.AsyncTask;
import android.widget.Toast;

import com.dravalor.masterpasslibrary.utils.AppHelper;
import com.dravalor.error.BadBlockException;
import com.dravalor.error.CryptoException;
import com.dravalor.error.ServerException;
import com.dravalor.core.model.address.Challenge;
import com.dravalor.card.FieldNumbers;
import com.dravalor.card.TransactionResponse;

class PinValidationTask extends AsyncTask {
    final PinActivity activity;
    /**
     * Written on the background thread and read in handleValidationResult, where only a
     * BadBlockException changes the outcome, by offering a retry with a fresh task.
     */
    Exception error;

    PinValidationTask
            (PinActivity activity) {
            super();
            this.activity = activity;
    }

    protected TransactionResponse validatePin(Void... params) {

        TransactionResponse transactionResponse = null;
        try {
            // mode 0: PIN, 1: 3-D Secure result, 2: password
            if (activity.mode == 0) {
                transactionResponse = HomeTabsActivity.session.authorizeWithPin(activity.request, activity.pin);
            } else if (activity.mode == 1) {
                // The 3-D Secure PaRes and secure code id travel in the Challenge's paRes and
                // secureCodeId fields.
                Challenge pares = new Challenge();
                pares.paRes = activity.response.getPaRes();
                pares.secureCodeId = activity.response.getSecureCodeId();
                transactionResponse = HomeTabsActivity.session.authorizeWithSecureCode(activity.request, pares);
            } else if (activity.mode == 2) {
                transactionResponse = HomeTabsActivity.session.authorizeWithPassword(activity.request, activity.password);
            }
            // Reached only when the authorise call returned without throwing; keeps the id on the
            // activity so handleValidationResult can store it later.
            activity.transactionId = transactionResponse.getTransactionId();
        } catch (BadBlockException e) {
            this.error = e;
        } catch (ServerException e) {
            this.error = e;
        } catch (CryptoException e) {
            this.error = e;
        }

        return transactionResponse;
    }

    protected void handleValidationResult(TransactionResponse response) {
        if (activity.progressDialog.isShowing()) {
            try {
                activity.progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (this.error instanceof BadBlockException) {
            AppHelper.showRetryDialog(activity, new PinValidationTask(activity));
        } else if (response != null && response.getStatus() == FieldNumbers.fieldThree) {
            activity.passwordField.setError("Invalid Password");
        } else if (response != null && response.getStatus() == FieldNumbers.fieldOne) {
            new PinActivityPollTask(activity).execute(new Void[0]);
            AppHelper.putStringPreference(activity, "skipReceiptNotify", "" + activity.transactionId);
        } else {
            Toast.makeText(activity, "Error, please try again", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return validatePin((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        handleValidationResult((TransactionResponse) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Only the dialog's text and cancel flag are set here; the dialog object belongs to
        // PinActivity and must exist before execute is called.
        activity.progressDialog.setTitle(activity.getString(R.string.pin_progress_title));
        activity.progressDialog.setMessage(activity.getString(R.string.please_wait));
        activity.progressDialog.setCancelable(false);

        activity.progressDialog.show();
    }
}
