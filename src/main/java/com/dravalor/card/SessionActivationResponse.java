/*
 * Holds a reply of eight numbered fields and converts it from bytes and back. parseFrom reads tags
 * in a loop and passes each one to parseField, which fills a SessionActivationBuilder. build()
 * calls the private constructor, which requires fields 1 to 3 and copies every value, plus a set
 * flag for fields 4 to 8. a, o and toString include fields 1 to 3 unconditionally and the rest
 * only when flagged.
 */
package com.dravalor.card;

public final class SessionActivationResponse extends b.a.a.a.a_2

{

	/**
	 * Fields 1 to 3 have no set flags because the constructor refuses a builder missing any of
	 * them.
	 */
	private final boolean activated;

    private final long sessionId;

    private final b.a.a.a.b_2 pinKey;

    private final String smsCode;

    private final boolean smsCodeSet;

    private final String destinationMsisdn;

    private final boolean destinationMsisdnSet;

    private final boolean allowConnection;

    private final boolean allowConnectionSet;

    private final String message;

    private final boolean messageSet;

    /**
     * Field 8, optional and independent of the required sessionId in field 2.
     */
    private final long sessionId2;

    private final boolean sessionId2Set;

    

    
	/**
	 * Passed to the reader built in parseFrom(byte[]).
	 */
	private static b.a.a.a.a.a.b_2 unknownTagHandler = b.a.a.a.a.a.a_2.a();

    

    

    
private SessionActivationResponse(com.dravalor.card.SessionActivationBuilder builder)
{
 
    


        // All three required flags are reported in the message, so a builder lacking only pinKey
        // gives activated:true sessionId:true pinKey:false.
        if (! com.dravalor.card.SessionActivationBuilder.isActivatedSet(builder) || ! com.dravalor.card.SessionActivationBuilder.isSessionIdSet(builder) || ! com.dravalor.card.SessionActivationBuilder.isPinKeySet(builder))
    	throw new b.a.a.a.e("Not all required fields were included (false = not included in message), " +
    		" activated:" + com.dravalor.card.SessionActivationBuilder.isActivatedSet(builder) + " sessionId:" + com.dravalor.card.SessionActivationBuilder.isSessionIdSet(builder) + " pinKey:" + com.dravalor.card.SessionActivationBuilder.isPinKeySet(builder)
        );
    	
    

    this.activated = com.dravalor.card.SessionActivationBuilder.getActivated(builder);
    
	    this.sessionId = com.dravalor.card.SessionActivationBuilder.getSessionId(builder);
    
	    this.pinKey = com.dravalor.card.SessionActivationBuilder.getPinKey(builder);
        this.smsCode = com.dravalor.card.SessionActivationBuilder.getSmsCode(builder);
    this.smsCodeSet = com.dravalor.card.SessionActivationBuilder.isSmsCodeSet(builder);
            this.destinationMsisdn = com.dravalor.card.SessionActivationBuilder.getDestinationMsisdn(builder);
    this.destinationMsisdnSet = com.dravalor.card.SessionActivationBuilder.isDestinationMsisdnSet(builder);
	    this.allowConnection = com.dravalor.card.SessionActivationBuilder.getAllowConnection(builder);
    this.allowConnectionSet = com.dravalor.card.SessionActivationBuilder.isAllowConnectionSet(builder);
            this.message = com.dravalor.card.SessionActivationBuilder.getMessage(builder);
    this.messageSet = com.dravalor.card.SessionActivationBuilder.isMessageSet(builder);
	    this.sessionId2 = com.dravalor.card.SessionActivationBuilder.getSessionId2(builder);
    this.sessionId2Set = com.dravalor.card.SessionActivationBuilder.isSessionId2Set(builder);
    
}   

// Used by the builder; the tag only restricts access to this package.
SessionActivationResponse(com.dravalor.card.SessionActivationBuilder builder, SessionActivationAccessTag tag)
{
 this(builder);
}

/**
 * Reads until readTag returns zero or less, and tags that parseField does not take go to
 * input.b(). Example: tags 1, 2, 3, 7, then 0 set activated, sessionId, pinKey and message, and
 * build succeeds; dropping tag 3 makes build() throw b.a.a.a.e. A tag seen twice keeps its later
 * value.
 */
static SessionActivationResponse parseFrom(b.a.a.a.a.a_2 input)
 throws java.io.IOException
{
 int i = readTag(input);
 com.dravalor.card.SessionActivationBuilder builder = newBuilder();
 while (i > 0)
 {
  if (!parseField(input, builder, i))
  	input.b();
  
  i = readTag(input);
 }
 return builder.build();
}





public static SessionActivationResponse parseFrom(byte bytes[])
 throws java.io.IOException
{
 return parseFrom(new b.a.a.a.a.a_2(bytes, unknownTagHandler));
}


public static com.dravalor.card.SessionActivationBuilder newBuilder()
{
 return new com.dravalor.card.SessionActivationBuilder(null);
}



/**
 * Returns false for any tag outside 1 to 8; booleans come from input.c, longs from input.d, pinKey
 * from input.e, and strings from input.b.
 */
static boolean parseField(b.a.a.a.a.a_2 input, com.dravalor.card.SessionActivationBuilder builder, int tag)
 throws java.io.IOException
{
  boolean recognized = true;
  switch (tag)
  {
    case 1: // activated
    
    builder.setActivated(input.c(tag));
    break;
     
  case 2: // sessionId
    
    builder.setSessionId(input.d(tag));
    break;
     
  case 3: // pinKey
    
    builder.setPinKey(input.e(tag));
    break;
     
  case 4: // smsCode
    
    builder.setSmsCode(input.b(tag));
    break;
     
  case 5: // destinationMsisdn
    
    builder.setDestinationMsisdn(input.b(tag));
    break;
     
  case 6: // allowConnection
    
    builder.setAllowConnection(input.c(tag));
    break;
     
  case 7: // message
    
    builder.setMessage(input.b(tag));
    break;
     
  case 8: // sessionId2
    
    builder.setSessionId2(input.d(tag));
    break;
    
  default:
    recognized = false;
   
  }
  
  return recognized;
}


static int readTag(b.a.a.a.a.a_2 input)
 throws java.io.IOException
{
 return  input.a();
}



/**
 * Returns 0; no field here is a nested message, so o() adds nothing for one.
 */
private int nestedMessagesSize()
{
 return 0;
}

@Override
public void a(b.a.a.a.c.a_2 output)
 throws java.io.UnsupportedEncodingException

{
  
  
		// Fields 1 to 3 go out unconditionally because construction guarantees they were set.
		output.a(1, activated);
	
	
  
	
		
		output.a(2, sessionId);   
	    
	
  
	
		
		
		output.a(3, pinKey);     
	    
	
  
  	// Optional fields 4 to 8 follow in field-number order, each only when its flag is set.
  	if (smsCodeSet)
  		output.a(4, smsCode);
      
  	if (destinationMsisdnSet)
  		output.a(5, destinationMsisdn);
      
  	if (allowConnectionSet)
  		output.a(6, allowConnection);
      
  	if (messageSet)
  		output.a(7, message);
      
  	if (sessionId2Set)
  		output.a(8, sessionId2);
      
   
}


public boolean getActivated()
{
	return activated;
}

public long getSessionId()
{
	return sessionId;
}

public b.a.a.a.b_2 getPinKey()
{
	return pinKey;
}

public String getSmsCode()
{
	return smsCode;
}

public String getDestinationMsisdn()
{
	return destinationMsisdn;
}

public boolean getAllowConnection()
{
	return allowConnection;
}

/**
 * Tells an unset field 6 from one set to false, which getAllowConnection alone cannot.
 */
public boolean hasAllowConnection()
{
	return allowConnectionSet;
}

public String getMessage()
{
	return message;
}

public boolean hasMessage()
{
	return messageSet;
}

public long getSessionId2()
{
	return sessionId2;
}





/**
 * Mirrors a, with unconditional terms for fields 1 to 3, flagged terms for 4 to 8, and
 * nestedMessagesSize, which adds 0. A field added to a needs its term here too.
 */
@Override
public int o()
{
 int i = 0;

 i += b.a.a.a.c_2.a(1, activated);

 i += b.a.a.a.c_2.a(2, sessionId);   
 i += b.a.a.a.c_2.a(3, pinKey);
    if (smsCodeSet)
    	i += b.a.a.a.c_2.a(4, smsCode);
    if (destinationMsisdnSet)
    	i += b.a.a.a.c_2.a(5, destinationMsisdn);
    if (allowConnectionSet)
    	i += b.a.a.a.c_2.a(6, allowConnection);
    if (messageSet)
    	i += b.a.a.a.c_2.a(7, message);
    if (sessionId2Set)
    	i += b.a.a.a.c_2.a(8, sessionId2);

 
 i += this.nestedMessagesSize();
 return i;
}
  
/**
 * Example: activated true, sessionId 7, pinKey k and nothing else print
 * com.dravalor.card.SessionActivationResponse(activated = true   sessionId = 7   pinKey = k   ),
 * where k is pinKey's own toString.
 */
@Override
public String toString() {
   
	String s = "";

	   s += this.getClass().getName() + "(";
	   
	s += "activated" + " = " + 
		activated + "   ";
  
		
	s += "sessionId" + " = " + 
		sessionId + "   ";
  
		
	s += "pinKey" + " = " + 
		pinKey + "   ";
  
		
	if (smsCodeSet)
		s += "smsCode" + " = " + 
			smsCode + "   ";
	

	if (destinationMsisdnSet)
		s += "destinationMsisdn" + " = " + 
			destinationMsisdn + "   ";
	

	if (allowConnectionSet)
		s += "allowConnection" + " = " + 
			allowConnection + "   ";
	

	if (messageSet)
		s += "message" + " = " + 
			message + "   ";
	

	if (sessionId2Set)
		s += "sessionId2" + " = " + 
			sessionId2 + "   ";
	
	
	s +=  ")";

    return s;
}

}
