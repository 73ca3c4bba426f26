/*
 * Completes the shipping fields; updateShipping sends state as the country subdivision, along with
 * both recipient fields.
 */
package com.dravalor.core.model.address;

/** A shipping address of the profile. */
public class ShippingAddress extends com.dravalor.client.api.model.ShippingAddress {
    public String state;
    public String recipientName;
    public String recipientPhone;
}
