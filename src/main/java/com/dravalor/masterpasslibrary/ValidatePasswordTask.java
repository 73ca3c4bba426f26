/*
 * Checks the entered password through the session on a background thread behind a non-cancelable
 * progress dialog, then acts on the returned status string. VALIDATED starts loading the profile
 * and marks the user as authed. RESET starts a sync and closes the screen. FAILED or any other
 * status marks the password field. Caught exceptions are recorded in error, and a
 * BadBlockException gets a retry with a fresh task.
 */
package com.dravalor.masterpasslibrary;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.Gravity;
import android.widget.Toast;

import com.dravalor.card.StatusResponse3;
import com.dravalor.error.BadBlockException;
import com.dravalor.error.CryptoException;
import com.dravalor.error.ServerException;
import com.dravalor.masterpasslibrary.tasks.ProfileTask;
import com.dravalor.masterpasslibrary.utils.AppHelper;

public class ValidatePasswordTask extends AsyncTask<Void, Object, StatusResponse3> {
    final EnterPasswordActivity activity;
    private ProgressDialog progressDialog;
    private Exception error;

    public ValidatePasswordTask(EnterPasswordActivity activity) {
        this.activity = activity;
    }

    protected StatusResponse3 validatePassword(Void... voids) {
        StatusResponse3 response = null;
        try {
            // activity.password is read here on the background thread, so it must be set before
            // execute.
            response = HomeTabsActivity.session.validatePassword(activity.password);
        } catch (BadBlockException bbE) {
            error = bbE;
        } catch (ServerException se) {
            error = se;
        } catch (CryptoException e) {
            error = e;
        }
        return response;
    }

    protected void handleValidation(StatusResponse3 response) {
        // Any exception from dismiss is printed and ignored so the result is still handled.
        if (progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (error instanceof BadBlockException) {
            // A BadBlockException offers a retry with a new task. Any other error shows a toast.
            AppHelper.showRetryDialog(activity, new ValidatePasswordTask(activity));
        } else if (error != null) {
            Toast.makeText(activity, "Error, please try again", Toast.LENGTH_SHORT).show();
        } else if (response != null) {
            // Statuses are compared ignoring case, so "validated" and "VALIDATED" both match.
            if (response.getStatus().equalsIgnoreCase("VALIDATED")) {
                // The same dialog object is handed to ProfileTask, and the authed preference is
                // set right after that task starts.
                new ProfileTask(activity, progressDialog).execute();
                AppHelper.putBooleanPreference(activity, "authed", true);
            } else if (response.getStatus().equalsIgnoreCase("RESET")) {
                // Unlike FAILED, this path closes the screen after telling the user the profile
                // was reset.
                AppHelper.startSync(activity, false);
                Toast toast = Toast.makeText(activity,
                        "Password Retries Exceeded, Profile has been reset",
                        Toast.LENGTH_LONG);
                toast.setGravity(Gravity.BOTTOM, 0, 0);
                toast.show();
                activity.finish();
            } else if (response.getStatus().equalsIgnoreCase("FAILED")) {
                // The screen stays open with the error on the password field so the user can try
                // again. Unknown statuses use the same field with a general message.
                activity.passwordView.setError("Incorrect");
            } else {
                activity.passwordView
                        .setError("Error validating, please try again");
            }
        }
    }

    @Override
    protected StatusResponse3 doInBackground(Void... voids) {
        return validatePassword(voids);
    }

    @Override
    protected void onPostExecute(StatusResponse3 response) {
        handleValidation(response);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The dialog is created here on the UI thread and kept in the field so handleValidation
        // can dismiss it.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle("Validating Password");
        progressDialog.setMessage(activity.getString(StringIds2.progressMessage));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
}
