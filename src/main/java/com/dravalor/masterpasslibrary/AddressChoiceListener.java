/*
 * Handles a click in an address choice dialog by mapping the clicked index onto one of two lists
 * and handing the chosen address to the activity. Entries from the first list go to
 * populateFromBilling and entries from the second to populateFromShipping.
 */
package com.dravalor.masterpasslibrary;

import android.content.DialogInterface;

import com.dravalor.core.model.address.BillingAddress;
import com.dravalor.core.model.address.ShippingAddress;

import java.util.List;

class AddressChoiceListener implements DialogInterface.OnClickListener {
    final ShippingAddressActivity activity;
    /**
     * Listed first in the dialog, so its entries occupy indices 0 to size minus one.
     */
    final List addresses;
    /**
     * Listed after addresses, so dialog indices are offset by addresses.size().
     */
    final List otherAddresses;

    AddressChoiceListener(ShippingAddressActivity activity, List addresses, List otherAddresses) {
        this.activity = activity;
        this.addresses = addresses;
        this.otherAddresses = otherAddresses;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Indices cover addresses first, then otherAddresses. With 2 addresses, which = 3 picks
        // otherAddresses item 1. The casts need BillingAddress and ShippingAddress items.
        if (which >= addresses.size()) {
            ShippingAddress address = (ShippingAddress) otherAddresses.get(which - addresses.size());
            activity.populateFromShipping(address);
        } else {
            BillingAddress address = (BillingAddress) addresses.get(which);
            activity.populateFromBilling(address);
        }
    }
}
