/*
 * Polls the session once a second on a worker thread until it reports authenticated or the
 * activity's backPressed flag is set, then opens the next screen. onPreExecute posts
 * ShowWaitingUiRunnable to show the waiting view. A true result opens App2AppActivity in
 * app-to-app mode or HomeTabsActivity otherwise, then unregisters the SMS sent receiver. A false
 * result returns the screen to the sending state, and a BadBlockException offers a retry with a
 * new task.
 */
package com.dravalor.masterpasslibrary;

import android.content.Intent;
import android.os.AsyncTask;

import com.dravalor.error.BadBlockException;
import com.dravalor.error.CryptoException;
import com.dravalor.masterpasslibrary.utils.AppHelper;

class WaitForAuthTask extends AsyncTask<Void, Void, Boolean> {
    final SmsActivity activity;

    private Exception error;

    WaitForAuthTask(SmsActivity activity) {
        this.activity = activity;
    }

    protected Boolean waitForAuth(Void... voids) {
        try {
            while (!HomeTabsActivity.session.isAuthenticated()) {
                if (activity.backPressed) {
                    return false;
                } else {
                    // Sleeps between checks; SmsSentReceiver can set backPressed meanwhile to end
                    // the loop.
                    Thread.sleep(1000);
                }
            }
            // backPressed is checked again because it may have been set during the final sleep or
            // authentication check.
            return activity.backPressed ? false : true;
        } catch (BadBlockException e) {
            error = e;
        } catch (InterruptedException e) {
            // No OP
        } catch (CryptoException e) {
            e.printStackTrace();
        }
        // Reached after an interrupt, a crypto error or a block error; only the block error is
        // recorded in error for onPostExecute.
        return false;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        return waitForAuth(voids);
    }

    @Override
    protected void onPostExecute(Boolean authed) {
        if (error instanceof BadBlockException) {
            // Retry
            AppHelper.showRetryDialog(activity, new WaitForAuthTask(activity));
        } else if (authed) {


            if (activity.app2AppMode) {
                Intent i = new Intent(activity, App2AppActivity.class);
                i.putExtra("code", activity.verificationCode);
                i.setAction(activity.action);
                i.setData(activity.dataUri);
                activity.startActivity(i);
                activity.finish();
            } else {
                Intent i = new Intent(activity, HomeTabsActivity.class);
                activity.startActivity(i);
                activity.finish();
            }
            activity.unregisterSentReceiver();
        } else {
            activity.showSendingState();
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.runOnUiThread(new ShowWaitingUiRunnable(this));
    }
}
