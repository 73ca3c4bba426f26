/*
 * Looks up the activity's code through the session on a worker thread, converts the result into a
 * ResponseBean and routes the user in onPostExecute. onPreExecute creates the progress dialog that
 * onPostExecute dismisses, so the two must run in AsyncTask's order. fetchProduct keeps any
 * exception in the error field and returns null, and onPostExecute checks that field before the
 * result. Block and I/O errors offer a retry, AppException shows the server message, and a product
 * opens VasActivity or ProductActivity. A null result with no error either ends an app-to-app
 * request or shows the invalid code message.
 */
package com.dravalor.masterpasslibrary;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

import com.dravalor.card.PaymentOptionsResponse;
import com.dravalor.error.BadBlockException;
import com.dravalor.masterpasslibrary.data.ResponseBean;
import com.dravalor.masterpasslibrary.utils.AppException;
import com.dravalor.masterpasslibrary.utils.AppHelper;

import java.io.IOException;
import java.net.URLEncoder;

class ProductLookupTask extends AsyncTask<Void, Void, ResponseBean> {
    final QueryActivity activity;

    /**
     * Set on the worker thread when the lookup fails and read in onPostExecute to choose the
     * outcome.
     */
    private Exception error;
    private ProgressDialog progressDialog;

    ProductLookupTask(QueryActivity activity) {
        super();
        this.activity = activity;
    }

    protected ResponseBean fetchProduct(Void... voids) {
        try {
            // The code is URL-encoded as UTF-8 before it is sent along with the activity's method.
            PaymentOptionsResponse result = HomeTabsActivity.session.lookupCode(URLEncoder.encode(activity.code, "UTF-8"), activity.method);

            // A response without code info becomes an AppException that carries the server's
            // message, so onPostExecute can show that text.
            if (!result.hasCodeInfo()) {
                AppException ex = new AppException(result.getMessage());
                throw ex;
            }

            return AppHelper.toResponseBean(result.getCodeInfo());
        } catch (Exception e) {
            error = e;
            return null;
        }
    }

    @Override
    protected ResponseBean doInBackground(Void... voids) {
        return fetchProduct(voids);
    }

    @Override
    protected void onPostExecute(ResponseBean product) {
        // Dismiss failures are only logged, so the outcome handling below still runs.
        if (progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The retry builds a new task because an AsyncTask instance can execute only once.
        if (error instanceof BadBlockException || error instanceof IOException) {
            // Retry
            AppHelper.showCancelableDialog(activity, new ProductLookupTask(activity), true);
        } else if (error instanceof AppException) {
            String errorMsg = (((AppException) error).getMessage());
            activity.showInvalidCode(errorMsg, null);
        } else if (product != null) {
            // A non-null, non-zero VAS profile id sends the product to VasActivity; null or 0
            // sends it to ProductActivity.
            if (product.getVasProfileId() != null && product.getVasProfileId() != 0) {
                // Start VasActivity for the found Product
                Intent productIntent = new Intent(activity, VasActivity.class);
                productIntent.putExtra("product", product);
                activity.startActivity(productIntent);
                activity.finish();
            } else {
                // Start ProductActivity for the found Product
                Intent productIntent = new Intent(activity, ProductActivity.class);
                productIntent.putExtra("product", product);
                activity.startActivity(productIntent);
                activity.finish();
            }
        } else if (App2AppActivity.instance != null && App2AppActivity.instance.processing) {
            App2AppActivity.instance.finishWithResult(false, true, null);
            activity.finish();
        } else {
            activity.showInvalidCode(activity.getText(StringIds2.invalidCodeMessage).toString(), activity.getText(StringIds2.invalidCodeHint).toString());
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle(activity.getString(StringIds2.lookupTitle));
        progressDialog.setMessage(activity.getString(StringIds2.lookupMessage));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
}
