/*
 * Stores the values for a CardDetailsMessage2, with a set flag for each of its four fields.
 * Setters raise the flags, and the message's constructor reads them through the static
 * package-private accessors. build() throws b.a.a.a.e unless both setCardId and setCvv were
 * called, whatever values they were given, so a card id of 0 or a null cvv still passes.
 */
package com.dravalor.card;

public class CardDetailsMessageBuilder2 {
    

    private boolean cardIdSet = false;
    private long cardId;
    private boolean cvvSet = false;
    private String cvv;
    private boolean locationInfoSet = false;
    private String locationInfo;
    private boolean secureCodeDataSet = false;
    /**
     * Holds a reference to the nested message. build() passes that same object on, so the built
     * card details message and this builder share it.
     */
    private SecureCodeResultMessage secureCodeData;
    
    static boolean isCardIdSet( CardDetailsMessageBuilder2 builder) {
        return builder.cardIdSet;
    }
    
    static boolean isCvvSet( CardDetailsMessageBuilder2 builder) {
        return builder.cvvSet;
    }
    static long getCardId( CardDetailsMessageBuilder2 builder) {
        return builder.cardId;
    }
    
    static String getCvv( CardDetailsMessageBuilder2 builder) {
        return builder.cvv;
    }
    
    static String getLocationInfo( CardDetailsMessageBuilder2 builder) {
        return builder.locationInfo;
    }
    
    static boolean isLocationInfoSet( CardDetailsMessageBuilder2 builder) {
        return builder.locationInfoSet;
    }
    static SecureCodeResultMessage getSecureCodeData( CardDetailsMessageBuilder2 builder) {
        return builder.secureCodeData;
    }
    
    static boolean isSecureCodeDataSet( CardDetailsMessageBuilder2 builder) {
        return builder.secureCodeDataSet;
    }
    
    
    
    
    
    private CardDetailsMessageBuilder2() {
        
    }
    
    /**
     * The tag argument is not read; newBuilder passes null.
     */
    CardDetailsMessageBuilder2(CardDetailsBuilderTag tag) {
        this();
    }
    
    
    public CardDetailsMessage2 build() {
        
        return new CardDetailsMessage2(this, null);
        
        
    }
    
    
    
    public CardDetailsMessageBuilder2 setCardId(long cardId) {
        
        this.cardId = cardId;
        cardIdSet = true;
                
        return this;
        
    }
    public CardDetailsMessageBuilder2 setCvv(String cvv) {
        
        this.cvv = cvv;
        cvvSet = true;
                
        return this;
        
    }
    public CardDetailsMessageBuilder2 setLocationInfo(String locationInfo) {
        
        this.locationInfo = locationInfo;
        locationInfoSet = true;
                
        return this;
        
    }
    /**
     * Calling it again replaces the nested message; nothing from the earlier one is merged.
     */
    public CardDetailsMessageBuilder2 setSecureCodeData(SecureCodeResultMessage secureCodeData) {
        
        this.secureCodeData = secureCodeData;
        secureCodeDataSet = true;
                
        return this;
        
    }
    
    
    
}
