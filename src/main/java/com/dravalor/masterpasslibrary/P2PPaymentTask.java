/*
 * Background task that asks the shared session for a payment request of the fixed amount "200.00"
 * and shows the result on P2PActivity. onPreExecute shows a non-cancelable progress dialog,
 * doInBackground runs requestPayment, and onPostExecute passes the response to
 * handlePaymentResult, which dismisses the dialog first. Any exception is logged and stored in
 * error, leaving the response null.
 */
package com.dravalor.masterpasslibrary;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.dravalor.masterpasslibrary.utils.AppHelper;
import com.dravalor.error.BadBlockException;
import com.dravalor.card.ErrorResponse;

public class P2PPaymentTask extends AsyncTask {
    final P2PActivity activity;
    private ProgressDialog progressDialog;
    private Exception error;

    public P2PPaymentTask
            (P2PActivity activity) {
            super();
            this.activity = activity;
    }

    /**
     * Catches every Exception, not only the library ones, so any failure ends as a null response
     * rather than a crash of the background thread.
     */
    protected ErrorResponse requestPayment(Void... params) {
        ErrorResponse response = null;

        try {
            response = HomeTabsActivity.session.requestPayment("200.00");
        } catch (Exception e) {

            e.printStackTrace();
            error = e;
        }

        return response;
    }

    protected void handlePaymentResult(ErrorResponse response) {
        if (progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A BadBlockException leads to a retry dialog running a fresh task, because an AsyncTask
        // instance can run only once; any other failure has a null response and falls through to
        // the generic toast.
        if (error instanceof BadBlockException) {
            AppHelper.showRetryDialog(activity, new P2PPaymentTask(activity));
        } else if (response != null) {

            // A response carrying a code counts as success: the code is shown and the QR image
            // revealed. Without one, the response message is shown and the screen closes.
            if (response.hasCode()) {
                Toast.makeText(activity, response.getCode(), Toast.LENGTH_LONG).show();
                activity.qrImage.setVisibility(View.VISIBLE);
            } else {
                Toast.makeText(activity, response.getMessage(), Toast.LENGTH_LONG).show();
                activity.finish();
                activity.qrImage.setVisibility(View.GONE);
            }
        } else {
            Toast.makeText(activity, "Error, please try again", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return requestPayment((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        handlePaymentResult((ErrorResponse) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle("Processing");
        progressDialog.setMessage(activity.getString(R.string.processing_message));
        progressDialog.setCancelable(false);

        progressDialog.show();
    }
}
