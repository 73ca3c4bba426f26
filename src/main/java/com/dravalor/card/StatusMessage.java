/*
 * Decodes and encodes a status reply: a required int in field 1 and an optional string token in
 * field 2. parseFrom(byte[]) wraps the bytes in a reader and loops over its tags. parseField fills
 * a StatusMessageBuilder, and input.b() is called for each tag it does not take; build() then
 * yields the immutable message. o() and a(output) always cover field 1 and cover field 2 only when
 * its flag is set.
 */
package com.dravalor.card;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public final class StatusMessage extends b.a.a.a.a_2 {
    
    private static b.a.a.a.a.a.b_2 unknownTagHandler = b.a.a.a.a.a.a_2.a();
    
    /**
     * The loop ends when readTag returns 0 or less. If status never arrives, build() throws
     * b.a.a.a.e. If a field appears twice, the setter keeps the last value.
     */
    static StatusMessage parseFrom(b.a.a.a.a.a_2 input) throws IOException {
        int tag = readTag(input);
        StatusMessageBuilder builder = newBuilder();
        
        for (;tag>0;tag=readTag(input)) {
            if (!parseField(input, builder, tag)) {
                input.b();
            }
        }
        
        return builder.build();
    }
    
    public static StatusMessage parseFrom(byte[] bytes) throws IOException {
        return parseFrom(new b.a.a.a.a.a_2(bytes, unknownTagHandler));
    }
    
    static int readTag(b.a.a.a.a.a_2 input) throws IOException {
        return input.a();
    }
    
    public static StatusMessageBuilder newBuilder() {
        return new StatusMessageBuilder(null);
    }
    
    /**
     * Reads status with input.a and the token with input.b. Returning false is the only way
     * parseFrom learns that a tag was not handled here.
     */
    static boolean parseField(b.a.a.a.a.a_2 input, StatusMessageBuilder builder, int tag) throws IOException {
        
        switch (tag) {
        
            case 1:
            
                builder.setStatus(input.a(tag));
            
                return true;
            
                case 2:
            
                    builder.setNewSsToken(input.b(tag));
            
                    return true;
            
            
            default:
                return false;
        }
        
    }
    
    
    private final int status;
    private final boolean hasNewSsToken;
    private final String newSsToken;
    
        
    /**
     * A status of 0 passes the check, because only statusSet is tested. The token is copied as
     * null when it was never set, and getNewSsToken then returns null.
     */
    private StatusMessage(StatusMessageBuilder builder) {
                
        if (!StatusMessageBuilder.isStatusSet(builder)) throw new b.a.a.a.e("Not all required fields were included (false = not included in message), "+" status:"+(StatusMessageBuilder.isStatusSet(builder))+"");

        this.status = StatusMessageBuilder.getStatus(builder);
        this.newSsToken = StatusMessageBuilder.getNewSsToken(builder);
        
        this.hasNewSsToken = StatusMessageBuilder.isNewSsTokenSet(builder);

    }
    
    StatusMessage(StatusMessageBuilder builder, StatusBuilderTag tag) {
        this(builder);
    }
    
    
    public int getStatus() {
        return status;
    }
    public String getNewSsToken() {
        return newSsToken;
    }
    
    
    @Override
    public int o() {
        
        int size = 0;
        size += b.a.a.a.c_2.a(1, status);
        if(hasNewSsToken) {size += b.a.a.a.c_2.a(2, newSsToken);}
        size += nestedMessagesSize();
        
        return size;
        
        
    }
    private int nestedMessagesSize() {
        
        return 0;
        
    }
    
    
    @Override
    public void a(b.a.a.a.c.a_2 output)  throws UnsupportedEncodingException {
        
        output.a(1, status);
        if(hasNewSsToken) {output.a(2, newSsToken);}
        
    }
    
    
    @Override
    public String toString() {
        String output = "";
        
        output += getClass().getName() + "(";
        
        output += "status = "+status+"   ";
        if(hasNewSsToken) {output += "newSsToken = "+newSsToken+"   ";}
        
        output += ")";
        
        return output;
        
    }
    
    
    
}
