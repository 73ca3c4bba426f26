/*
 * Decodes and encodes a message with a required boolean in field 1 and an optional string token in
 * field 2. parseFrom(byte[]) wraps the bytes in a b.a.a.a.a.a_2 reader and passes each tag it
 * reads to parseField, which fills an ActivationMessageBuilder; the builder then yields the
 * immutable message. o() and a(output) go over the same fields in the same order and include field
 * 2 only when it was set, and toString prints those same fields.
 */
package com.dravalor.card;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public final class ActivationMessage extends b.a.a.a.a_2 {
    
    private static b.a.a.a.a.a.b_2 unknownTagHandler = b.a.a.a.a.a.a_2.a();
    
    /**
     * Reads tags until readTag returns 0 or less, and calls input.b() for any tag that parseField
     * does not take. If field 1 never arrives, build() throws b.a.a.a.e, so an input whose first
     * tag is already 0 fails here. A repeated field keeps its last value, because each setter
     * overwrites the one before.
     */
    static ActivationMessage parseFrom(b.a.a.a.a.a_2 input) throws IOException {
        int tag = readTag(input);
        ActivationMessageBuilder builder = newBuilder();
        
        for (;tag>0;tag=readTag(input)) {
            if (!parseField(input, builder, tag)) {
                input.b();
            }
        }
        
        return builder.build();
    }
    
    public static ActivationMessage parseFrom(byte[] bytes) throws IOException {
        return parseFrom(new b.a.a.a.a.a_2(bytes, unknownTagHandler));
    }
    
    static int readTag(b.a.a.a.a.a_2 input) throws IOException {
        return input.a();
    }
    
    public static ActivationMessageBuilder newBuilder() {
        return new ActivationMessageBuilder(null);
    }
    
    /**
     * Returns true when the tag was read into the builder and false for every other tag. A false
     * result is the only signal parseFrom gets that it must call input.b().
     */
    static boolean parseField(b.a.a.a.a.a_2 input, ActivationMessageBuilder builder, int tag) throws IOException {
        
        switch (tag) {
        
            case 1:
            
                builder.setActivated(input.c(tag));
            
                return true;
            
                case 2:
            
                    builder.setNewSsToken(input.b(tag));
            
                    return true;
            
            
            default:
                return false;
        }
        
    }
    
    
    /**
     * hasNewSsToken comes from the builder's flag, not from a null check, so a token set to null
     * still counts as present.
     */
    private final boolean activated;
    private final boolean hasNewSsToken;
    private final String newSsToken;
    
        
    private ActivationMessage(ActivationMessageBuilder builder) {
                
        if (!ActivationMessageBuilder.isActivatedSet(builder)) throw new b.a.a.a.e("Not all required fields were included (false = not included in message), "+" activated:"+(ActivationMessageBuilder.isActivatedSet(builder))+"");

        this.activated = ActivationMessageBuilder.isActivated(builder);
        this.newSsToken = ActivationMessageBuilder.getNewSsToken(builder);
        
        this.hasNewSsToken = ActivationMessageBuilder.isNewSsTokenSet(builder);

    }
    
    ActivationMessage(ActivationMessageBuilder builder, ActivationBuilderTag tag) {
        this(builder);
    }
    
    
    public boolean isActivated() {
        return activated;
    }
    public String getNewSsToken() {
        return newSsToken;
    }
    
    
    @Override
    public int o() {
        
        int size = 0;
        size += b.a.a.a.c_2.a(1, activated);
        if(hasNewSsToken) {size += b.a.a.a.c_2.a(2, newSsToken);}
        size += nestedMessagesSize();
        
        return size;
        
        
    }
    private int nestedMessagesSize() {
        
        return 0;
        
    }
    
    
    @Override
    public void a(b.a.a.a.c.a_2 output)  throws UnsupportedEncodingException {
        
        output.a(1, activated);
        if(hasNewSsToken) {output.a(2, newSsToken);}
        
    }
    
    
    @Override
    public String toString() {
        String output = "";
        
        output += getClass().getName() + "(";
        
        output += "activated = "+activated+"   ";
        if(hasNewSsToken) {output += "newSsToken = "+newSsToken+"   ";}
        
        output += ")";
        
        return output;
        
    }
    
    
    
}
