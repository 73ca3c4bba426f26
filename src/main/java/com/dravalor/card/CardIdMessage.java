/*
 * Wraps one required long cardId, which is validated when built from a CardIdMessageBuilder and
 * handed to output.a and b.a.a.a.c_2.a under tag 1.
 */
package com.dravalor.card;

public final class CardIdMessage extends b.a.a.a.a_2 {
    private static b.a.a.a.a.a.b_2 unknownTagHandler = b.a.a.a.a.a.a_2.a();
    
    public static CardIdMessageBuilder newBuilder() { return new CardIdMessageBuilder(null); }
    
    
    
    private CardIdMessage(CardIdMessageBuilder builder) 
    {
        // The flag, not the value, is tested, so a cardId of 0 set through setCardId passes. An
        // untouched builder fails with text ending ' cardId:false'.
        if (!(CardIdMessageBuilder.hasCardId(builder))) {
            throw new b.a.a.a.e(new StringBuffer().append("Not all required fields were included (false = not included in message), ").append(" cardId:").append(CardIdMessageBuilder.hasCardId(builder)).append("").toString());
        }
        this.cardId = CardIdMessageBuilder.getCardId(builder);
    }
    
    // Package-level entry to the private constructor, used by the builder
    CardIdMessage(CardIdMessageBuilder builder, CardIdMessageBuilderAccess access) {
        this(builder);
    }
    
    
    private final long cardId;
	
    /**
     * Returns 0, so o() is the tag-1 term alone.
     */
    private int nestedMessagesSize() {
        return 0;
    }
    
    
    @Override
    public void a (b.a.a.a.c.a_2 output) 
    {
        output.a(1, cardId);
        
    }
    
    
    @Override
    public int o() {
        int s = 0;
        s += b.a.a.a.c_2.a(1, cardId);
        
        s+= nestedMessagesSize();
        return s;
    }
    
    
    /**
     * For cardId 42 this gives "com.dravalor.card.CardIdMessage(cardId = 42   )".
     */
    public String toString() {
        String result = getClass().getName() + "(";
        result += "cardId = " + cardId + "   ";
        result += ")";
        return result;
    }
    
    
}
