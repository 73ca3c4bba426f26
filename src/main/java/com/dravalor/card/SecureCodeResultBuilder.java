/*
 * Collects the two required fields of a SecureCodeResultMessage, a long id and a string, each
 * beside a flag that its setter raises. build() passes this builder to the message's
 * package-private constructor, which throws b.a.a.a.e unless both flags are set. The setters may
 * be called in either order.
 */
package com.dravalor.card;

public class SecureCodeResultBuilder {
    

    private boolean secureCodeIdSet = false;
    private long secureCodeId;
    private boolean paResSet = false;
    private String paRes;
    
    static boolean isSecureCodeIdSet( SecureCodeResultBuilder builder) {
        return builder.secureCodeIdSet;
    }
    
    static boolean isPaResSet( SecureCodeResultBuilder builder) {
        return builder.paResSet;
    }
    static long getSecureCodeId( SecureCodeResultBuilder builder) {
        return builder.secureCodeId;
    }
    
    static String getPaRes( SecureCodeResultBuilder builder) {
        return builder.paRes;
    }
    
    
    
    
    private SecureCodeResultBuilder() {
        
    }
    
    SecureCodeResultBuilder(SecureCodeBuilderTag tag) {
        this();
    }
    
    
    public SecureCodeResultMessage build() {
        
        return new SecureCodeResultMessage(this, null);
        
        
    }
    
    
    
    public SecureCodeResultBuilder setPaRes(String PaRes) {
        
        this.paRes = PaRes;
        paResSet = true;
                
        return this;
        
    }
    /**
     * An id of 0 is accepted and counts as set.
     */
    public SecureCodeResultBuilder setSecureCodeId(long secureCodeId) {
        
        this.secureCodeId = secureCodeId;
        secureCodeIdSet = true;
                
        return this;
        
    }
    
    
    
}
