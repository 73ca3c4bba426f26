/*
 * Background task that changes the profile password using the old and new values typed on
 * PasswordActivity. onPreExecute shows a non-cancelable progress dialog, doInBackground runs
 * updatePassword, and onPostExecute passes the response to handleUpdateResult. Any of the three
 * caught library exceptions is stored in error. A "SUCCESS" status, in any letter case, confirms
 * the change and closes the screen; other statuses report an incorrect password and leave it open.
 */
package com.dravalor.masterpasslibrary;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dravalor.masterpasslibrary.utils.AppHelper;
import com.dravalor.error.BadBlockException;
import com.dravalor.error.CryptoException;
import com.dravalor.error.ServerException;
import com.dravalor.card.StatusResponse3;

public class UpdatePasswordTask extends AsyncTask {
    final PasswordActivity activity;
    private ProgressDialog progressDialog;
    private Exception error;

    public UpdatePasswordTask
            (PasswordActivity activity) {
            super();
            this.activity = activity;
    }

    /**
     * Returns null when an exception was caught, which is why handleUpdateResult checks error
     * before touching the response.
     */
    protected StatusResponse3 updatePassword(Void... params) {
        StatusResponse3 response = null;

        try {
            // Both fields are read from the background thread; the old password is passed first
            // and the new one second.
            response = HomeTabsActivity.session.updatePassword(activity.oldPasswordField.getText().toString(), activity.passwordField.getText().toString());
        } catch (BadBlockException e) {
            error = e;
        } catch (ServerException e) {
            error = e;
        } catch (CryptoException e) {
            error = e;
        }

        return response;
    }

    protected void handleUpdateResult(StatusResponse3 response) {
        // Dismiss failures are only logged, so the result is still reported even if the dialog
        // cannot be closed.
        if (progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Retry uses a fresh task, because an AsyncTask instance can run only once. Other errors
        // show a toast.
        if (error instanceof BadBlockException) {
            AppHelper.showRetryDialog(activity, new UpdatePasswordTask(activity));
        } else if (error != null) {
            Toast.makeText(activity, "Error, please try again", Toast.LENGTH_SHORT).show();
        } else if (response != null) {

            if (response.getStatus().equalsIgnoreCase("SUCCESS")) {
                Toast.makeText(activity, "Updated Password", Toast.LENGTH_LONG).show();
                activity.finish();
            } else {
                Toast.makeText(activity, "Incorrect Password. Please try again", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return updatePassword((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        handleUpdateResult((StatusResponse3) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle("Updating Password");
        progressDialog.setMessage(activity.getString(R.string.please_wait));
        progressDialog.setCancelable(false);

        progressDialog.show();
    }
}
