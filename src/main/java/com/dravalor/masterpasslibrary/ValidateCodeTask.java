/*
 * Checks the SMS code typed on the register screen against the session on a worker thread and
 * moves on when the server answers SECOND. validateCode returns false both for a wrong code and
 * for any exception, and it keeps the exception in error. That lets onPostExecute tell a block
 * error, which offers a retry, from a plain rejection. A valid code opens App2AppActivity with the
 * stored app-to-app code, action and data when the screen was started for app-to-app, or
 * HomeTabsActivity otherwise.
 */
package com.dravalor.masterpasslibrary;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

import com.dravalor.card.NumericConstants;
import com.dravalor.error.BadBlockException;
import com.dravalor.masterpasslibrary.utils.AppHelper;

class ValidateCodeTask extends AsyncTask<Void, Void, Boolean> {
    final RegisterActivity activity;

    /**
     * Read in onPostExecute; only a BadBlockException here changes the outcome.
     */
    private Exception error;
    private ProgressDialog progressDialog;

    ValidateCodeTask(RegisterActivity activity) {
        this.activity = activity;
    }

    protected Boolean validateCode(Void... voids) {
        try {
            int result = HomeTabsActivity.session.validateSmsCode(activity.smsCode);

            if (NumericConstants.SECOND == result) {
                return true;
            }
        } catch (Exception e) {
            error = e;
        }
        return false;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        return validateCode(voids);
    }

    @Override
    protected void onPostExecute(Boolean validated) {
        // Dismiss failures are only logged, so the outcome handling below still runs.
        if (progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (error instanceof BadBlockException) {
            // Retry
            AppHelper.showRetryDialog(activity, new ValidateCodeTask(activity));
        } else if (validated) {
            if (activity.app2app) {
                Intent i = new Intent(activity, App2AppActivity.class);
                i.putExtra("code", activity.app2appCode);
                i.setAction(activity.app2appAction);
                i.setData(activity.app2appData);
                activity.startActivity(i);
                activity.finish();
            } else {
                Intent i = new Intent(activity, HomeTabsActivity.class);
                activity.startActivity(i);
                activity.finish();
            }
        } else {
            // Non-block exceptions also end here, because validateCode returned false for them.
            activity.smsCodeInput.setError("Invalid code, please verify");
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle("Validating");
        progressDialog.setMessage(activity.getString(StringIds2.progressMessage));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
}
