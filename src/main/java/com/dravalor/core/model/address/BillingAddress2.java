package com.dravalor.core.model.address;

import com.dravalor.client.api.model.ShippingAddress;

/** A shipping address of the profile: phone holds the recipient's name, fax the recipient's phone. */
public class BillingAddress2 extends ShippingAddress {
    public String state;
    public String phone;
    public String fax;
}
