/*
 * Resets the user's profile through the session on a background thread behind a non-cancelable
 * progress dialog. resetProfile records any of the three caught exceptions in error, and
 * handleReset reads that field afterwards. A received response shows a toast, opens
 * PasswordActivity and closes the current screen. A BadBlockException instead offers a retry with
 * a fresh task.
 */
package com.dravalor.masterpasslibrary;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.Gravity;
import android.widget.Toast;

import com.dravalor.card.ReceiptFlags;
import com.dravalor.card.StatusResponse4;
import com.dravalor.error.BadBlockException;
import com.dravalor.error.CryptoException;
import com.dravalor.error.ServerException;
import com.dravalor.masterpasslibrary.cache.LocalDatabase;
import com.dravalor.masterpasslibrary.cache.SessionCache;
import com.dravalor.masterpasslibrary.utils.AppHelper;

public class ResetProfileTask extends AsyncTask<Void, Object, StatusResponse4> {
    final EnterPasswordActivity activity;
    private ProgressDialog progressDialog;
    private Exception error;

    public ResetProfileTask(EnterPasswordActivity activity) {
        this.activity = activity;
    }

    protected StatusResponse4 resetProfile(Void... voids) {
        StatusResponse4 response = null;
        try {
            response = HomeTabsActivity.session.resetProfile();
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
     * Any other error shows a toast and leaves the activity open.
     */
    protected void handleReset(StatusResponse4 response) {
        // Any exception from dismiss is printed and ignored so the result is still handled.
        if (progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (error instanceof BadBlockException) {
            // A new task is required because an AsyncTask instance can execute only once.
            AppHelper.showRetryDialog(activity, new ResetProfileTask(activity));
        } else if (error != null) {
            Toast.makeText(activity, "Error, please try again", Toast.LENGTH_SHORT).show();
        } else if (response != null) {
            // Only this status clears the three local config entries and the session cache. Any
            // other status still shows the reset toast and moves to PasswordActivity.
            if (response.getStatus() == ReceiptFlags.TYPE_ONE) {
                LocalDatabase.setConfig(6, 0L);
                SessionCache.reset();
                LocalDatabase.setConfig(4, 0L);
                LocalDatabase.setConfig(3, 0L);
            }
            Toast toast = Toast.makeText(activity, "Profile has been reset",
                    Toast.LENGTH_LONG);
            toast.setGravity(Gravity.BOTTOM, 0, 0);
            toast.show();
            // The password screen is started before this activity finishes, so the user lands on
            // it directly.
            Intent intent = new Intent(activity, PasswordActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    @Override
    protected StatusResponse4 doInBackground(Void... voids) {
        return resetProfile(voids);
    }

    @Override
    protected void onPostExecute(StatusResponse4 response) {
        handleReset(response);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle("Resetting Password");
        progressDialog.setMessage(activity.getString(StringIds2.progressMessage));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
}
