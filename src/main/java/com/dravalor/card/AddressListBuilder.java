/*
 * Gathers AddressMessage entries into a Vector in the order addAddress is called and wraps them in
 * an AddressListMessage on build. That message keeps this same Vector object, so entries added
 * after build also appear in it.
 */
package com.dravalor.card;

import java.util.Vector;

public class AddressListBuilder
{

    private Vector addresses = new Vector();
    private boolean addressesSet = false;

    static final Vector getAddresses(AddressListBuilder builder) {
        return builder.addresses;
    }

    private AddressListBuilder() {
    }

    AddressListBuilder(AddressListBuilderTag marker) {
        this();
    }

    public AddressListMessage build() {
        return new AddressListMessage(this, null);
    }

    public AddressListBuilder addAddress(AddressMessage address) {
        if (!addressesSet) {
            addressesSet = true;
        }
        addresses.addElement(address);
        return this;
    }
}
