/*
 * Immutable card-details record with a required cardNumber and seven optional String fields, each
 * optional field kept with a has-flag copied from a CardDetailsMessageBuilder. The constructor
 * validates cardNumber and then copies every value and flag. a(...), o() and toString then consult
 * the same flags, so an optional field appears in all three or in none. Tags 1 to 8 follow the
 * field order.
 */
package com.dravalor.card;

import java.io.UnsupportedEncodingException;

public final class CardDetailsMessage extends b.a.a.a.a_2 {
    private static b.a.a.a.a.a.b_2 unknownTagHandler = b.a.a.a.a.a.a_2.a();
    
    /**
     * Returns a new empty builder on each call; the null argument serves only to pick the
     * package-level constructor.
     */
    public static CardDetailsMessageBuilder newBuilder() { return new CardDetailsMessageBuilder(null); }
    
    
    
    private CardDetailsMessage(CardDetailsMessageBuilder builder) 
    {
        // Only cardNumber is checked. A builder with just setAccount called fails with text ending
        // ' cardNumber:false', and nothing is copied.
        if (!(CardDetailsMessageBuilder.hasCardNumber(builder))) {
            throw new b.a.a.a.e(new StringBuffer().append("Not all required fields were included (false = not included in message), ").append(" cardNumber:").append(CardDetailsMessageBuilder.hasCardNumber(builder)).append("").toString());
        }
        // Optional values are copied together with their flags even when unset, in which case the
        // value is null and the flag false.
        this.cardNumber = CardDetailsMessageBuilder.getCardNumber(builder);
        this.account = CardDetailsMessageBuilder.getAccount(builder);
        this.hasAccount = CardDetailsMessageBuilder.hasAccount(builder);
        this.expiryMonth = CardDetailsMessageBuilder.getExpiryMonth(builder);
        this.hasExpiryMonth = CardDetailsMessageBuilder.hasExpiryMonth(builder);
        this.expiryYear = CardDetailsMessageBuilder.getExpiryYear(builder);
        this.hasExpiryYear = CardDetailsMessageBuilder.hasExpiryYear(builder);
        this.locationInfo = CardDetailsMessageBuilder.getLocationInfo(builder);
        this.hasLocationInfo = CardDetailsMessageBuilder.hasLocationInfo(builder);
        this.dateOfBirth = CardDetailsMessageBuilder.getDateOfBirth(builder);
        this.hasDateOfBirth = CardDetailsMessageBuilder.hasDateOfBirth(builder);
        this.linkedMsisdn = CardDetailsMessageBuilder.getLinkedMsisdn(builder);
        this.hasLinkedMsisdn = CardDetailsMessageBuilder.hasLinkedMsisdn(builder);
        this.cardHolderName = CardDetailsMessageBuilder.getCardHolderName(builder);
        this.hasCardHolderName = CardDetailsMessageBuilder.hasCardHolderName(builder);
    }
    
    // Package-level entry to the private constructor, used by the builder
    CardDetailsMessage(CardDetailsMessageBuilder builder, CardDetailsBuilderAccess access) {
        this(builder);
    }
    
    
    /**
     * cardNumber has no flag because the constructor refuses any builder that lacks it.
     */
    private final String cardNumber;
    private final boolean hasAccount;
    private final String account;
    private final boolean hasExpiryMonth;
    private final String expiryMonth;
    private final boolean hasExpiryYear;
    private final String expiryYear;
    private final boolean hasLocationInfo;
    private final String locationInfo;
    private final boolean hasDateOfBirth;
    private final String dateOfBirth;
    private final boolean hasLinkedMsisdn;
    private final String linkedMsisdn;
    private final boolean hasCardHolderName;
    private final String cardHolderName;
	
    /**
     * Returns 0, so o() is just the sum of the per-field terms.
     */
    private int nestedMessagesSize() {
        return 0;
    }
    
    
    @Override
    public void a (b.a.a.a.c.a_2 output) 
        throws UnsupportedEncodingException
    {
        // cardNumber is passed unconditionally. Each optional field follows only when its flag is
        // true, in tag order 1 to 8, and o() must keep the same tags and conditions.
        output.a(1, cardNumber);
        
        if (hasAccount) output.a(2, account);
        
        if (hasExpiryMonth) output.a(3, expiryMonth);
        
        if (hasExpiryYear) output.a(4, expiryYear);
        
        if (hasLocationInfo) output.a(5, locationInfo);
        
        if (hasDateOfBirth) output.a(6, dateOfBirth);
        
        if (hasLinkedMsisdn) output.a(7, linkedMsisdn);
        
        if (hasCardHolderName) output.a(8, cardHolderName);
        
    }
    
    
    @Override
    public int o() {
        int s = 0;
        // Sums b.a.a.a.c_2.a over exactly the tags a(...) passes. With only cardNumber and
        // expiryYear set, it adds the terms for tags 1 and 4 plus 0 from nestedMessagesSize.
        s += b.a.a.a.c_2.a(1, cardNumber);
        
        if (hasAccount) s += b.a.a.a.c_2.a(2, account);
        
        if (hasExpiryMonth) s += b.a.a.a.c_2.a(3, expiryMonth);
        
        if (hasExpiryYear) s += b.a.a.a.c_2.a(4, expiryYear);
        
        if (hasLocationInfo) s += b.a.a.a.c_2.a(5, locationInfo);
        
        if (hasDateOfBirth) s += b.a.a.a.c_2.a(6, dateOfBirth);
        
        if (hasLinkedMsisdn) s += b.a.a.a.c_2.a(7, linkedMsisdn);
        
        if (hasCardHolderName) s += b.a.a.a.c_2.a(8, cardHolderName);
        
        s+= nestedMessagesSize();
        return s;
    }
    
    
    public String toString() {
        String result = getClass().getName() + "(";
        // A set optional field holding null prints as 'null' through string concatenation, while
        // an unset field is left out entirely.
        result += "cardNumber = " + cardNumber + "   ";
        if (hasAccount) result += "account = " + account + "   ";
        if (hasExpiryMonth) result += "expiryMonth = " + expiryMonth + "   ";
        if (hasExpiryYear) result += "expiryYear = " + expiryYear + "   ";
        if (hasLocationInfo) result += "locationInfo = " + locationInfo + "   ";
        if (hasDateOfBirth) result += "dateOfBirth = " + dateOfBirth + "   ";
        if (hasLinkedMsisdn) result += "linkedMsisdn = " + linkedMsisdn + "   ";
        if (hasCardHolderName) result += "cardHolderName = " + cardHolderName + "   ";
        result += ")";
        return result;
    }
}
