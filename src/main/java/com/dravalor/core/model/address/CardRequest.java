package com.dravalor.core.model.address;

import java.io.Serializable;

/** A card to add, link or relink. */
public class CardRequest implements Serializable {
    public String cardNumber;
    public String nickname;
    public String cvc;
    public String expiryDate;
    public String cardHolder;
    public String billingId;
    public String cardId;
    public String cardType;
    public String issuer;
}
