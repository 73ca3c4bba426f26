/*
 * Holds a reply of six numbered fields and converts it from bytes and back. parseFrom reads tags
 * in a loop and hands each one to parseField, which fills a SecureCodeResponseBuilder. build()
 * then calls the private constructor, which rejects a builder lacking field 1 and copies every
 * value with its set flag. a, o and toString read those flags, so fields 2 to 6 appear only when
 * set, while field 1 is always included.
 */
package com.dravalor.card;

public final class SecureCodeResponse extends b.a.a.a.a_2

{

	/**
	 * Required field 1, so it carries no set flag.
	 */
	private final boolean cardSupported;

    private final long secureCodeId;

    private final boolean secureCodeIdSet;

    private final String url;

    private final boolean urlSet;

    private final String payload;

    private final boolean payloadSet;

    private final com.dravalor.card.AuthTypeMessage automator;

    private final boolean automatorSet;

    private final String error;

    private final boolean errorSet;

    

    
	private static b.a.a.a.a.a.b_2 unknownTagHandler = b.a.a.a.a.a.a_2.a();

    

    

    
private SecureCodeResponse(com.dravalor.card.SecureCodeResponseBuilder builder)
{
 
    


        // Only field 1 is checked; a builder that never called setCardSupported gets a message
        // ending in cardSupported:false.
        if (!com.dravalor.card.SecureCodeResponseBuilder.isCardSupportedSet(builder))
    	throw new b.a.a.a.e("Not all required fields were included (false = not included in message), " +
    		" cardSupported:" + com.dravalor.card.SecureCodeResponseBuilder.isCardSupportedSet(builder)
        );
    	
    

    this.cardSupported = com.dravalor.card.SecureCodeResponseBuilder.getCardSupported(builder);
    
	    this.secureCodeId = com.dravalor.card.SecureCodeResponseBuilder.getSecureCodeId(builder);
    this.secureCodeIdSet = com.dravalor.card.SecureCodeResponseBuilder.isSecureCodeIdSet(builder);
            this.url = com.dravalor.card.SecureCodeResponseBuilder.getUrl(builder);
    this.urlSet = com.dravalor.card.SecureCodeResponseBuilder.isUrlSet(builder);
            this.payload = com.dravalor.card.SecureCodeResponseBuilder.getPayload(builder);
    this.payloadSet = com.dravalor.card.SecureCodeResponseBuilder.isPayloadSet(builder);
            this.automator = com.dravalor.card.SecureCodeResponseBuilder.getAutomator(builder);
    this.automatorSet = com.dravalor.card.SecureCodeResponseBuilder.isAutomatorSet(builder);
            this.error = com.dravalor.card.SecureCodeResponseBuilder.getError(builder);
    this.errorSet = com.dravalor.card.SecureCodeResponseBuilder.isErrorSet(builder);
        
}   

// Used by the builder; the tag only restricts access to this package.
SecureCodeResponse(com.dravalor.card.SecureCodeResponseBuilder builder, SecureCodeResponseAccessTag tag)
{
 this(builder);
}

/**
 * Loops until readTag returns zero or less, calling input.b() for each tag that parseField
 * rejects. Example: tags 1, 3, 99, then 0 set cardSupported and url, send 99 to input.b(), and
 * stop. A repeated tag overwrites the earlier value.
 */
static SecureCodeResponse parseFrom(b.a.a.a.a.a_2 input)
 throws java.io.IOException
{
 int i = readTag(input);
 com.dravalor.card.SecureCodeResponseBuilder builder = newBuilder();
 while (i > 0)
 {
  if (!parseField(input, builder, i))
  	input.b();
  
  i = readTag(input);
 }
 // Throws b.a.a.a.e if field 1 never appeared in the input.
 return builder.build();
}





public static SecureCodeResponse parseFrom(byte bytes[])
 throws java.io.IOException
{
 return parseFrom(new b.a.a.a.a.a_2(bytes, unknownTagHandler));
}


public static com.dravalor.card.SecureCodeResponseBuilder newBuilder()
{
 return new com.dravalor.card.SecureCodeResponseBuilder(null);
}



/**
 * Returns false for any tag other than 1 to 6; each recognized tag reads its value and stores it
 * through the matching setter.
 */
static boolean parseField(b.a.a.a.a.a_2 input, com.dravalor.card.SecureCodeResponseBuilder builder, int tag)
 throws java.io.IOException
{
  boolean recognized = true;
  switch (tag)
  {
    case 1: // cardSupported
    
    builder.setCardSupported(input.c(tag));
    break;
     
  case 2: // secureCodeId
    
    builder.setSecureCodeId(input.d(tag));
    break;
     
  case 3: // url
    
    builder.setUrl(input.b(tag));
    break;
     
  case 4: // payload
    
    builder.setPayload(input.b(tag));
    break;
     
  case 5: // automator
    
    java.util.Vector vector = input.f(5);
    
    for (int i = 0; i < vector.size(); i++)
    {
     byte bytes[] = (byte[])vector.elementAt(i);
     com.dravalor.card.AuthTypeMessageBuilder automatorBuilder = com.dravalor.card.AuthTypeMessage.newBuilder();
     b.a.a.a.a.a_2 elementReader =
      new b.a.a.a.a.a_2(bytes,unknownTagHandler);
      
     boolean readMore = true;
      
     // Stops at the first tag that AuthTypeMessage.parseField does not accept.
     while (readMore)
     {
      readMore = com.dravalor.card.AuthTypeMessage.parseField(elementReader, automatorBuilder, readTag(elementReader));
     }
     // Each element replaces the previous automator, so with several elements only the last is
     // kept.
     builder.setAutomator(automatorBuilder.build());
    }
    
    break;
     
  case 6: // error
    
    builder.setError(input.b(tag));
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



private int computeAutomatorSize()
{
 int i = 0;
 
 if (automatorSet)
  i += b.a.a.a.c_2.b(5, automator.o());
 
 return i;
}

@Override
public void a(b.a.a.a.c.a_2 output)
 throws java.io.UnsupportedEncodingException

{
  
  
		output.a(1, cardSupported);
	
	
  
  	if (secureCodeIdSet)
  		output.a(2, secureCodeId);
      
  	if (urlSet)
  		output.a(3, url);
      
  	if (payloadSet)
  		output.a(4, payload);
      
  	// Tag 5 is followed by the nested message's o() value, then the nested message passes its own
  	// fields to the same output.
  	if (automatorSet)
  	{
  		output.b(5, automator.o());
        automator.a(output);
  	}
      
  	if (errorSet)
  		output.a(6, error);
      
   
}


public boolean getCardSupported()
{
	return cardSupported;
}

public long getSecureCodeId()
{
	return secureCodeId;
}

public String getUrl()
{
	return url;
}

public String getPayload()
{
	return payload;
}

public String getError()
{
	return error;
}

/**
 * Needed because getError returns null both when field 6 is unset and when it was set to null.
 */
public boolean hasError()
{
	return errorSet;
}





/**
 * Adds one c_2.a term per field under the same flags that a checks, with field 5 added last; a
 * field added to a needs its term here too.
 */
@Override
public int o()
{
 int i = 0;

 i += b.a.a.a.c_2.a(1, cardSupported);

    if (secureCodeIdSet)
    	i += b.a.a.a.c_2.a(2, secureCodeId);
    if (urlSet)
    	i += b.a.a.a.c_2.a(3, url);
    if (payloadSet)
    	i += b.a.a.a.c_2.a(4, payload);
    if (errorSet)
    	i += b.a.a.a.c_2.a(6, error);

 i += this.computeAutomatorSize();    
 return i;
}
  
/**
 * Example: cardSupported true and url x give com.dravalor.card.SecureCodeResponse(cardSupported =
 * true   url = x   ).
 */
@Override
public String toString() {
   
	String s = "";

	   s += this.getClass().getName() + "(";
	   
	s += "cardSupported" + " = " + 
		cardSupported + "   ";
  
		
	if (secureCodeIdSet)
		s += "secureCodeId" + " = " + 
			secureCodeId + "   ";
	

	if (urlSet)
		s += "url" + " = " + 
			url + "   ";
	

	if (payloadSet)
		s += "payload" + " = " + 
			payload + "   ";
	

	if (automatorSet)
		s += "automator" + " = " + 
			automator + "   ";
	

	if (errorSet)
		s += "error" + " = " + 
			error + "   ";
	
	
	s +=  ")";

    return s;
}

}
