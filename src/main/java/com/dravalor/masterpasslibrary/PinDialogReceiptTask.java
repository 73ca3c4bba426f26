/*
 * Waits in the background for the receipt of PinDialogActivity.transactionId. On the UI thread it
 * then saves the receipt, closes the product and PIN dialogs, and reports back to App2AppActivity
 * when that activity is processing. The raw AsyncTask overrides only cast and forward to
 * fetchReceipt and showReceipt, which hold the logic. onPreExecute replaces the activity's
 * progress dialog, which showReceipt dismisses. A BadBlockException stored in error turns the
 * result into a retry with a new task.
 */
package com.dravalor.masterpasslibrary;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dravalor.card.ReceiptDetail;
import com.dravalor.masterpasslibrary.data.Receipt;
import com.dravalor.masterpasslibrary.utils.AppHelper;
import com.dravalor.masterpasslibrary.utils.SyncManager;
import com.dravalor.error.BadBlockException;
import com.dravalor.error.CryptoException;
import com.dravalor.error.ServerException;

class PinDialogReceiptTask extends AsyncTask {
    Exception error;
    final PinDialogActivity activity;

    protected Object doInBackground(Object[] params) {
        // The cast relies on execute being called with a Void array, as PinDialogVerifyTask does
        // with new Void[0].
        return fetchReceipt((Void[]) params);
    }

    protected void onPostExecute(Object result) {
        showReceipt((ReceiptDetail) result);
    }

    PinDialogReceiptTask(PinDialogActivity pinDialogActivity) {
        this.activity = pinDialogActivity;
    }

    protected void onPreExecute() {
        super.onPreExecute();
        this.activity.progressDialog = new ProgressDialog(this.activity);
        this.activity.progressDialog.setTitle(this.activity.getString(StringIds2.receiptProgressTitle));
        this.activity.progressDialog.setMessage(this.activity.getString(StringIds2.progressMessage));
        this.activity.progressDialog.setCancelable(false);
        this.activity.progressDialog.show();
    }

    protected ReceiptDetail fetchReceipt(Void... voids) {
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
            // Interruption yields null with error unset, which showReceipt reports with the
            // failure toast.
            return null;
        } catch (ServerException e) {
            this.error = e;
            return null;
        }
    }

    protected void showReceipt(ReceiptDetail receiptDetail) {
        if (this.activity.progressDialog.isShowing()) {
            try {
                this.activity.progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (this.error instanceof BadBlockException) {
            AppHelper.showRetryDialog(this.activity, new PinDialogReceiptTask(this.activity));
        } else {
            // Without a receipt the failure toast is shown, but the rest of the cleanup still
            // runs, including the report to App2AppActivity.
            if (receiptDetail != null) {
                Receipt receipt = SyncManager.toReceipt(receiptDetail, true);
                SyncManager.saveReceipt(receipt);
            } else {
                Toast.makeText(this.activity, this.activity.getString(StringIds2.receiptFailedMessage), Toast.LENGTH_SHORT).show();
            }
            if (ProductDialogActivity.instance != null) {
                ProductDialogActivity.instance.finish();
            }
            if (this.activity.dialog.isShowing()) {
                try {
                    this.activity.dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (App2AppActivity.instance != null && App2AppActivity.instance.processing) {
                // transactionId was stored on the activity by PinDialogVerifyTask before this task
                // was started.
                App2AppActivity.instance.finishWithResult(false, false, this.activity.transactionId);
                // When the return URL is "INVALID" and a receipt exists, the activity stays open
                // to show the HTML dialog for the receipt id instead of finishing.
                if ("INVALID".equalsIgnoreCase(App2AppActivity.returnUrl) && receiptDetail != null) {
                    this.activity.showHtmlDialog(receiptDetail.getReceiptId());
                    return;
                }
            }
            this.activity.finish();
        }
    }
}
