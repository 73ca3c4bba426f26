package com.dravalor.core.model.address;

/** A billing address of the profile. */
public class BillingAddress extends com.dravalor.client.api.model.BillingAddress {
}
