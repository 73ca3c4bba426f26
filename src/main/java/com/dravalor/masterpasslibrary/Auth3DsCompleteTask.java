/*
 * Finishes an authentication step in the background and routes the outcome. onPreExecute shows a
 * non-cancelable progress dialog. doInBackground builds a Challenge from the activity's product,
 * calls completeAuth3Ds on the shared HomeTabsActivity.session and writes the transaction id into
 * activity.transactionRef. onPostExecute dismisses the dialog and then offers a retry, starts
 * Auth3DsTask2 or shows a toast. The error field carries a caught exception from the worker thread
 * to the UI thread.
 */
package com.dravalor.masterpasslibrary;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dravalor.card.TransactionResponse;
import com.dravalor.client.card.TransactionStatus;
import com.dravalor.error.BadBlockException;
import com.dravalor.error.CryptoException;
import com.dravalor.error.ServerException;
import com.dravalor.core.model.address.Challenge;
import com.dravalor.masterpasslibrary.utils.AppHelper;

class Auth3DsCompleteTask extends AsyncTask<Void, Void, TransactionResponse> {

    Auth3DsCompleteTask(Auth3DsCompleteActivity activity) {
        this.activity = activity;
    }

    ProgressDialog progressDialog;
    final Auth3DsCompleteActivity activity;
    /**
     * Set only on the background thread and read in onPostExecute; null means no BadBlock, Server
     * or Crypto exception was caught.
     */
    Exception error;

    protected TransactionResponse completeAuthentication(Void... params) {
        TransactionResponse value = null;
        try {
            Challenge challenge = new Challenge();
            challenge.paRes = activity.product.getPaRes();
            challenge.secureCodeId = activity.product.getSecureCodeId();
            value = HomeTabsActivity.session.completeAuth3Ds(activity.authRequest, challenge);
            // Stored before returning so the activity already holds the id when the follow-up task
            // runs.
            activity.transactionRef = value.getTransactionId();
        } catch (BadBlockException bb) {
            error = bb;
            value = null;
        } catch (ServerException se) {
            error = se;
            value = null;
        } catch (CryptoException ce) {
            error = ce;
            value = null;
        }
        return value;
    }

    protected void handleAuthResult(TransactionResponse resp) {
        if (progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // BadBlockException is the only error that offers a retry; the dialog gets a fresh task
        // because this one has already run.
        if (error instanceof BadBlockException) {
            Auth3DsCompleteTask task = new Auth3DsCompleteTask(activity);
            AppHelper.showRetryDialog(activity, task);
        } else if (resp != null && resp.getStatus() == TransactionStatus.TRANSACTION_COMPLETE) {
            // Runs only when the status is TRANSACTION_COMPLETE; a ServerException, a
            // CryptoException or any other status falls through to the toast.
            Auth3DsTask2 task = new Auth3DsTask2(activity);
            task.execute();
        } else {
            String message = "Error, please try again";
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected TransactionResponse doInBackground(Void[] params) {
        return completeAuthentication(params);
    }

    @Override
    protected void onPostExecute(TransactionResponse result) {
        handleAuthResult(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle(activity.getString(R.string.authenticating));
        progressDialog.setMessage(activity.getString(R.string.processing));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
}
