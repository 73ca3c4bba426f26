/*
 * Holds a repeated field 1 whose elements are alias mappings. parseField gets the field's element
 * bytes as a Vector from input.f, decodes each one with a separate reader and
 * AliasMapping.parseField, and appends the built element to a ShippingAliasMessageBuilder. The
 * built message keeps the builder's Vector. o() and a(output) pass that whole Vector, with field
 * number 1 and the constant 8, to c_2.a and output.a.
 */
package com.dravalor.card;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Vector;

public final class ShippingAliasMessage extends b.a.a.a.a_2 {
    
    private static b.a.a.a.a.a.b_2 unknownTagHandler = b.a.a.a.a.a.a_2.a();
    
    static int readTag(b.a.a.a.a.a_2 input) throws IOException {
        return input.a();
    }
    
    public static ShippingAliasMessageBuilder newBuilder() {
        return new ShippingAliasMessageBuilder(null);
    }
    
    static boolean parseField(b.a.a.a.a.a_2 input, ShippingAliasMessageBuilder builder, int tag) throws IOException {
        
        switch (tag) {
        
            case 1:
            
                // All elements of field 1 come back from this one call, so a single tag can add
                // many entries. Entries keep the order they have in this Vector.
                Vector elementBuffers_aliases = input.f(tag);
       
                for (int i = 0; i<elementBuffers_aliases.size(); i++) {
            
                    // Each element arrives as raw bytes and is decoded with its own reader.
                    byte[] bytes = (byte[])elementBuffers_aliases.elementAt(i);
            
                    BillingAliasBuilder elementBuilder = AliasMapping.newBuilder();
       
                    // Each element gets a new reader over only its own bytes, so one element's
                    // bytes cannot run into the next. The reader uses the same unknownTagHandler
                    // as the rest of this class.
                    b.a.a.a.a.a_2 elementReader = new b.a.a.a.a.a_2(bytes, unknownTagHandler);
                    boolean readMore = true;

                    // Reads tags from this element's bytes until AliasMapping.parseField returns
                    // false. Each element gets a fresh builder, so entries never share fields.
                    while (readMore) {
                        readMore = AliasMapping.parseField(elementReader, elementBuilder, readTag(elementReader));
                    }
            
                    builder.addEntry(elementBuilder.build());
            
                }
            
                return true;
            
            
            default:
                return false;
        }
        
    }
    
    
    private final Vector shippingAliases;
    
        
    /**
     * There is no required-field check, so a builder with no entries builds a message with an
     * empty Vector. The Vector is the builder's own object, so entries added to that builder later
     * also appear in this message.
     */
    private ShippingAliasMessage(ShippingAliasMessageBuilder builder) {
                
        this.shippingAliases = ShippingAliasMessageBuilder.getEntries(builder);

    }
    
    ShippingAliasMessage(ShippingAliasMessageBuilder builder, ShippingAliasBuilderTag tag) {
        this(builder);
    }
    
    
    public Vector getShippingAliases() {
        return shippingAliases;
    }
    
    
    @Override
    public int o() {
        
        int size = 0;
        
        
        size += sizeOfAliases();
        
        return size;
        
        
    }
    
    
    private int sizeOfAliases() {
        
        int size = 0;
        
        size += b.a.a.a.c_2.a(1, 8, shippingAliases);
        
        return size;
        
    }
    
    
    @Override
    public void a(b.a.a.a.c.a_2 output)  throws UnsupportedEncodingException {
        
        
        output.a(1, 8, shippingAliases);
        
        
    }
    
    
    @Override
    public String toString() {
        String output = "";
        
        output += getClass().getName() + "(";
        
        output += "shippingAlias = "+shippingAliases+"   ";
        
        output += ")";
        
        return output;
        
    }
    
    
    
}
