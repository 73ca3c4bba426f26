/*
 * Wraps a single required string in field 1. It is built through PinBlockMessageBuilder, whose
 * build() reaches the private constructor. o() returns the value c_2.a gives for field 1, and
 * a(output) writes that one field.
 */
package com.dravalor.card;

import java.io.UnsupportedEncodingException;

public final class PinBlockMessage extends b.a.a.a.a_2 {
    
    private static b.a.a.a.a.a.b_2 unknownTagHandler = b.a.a.a.a.a.a_2.a();
    
    
    public static PinBlockMessageBuilder newBuilder() {
        return new PinBlockMessageBuilder(null);
    }
    
    
    private final String pinBlock;
    
        
    /**
     * Throws b.a.a.a.e when setPinBlock was never called. A pin block set to null or to an empty
     * string passes, because only the flag is checked.
     */
    private PinBlockMessage(PinBlockMessageBuilder builder) {
                
        if (!PinBlockMessageBuilder.isPinBlockSet(builder)) throw new b.a.a.a.e("Not all required fields were included (false = not included in message), "+" pinBlock:"+(PinBlockMessageBuilder.isPinBlockSet(builder))+"");

        this.pinBlock = PinBlockMessageBuilder.getPinBlock(builder);
        

    }
    
    PinBlockMessage(PinBlockMessageBuilder builder, PinBlockBuilderTag tag) {
        this(builder);
    }
    
    
    @Override
    public int o() {
        
        int size = 0;
        size += b.a.a.a.c_2.a(1, pinBlock);
        size += nestedMessagesSize();
        
        return size;
        
        
    }
    /**
     * Returns 0, because the message has no nested fields.
     */
    private int nestedMessagesSize() {
        
        return 0;
        
    }
    
    
    @Override
    public void a(b.a.a.a.c.a_2 output)  throws UnsupportedEncodingException {
        
        output.a(1, pinBlock);
        
    }
    
    
    @Override
    public String toString() {
        String output = "";
        
        output += getClass().getName() + "(";
        
        output += "pinBlock = "+pinBlock+"   ";
        
        output += ")";
        
        return output;
        
    }
    
    
    
}
