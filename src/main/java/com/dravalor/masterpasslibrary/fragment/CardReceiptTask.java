/*
 * Deletes the selected card through the session on a background thread, then updates local storage
 * and builds a receipt. The UI thread then opens ReceiptActivity for that receipt, offers a retry,
 * or shows an error toast. The fetchReceipt steps run in a fixed order: server delete, stored CVV
 * removal, card list store, receipt conversion and receipt save. A progress dialog covers the
 * whole operation.
 */
package com.dravalor.masterpasslibrary.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dravalor.error.BadBlockException;
import com.dravalor.error.CryptoException;
import com.dravalor.error.ServerException;
import com.dravalor.core.message.CardRemovalResponse;
import com.dravalor.masterpasslibrary.HomeTabsActivity;
import com.dravalor.masterpasslibrary.ReceiptActivity;
import com.dravalor.masterpasslibrary.StringIds;
import com.dravalor.masterpasslibrary.data.Receipt;
import com.dravalor.masterpasslibrary.utils.AppHelper;
import com.dravalor.masterpasslibrary.utils.SyncManager;

class CardReceiptTask extends AsyncTask<Void, Void, Receipt> {

    private ProgressDialog progressDialog;
    final CardListFragment fragment;
    /**
     * This is set by fetchReceipt when one of its three checked exceptions is thrown, and it
     * decides the branch taken in showReceipt.
     */
    Exception error;

    CardReceiptTask(CardListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * If deleteCard throws, none of the local steps run and null is returned. receipt is only
     * assigned after the card list has been stored.
     */
    protected Receipt fetchReceipt(Void... params) {
        Receipt receipt = null;
        try {
            CardRemovalResponse result = HomeTabsActivity.session.deleteCard(fragment.selectedCard.id);
            // The stored CVV preference is keyed by card id through AppHelper.getCardCvvKey, so it
            // is removed for exactly the deleted card.
            AppHelper.removePreference(fragment.getActivity(), AppHelper.getCardCvvKey
                    (fragment.selectedCard.id));
            SyncManager.storeCardList(result.getCardList(), fragment.getActivity());
            receipt = SyncManager.toReceipt(result.getReceipt(), true);
            SyncManager.saveReceipt(receipt);
        } catch (BadBlockException e) {
            error = e;
            e.printStackTrace();
        } catch (ServerException e) {
            error = e;
            e.printStackTrace();
        } catch (CryptoException e) {
            error = e;
            e.printStackTrace();
        }
        return receipt;
    }

    protected void showReceipt(Receipt receipt) {
        if (progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {

                e.printStackTrace();
            }

        }
        // BadBlockException is checked first, so it offers a retry even when a receipt was built.
        // A built receipt is shown before any other error is looked at. If neither a receipt nor
        // an error is present, only the dialog is dismissed.
        if (error instanceof BadBlockException) {

            AppHelper.showRetryDialog(fragment.getActivity(), new CardReceiptTask(fragment));

        } else if (receipt != null) {
            Intent intent = new Intent(fragment.getActivity(), ReceiptActivity.class);
            // ReceiptActivity receives only the receipt id under "receiptId", not the receipt
            // object.
            intent.putExtra("receiptId", receipt.getReceiptId());
            fragment.startActivity(intent);
            fragment.refreshList(fragment.getActivity());
        } else if (error != null) {
            Toast.makeText(fragment.getActivity(), "Error, Please try again",
                    Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected Receipt doInBackground(Void... arg0) {
        return fetchReceipt(arg0);
    }

    @Override
    protected void onPostExecute(Receipt result) {
        showReceipt(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(fragment.getActivity());
        // The title is the string resource followed directly by the card's drawLine, with nothing
        // added between them.
        progressDialog.setTitle(fragment.getString(StringIds.card_progress_title) + fragment.selectedCard.drawLine);
        progressDialog.setMessage(fragment.getString(StringIds.card_progress_message));
        progressDialog.setCancelable(false);

        progressDialog.show();
    }
}
