/*
 * Registers the full mobile number with the session on a worker thread. When the server answers
 * with status SECOND, it also clears cached cards, receipts, three config values and the
 * registration_id preference. onPreExecute creates and shows the non-cancelable progress dialog
 * that onPostExecute later dismisses. onPostExecute offers a retry for BadBlockException, switches
 * the screen from mobile entry to SMS code entry on status SECOND, and otherwise puts an error on
 * the mobile number field.
 */
package com.dravalor.masterpasslibrary;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;

import com.dravalor.card.NumericConstants;
import com.dravalor.card.StatusMessage;
import com.dravalor.error.BadBlockException;
import com.dravalor.masterpasslibrary.cache.LocalDatabase;
import com.dravalor.masterpasslibrary.utils.AppHelper;

class RegisterTask extends AsyncTask<Void, Void, StatusMessage> {
    final RegisterActivity activity;

    private ProgressDialog progressDialog;
    /**
     * Holds the exception caught by registerUser; only BadBlockException gets its own path, and
     * any other error ends in the null-status message.
     */
    private Exception error;

    RegisterTask(RegisterActivity activity) {
        this.activity = activity;
    }

    protected StatusMessage registerUser(Void... voids) {
        try {
            // Local data is cleared only after registerMobile returns with status SECOND. If it
            // throws, nothing is cleared and null comes back.
            StatusMessage result = HomeTabsActivity.session.registerMobile(activity.fullMobileNumber);
            if (NumericConstants.SECOND != result.getStatus()) {
                return result;
            }

            // Clear Local Database
            LocalDatabase.clearTable("cards");
            LocalDatabase.clearTable("receipts");
            LocalDatabase.setConfig(4, 0L);
            LocalDatabase.setConfig(3, 0L);
            LocalDatabase.setConfig(5, 0L);
            AppHelper.removePreference(activity, "registration_id");

            return result;
        } catch (Exception e) {
            error = e;
            return null;
        }
    }

    @Override
    protected StatusMessage doInBackground(Void... voids) {
        return registerUser(voids);
    }

    @Override
    protected void onPostExecute(StatusMessage statusMessage) {
        if (progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The return keeps the null status that follows a block error from also marking the mobile
        // field.
        if (error instanceof BadBlockException) {
            // Retry
            AppHelper.showRetryDialog(activity, new RegisterTask(activity));
            return;
        }

        // A null status means registerMobile or the clearing steps threw; a non-null status other
        // than SECOND means the server did not accept the number.
        if (statusMessage != null) {
            if (NumericConstants.SECOND == statusMessage.getStatus()) {
                // Hides mobile entry and shows SMS code entry, then focuses the code field so the
                // user can type the received code.
                activity.smsInputLayout.setVisibility(View.VISIBLE);
                activity.mobileInputLayout.setVisibility(View.GONE);
                activity.changeMobileButton.setVisibility(View.VISIBLE);
                activity.sendCodeButton.setVisibility(View.GONE);
                activity.smsCodeInput.requestFocus();
            } else {
                activity.mobileNumberInput.setError("Invalid mobile number, please verify");
            }
        } else {
            activity.mobileNumberInput.setError("Invalid mobile number");
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle("Processing");
        progressDialog.setMessage(activity.getString(StringIds2.progressMessage));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
}
