package com.dravalor.core.model.address;

import com.dravalor.client.api.model.ShippingAddress;

/** A shipping address of the profile. */
public class BillingAddress2 extends ShippingAddress {
    public String state;
    public String recipientName;
    public String recipientPhone;
}
