/*
 * Collects values for a SecureCodeResponse before it is built. Each setter stores its value, marks
 * its flag and returns the builder for chaining. The static package-private getters let the
 * response constructor copy values and flags, which build() triggers. Fields never set keep false,
 * 0 or null, and build() may run repeatedly, each time copying the current state.
 */
package com.dravalor.card;

public class SecureCodeResponseBuilder

{

	private boolean cardSupported;

    private long secureCodeId;

    private String url;

    private String payload;

    private com.dravalor.card.AuthTypeMessage automator;

    private String error;

    
	/**
	 * Flags record whether a setter ran, so a value of false, 0 or null set on purpose differs
	 * from an untouched field.
	 */
	private boolean cardSupportedSet = false;

    private boolean secureCodeIdSet = false;

    private boolean urlSet = false;

    private boolean payloadSet = false;

    private boolean automatorSet = false;

    private boolean errorSet = false;

 
 /**
  * Private, so code outside this class creates builders through the tag constructor, as
  * SecureCodeResponse.newBuilder does.
  */
 private SecureCodeResponseBuilder() {};
 
 SecureCodeResponseBuilder(SecureCodeResponseAccessTag tag) { this(); };
 
 
 static boolean isCardSupportedSet(SecureCodeResponseBuilder builder) {
	 return builder.cardSupportedSet;
 }
	 
 static boolean getCardSupported(SecureCodeResponseBuilder builder) {
	 return builder.cardSupported;
 }
	 

 static long getSecureCodeId(SecureCodeResponseBuilder builder) {
	 return builder.secureCodeId;
 }
	 
 static boolean isSecureCodeIdSet(SecureCodeResponseBuilder builder) {
	 return builder.secureCodeIdSet;
 }
	 

 static String getUrl(SecureCodeResponseBuilder builder) {
	 return builder.url;
 }
	 
 static boolean isUrlSet(SecureCodeResponseBuilder builder) {
	 return builder.urlSet;
 }
	 

 static String getPayload(SecureCodeResponseBuilder builder) {
	 return builder.payload;
 }
	 
 static boolean isPayloadSet(SecureCodeResponseBuilder builder) {
	 return builder.payloadSet;
 }
	 

 static com.dravalor.card.AuthTypeMessage getAutomator(SecureCodeResponseBuilder builder) {
	 return builder.automator;
 }
	 
 static boolean isAutomatorSet(SecureCodeResponseBuilder builder) {
	 return builder.automatorSet;
 }
	 

 static String getError(SecureCodeResponseBuilder builder) {
	 return builder.error;
 }
	 
 static boolean isErrorSet(SecureCodeResponseBuilder builder) {
	 return builder.errorSet;
 }
	 


/**
 * Throws b.a.a.a.e from the response constructor when setCardSupported was never called.
 */
public SecureCodeResponse build()
{
 return new SecureCodeResponse(this, null);
}



	
		public SecureCodeResponseBuilder setSecureCodeId(long secureCodeId)
	{
 this.secureCodeId = secureCodeId;
 this.secureCodeIdSet = true;
 return this;
}
	
	
	
	
		/**
		 * Stores the reference as given; when filled by parsing, each field-5 element replaces the
		 * previous one.
		 */
		public SecureCodeResponseBuilder setAutomator(com.dravalor.card.AuthTypeMessage automator)
	{
    
 this.automator = automator;
 this.automatorSet = true;
 return this;
}
	
	
	
	
		public SecureCodeResponseBuilder setUrl(String url)
	{
    
 this.url = url;
 this.urlSet = true;
 return this;
}
	
	
	
	
		/**
		 * The only setter whose field build() requires.
		 */
		public SecureCodeResponseBuilder setCardSupported(boolean cardSupported)
	{
 this.cardSupported = cardSupported;
 this.cardSupportedSet = true;
 return this;
}
	
	
	
	
		public SecureCodeResponseBuilder setPayload(String payload)
	{
    
 this.payload = payload;
 this.payloadSet = true;
 return this;
}
	
	
	
	
		public SecureCodeResponseBuilder setError(String error)
	{
    
 this.error = error;
 this.errorSet = true;
 return this;
}
	
	
	
	}
