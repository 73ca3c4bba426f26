/*
 * Mutable collector for CardDetailsMessage values, in which each of the eight String fields pairs
 * with a flag that starts false and becomes true when its setter runs. Setters return this so
 * calls can be chained before build(). CardDetailsMessage reads the values and flags back through
 * the static package-level accessors. build() may be called repeatedly, and each call constructs a
 * new message from the current state.
 */
package com.dravalor.card;

public class CardDetailsMessageBuilder {
    
    /**
     * Private, so code outside the package obtains a builder through
     * CardDetailsMessage.newBuilder.
     */
    private CardDetailsMessageBuilder() { }
    
    // Package-level entry to the private constructor
    CardDetailsMessageBuilder(CardDetailsBuilderAccess access) {
        this();
    }
    
    
    /**
     * Values start null and flags start false; the flag, not the value, decides whether the
     * message treats a field as present.
     */
    private String cardNumber;
    private boolean hasCardNumber = false;
    private String account;
    private boolean hasAccount = false;
    private String expiryMonth;
    private boolean hasExpiryMonth = false;
    private String expiryYear;
    private boolean hasExpiryYear = false;
    private String locationInfo;
    private boolean hasLocationInfo = false;
    private String dateOfBirth;
    private boolean hasDateOfBirth = false;
    private String linkedMsisdn;
    private boolean hasLinkedMsisdn = false;
    private String cardHolderName;
    private boolean hasCardHolderName = false;
    
    
    /**
     * These accessors are static and package-private, so the message can read private state
     * without adding getters to the public builder API.
     */
    static boolean hasCardNumber(CardDetailsMessageBuilder builder) {
        return builder.hasCardNumber;
    }
    
    static String getCardNumber(CardDetailsMessageBuilder builder) {
        return builder.cardNumber;
    }
    
    static String getAccount(CardDetailsMessageBuilder builder) {
        return builder.account;
    }
    
    static boolean hasAccount(CardDetailsMessageBuilder builder) {
        return builder.hasAccount;
    }
    
    static String getExpiryMonth(CardDetailsMessageBuilder builder) {
        return builder.expiryMonth;
    }
    
    static boolean hasExpiryMonth(CardDetailsMessageBuilder builder) {
        return builder.hasExpiryMonth;
    }
    
    static String getExpiryYear(CardDetailsMessageBuilder builder) {
        return builder.expiryYear;
    }
    
    static boolean hasExpiryYear(CardDetailsMessageBuilder builder) {
        return builder.hasExpiryYear;
    }
    
    static String getLocationInfo(CardDetailsMessageBuilder builder) {
        return builder.locationInfo;
    }
    
    static boolean hasLocationInfo(CardDetailsMessageBuilder builder) {
        return builder.hasLocationInfo;
    }
    
    static String getDateOfBirth(CardDetailsMessageBuilder builder) {
        return builder.dateOfBirth;
    }
    
    static boolean hasDateOfBirth(CardDetailsMessageBuilder builder) {
        return builder.hasDateOfBirth;
    }
    
    static String getLinkedMsisdn(CardDetailsMessageBuilder builder) {
        return builder.linkedMsisdn;
    }
    
    static boolean hasLinkedMsisdn(CardDetailsMessageBuilder builder) {
        return builder.hasLinkedMsisdn;
    }
    
    static String getCardHolderName(CardDetailsMessageBuilder builder) {
        return builder.cardHolderName;
    }
    
    static boolean hasCardHolderName(CardDetailsMessageBuilder builder) {
        return builder.hasCardHolderName;
    }
    
    /**
     * Throws b.a.a.a.e from the message constructor if setCardNumber was never called. build()
     * does not change the builder, so it can be completed and built again.
     */
    public CardDetailsMessage build() {
        return new CardDetailsMessage(this, null);
    }
    
    /**
     * Passing null still raises the flag, so the required check passes and a null cardNumber
     * reaches a(...) and o().
     */
    public CardDetailsMessageBuilder setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
        hasCardNumber = true;
        return this;
    }
    
    /**
     * Each optional setter overwrites the previous value. No method clears a flag, so a field
     * cannot be made absent again on the same builder.
     */
    public CardDetailsMessageBuilder setAccount(String account) {
        this.account = account;
        hasAccount = true;
        return this;
    }
    
    public CardDetailsMessageBuilder setExpiryMonth(String expiryMonth) {
        this.expiryMonth = expiryMonth;
        hasExpiryMonth = true;
        return this;
    }
    
    public CardDetailsMessageBuilder setExpiryYear(String expiryYear) {
        this.expiryYear = expiryYear;
        hasExpiryYear = true;
        return this;
    }
    
    public CardDetailsMessageBuilder setLocationInfo(String locationInfo) {
        this.locationInfo = locationInfo;
        hasLocationInfo = true;
        return this;
    }
    
    public CardDetailsMessageBuilder setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
        hasDateOfBirth = true;
        return this;
    }
    
    public CardDetailsMessageBuilder setLinkedMsisdn(String linkedMsisdn) {
        this.linkedMsisdn = linkedMsisdn;
        hasLinkedMsisdn = true;
        return this;
    }
    
    public CardDetailsMessageBuilder setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
        hasCardHolderName = true;
        return this;
    }
    
}
