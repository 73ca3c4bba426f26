/*
 * Holds the values for a StatusMessage, each with a flag that its setter raises. StatusMessage
 * reads them through the static package-private accessors when build() passes this builder to its
 * constructor. build() throws b.a.a.a.e until setStatus has been called. Each call to build()
 * makes a new message from the values current at that moment.
 */
package com.dravalor.card;

public class StatusMessageBuilder {
    

    private boolean statusSet = false;
    private int status;
    private boolean newSsTokenSet = false;
    private String newSsToken;
    
    static boolean isStatusSet( StatusMessageBuilder builder) {
        return builder.statusSet;
    }
    
    static int getStatus( StatusMessageBuilder builder) {
        return builder.status;
    }
    static String getNewSsToken( StatusMessageBuilder builder) {
        return builder.newSsToken;
    }
    
    static boolean isNewSsTokenSet( StatusMessageBuilder builder) {
        return builder.newSsTokenSet;
    }
    
    
    private StatusMessageBuilder() {
        
    }
    
    StatusMessageBuilder(StatusBuilderTag tag) {
        this();
    }
    
    
    public StatusMessage build() {
        
        return new StatusMessage(this, null);
        
        
    }
    
    
    
    public StatusMessageBuilder setStatus(int status) {
        
        this.status = status;
        statusSet = true;
                
        return this;
        
    }
    public StatusMessageBuilder setNewSsToken(String newSsToken) {
        
        this.newSsToken = newSsToken;
        newSsTokenSet = true;
                
        return this;
        
    }
    
    
    
}
