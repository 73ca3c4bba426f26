/*
 * Adds postal fields to BillingInfo's id and alias; updateBilling copies all of them into its
 * message.
 */
package com.dravalor.client.api.model;

import com.dravalor.core.api.model.BillingInfo;

public class BillingAddress extends BillingInfo {
    public String city;
    public String country;
    public String state;
    public String street;
    public String addressLine1;
    public String addressLine2;
    public String postalCode;
}
