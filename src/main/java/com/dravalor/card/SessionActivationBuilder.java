/*
 * Collects values for a SessionActivationResponse before it is built. Each setter stores its
 * value, marks its flag and returns the builder. The static package-private getters let the
 * response constructor copy them, which build() starts. Fields 1 to 3 (activated, sessionId,
 * pinKey) must be set before build(), the other five are optional, and unset fields keep false, 0
 * or null.
 */
package com.dravalor.card;

public class SessionActivationBuilder

{

	private boolean activated;

    private long sessionId;

    private b.a.a.a.b_2 pinKey;

    private String smsCode;

    private String destinationMsisdn;

    private boolean allowConnection;

    private String message;

    private long sessionId2;

    
	/**
	 * A flag becomes true when its setter runs, even with null, so these tell a deliberate false,
	 * 0 or null from an untouched field.
	 */
	private boolean activatedSet = false;

    private boolean sessionIdSet = false;

    private boolean pinKeySet = false;

    private boolean smsCodeSet = false;

    private boolean destinationMsisdnSet = false;

    private boolean allowConnectionSet = false;

    private boolean messageSet = false;

    private boolean sessionId2Set = false;

 
 /**
  * Private, so code outside this class creates builders through the tag constructor, as
  * SessionActivationResponse.newBuilder does with a null tag.
  */
 private SessionActivationBuilder() {};
 
 SessionActivationBuilder(SessionActivationAccessTag tag) { this(); };
 
 
 /**
  * These three flags are the ones the response constructor checks.
  */
 static boolean isActivatedSet(SessionActivationBuilder builder) {
	 return builder.activatedSet;
 }
	 
 static boolean isSessionIdSet(SessionActivationBuilder builder) {
	 return builder.sessionIdSet;
 }
	 
 static boolean isPinKeySet(SessionActivationBuilder builder) {
	 return builder.pinKeySet;
 }
	 
 static boolean getActivated(SessionActivationBuilder builder) {
	 return builder.activated;
 }
	 

 static long getSessionId(SessionActivationBuilder builder) {
	 return builder.sessionId;
 }
	 

 static b.a.a.a.b_2 getPinKey(SessionActivationBuilder builder) {
	 return builder.pinKey;
 }
	 

 static String getSmsCode(SessionActivationBuilder builder) {
	 return builder.smsCode;
 }
	 
 static boolean isSmsCodeSet(SessionActivationBuilder builder) {
	 return builder.smsCodeSet;
 }
	 

 static String getDestinationMsisdn(SessionActivationBuilder builder) {
	 return builder.destinationMsisdn;
 }
	 
 static boolean isDestinationMsisdnSet(SessionActivationBuilder builder) {
	 return builder.destinationMsisdnSet;
 }
	 

 static boolean getAllowConnection(SessionActivationBuilder builder) {
	 return builder.allowConnection;
 }
	 
 static boolean isAllowConnectionSet(SessionActivationBuilder builder) {
	 return builder.allowConnectionSet;
 }
	 

 static String getMessage(SessionActivationBuilder builder) {
	 return builder.message;
 }
	 
 static boolean isMessageSet(SessionActivationBuilder builder) {
	 return builder.messageSet;
 }
	 

 static long getSessionId2(SessionActivationBuilder builder) {
	 return builder.sessionId2;
 }
	 
 static boolean isSessionId2Set(SessionActivationBuilder builder) {
	 return builder.sessionId2Set;
 }
	 


/**
 * Throws b.a.a.a.e unless setActivated, setSessionId and setPinKey have all been called; the
 * message lists all three flags, for example activated:true sessionId:false pinKey:true.
 */
public SessionActivationResponse build()
{
 return new SessionActivationResponse(this, null);
}



	
		public SessionActivationBuilder setSessionId(long sessionId)
	{
 this.sessionId = sessionId;
 this.sessionIdSet = true;
 return this;
}
	
	
	
	
		/**
		 * Stores the reference as given; build() copies the reference, not its contents.
		 */
		public SessionActivationBuilder setPinKey(b.a.a.a.b_2 pinKey)
	{
    
 this.pinKey = pinKey;
 this.pinKeySet = true;
 return this;
}
	
	
	
	
		public SessionActivationBuilder setSmsCode(String smsCode)
	{
    
 this.smsCode = smsCode;
 this.smsCodeSet = true;
 return this;
}
	
	
	
	
		public SessionActivationBuilder setActivated(boolean activated)
	{
 this.activated = activated;
 this.activatedSet = true;
 return this;
}
	
	
	
	
		/**
		 * Field 8 is optional, unlike field 2's setSessionId, which build() requires.
		 */
		public SessionActivationBuilder setSessionId2(long sessionId2)
	{
 this.sessionId2 = sessionId2;
 this.sessionId2Set = true;
 return this;
}
	
	
	
	
		public SessionActivationBuilder setDestinationMsisdn(String destinationMsisdn)
	{
    
 this.destinationMsisdn = destinationMsisdn;
 this.destinationMsisdnSet = true;
 return this;
}
	
	
	
	
		public SessionActivationBuilder setAllowConnection(boolean allowConnection)
	{
 this.allowConnection = allowConnection;
 this.allowConnectionSet = true;
 return this;
}
	
	
	
	
		public SessionActivationBuilder setMessage(String message)
	{
    
 this.message = message;
 this.messageSet = true;
 return this;
}
	
	
	
	}
