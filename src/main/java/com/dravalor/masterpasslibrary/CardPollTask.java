/*
 * Polls for the receipt of the card whose id an earlier step stored in activity.cardId, then
 * reports the result. The background step asks the shared session for the receipt until one
 * arrives or the retries run out, and it stores the returned card list and any receipt through
 * SyncManager. onPostExecute dismisses the progress dialog and then offers a retry, shows an alert
 * whose OK closes the activity, or toasts an error and closes the activity.
 */
package com.dravalor.masterpasslibrary;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dravalor.card.ReceiptResponse;
import com.dravalor.card.StatusCodes;
import com.dravalor.error.BadBlockException;
import com.dravalor.error.CryptoException;
import com.dravalor.error.ServerException;
import com.dravalor.masterpasslibrary.utils.AppHelper;
import com.dravalor.masterpasslibrary.utils.SyncManager;

class CardPollTask extends AsyncTask<Void, Void, ReceiptResponse> {

    CardPollTask(Validate3DsCompleteActivity activity) {
        this.activity = activity;
    }

    ProgressDialog progressDialog;
    final Validate3DsCompleteActivity activity;
    /**
     * Holds a caught BadBlock, Server or Crypto exception for onPostExecute; an interrupted sleep
     * leaves it null.
     */
    Exception error;

    protected ReceiptResponse pollCard(Void... params) {

        ReceiptResponse resp = null;
        try {
            // Poll for the result up to 30 more times, 2 seconds apart
            int retries = 0;
            resp = HomeTabsActivity.session.fetchReceipt(activity.cardId);
            // One initial call plus at most 30 retries gives 31 calls and about 60 seconds of
            // sleep before the task gives up with null.
            while (resp == null && retries < 30) {
                retries++;
                Thread.sleep(2000);
                resp = HomeTabsActivity.session.fetchReceipt(activity.cardId);
            }
            // Only a non-null response is persisted; its card list is stored even when getReceipt
            // returns null.
            if (resp != null) {
                SyncManager.storeCardList(resp.getCardList(), activity);
                if (resp.getReceipt() != null) {
                    SyncManager.saveReceipt(SyncManager.toReceipt(resp.getReceipt(), true));
                }
            }
        } catch (BadBlockException bb) {
            error = bb;
            resp = null;
        } catch (ServerException se) {
            error = se;
            resp = null;
        } catch (InterruptedException ie) {
            resp = null;
        } catch (CryptoException ce) {
            error = ce;
            resp = null;
        }
        return resp;
    }

    protected void showCardResult(ReceiptResponse response) {
        if (progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // A retry dialog with a fresh task is offered only for BadBlockException.
        if (error instanceof BadBlockException) {
            CardPollTask task = new CardPollTask(activity);
            AppHelper.showRetryDialog(activity, task);
        } else if (response != null) {
            // Only status CODE_ONE counts as success; any other status shows the failure text, and
            // both messages appear under the R.string.error title.
            String message = response.getStatus() == StatusCodes.CODE_ONE ? "Card Authenticated" : "Card Authenticated Failed, please try adding it again.";
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // Its OK button finishes the activity whichever message was shown.
            CardResultClickListener clickListener = new CardResultClickListener(this);
            builder.setTitle(activity.getString(R.string.error)).setMessage(message)
                    .setPositiveButton("Ok", clickListener).setCancelable(false);
            builder.show();
        } else {
            // Reached for a ServerException, a CryptoException, an interrupted sleep or 31 empty
            // polls; the activity is closed after the toast.
            Toast.makeText(activity, activity.getString(R.string.errorDetails),
                    Toast.LENGTH_SHORT).show();
            activity.finish();
        }

    }

    @Override
    protected ReceiptResponse doInBackground(Void[] params) {
        return pollCard(params);
    }

    @Override
    protected void onPostExecute(ReceiptResponse result) {
        showCardResult(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle(activity.getString(R.string.sendingData));
        progressDialog.setMessage(activity.getString(R.string.processing));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
}
