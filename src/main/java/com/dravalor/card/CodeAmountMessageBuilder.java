/*
 * Mutable builder for CodeAmountMessage. Each setter stores cardId, code or amount, raises the
 * matching flag and returns this for chaining. The message reads the values and flags through the
 * static package-level accessors when build() runs.
 */
package com.dravalor.card;

public class CodeAmountMessageBuilder {
    
    private CodeAmountMessageBuilder() { }
    
    // Package-level entry to the private constructor
    CodeAmountMessageBuilder(CodeAmountBuilderAccess access) {
        this();
    }
    
    
    /**
     * cardId defaults to 0 and code to null; the flags, not these defaults, tell the message
     * whether the fields were supplied.
     */
    private long cardId;
    private boolean hasCardId = false;
    private String code;
    private boolean hasCode = false;
    private String amount;
    private boolean hasAmount = false;
    
    
    static boolean hasCardId(CodeAmountMessageBuilder builder) {
        return builder.hasCardId;
    }
    
    static boolean hasCode(CodeAmountMessageBuilder builder) {
        return builder.hasCode;
    }
    
    static long getCardId(CodeAmountMessageBuilder builder) {
        return builder.cardId;
    }
    
    static String getCode(CodeAmountMessageBuilder builder) {
        return builder.code;
    }
    
    static String getAmount(CodeAmountMessageBuilder builder) {
        return builder.amount;
    }
    
    static boolean hasAmount(CodeAmountMessageBuilder builder) {
        return builder.hasAmount;
    }
    
    /**
     * Each call builds a new message from the current state. The builder stays reusable after
     * further setter calls, and messages built earlier keep their copied values.
     */
    public CodeAmountMessage build() {
        return new CodeAmountMessage(this, null);
    }
    
    /**
     * A cardId of 0 still raises the flag and counts as supplied.
     */
    public CodeAmountMessageBuilder setCardId(long cardId) {
        this.cardId = cardId;
        hasCardId = true;
        return this;
    }
    
    public CodeAmountMessageBuilder setCode(String code) {
        this.code = code;
        hasCode = true;
        return this;
    }
    
    /**
     * Optional; leaving it unset keeps amount out of a(...), o() and toString.
     */
    public CodeAmountMessageBuilder setAmount(String amount) {
        this.amount = amount;
        hasAmount = true;
        return this;
    }
    
}
