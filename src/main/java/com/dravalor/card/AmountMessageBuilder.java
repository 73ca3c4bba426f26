/*
 * Mutable builder holding the amount and a flag that records whether setAmount ran; AmountMessage
 * reads both through the static package-level accessors when build() is called.
 */
package com.dravalor.card;

public class AmountMessageBuilder {
    
    private AmountMessageBuilder() { }
    
    // Package-level entry to the private constructor
    AmountMessageBuilder(AmountMessageBuilderAccess access) {
        this();
    }
    
    
    private String amount;
    private boolean hasAmount = false;
    
    
    static boolean hasAmount(AmountMessageBuilder builder) {
        return builder.hasAmount;
    }
    
    static String getAmount(AmountMessageBuilder builder) {
        return builder.amount;
    }
    
    public AmountMessage build() {
        return new AmountMessage(this, null);
    }
    
    /**
     * Overwrites any earlier value; the flag stays true once set, even for null, and cannot be
     * cleared.
     */
    public AmountMessageBuilder setAmount(String amount) {
        this.amount = amount;
        hasAmount = true;
        return this;
    }
    
}
