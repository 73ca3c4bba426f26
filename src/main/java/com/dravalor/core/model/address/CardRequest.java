/*
 * A plain holder that ServiceClient.cardDetails copies into a CardDetailsMessage, with cardType
 * going into the account field.
 */
package com.dravalor.core.model.address;

import java.io.Serializable;

/** A card to add, link or relink. */
public class CardRequest implements Serializable {
    public String cardNumber;
    public String expiryMonth;
    public String expiryYear;
    /** The date the app's date picker asks for: the holder's date of birth, "yyyyMMdd". */
    public String dateOfBirth;
    public String cardHolder;
    /**
     * Not read by cardDetails.
     */
    public String cardId;
    public String cardType;
}
