/*
 * Calls login on the shared session in the background and branches on how the call ended. A
 * ServerException opens an SMS screen built from the recipient and body the exception carries. A
 * BadBlockException asks the activity to show a retry dialog. Any other outcome, success included,
 * goes on to ProductFetchTask.
 */
package com.dravalor.masterpasslibrary;

import android.content.Intent;
import android.os.AsyncTask;

import com.dravalor.error.BadBlockException;
import com.dravalor.error.CryptoException;
import com.dravalor.error.ServerException;

class SendSmsTask extends AsyncTask<Void, Void, Void> {

    SendSmsTask(App2AppActivity activity) {
        this.activity = activity;
    }

    final App2AppActivity activity;
    private Exception error;

    protected Void sendSms(Void... params) {
        try {
            HomeTabsActivity.session.login();
        } catch (ServerException se) {
            error = se;
        } catch (BadBlockException bb) {
            error = bb;
        } catch (CryptoException ce) {
            // A CryptoException is only printed and leaves error null, so the task continues to
            // the product fetch as it would after a success.
            ce.printStackTrace();
        }
        return null;
    }

    protected void handleSendResult(Void result) {
        if (error instanceof ServerException) {

            Intent smsIntent;
            // The messageDirection string resource picks the target: RECEIVE, ignoring case, opens
            // RegisterActivity and anything else opens SmsActivity; both get the same extras.
            if (activity.getString(R.string.messageDirection).equalsIgnoreCase(
                    "RECEIVE")) {

                smsIntent = new Intent(activity, RegisterActivity.class);
                smsIntent.putExtra("to", ((ServerException) error).getRecipient());
                smsIntent.putExtra("smsBody", ((ServerException) error).getSmsBody());
                smsIntent.putExtra("code", activity.purchaseCode);
                smsIntent.putExtra("data", activity.dataUri);
                smsIntent.putExtra("action", activity.action);
                smsIntent.putExtra("app2app", true);

            } else {
                smsIntent = new Intent(activity, SmsActivity.class);
                smsIntent.putExtra("to", ((ServerException) error).getRecipient());
                smsIntent.putExtra("smsBody", ((ServerException) error).getSmsBody());
                smsIntent.putExtra("code", activity.purchaseCode);
                smsIntent.putExtra("data", activity.dataUri);
                smsIntent.putExtra("action", activity.action);
                smsIntent.putExtra("app2app", true);

            }
            // The dialog is dismissed and this activity finished once the SMS screen has been
            // handed the intent.
            activity.progressDialog.dismiss();
            activity.startActivity(smsIntent);
            activity.finish();

        } else if (error instanceof BadBlockException) {
            activity.showRetryDialog(activity);
        } else {

            // The product lookup starts after login, whether it succeeded or ended in a
            // CryptoException.
            new ProductFetchTask(activity).execute();
        }
    }

    @Override
    protected Void doInBackground(Void[] params) {
        return sendSms(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        handleSendResult(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
