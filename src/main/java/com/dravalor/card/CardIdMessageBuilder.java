/*
 * Mutable builder holding cardId and a flag that setCardId raises; CardIdMessage reads both
 * through the static accessors.
 */
package com.dravalor.card;

public class CardIdMessageBuilder {
    
    private CardIdMessageBuilder() { }
    
    // Package-level entry to the private constructor
    CardIdMessageBuilder(CardIdMessageBuilderAccess access) {
        this();
    }
    
    
    /**
     * Defaults to 0 with the flag false, so build() before setCardId fails instead of producing
     * cardId 0.
     */
    private long cardId;
    private boolean hasCardId = false;
    
    
    static boolean hasCardId(CardIdMessageBuilder builder) {
        return builder.hasCardId;
    }
    
    static long getCardId(CardIdMessageBuilder builder) {
        return builder.cardId;
    }
    
    public CardIdMessage build() {
        return new CardIdMessage(this, null);
    }
    
    public CardIdMessageBuilder setCardId(long cardId) {
        this.cardId = cardId;
        hasCardId = true;
        return this;
    }
    
}
