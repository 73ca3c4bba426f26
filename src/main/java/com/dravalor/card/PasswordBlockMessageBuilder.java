/*
 * Mutable builder for PasswordBlockMessage holding three Strings and their flags. Each setter
 * stores its value, raises its flag and returns this, and the message reads the values and flags
 * back through the static package-level accessors.
 */
package com.dravalor.card;

public class PasswordBlockMessageBuilder {
    
    private PasswordBlockMessageBuilder() { }
    
    // Package-level entry to the private constructor
    PasswordBlockMessageBuilder(PasswordBlockBuilderAccess access) {
        this();
    }
    
    
    /**
     * Only this field's flag is checked by the message constructor; the other two may stay false.
     */
    private String hexPasswordBlock;
    private boolean hasHexPasswordBlock = false;
    private String hexNewPasswordBlock;
    private boolean hasHexNewPasswordBlock = false;
    // No setter exists for this field, so it is never marked as set
    private String pinKeyName;
    /**
     * setPinKeyName sets this flag to true, after which the message passes pinKeyName under tag 3.
     * While the flag is false, pinKeyName is left out of a(...), o() and toString.
     */
    private boolean hasPinKeyName = false;
    
    
    static boolean hasHexPasswordBlock(PasswordBlockMessageBuilder builder) {
        return builder.hasHexPasswordBlock;
    }
    
    static String getHexPasswordBlock(PasswordBlockMessageBuilder builder) {
        return builder.hexPasswordBlock;
    }
    
    static String getHexNewPasswordBlock(PasswordBlockMessageBuilder builder) {
        return builder.hexNewPasswordBlock;
    }
    
    static boolean hasHexNewPasswordBlock(PasswordBlockMessageBuilder builder) {
        return builder.hasHexNewPasswordBlock;
    }
    
    static String getPinKeyName(PasswordBlockMessageBuilder builder) {
        return builder.pinKeyName;
    }
    
    static boolean hasPinKeyName(PasswordBlockMessageBuilder builder) {
        return builder.hasPinKeyName;
    }
    
    /**
     * Throws b.a.a.a.e through the message constructor if setHexPasswordBlock was never called;
     * either optional field may stay unset.
     */
    public PasswordBlockMessage build() {
        return new PasswordBlockMessage(this, null);
    }
    
    /**
     * A null argument still raises the flag and so satisfies the required check.
     */
    public PasswordBlockMessageBuilder setHexPasswordBlock(String hexPasswordBlock) {
        this.hexPasswordBlock = hexPasswordBlock;
        hasHexPasswordBlock = true;
        return this;
    }
    
    /**
     * Calling this again overwrites the value; the flag cannot be lowered afterwards.
     */
    public PasswordBlockMessageBuilder setHexNewPasswordBlock(String hexNewPasswordBlock) {
        this.hexNewPasswordBlock = hexNewPasswordBlock;
        hasHexNewPasswordBlock = true;
        return this;
    }
    
    public PasswordBlockMessageBuilder setPinKeyName(String pinKeyName) {
        this.pinKeyName = pinKeyName;
        hasPinKeyName = true;
        return this;
    }
    
}
