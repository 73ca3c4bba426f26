/*
 * Holds a required hexPasswordBlock and two optional Strings, hexNewPasswordBlock and pinKeyName,
 * each optional one paired with a flag taken from a PasswordBlockMessageBuilder. The constructor
 * rejects builders without hexPasswordBlock and then copies values and flags. a(...), o() and
 * toString include an optional field only when its flag is true, under tags 2 and 3.
 */
package com.dravalor.card;

import java.io.UnsupportedEncodingException;

public final class PasswordBlockMessage extends b.a.a.a.a_2 {
    private static b.a.a.a.a.a.b_2 unknownTagHandler = b.a.a.a.a.a.a_2.a();
    
    public static PasswordBlockMessageBuilder newBuilder() { return new PasswordBlockMessageBuilder(null); }
    
    
    
    private PasswordBlockMessage(PasswordBlockMessageBuilder builder) 
    {
        // Only the required field is checked; a failure gives text ending '
        // hexPasswordBlock:false'.
        if (!(PasswordBlockMessageBuilder.hasHexPasswordBlock(builder))) {
            throw new b.a.a.a.e(new StringBuffer().append("Not all required fields were included (false = not included in message), ").append(" hexPasswordBlock:").append(PasswordBlockMessageBuilder.hasHexPasswordBlock(builder)).append("").toString());
        }
        // Both optional fields are copied with their flags, so an unset field arrives as null with
        // its flag false.
        this.hexPasswordBlock = PasswordBlockMessageBuilder.getHexPasswordBlock(builder);
        this.hexNewPasswordBlock = PasswordBlockMessageBuilder.getHexNewPasswordBlock(builder);
        this.hasHexNewPasswordBlock = PasswordBlockMessageBuilder.hasHexNewPasswordBlock(builder);
        this.pinKeyName = PasswordBlockMessageBuilder.getPinKeyName(builder);
        this.hasPinKeyName = PasswordBlockMessageBuilder.hasPinKeyName(builder);
    }
    
    // Package-level entry to the private constructor, used by the builder
    PasswordBlockMessage(PasswordBlockMessageBuilder builder, PasswordBlockBuilderAccess access) {
        this(builder);
    }
    
    
    private final String hexPasswordBlock;
    private final boolean hasHexNewPasswordBlock;
    private final String hexNewPasswordBlock;
    private final boolean hasPinKeyName;
    private final String pinKeyName;
	
    /**
     * Returns 0, so o() is just the sum of the per-field terms.
     */
    private int nestedMessagesSize() {
        return 0;
    }
    
    
    @Override
    public void a (b.a.a.a.c.a_2 output) 
        throws UnsupportedEncodingException
    {
        // Tag 1 is passed unconditionally, and tags 2 and 3 only when flagged, matching o().
        output.a(1, hexPasswordBlock);
        
        if (hasHexNewPasswordBlock) output.a(2, hexNewPasswordBlock);
        
        if (hasPinKeyName) output.a(3, pinKeyName);
        
    }
    
    
    @Override
    public int o() {
        int s = 0;
        // With only pinKeyName added, the sum covers tags 1 and 3 and skips tag 2.
        s += b.a.a.a.c_2.a(1, hexPasswordBlock);
        
        if (hasHexNewPasswordBlock) s += b.a.a.a.c_2.a(2, hexNewPasswordBlock);
        
        if (hasPinKeyName) s += b.a.a.a.c_2.a(3, pinKeyName);
        
        s+= nestedMessagesSize();
        return s;
    }
    
    
    public String toString() {
        // With only the required field set to ab, this gives
        // 'com.dravalor.card.PasswordBlockMessage(hexPasswordBlock = ab   )'.
        String result = getClass().getName() + "(";
        result += "hexPasswordBlock = " + hexPasswordBlock + "   ";
        if (hasHexNewPasswordBlock) result += "hexNewPasswordBlock = " + hexNewPasswordBlock + "   ";
        if (hasPinKeyName) result += "pinKeyName = " + pinKeyName + "   ";
        result += ")";
        return result;
    }
}
