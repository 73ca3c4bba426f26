/*
 * Gathers the values for an AuthTypeMessage before it is built. Each of the four fields has a
 * value and a flag, and a setter stores the value and raises the flag. The static package-private
 * accessors let AuthTypeMessage read both when build() hands this builder to its constructor. Only
 * typeSet is checked there; the three string flags decide what gets written.
 */
package com.dravalor.card;

public class AuthTypeMessageBuilder {
    

    private boolean typeSet = false;
    private int type;
    private boolean javascriptSet = false;
    private String javascript;
    private boolean smsRegexSet = false;
    private String smsRegex;
    private boolean inputPromptSet = false;
    private String inputPrompt;
    
    /**
     * These accessors are static and package-private and take the builder as an argument, so only
     * code in this package can read the builder's state.
     */
    static boolean isTypeSet( AuthTypeMessageBuilder builder) {
        return builder.typeSet;
    }
    
    static int getType( AuthTypeMessageBuilder builder) {
        return builder.type;
    }
    static String getJavascript( AuthTypeMessageBuilder builder) {
        return builder.javascript;
    }
    
    static boolean isJavascriptSet( AuthTypeMessageBuilder builder) {
        return builder.javascriptSet;
    }
    static String getSmsRegex( AuthTypeMessageBuilder builder) {
        return builder.smsRegex;
    }
    
    static boolean isSmsRegexSet( AuthTypeMessageBuilder builder) {
        return builder.smsRegexSet;
    }
    static String getInputPrompt( AuthTypeMessageBuilder builder) {
        return builder.inputPrompt;
    }
    
    static boolean isInputPromptSet( AuthTypeMessageBuilder builder) {
        return builder.inputPromptSet;
    }
    
    
    
    
    private AuthTypeMessageBuilder() {
        
    }
    
    AuthTypeMessageBuilder(AuthTypeBuilderTag tag) {
        this();
    }
    
    
    public AuthTypeMessage build() {
        
        return new AuthTypeMessage(this, null);
        
        
    }
    
    
    
    /**
     * A later call replaces an earlier value. Setting type to 0 still marks it present, because
     * presence comes from typeSet.
     */
    public AuthTypeMessageBuilder setType(int type) {
        
        this.type = type;
        typeSet = true;
                
        return this;
        
    }
    public AuthTypeMessageBuilder setJavascript(String javascript) {
        
        this.javascript = javascript;
        javascriptSet = true;
                
        return this;
        
    }
    public AuthTypeMessageBuilder setSmsRegex(String smsRegex) {
        
        this.smsRegex = smsRegex;
        smsRegexSet = true;
                
        return this;
        
    }
    public AuthTypeMessageBuilder setInputPrompt(String inputPrompt) {
        
        this.inputPrompt = inputPrompt;
        inputPromptSet = true;
                
        return this;
        
    }
    
    
    
}
