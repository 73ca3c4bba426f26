/*
 * Builds a card request from the static CardInfoActivity.cardInfo, sends it through the session on
 * a background thread, and reacts on the UI thread. The activity's own progress dialog is shown in
 * onPreExecute and dismissed in handleCardSaved. saveCard ends in one of three ways. A typeWallet
 * status sets cardSaved and returns null without storing anything. Any other status stores the
 * card list and receipt and returns the receipt. A caught exception is recorded in error.
 */
package com.dravalor.masterpasslibrary;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dravalor.card.StatusResponse2;
import com.dravalor.card.TransactionTypeConstants;
import com.dravalor.core.model.address.CardRequest;
import com.dravalor.error.BadBlockException;
import com.dravalor.error.CryptoException;
import com.dravalor.error.ServerException;
import com.dravalor.masterpasslibrary.data.Receipt;
import com.dravalor.masterpasslibrary.utils.AppHelper;
import com.dravalor.masterpasslibrary.utils.SyncManager;

public class CardSaveTask extends AsyncTask<Void, Object, Receipt> {
    final CardInfoActivity activity;
    private Exception error;
    /**
     * This is true only when addCard reported the typeWallet status. With a null receipt and no
     * error, it makes handleCardSaved open RelinkCardActivity.
     */
    private boolean cardSaved = false;

    public CardSaveTask(CardInfoActivity activity) {
        this.activity = activity;
    }

    protected Receipt saveCard(Void... voids) {

        CardRequest request = new CardRequest();
        // Every field is read from the static cardInfo, which must be filled in before the task is
        // executed.
        request.cardNumber = CardInfoActivity.cardInfo.cardNumber;
        request.expiryMonth = CardInfoActivity.cardInfo.expiryMonth;
        request.cardType = CardInfoActivity.cardInfo.cardType;
        // Date is sent as year followed by two-digit month and day
        String date = "" + CardInfoActivity.cardInfo.year;
        // Month and day are zero-padded to two digits. For example, month 3 appends "03" and day
        // 12 appends "12". The year is written unpadded.
        if (CardInfoActivity.cardInfo.month < 10) {
            date += "0" + CardInfoActivity.cardInfo.month;
        } else {
            date += CardInfoActivity.cardInfo.month;
        }
        if (CardInfoActivity.cardInfo.day < 10) {
            date += "0" + CardInfoActivity.cardInfo.day;
        } else {
            date += CardInfoActivity.cardInfo.day;
        }
        request.dateOfBirth = date;
        request.cardHolder = CardInfoActivity.cardInfo.cardHolderName;
        request.expiryYear = CardInfoActivity.cardInfo.expiryYear;
        try {
            StatusResponse2 response = HomeTabsActivity.session.addCard(request);
            // This status returns before anything is stored, so neither the card list nor a
            // receipt is saved in this case.
            if (response.getStatus() == TransactionTypeConstants.typeWallet) {
                cardSaved = true;
                return null;
            }
            // For other statuses the card list is stored first, then the receipt is converted,
            // saved, and returned so its merchant text can be shown.
            SyncManager.storeCardList(response.getCardList(), activity);
            Receipt receipt = SyncManager.toReceipt(response.getReceipt(), true);
            SyncManager.saveReceipt(receipt);
            return receipt;
        } catch (BadBlockException bbE) {
            bbE.printStackTrace();
            error = bbE;
        } catch (ServerException se) {
            error = se;
        } catch (CryptoException e) {
            error = e;
        }
        return null;
    }

    /**
     * Every outcome except an error refreshes the card list and closes this activity. A
     * BadBlockException offers a retry; any other error keeps the form open with a message.
     */
    protected void handleCardSaved(Receipt response) {
        // The dialog belongs to the activity and was shown in onPreExecute. A failure to dismiss
        // it is only printed.
        if (activity.progressDialog.isShowing()) {
            try {
                activity.progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (error instanceof BadBlockException) {
            AppHelper.showRetryDialog(activity, new CardSaveTask(activity));
        } else if (error != null) {
            Toast.makeText(activity, "Error, please try again", Toast.LENGTH_SHORT).show();
        } else {
            // The card selection screen, if one is open, refreshes its list before this activity
            // closes.
            if (SelectCardActivity.instance != null)
                SelectCardActivity.instance.updateAdapter(activity);
            activity.finish();
            if (response != null) {
                // The toast uses the application context because the activity has already been
                // asked to finish.
                Toast.makeText(activity.getApplicationContext(), response.getMerchant(),
                        Toast.LENGTH_SHORT).show();
                activity.finish();
            } else {
                if (cardSaved) {
                    // The same cardInfo object is passed on under the "cardinfo" extra, so
                    // RelinkCardActivity works on the card just submitted.
                    Intent intent = new Intent(activity,
                            RelinkCardActivity.class);
                    intent.putExtra("cardinfo", CardInfoActivity.cardInfo);
                    activity.startActivity(intent);
                    activity.finish();
                }
                if (error instanceof BadBlockException) {
                    AppHelper.showRetryDialog(activity, new CardSaveTask(activity));
                } else {
                    activity.finish();
                }
            }
        }
    }

    @Override
    protected Receipt doInBackground(Void... voids) {
        return saveCard(voids);
    }

    @Override
    protected void onPostExecute(Receipt response) {
        handleCardSaved(response);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // This reuses the activity's progressDialog instead of creating one, so the activity must
        // have built it before executing the task.
        activity.progressDialog.setTitle(activity.getString(StringIds2.saveCardTitle));
        activity.progressDialog.setMessage(activity.getString(StringIds2.saveCardMessage));
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();
    }
}
