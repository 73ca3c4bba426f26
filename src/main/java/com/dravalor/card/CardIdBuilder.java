package com.dravalor.card;

public class CardIdBuilder {
    
    private CardIdBuilder() { }
    
    // Package-level entry to the private constructor
    CardIdBuilder(CardIdBuilderAccess access) {
        this();
    }
    
    
    private long imageId;
    private boolean hasImageId = false;
    
    
    static boolean hasImageId(CardIdBuilder builder) {
        return builder.hasImageId;
    }
    
    static long getImageId(CardIdBuilder builder) {
        return builder.imageId;
    }
    
    /**
     * Marks imageId as set. A value of 0 still counts as present.
     */
    public CardIdBuilder setImageId(long imageId) {
        this.imageId = imageId;
        hasImageId = true;
        return this;
    }
	
	
    /**
     * Each call passes this builder, in its current state, to a new Image.
     */
    public Image build() {
        return new Image(this, null);
    }
}
