/*
 * Saves the activity's shipping address through the session on a worker thread, either updating an
 * existing one or adding a new one, depending on activity.updating. onPreExecute creates the
 * progress dialog that onPostExecute dismisses, so they rely on AsyncTask's order. On status 1,
 * onPostExecute updates SessionCache and closes the screen. On status 3 it sends the user back to
 * sign in, and other statuses or caught exceptions show an error toast.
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

public class UpdateShippingTask extends AsyncTask<Void, Void, StatusResponse4> {
    final ShippingAddressActivity activity;

    /**
     * Set only for the three caught exception types; any other exception thrown by updateShipping
     * leaves this method uncaught.
     */
    private Exception error;
    private ProgressDialog progressDialog;

    public UpdateShippingTask(ShippingAddressActivity activity) {
        this.activity = activity;
    }

    protected StatusResponse4 updateShipping(Void... voids) {
        StatusResponse4 response = null;

        try {
            // The same updating flag is read again in onPostExecute to pick the toast text and the
            // cache step.
            response = HomeTabsActivity.session.updateShipping(activity.updating, activity.shippingAddress);
        } catch (BadBlockException e) {
            error = e;
        } catch (ServerException e) {
            error = e;
        } catch (CryptoException e) {
            error = e;
        }

        return response;
    }

    @Override
    protected StatusResponse4 doInBackground(Void... voids) {
        return updateShipping(voids);
    }

    @Override
    protected void onPostExecute(StatusResponse4 statusResponse) {
        // Dismiss failures are only logged, so the outcome handling below still runs.
        if (progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Only BadBlockException retries. Other caught errors leave statusResponse null and show
        // the error message.
        if (error instanceof BadBlockException) {
            // Retry
            AppHelper.showRetryDialog(activity, new UpdateShippingTask(activity));
        } else if (error != null) {
            Toast.makeText(activity, "Error, Please try again", Toast.LENGTH_SHORT).show();
        } else if (statusResponse != null) {
            if (statusResponse.getStatus() == 1) {
                String msg;
                if (activity.updating) {
                    msg = "Updated Shipping Details";
                    SessionCache.verifyShippingAddress(activity.shippingAddress);
                } else {
                    msg = "Added New Shipping Details";
                    // A new address takes the id returned by the server before it is added to the
                    // cache.
                    activity.shippingAddress.id = statusResponse.getDataId();
                    SessionCache.addShippingAddress(activity.shippingAddress);
                }
                // Runs after both branches, so the cached summaries include the updated or added
                // address.
                SessionCache.refreshShippingSummaries();
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();

                activity.updateButton.setVisibility(View.VISIBLE);
                activity.createButton.setVisibility(View.GONE);

                activity.finish();
            } else if (statusResponse.getStatus() == 3) {
                // Not authned
                AppHelper.putBooleanPreference(activity, "authed", false);
                Toast.makeText(activity, "Please sign in to continue", Toast.LENGTH_LONG).show();

                Intent signIn = new Intent(activity, EnterPasswordActivity.class);
                activity.startActivity(signIn);
                activity.finish();
                if (ProfileTabsActivity.instance != null) {
                    ProfileTabsActivity.instance.finish();
                }
            } else {
                Toast.makeText(activity, "Error, Please try again", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle("Updating Contact");
        progressDialog.setMessage(activity.getString(StringIds2.updatingContactMessage));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
}
