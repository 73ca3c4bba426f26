/*
 * Sends the activity's billing address to the session on a background thread, either as an update
 * or as a new entry. On the UI thread the result decides between several paths. Status 1 updates
 * SessionCache and closes the screen. Status 3 forces a new sign-in. Any other status shows an
 * error. Caught exceptions go through the error field, and a BadBlockException gets a retry with a
 * fresh task.
 */
package com.dravalor.masterpasslibrary;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.dravalor.card.StatusResponse4;
import com.dravalor.error.BadBlockException;
import com.dravalor.error.CryptoException;
import com.dravalor.error.ServerException;
import com.dravalor.masterpasslibrary.cache.SessionCache;
import com.dravalor.masterpasslibrary.utils.AppHelper;

public class UpdateBillingTask extends AsyncTask<Void, Object, StatusResponse4> {
    final BillingAddressActivity activity;
    private ProgressDialog progressDialog;
    private Exception error;

    public UpdateBillingTask(BillingAddressActivity activity) {
        this.activity = activity;
    }

    protected StatusResponse4 updateBilling(Void... voids) {
        StatusResponse4 response = null;
        try {
            // isUpdate chooses between editing and creating. The same billingAddress object is
            // later written into SessionCache, so it must not change while the task runs.
            response = HomeTabsActivity.session.updateBilling(activity.isUpdate, activity.billingAddress);
        } catch (BadBlockException bbE) {
            error = bbE;
        } catch (ServerException se) {
            error = se;
        } catch (CryptoException e) {
            error = e;
        }
        return response;
    }

    /**
     * A null response leaves the activity open: a BadBlockException offers a retry, any other
     * error shows a message.
     */
    protected void handleBillingUpdate(StatusResponse4 response) {
        if (progressDialog.isShowing()) {
            // Any exception from dismiss is printed and ignored so the result is still handled.
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (error instanceof BadBlockException) {
            AppHelper.showRetryDialog(activity, new UpdateBillingTask(activity));
        } else if (error != null) {
            Toast.makeText(activity, "Error, Please try again",
                    Toast.LENGTH_SHORT).show();
        } else if (response != null) {
            if (response.getStatus() == 1) {
                String message;
                if (activity.isUpdate) {
                    message = "Updated Billing Details";
                    SessionCache.verifyBillingAddress(activity.billingAddress);
                } else {
                    message = "Added New Billing Details";
                    // A new address takes its id from the response before it is cached, so the
                    // cached entry carries that id.
                    activity.billingAddress.id = response.getDataId();
                    SessionCache.addBillingAddress(activity.billingAddress);
                }
                // Summaries are rebuilt after either change so they match the cached addresses.
                SessionCache.refreshBillingSummaries();
                Toast.makeText(activity, message,
                        Toast.LENGTH_SHORT).show();
                activity.updateButton.setVisibility(View.VISIBLE);
                activity.createButton.setVisibility(View.GONE);
                activity.finish();
            } else if (response.getStatus() == 3) {
                // Clearing the authed preference makes the user sign in again. The profile tabs
                // screen, if open, is closed as well so the user returns to the password screen.
                AppHelper.putBooleanPreference(activity, "authed", false);
                Toast.makeText(activity, "Please sign in to continue",
                        Toast.LENGTH_LONG).show();
                Intent intent = new Intent(activity, EnterPasswordActivity.class);
                activity.startActivity(intent);
                activity.finish();
                if (ProfileTabsActivity.instance != null)
                    ProfileTabsActivity.instance.finish();
            } else {
                // Statuses other than 1 and 3 keep the activity open so the user can resubmit.
                Toast.makeText(activity, "Error, Please try again",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected StatusResponse4 doInBackground(Void... voids) {
        return updateBilling(voids);
    }

    @Override
    protected void onPostExecute(StatusResponse4 response) {
        handleBillingUpdate(response);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle("Updating Contact");
        progressDialog.setMessage(activity.getString(StringIds2.progressMessage));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
}
