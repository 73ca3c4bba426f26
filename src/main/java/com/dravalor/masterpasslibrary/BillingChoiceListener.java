/*
 * Maps a tap in a combined list to its source: indices below the billing-list size pick a billing
 * address, and the rest pick a shipping address.
 */
package com.dravalor.masterpasslibrary;

import android.content.DialogInterface;

import com.dravalor.core.model.address.BillingAddress;
import com.dravalor.core.model.address.ShippingAddress;

import java.util.List;

class BillingChoiceListener implements DialogInterface.OnClickListener {
    final BillingAddressActivity activity;
    final List addresses;
    final List items;

    BillingChoiceListener(BillingAddressActivity activity, List addresses, List items) {
        this.activity = activity;
        this.addresses = addresses;
        this.items = items;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Example: with 3 billing addresses, which equal to 4 selects items.get(1) as a shipping
        // address.
        if (which >= addresses.size()) {
            activity.populateFromShipping((ShippingAddress) items.get(which - addresses.size()));
        } else {
            activity.populateFromBilling((BillingAddress) addresses.get(which));
        }
    }
}
