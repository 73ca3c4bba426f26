/*
 * Collects alias entries in a Vector that starts empty and only grows. addEntry appends in call
 * order and allows duplicates. getEntries hands out this same Vector, which each built
 * ShippingAliasMessage then holds.
 */
package com.dravalor.card;

import java.util.Vector;

public class ShippingAliasMessageBuilder {
	

    
    private boolean hasEntries = false;
    private Vector entries = new Vector();
    
    
    
    static Vector getEntries(ShippingAliasMessageBuilder builder) {
        return builder.entries;
    }
    
        
    private ShippingAliasMessageBuilder() {
        
    }
    
    ShippingAliasMessageBuilder(ShippingAliasBuilderTag tag) {
        this();
    }
    
    
    public ShippingAliasMessage build() {
        
        return new ShippingAliasMessage(this, null);
        
        
    }
    
    
    public ShippingAliasMessageBuilder addEntry(AliasMapping entry) {
        
        if (!hasEntries) hasEntries = true;
        
        this.entries.addElement(entry);
        
        return this;
        
    }
    
    
    
}
