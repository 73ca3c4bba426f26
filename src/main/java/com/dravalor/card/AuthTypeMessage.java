/*
 * Holds an authentication description: a required int in field 1 and three optional strings in
 * fields 2 to 4. parseField maps each of these field numbers onto the matching
 * AuthTypeMessageBuilder setter. The builder's build() then runs the private constructor, which
 * rejects a builder without type and copies every value and presence flag. o() and a(output) visit
 * fields 1 to 4 in order and skip each optional string whose flag is false.
 */
package com.dravalor.card;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public final class AuthTypeMessage extends b.a.a.a.a_2 {
    
    private static b.a.a.a.a.a.b_2 unknownTagHandler = b.a.a.a.a.a.a_2.a();
    
    
    public static AuthTypeMessageBuilder newBuilder() {
        return new AuthTypeMessageBuilder(null);
    }
    
    /**
     * Reads field 1 with input.a and fields 2 to 4 with input.b, so the int field and the string
     * fields use different reader calls. Any other tag returns false and leaves the builder
     * unchanged, so the caller decides what to do with it.
     */
    static boolean parseField(b.a.a.a.a.a_2 input, AuthTypeMessageBuilder builder, int tag) throws IOException {
        
        switch (tag) {
        
            case 1:
            
                builder.setType(input.a(tag));
            
                return true;
            
                case 2:
            
                    builder.setJavascript(input.b(tag));
            
                    return true;
            
                case 3:
            
                    builder.setSmsRegex(input.b(tag));
            
                    return true;
            
                case 4:
            
                    builder.setInputPrompt(input.b(tag));
            
                    return true;
            
            
            default:
                return false;
        }
        
    }
    
    
    private final int type;
    private final boolean javascriptSet;
    private final String javascript;
    private final boolean smsRegexSet;
    private final String smsRegex;
    private final boolean inputPromptSet;
    private final String inputPrompt;
    
        
    /**
     * The type check runs before any field is copied, so a missing type throws b.a.a.a.e and no
     * partly built message exists. Optional strings that were never set are copied as null, and
     * their flags keep them out of o(), a(output) and toString.
     */
    private AuthTypeMessage(AuthTypeMessageBuilder builder) {
                
        if (!AuthTypeMessageBuilder.isTypeSet(builder)) throw new b.a.a.a.e("Not all required fields were included (false = not included in message), "+" type:"+(AuthTypeMessageBuilder.isTypeSet(builder))+"");

        this.type = AuthTypeMessageBuilder.getType(builder);
        this.javascript = AuthTypeMessageBuilder.getJavascript(builder);
        
        this.javascriptSet = AuthTypeMessageBuilder.isJavascriptSet(builder);
        this.smsRegex = AuthTypeMessageBuilder.getSmsRegex(builder);
        
        this.smsRegexSet = AuthTypeMessageBuilder.isSmsRegexSet(builder);
        this.inputPrompt = AuthTypeMessageBuilder.getInputPrompt(builder);
        
        this.inputPromptSet = AuthTypeMessageBuilder.isInputPromptSet(builder);

    }
    
    AuthTypeMessage(AuthTypeMessageBuilder builder, AuthTypeBuilderTag tag) {
        this(builder);
    }
    
    
    /**
     * Adds the value c_2.a gives for field 1 and for each optional string that is set.
     * nestedMessagesSize adds 0, because none of these fields is a nested message.
     */
    @Override
    public int o() {
        
        int size = 0;
        size += b.a.a.a.c_2.a(1, type);
        if(javascriptSet) {size += b.a.a.a.c_2.a(2, javascript);}
        if(smsRegexSet) {size += b.a.a.a.c_2.a(3, smsRegex);}
        if(inputPromptSet) {size += b.a.a.a.c_2.a(4, inputPrompt);}
        size += nestedMessagesSize();
        
        return size;
        
        
    }
    private int nestedMessagesSize() {
        
        return 0;
        
    }
    
    
    @Override
    public void a(b.a.a.a.c.a_2 output)  throws UnsupportedEncodingException {
        
        output.a(1, type);
        if(javascriptSet) {output.a(2, javascript);}
        if(smsRegexSet) {output.a(3, smsRegex);}
        if(inputPromptSet) {output.a(4, inputPrompt);}
        
    }
    
    
    @Override
    public String toString() {
        String output = "";
        
        output += getClass().getName() + "(";
        
        output += "type = "+type+"   ";
        if(javascriptSet) {output += "javascript = "+javascript+"   ";}
        if(smsRegexSet) {output += "smsRegex = "+smsRegex+"   ";}
        if(inputPromptSet) {output += "inputPrompt = "+inputPrompt+"   ";}
        
        output += ")";
        
        return output;
        
    }
    
    
    
}
