/*
 * Holds one string value and a flag showing whether setValue was called, for building an
 * ActivationRequest. build() passes this builder and a null tag to the ActivationRequest
 * constructor, and setValue returns the builder for chaining.
 */
package com.dravalor.card;

public class StringMessageBuilder {
    

    private boolean valueSet = false;
    private String value;
    
    static boolean isValueSet( StringMessageBuilder builder) {
        return builder.valueSet;
    }
    
    static String getValue( StringMessageBuilder builder) {
        return builder.value;
    }
    
    private StringMessageBuilder() {
        
    }
    
    StringMessageBuilder(ActivationRequestBuilderTag tag) {
        this();
    }
    
    public ActivationRequest build() {
        
        return new ActivationRequest(this, null);
        
        
    }
    
    public StringMessageBuilder setValue(String value) {
        
        this.value = value;
        valueSet = true;
                
        return this;
        
    }

}
