/*
 * Holds the one value for a PinBlockMessage and a flag showing whether setPinBlock has been
 * called. The message's constructor reads both through the static accessors and refuses to build
 * while the flag is false.
 */
package com.dravalor.card;

public class PinBlockMessageBuilder {
    

    private boolean pinBlockSet = false;
    private String pinBlock;
    
    static boolean isPinBlockSet( PinBlockMessageBuilder builder) {
        return builder.pinBlockSet;
    }
    
    static String getPinBlock( PinBlockMessageBuilder builder) {
        return builder.pinBlock;
    }
    
    
    
    private PinBlockMessageBuilder() {
        
    }
    
    /**
     * The tag is ignored.
     */
    PinBlockMessageBuilder(PinBlockBuilderTag tag) {
        this();
    }
    
    
    public PinBlockMessage build() {
        
        return new PinBlockMessage(this, null);
        
        
    }
    
    
    
    public PinBlockMessageBuilder setPinBlock(String pinBlock) {
        
        this.pinBlock = pinBlock;
        pinBlockSet = true;
                
        return this;
        
    }
    
    
    
}
