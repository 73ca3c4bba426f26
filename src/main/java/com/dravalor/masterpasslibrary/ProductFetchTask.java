/*
 * Looks up the activity's purchase code on the shared session with source App2App and turns a
 * found code into a ResponseBean. Errors reach onPostExecute through the error field. From there
 * the task shows a cancelable retry dialog, shows an alert with the server message, finishes with
 * a result, or opens ProductDialogActivity.
 */
package com.dravalor.masterpasslibrary;

import android.content.Intent;
import android.os.AsyncTask;

import com.dravalor.card.PaymentOptionsResponse;
import com.dravalor.error.BadBlockException;
import com.dravalor.masterpasslibrary.data.ResponseBean;
import com.dravalor.masterpasslibrary.utils.AppException;
import com.dravalor.masterpasslibrary.utils.AppHelper;

import java.io.IOException;
import java.net.URLEncoder;

class ProductFetchTask extends AsyncTask<Void, Void, ResponseBean> {

    ProductFetchTask(App2AppActivity activity) {
        this.activity = activity;
    }

    final App2AppActivity activity;
    private Exception error;

    protected ResponseBean fetchProduct(Void... params) {
        ResponseBean productValue = null;
        try {

            String source = "App2App";
            // The code is URL-encoded as UTF-8 before the lookup, so a space is sent as +.
            String encodedCode = URLEncoder.encode(activity.purchaseCode, "UTF-8");
            PaymentOptionsResponse productResponse = HomeTabsActivity.session.lookupCode(encodedCode,
                    source);
            if (productResponse.hasCodeInfo()) {
                productValue = AppHelper.toResponseBean(productResponse.getCodeInfo());
            } else {
                // A response without code info becomes an AppException carrying the server
                // message, which selects the alert branch.
                throw new AppException(productResponse.getMessage());
            }
        } catch (Exception ex) {
            error = ex;
        }
        return productValue;
    }

    protected void showProduct(ResponseBean product) {

        // Only BadBlockException and IOException offer the retry dialog, built with a new task
        // because this one has already run.
        if (error instanceof BadBlockException || error instanceof IOException) {
            ProductFetchTask task = new ProductFetchTask(activity);
            AppHelper.showCancelableDialog(activity, task, true);

        } else if (error instanceof AppException) {
            String message = ((AppException) error).getMessage();
            activity.showAlert(message, null);

        } else if (product == null) {
            // Also reached when any other exception left product null.
            activity.finishWithResult(false, true, null);
        } else {
            Intent intent = new Intent(activity, ProductDialogActivity.class);
            intent.putExtra("product", product);
            activity.startActivity(intent);
            // The progress dialog belongs to the activity, and this task dismisses it only on this
            // success path.
            activity.progressDialog.dismiss();
        }
    }

    @Override
    protected ResponseBean doInBackground(Void[] params) {

        return fetchProduct(params);
    }

    @Override
    protected void onPostExecute(ResponseBean result) {
        showProduct(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
