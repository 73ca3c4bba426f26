package com.dravalor.card;

public class CardIdBuilder {
    
    private CardIdBuilder() { }
    
    // Package-level entry to the private constructor
    CardIdBuilder(CardIdBuilderAccess access) {
        this();
    }
    
    
    private long cardId;
    private boolean hasCardId = false;
    
    
    static boolean hasCardId(CardIdBuilder builder) {
        return builder.hasCardId;
    }
    
    static long getCardId(CardIdBuilder builder) {
        return builder.cardId;
    }
    
    /**
     * Marks cardId as set. A value of 0 still counts as present.
     */
    public CardIdBuilder setCardId(long cardId) {
        this.cardId = cardId;
        hasCardId = true;
        return this;
    }
	
	
    /**
     * Each call passes this builder, in its current state, to a new Image.
     */
    public Image build() {
        return new Image(this, null);
    }
}
