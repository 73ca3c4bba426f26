/*
 * Relinks a card on a worker thread. It builds a CardRequest from the entered card number and the
 * activity's stored card details, sends it through the session, stores the returned card list and
 * saves the returned receipt locally. The progress dialog belongs to the activity: onPreExecute
 * configures and shows it, and onPostExecute dismisses it. Failures are kept in the error field
 * instead of being thrown, and onPostExecute chooses between retry, error toast and finishing
 * based on that field.
 */
package com.dravalor.masterpasslibrary;

import android.os.AsyncTask;
import android.widget.Toast;

import com.dravalor.card.StatusResponse2;
import com.dravalor.core.model.address.CardRequest;
import com.dravalor.error.BadBlockException;
import com.dravalor.masterpasslibrary.data.Receipt;
import com.dravalor.masterpasslibrary.utils.AppHelper;
import com.dravalor.masterpasslibrary.utils.SyncManager;

public class RelinkCardTask extends AsyncTask<Void, Void, Receipt> {
    final RelinkCardActivity activity;

    private Exception error;

    public RelinkCardTask(RelinkCardActivity activity) {
        this.activity = activity;
    }

    protected Receipt relinkCard(Void... voids) {
        CardRequest cardRequest = new CardRequest();
        // Only the card number comes from user input; every other request field is copied from
        // activity.cardInfo.
        cardRequest.cardNumber = activity.cardNumberInput.getText().toString();
        cardRequest.cardId = activity.cardInfo.cardNumber;
        cardRequest.cardHolder = activity.cardInfo.cardHolderName;
        cardRequest.cardType = activity.cardInfo.cardType;

        // Year followed by zero-padded month and day
        String dateOfBirth = "" + activity.cardInfo.year;
        // Values below 10 get a leading zero, so month 3 becomes 03 while month 11 is appended as
        // 11.
        if (activity.cardInfo.month < 10) {
            dateOfBirth += "0" + activity.cardInfo.month;
        } else {
            dateOfBirth += activity.cardInfo.month;
        }
        if (activity.cardInfo.day < 10) {
            dateOfBirth += "0" + activity.cardInfo.day;
        } else {
            dateOfBirth += "" + activity.cardInfo.day;
        }

        cardRequest.dateOfBirth = dateOfBirth;
        cardRequest.expiryMonth = activity.cardInfo.expiryMonth;
        cardRequest.expiryYear = activity.cardInfo.expiryYear;

        try {
            StatusResponse2 cardResult = HomeTabsActivity.session.relinkCard(cardRequest);
            // The card list is stored before the receipt is converted and saved, so a failure in
            // the receipt steps leaves the new card list already stored.
            SyncManager.storeCardList(cardResult.getCardList(), activity);
            Receipt receipt = SyncManager.toReceipt(cardResult.getReceipt(), true);
            SyncManager.saveReceipt(receipt);
            return receipt;
        } catch (Exception e) {
            e.printStackTrace();
            error = e;

            return null;
        }
    }

    @Override
    protected Receipt doInBackground(Void... voids) {
        return relinkCard(voids);
    }

    @Override
    protected void onPostExecute(Receipt cardData) {
        // Dismiss failures are only logged, so the outcome handling below still runs.
        if (activity.progressDialog.isShowing()) {
            try {
                activity.progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Only BadBlockException retries. Any other error shows a message and keeps the activity
        // open. Otherwise the activity closes, with a merchant toast only when a receipt came back.
        if (error instanceof BadBlockException) {
            AppHelper.showRetryDialog(activity, new RelinkCardTask(activity));
        } else if (error != null) {
            Toast.makeText(activity, "Error, please try again", Toast.LENGTH_SHORT).show();
        } else {
            if (cardData != null) {
                Toast.makeText(activity.getApplicationContext(), cardData.getMerchant(), Toast.LENGTH_SHORT).show();
            }
            activity.finish();
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The activity must have created progressDialog before this task executes, because it is
        // used here directly.
        activity.progressDialog.setTitle(activity.getString(StringIds2.relinkCardTitle));
        activity.progressDialog.setMessage(activity.getString(StringIds2.progressMessage));
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();
    }
}
