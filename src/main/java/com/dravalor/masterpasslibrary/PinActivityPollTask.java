/*
 * Polls the shared session for the receipt of the transaction held by PinActivity. On the UI
 * thread it then saves the receipt and opens ReceiptActivity, or shows a failure toast.
 * onPreExecute creates a new progress dialog on the activity and onPostExecute dismisses it, so
 * the two must run in that order. Errors are kept in the error field, and only a BadBlockException
 * changes the flow, offering a retry with a new task.
 */
package com.dravalor.masterpasslibrary;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dravalor.card.ReceiptDetail;
import com.dravalor.error.BadBlockException;
import com.dravalor.error.CryptoException;
import com.dravalor.error.ServerException;
import com.dravalor.masterpasslibrary.data.Receipt;
import com.dravalor.masterpasslibrary.utils.AppHelper;
import com.dravalor.masterpasslibrary.utils.SyncManager;

class PinActivityPollTask extends AsyncTask<Void, Void, ReceiptDetail> {
    /**
     * Left null on interruption, so an interrupted wait is handled exactly like a timeout.
     */
    Exception error;
    final PinActivity activity;

    PinActivityPollTask(PinActivity pinActivity) {
        this.activity = pinActivity;
    }

    protected ReceiptDetail doInBackground(Void... voids) {
        ReceiptDetail receiptDetail;
        try {
            // Poll for the receipt every 2 seconds, giving up after 30 retries
            int attempts = 0;
            receiptDetail = HomeTabsActivity.session.getReceipt(this.activity.transactionId.longValue());
            while (receiptDetail == null) {
                if (attempts >= 30) {
                    return receiptDetail;
                }
                attempts++;
                Thread.sleep(2000);
                receiptDetail = HomeTabsActivity.session.getReceipt(this.activity.transactionId.longValue());
            }
            return receiptDetail;
        } catch (BadBlockException e) {
            this.error = e;
            return null;
        } catch (CryptoException e) {
            this.error = e;
            return null;
        } catch (InterruptedException e) {
            // Interruption returns null without setting error, so onPostExecute shows the failure
            // toast.
            return null;
        } catch (ServerException e) {
            this.error = e;
            return null;
        }
    }

    protected void onPreExecute() {
        super.onPreExecute();
        this.activity.progressDialog = new ProgressDialog(this.activity);
        this.activity.progressDialog.setTitle(this.activity.getString(StringIds2.receiptProgressTitle));
        this.activity.progressDialog.setMessage(this.activity.getString(StringIds2.progressMessage));
        this.activity.progressDialog.setCancelable(false);
        this.activity.progressDialog.show();
    }

    protected void onPostExecute(ReceiptDetail receiptDetail) {
        if (this.activity.progressDialog.isShowing()) {
            try {
                this.activity.progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (this.error instanceof BadBlockException) {
            AppHelper.showRetryDialog(this.activity, new PinActivityPollTask(this.activity));
            return;
        }
        // ProductActivity is closed on both success and failure, but not on the retry path, which
        // returns above.
        if (ProductActivity.instance != null) {
            ProductActivity.instance.finish();
        }
        if (receiptDetail != null) {
            Receipt receipt = SyncManager.toReceipt(receiptDetail, true);
            SyncManager.saveReceipt(receipt);
            Intent intent = new Intent(this.activity, ReceiptActivity.class);
            // The receipt is saved before the activity starts, and only its id travels in the
            // "receiptId" extra.
            intent.putExtra("receiptId", receipt.getReceiptId());
            this.activity.startActivity(intent);
        } else {
            Toast.makeText(this.activity, this.activity.getString(StringIds2.receiptFailedMessage), Toast.LENGTH_SHORT).show();
        }
        this.activity.finish();
    }
}
