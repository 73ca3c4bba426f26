/*
 * Looks up the typed card number on a background thread through the shared
 * HomeTabsActivity.session. When the card is supported and needs no expiry, holder name, account
 * or date of birth, it links the card at once. doInBackground leaves its outcome in the returned
 * capabilities and in the error, relinkRequired and receipt fields. onPostExecute reads them on
 * the UI thread to pick a retry dialog, the relink screen, a toast, the CardInfoActivity form or
 * an inline error. onPreExecute must run first, because onPostExecute dismisses the progress
 * dialog it shows.
 */
package com.dravalor.masterpasslibrary;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dravalor.card.CardCapabilities;
import com.dravalor.card.StatusResponse2;
import com.dravalor.card.TransactionTypeConstants;
import com.dravalor.error.BadBlockException;
import com.dravalor.core.model.address.CardRequest;
import com.dravalor.masterpasslibrary.cache.LocalDatabase;
import com.dravalor.masterpasslibrary.data.Receipt;
import com.dravalor.masterpasslibrary.utils.AppHelper;
import com.dravalor.masterpasslibrary.utils.SyncManager;

class AddCardLookupTask extends AsyncTask<Void, Void, CardCapabilities> {
    /**
     * Set only by the catch in doInBackground. A BadBlockException here makes onPostExecute offer
     * a retry instead of any other outcome.
     */
    private Exception error;
    final AddCardActivity activity;
    /**
     * True only when the link call answered with the typeWallet status. Together with a null
     * result it routes to RelinkCardActivity.
     */
    private boolean relinkRequired = false;
    /**
     * Non-null only after a link that returned typeAmt or typeSecureCode. Its presence tells
     * onPostExecute that the card is linked and the screen can close.
     */
    private Receipt receipt;

    AddCardLookupTask(AddCardActivity addCardActivity) {
        this.activity = addCardActivity;
    }

    protected CardCapabilities doInBackground(Void... voids) {
        try {
            // The lookup reads the number from the text field, while the link request below takes
            // it from cardInfo, so both must hold the same number.
            CardCapabilities capabilities = HomeTabsActivity.session.lookupCard(this.activity.cardNumberField.getText().toString());
            // A supported card that needs no extra details is linked straight away
            if (capabilities.getCardSupported() && !capabilities.getNeedExp() && !capabilities.getNeedCardHolderName() && !capabilities.getNeedAccount() && !capabilities.getNeedDob()) {
                CardRequest cardRequest = new CardRequest();
                cardRequest.cardNumber = this.activity.cardInfo.cardNumber;
                StatusResponse2 linkResponse = HomeTabsActivity.session.linkCard(cardRequest);
                // Returning null with relinkRequired set, rather than the capabilities, is what
                // lets onPostExecute tell this case apart from a supported card that needs more
                // details.
                if (linkResponse.getStatus() == TransactionTypeConstants.typeWallet) {
                    this.relinkRequired = true;
                    return null;
                } else if (linkResponse.getStatus() == TransactionTypeConstants.typeAmt) {
                    // For typeAmt the card list is stored through SyncManager with the activity as
                    // context, and the receipt is converted with false. The typeSecureCode branch
                    // below saves cards straight into LocalDatabase and converts with true.
                    if (linkResponse.hasCardList()) {
                        SyncManager.storeCardList(linkResponse.getCardList(), this.activity);
                    }
                    this.receipt = SyncManager.toReceipt(linkResponse.getReceipt(), false);
                    SyncManager.saveReceipt(this.receipt);
                    return capabilities;
                } else if (linkResponse.getStatus() != TransactionTypeConstants.typeSecureCode) {
                    // Any other status returns the capabilities with receipt still null.
                    // onPostExecute then reaches the supported-card branch and opens
                    // CardInfoActivity with all four show flags false.
                    return capabilities;
                } else {
                    if (linkResponse.hasCardList()) {
                        LocalDatabase.saveCards(linkResponse.getCardList());
                    }
                    this.receipt = SyncManager.toReceipt(linkResponse.getReceipt(), true);
                    SyncManager.saveReceipt(this.receipt);
                    return capabilities;
                }
            }
            return capabilities;
        } catch (Exception e) {
            // Any failure in the lookup or the link ends as a null result with error set.
            // onPostExecute reports it as a retry dialog or a toast.
            this.error = e;
            e.printStackTrace();
            return null;
        }
    }

    protected void onPostExecute(CardCapabilities cardCapabilities) {
        if (this.activity.progressDialog.isShowing()) {
            try {
                // dismiss can throw if the dialog's window is already detached, so the failure is
                // only logged and the result is still handled.
                this.activity.progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (this.error instanceof BadBlockException) {
            // A fresh task is handed over because an AsyncTask instance can be executed only once.
            AppHelper.showRetryDialog(this.activity, new AddCardLookupTask(this.activity));
        } else if (cardCapabilities == null) {
            if (this.relinkRequired) {
                Intent intent = new Intent(this.activity, RelinkCardActivity.class);
                intent.putExtra("cardinfo", this.activity.cardInfo);
                this.activity.startActivity(intent);
                this.activity.finish();
            } else if (this.error != null) {
                Toast.makeText(this.activity, "Error, please try again", Toast.LENGTH_SHORT).show();
            }
        } else if (this.receipt != null) {
            // The merchant text is shown on the application context, then the activity closes. A
            // live SelectCardActivity refreshes its list afterwards.
            Toast.makeText(this.activity.getApplicationContext(), this.receipt.getMerchant(), Toast.LENGTH_SHORT).show();
            this.activity.finish();
            if (SelectCardActivity.instance != null) {
                SelectCardActivity.instance.updateAdapter(this.activity);
            }
        } else if (cardCapabilities.getCardSupported()) {
            // The four need flags are copied into show flags on cardInfo, which is then passed
            // whole as the "cardinfo" extra.
            this.activity.cardInfo.showExpiry = cardCapabilities.getNeedExp();
            this.activity.cardInfo.showCardHolder = cardCapabilities.getNeedCardHolderName();
            this.activity.cardInfo.showCardType = cardCapabilities.getNeedAccount();
            this.activity.cardInfo.showDate = cardCapabilities.getNeedDob();
            Intent intent = new Intent(this.activity, CardInfoActivity.class);
            intent.putExtra("cardinfo", this.activity.cardInfo);
            this.activity.startActivity(intent);
            this.activity.finish();
        } else {
            this.activity.cardNumberField.setError("Card not supported");
        }
    }

    protected void onPreExecute() {
        super.onPreExecute();
        this.activity.progressDialog.setTitle(this.activity.getString(StringIds2.addCardProgressTitle));
        this.activity.progressDialog.setMessage(this.activity.getString(StringIds2.addCardProgressMessage));
        // The dialog is not cancelable, so it stays up for the whole lookup and link until
        // onPostExecute dismisses it.
        this.activity.progressDialog.setCancelable(false);
        this.activity.progressDialog.show();
    }
}
