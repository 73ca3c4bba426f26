/*
 * Collects the fields of an ActivationMessage and keeps a flag beside each value, so the message
 * can tell an unset field from one set to false or null. Setters return the builder for chaining.
 * Each call to build() makes a new message from the current values and throws b.a.a.a.e when
 * activated was never set.
 */
package com.dravalor.card;

public class ActivationMessageBuilder {
    

    private boolean activatedSet = false;
    private boolean activated;
    private boolean newSsTokenSet = false;
    private String newSsToken;
    
    static boolean isActivatedSet( ActivationMessageBuilder builder) {
        return builder.activatedSet;
    }
    
    static boolean isActivated( ActivationMessageBuilder builder) {
        return builder.activated;
    }
    static String getNewSsToken( ActivationMessageBuilder builder) {
        return builder.newSsToken;
    }
    
    static boolean isNewSsTokenSet( ActivationMessageBuilder builder) {
        return builder.newSsTokenSet;
    }
    
    
    private ActivationMessageBuilder() {
        
    }
    
    /**
     * The tag argument is ignored; newBuilder passes null.
     */
    ActivationMessageBuilder(ActivationBuilderTag tag) {
        this();
    }
    
    
    public ActivationMessage build() {
        
        return new ActivationMessage(this, null);
        
        
    }
    
    
    
    public ActivationMessageBuilder setActivated(boolean activated) {
        
        this.activated = activated;
        activatedSet = true;
                
        return this;
        
    }
    public ActivationMessageBuilder setNewSsToken(String newSsToken) {
        
        this.newSsToken = newSsToken;
        newSsTokenSet = true;
                
        return this;
        
    }
    
    
    
}
