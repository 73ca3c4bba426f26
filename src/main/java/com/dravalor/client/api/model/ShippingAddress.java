/*
 * Postal fields on top of Address's id and name; the core subclass adds state and recipient
 * details.
 */
package com.dravalor.client.api.model;

import com.dravalor.core.common.model.Address;

public class ShippingAddress extends Address {
    public String city;
    public String country;
    public String line1;
    public String line2;
    public String line3;
    public String postalCode;
}
