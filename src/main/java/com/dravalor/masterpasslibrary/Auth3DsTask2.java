/*
 * Polls the session for the authentication result of the activity's transaction on a background
 * thread, then reacts on the UI thread. onPreExecute builds and shows the progress dialog,
 * doInBackground hands off to fetchCard, and onPostExecute hands the result to handleCard. The
 * error field is written during the background work and read afterwards to choose between a retry
 * dialog and closing the activity. A usable response stores the card list and any receipt before
 * the UI sees it.
 */
package com.dravalor.masterpasslibrary;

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

class Auth3DsTask2 extends AsyncTask<Void, Object, ReceiptResponse> {
    final Auth3DsCompleteActivity activity;
    ProgressDialog progressDialog;
    /**
     * Holds the exception caught by fetchCard, which also forces the result to null; handleCard
     * reads it once the background work is done.
     */
    Exception error;

    Auth3DsTask2(Auth3DsCompleteActivity activity) {
        this.activity = activity;
    }

    protected ReceiptResponse fetchCard(Void... voids) {
        ReceiptResponse response = null;
        try {
            int pollCount = 0;
            // The first call is made before the loop, so at most 31 calls and about 60 seconds of
            // sleeping pass before the result stays null.
            response = HomeTabsActivity.session.getAuthResult(activity.transactionRef.longValue());
            // Poll for the authentication result, up to 30 attempts two seconds apart
            while (response == null && pollCount < 30) {
                pollCount++;
                Thread.sleep(2000);
                response = HomeTabsActivity.session.getAuthResult(activity.transactionRef.longValue());
            }
            if (response != null) {
                // Only a non-null response is persisted: the card list is stored first, and a
                // receipt is saved only when the response carries one.
                SyncManager.storeCardList(response.getCardList(), activity);
                if (response.getReceipt() != null) {
                    SyncManager.saveReceipt(SyncManager.toReceipt(response.getReceipt(), true));
                }
            }
        } catch (BadBlockException bbE) {
            error = bbE;
            response = null;
        } catch (ServerException se) {
            error = se;
            response = null;
        } catch (InterruptedException ie) {
            // An interrupted sleep leaves error unset, so handleCard shows the general
            // authentication error message and finishes the activity.
            response = null;
        } catch (CryptoException ce) {
            error = ce;
            response = null;
        }
        return response;
    }

    protected void handleCard(ReceiptResponse response) {
        // Any exception from dismiss is printed and ignored so the result is still handled.
        if (progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (error instanceof BadBlockException) {
            // The retry gets a fresh task because an AsyncTask instance can execute only once, and
            // the activity stays open in this branch.
            AppHelper.showRetryDialog(activity, new Auth3DsTask2(activity));
        } else {
            if (response != null) {
                if (response.getStatus() == StatusCodes.CODE_ONE) {
                    // While App2AppActivity is processing, the user is only told to continue;
                    // otherwise the purchase resumes through ProductActivity.instance, which is
                    // used without a null check.
                    if (App2AppActivity.instance != null && App2AppActivity.instance.processing) {
                        Toast.makeText(activity, "Card Authenticated, Please continue your transaction", Toast.LENGTH_LONG).show();
                    } else {
                        ProductActivity.instance.purchaseNow(null);
                    }
                } else {
                    Toast.makeText(activity, "Card Authenticated Failed",
                            Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(activity, activity.getString(StringIds2.authErrorMessage),
                        Toast.LENGTH_SHORT).show();
            }
            // Every outcome except the retry closes the activity.
            activity.finish();
        }
    }

    @Override
    protected ReceiptResponse doInBackground(Void... voids) {
        return fetchCard(voids);
    }

    @Override
    protected void onPostExecute(ReceiptResponse response) {
        handleCard(response);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle(activity.getString(StringIds2.authProgressTitle));
        progressDialog.setMessage(activity.getString(StringIds2.progressMessage));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
}
