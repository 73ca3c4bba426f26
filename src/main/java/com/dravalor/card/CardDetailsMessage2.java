/*
 * Holds card details to be sent: a required long card id and a required string cvv in fields 1 and
 * 2, an optional string in field 3 and an optional nested SecureCodeResultMessage in field 4. This
 * class only builds and writes; it has no parseField. o() works out its total by asking the nested
 * message for its own o() value. a(output) writes the fields in number order and hands the same
 * output to the nested message.
 */
package com.dravalor.card;

import java.io.UnsupportedEncodingException;

public final class CardDetailsMessage2 extends b.a.a.a.a_2 {
    
    private static b.a.a.a.a.a.b_2 unknownTagHandler = b.a.a.a.a.a.a_2.a();
    
    
    public static CardDetailsMessageBuilder2 newBuilder() {
        return new CardDetailsMessageBuilder2(null);
    }
    
    
    private final long cardId;
    private final String cvv;
    private final boolean locationInfoSet;
    private final String locationInfo;
    private final boolean secureCodeDataSet;
    private final SecureCodeResultMessage secureCodeData;
    
        
    /**
     * Both required flags are tested before anything is copied. The thrown text reports each flag,
     * for example " cardId:true cvv:false" when only the card id was set.
     */
    private CardDetailsMessage2(CardDetailsMessageBuilder2 builder) {
                
        if (!CardDetailsMessageBuilder2.isCardIdSet(builder) ||  ! CardDetailsMessageBuilder2.isCvvSet(builder)) throw new b.a.a.a.e("Not all required fields were included (false = not included in message), "+" cardId:"+(CardDetailsMessageBuilder2.isCardIdSet(builder))+" cvv:" + CardDetailsMessageBuilder2.isCvvSet(builder) + ""  );

        this.cardId = CardDetailsMessageBuilder2.getCardId(builder);
        
        this.cvv = CardDetailsMessageBuilder2.getCvv(builder);
        
        this.locationInfoSet = CardDetailsMessageBuilder2.isLocationInfoSet(builder);
        this.locationInfo = CardDetailsMessageBuilder2.getLocationInfo(builder);
        
        this.secureCodeDataSet = CardDetailsMessageBuilder2.isSecureCodeDataSet(builder);
        this.secureCodeData = CardDetailsMessageBuilder2.getSecureCodeData(builder);
        

    }
    
    CardDetailsMessage2(CardDetailsMessageBuilder2 builder, CardDetailsBuilderTag tag) {
        this(builder);
    }
    
    
    @Override
    public int o() {
        
        int size = 0;
        size += b.a.a.a.c_2.a(1, cardId);
        size += b.a.a.a.c_2.a(2, cvv);
        if(locationInfoSet) {size += b.a.a.a.c_2.a(3, locationInfo);}
        size += sizeOfSecureCodeData();
        
        return size;
        
        
    }
    /**
     * Passes field number 4 and the nested message's o() value to c_2.b, or adds nothing when the
     * field was not set. A secureCodeData set to null still raises the flag, and the
     * secureCodeData.o() call here then throws NullPointerException.
     */
    private int sizeOfSecureCodeData() {
        
        int size = 0;
        if(secureCodeDataSet) {size += b.a.a.a.c_2.b(4, secureCodeData.o());}
        
        return size;
        
    }
    
    
    @Override
    public void a(b.a.a.a.c.a_2 output)  throws UnsupportedEncodingException {
        
        output.a(1, cardId);
        output.a(2, cvv);
        if(locationInfoSet) {output.a(3, locationInfo);}
        // Nested message: its length is written first, then its own fields.
        if(secureCodeDataSet) {output.b(4, secureCodeData.o());secureCodeData.a(output);}
        
    }
    
    
    @Override
    public String toString() {
        String output = "";
        
        output += getClass().getName() + "(";
        
        output += "cardId = "+cardId+"   ";
        output += "cvv = "+cvv+"   ";
        if(locationInfoSet) {output += "locationInfo = "+locationInfo+"   ";}
        if(secureCodeDataSet) {output += "secureCodeData = "+secureCodeData+"   ";}
        
        output += ")";
        
        return output;
        
    }
    
    
    
}
