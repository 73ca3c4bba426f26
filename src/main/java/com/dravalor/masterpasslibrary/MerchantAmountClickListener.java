/*
 * Dialog button handler on the merchant amount screen. The positive button opens the system share
 * chooser with a plain-text subject and a fixed payment-request link, then closes the screen; the
 * negative button returns to MerchantTxActivity and also closes this one, so either choice leaves
 * the amount screen.
 */
package com.dravalor.masterpasslibrary;

import android.content.DialogInterface;
import android.content.Intent;

class MerchantAmountClickListener
        implements DialogInterface.OnClickListener {
    final MerchantTxAmountActivity activity;

    MerchantAmountClickListener
        (MerchantTxAmountActivity activity) {
            this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Acme Social Payment Request");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://payments.example/m/payment?code=5402414057");
                // createChooser makes the app picker appear each time instead of using a
                // remembered default app.
                activity.startActivity(Intent.createChooser(sendIntent, "Share via"));
                activity.finish();
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                Intent intent = new Intent(activity, MerchantTxActivity.class);
                activity.startActivity(intent);
                activity.finish();
                break;
        }
    }
}
