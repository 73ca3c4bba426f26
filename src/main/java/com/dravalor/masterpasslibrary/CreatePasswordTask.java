/*
 * Background task that sends the password typed on PasswordActivity to the shared session to
 * create the profile password, then reports the outcome on the UI thread. onPreExecute shows a
 * non-cancelable progress dialog, doInBackground runs createPassword, and onPostExecute hands the
 * response to handleCreateResult, which dismisses the dialog before acting. Any of the three
 * caught library exceptions is kept in error and leaves the response null. On a "CREATED" status
 * the task sets config 6 to 1 and moves on to ProfileTabsActivity.
 */
package com.dravalor.masterpasslibrary;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.dravalor.masterpasslibrary.cache.LocalDatabase;
import com.dravalor.masterpasslibrary.utils.AppHelper;
import com.dravalor.error.BadBlockException;
import com.dravalor.error.CryptoException;
import com.dravalor.error.ServerException;
import com.dravalor.card.StatusResponse3;

public class CreatePasswordTask extends AsyncTask {
    final PasswordActivity activity;
    private ProgressDialog progressDialog;
    /**
     * Written on the background thread in createPassword and read on the UI thread in
     * handleCreateResult; when it is non-null the response is null and is not examined.
     */
    private Exception error;

    public CreatePasswordTask
            (PasswordActivity activity) {
            super();
            this.activity = activity;
    }

    /**
     * Reads the password field from the background thread and returns null whenever one of the
     * three caught exceptions is thrown.
     */
    protected StatusResponse3 createPassword(Void... params) {
        StatusResponse3 response = null;

        try {
            response = HomeTabsActivity.session.createPassword(activity.passwordField.getText().toString());
        } catch (BadBlockException e) {
            error = e;
        } catch (ServerException e) {
            error = e;
        } catch (CryptoException e) {
            error = e;
        }

        return response;
    }

    protected void handleCreateResult(StatusResponse3 response) {
        // Dismissing can throw if the activity's window is already gone; the exception is only
        // logged, so the result below is still handled.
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
            AppHelper.showRetryDialog(activity, new CreatePasswordTask(activity));
        } else if (error != null) {
            Toast.makeText(activity, "Error, please try again", Toast.LENGTH_SHORT).show();
        } else if (response != null) {

            // Any status other than CREATED, in any letter case, is reported as an incorrect
            // password and the screen stays open.
            if (response.getStatus().equalsIgnoreCase("CREATED")) {
                // Records that a profile password now exists; WelcomeActivity reads config 6 and,
                // once it is non-zero, routes to password entry instead of creation.
                LocalDatabase.setConfig(6, 1L);

                activity.updateButton.setVisibility(View.VISIBLE);
                activity.createButton.setVisibility(View.GONE);

                Intent i = new Intent(activity, ProfileTabsActivity.class);
                activity.startActivity(i);
                activity.finish();
            } else {
                Toast toast = Toast.makeText(activity, "Incorrect Password. Please try again", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.BOTTOM, 0, 0);
                toast.show();
            }
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return createPassword((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        handleCreateResult((StatusResponse3) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle("Creating Password");
        progressDialog.setMessage(activity.getString(R.string.please_wait));
        progressDialog.setCancelable(false);

        progressDialog.show();
    }
}
