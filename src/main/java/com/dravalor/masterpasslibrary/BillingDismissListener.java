/*
 * Click listener tied to BillingAddressActivity whose onClick has an empty body, so a click
 * changes nothing in the activity.
 */
package com.dravalor.masterpasslibrary;

import android.content.DialogInterface;

class BillingDismissListener implements DialogInterface.OnClickListener {
    final BillingAddressActivity activity;

    BillingDismissListener(BillingAddressActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
