/*
 * ServiceClient.payment copies every field into a PaymentRequest, while secure-code completion
 * uses only cardId, cvv and location. The amount and tip are strings passed on exactly as given.
 */
package com.dravalor.core.model.address;

import java.io.Serializable;

/**
 * A payment or card authentication request: code, card id, CVV or one-time code (cvv), location,
 * amount, billing id, shipping id, extra reference and tip.
 */
public class Record implements Serializable {
    public String code;
    public long cardId;
    public String cvv;
    public String location;
    public String amount;
    public long billingId;
    public long shippingId;
    public String extraReference;
    public String tip;
}
