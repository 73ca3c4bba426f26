/*
 * Runs card validation against the shared session and shows the outcome. When the activity is
 * validating, the background step builds a yyyy-MM-dd date from ValidationActivity's static birth
 * fields and sends it only if validationMethod is DOB. onPostExecute dismisses the progress dialog
 * and then offers a retry, shows the server message with an OK that stores the cards and closes
 * the activity, or toasts an error.
 */
package com.dravalor.masterpasslibrary;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dravalor.card.MessageResponse;
import com.dravalor.error.BadBlockException;
import com.dravalor.masterpasslibrary.utils.AppHelper;

public class CardValidationTask extends AsyncTask<Void, Void, MessageResponse> {

    public CardValidationTask(ValidationActivity activity) {
        this.activity = activity;
    }

    private ProgressDialog progressDialog;
    final ValidationActivity activity;
    /**
     * Any exception from the background step lands here; onPostExecute reads it to choose between
     * the retry and the toast.
     */
    private Exception error;

    protected MessageResponse validateCard(Void... params) {

        MessageResponse response = null;

        try {

            // Date of birth as yyyy-MM-dd
            String secondaryPass = null;
            if (activity.validating) {
                String yearStr = ValidationActivity.birthYear + "-";
                // A month below 10 gets a leading zero: year 1990 and month 3 give 1990-03-.
                String monthStr = ValidationActivity.birthMonth < 10 ? yearStr
                        + "0" + ValidationActivity.birthMonth + "-" : yearStr
                        + ValidationActivity.birthMonth + "-";
                // The day is padded the same way, so day 7 completes 1990-03-07.
                String dayStr = ValidationActivity.birthDay < 10 ? monthStr + "0"
                        + ValidationActivity.birthDay
                        : monthStr + ValidationActivity.birthDay;
                secondaryPass = dayStr;
            }

            // Any method other than DOB, compared ignoring case, sends null; with DOB the value is
            // still null when validating is false.
            if (activity.validationMethod.equalsIgnoreCase("DOB")) {
                response = HomeTabsActivity.session.validateCard(activity.validating, activity.card.id, secondaryPass);

            } else {
                response = HomeTabsActivity.session.validateCard(activity.validating, activity.card.id, null);

            }
        } catch (Exception ex) {
            // Every exception is kept in error. BadBlockException offers a retry; any other shows
            // the error message.
            ex.printStackTrace();
            error = ex;
        }
        return response;
    }

    protected void showValidationResult(MessageResponse response) {
        if (progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // Only BadBlockException offers a retry, and it uses a fresh task because this one has
        // already run.
        if (error instanceof BadBlockException) {
            CardValidationTask task = new CardValidationTask(activity);
            AppHelper.showRetryDialog(activity, task);
        } else if (response != null && response.getMessage() != null) {
            // Shown only when a message came back; its OK stores the returned card list and
            // finishes the activity.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            ValidationResultClickListener clickListener = new ValidationResultClickListener(
                    this, response);
            builder.setTitle(activity.getString(R.string.error))
                    .setMessage(response.getMessage())
                    .setPositiveButton("Ok", clickListener).setCancelable(false);
            builder.show();

        } else if (error != null) {
            // The toast appears only when an error was caught; a null response or null message
            // without an error leaves the screen as it is.
            Toast.makeText(activity, "Error, please try again", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected MessageResponse doInBackground(Void[] params) {
        return validateCard(params);
    }

    @Override
    protected void onPostExecute(MessageResponse result) {
        showValidationResult(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle("Processing Validation");
        progressDialog.setMessage(activity.getString(R.string.waitMessage));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
}
