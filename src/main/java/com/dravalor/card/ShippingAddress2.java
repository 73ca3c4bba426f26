/*
 * Holds an eleven-field address in which every field is optional and paired with a flag saying
 * whether it was set. A ShippingAddressBuilder2 fills the values, either through its setters or
 * through parseField, which maps tags 1 to 11 onto them. build() runs the constructor, which
 * copies each value and flag without any required-field check. a, o and toString each walk the
 * fields in number order and skip those whose flag is false, so an address built with no setters
 * makes no calls in a and gives 0 from o.
 */
package com.dravalor.card;

public final class ShippingAddress2 extends b.a.a.a.a_2

{

	/**
	 * Each field has a companion flag; the flag, not a null check, decides whether the field is
	 * written, counted or printed.
	 */
	private final String city;

    private final boolean citySet;

    private final String country;

    private final boolean countrySet;

    private final String countrySubdivision;

    private final boolean countrySubdivisionSet;

    private final String line1;

    private final boolean line1Set;

    private final String line2;

    private final boolean line2Set;

    private final String line3;

    private final boolean line3Set;

    private final String postalCode;

    private final boolean postalCodeSet;

    private final String recipientName;

    private final boolean recipientNameSet;

    private final String recipientPhoneNumber;

    private final boolean recipientPhoneNumberSet;

    /**
     * Field 10 and the only numeric field; when unset it keeps the builder default 0.
     */
    private final long shippingListId;

    private final boolean shippingListIdSet;

    private final String alias;

    private final boolean aliasSet;

    

    
	private static b.a.a.a.a.a.b_2 unknownTagHandler = b.a.a.a.a.a.a_2.a();

    

    

/**
 * Has no required-field check, so an empty builder yields an address with all flags false.
 */
private ShippingAddress2(com.dravalor.card.ShippingAddressBuilder2 builder)
{
 


        // Each value is copied with its flag, so a field set to null still counts as present: it
        // is passed to a's output and counted in o.
        this.city = com.dravalor.card.ShippingAddressBuilder2.getCity(builder);
    this.citySet = com.dravalor.card.ShippingAddressBuilder2.isCitySet(builder); 	    
            this.country = com.dravalor.card.ShippingAddressBuilder2.getCountry(builder);
    this.countrySet = com.dravalor.card.ShippingAddressBuilder2.isCountrySet(builder); 	    
            this.countrySubdivision = com.dravalor.card.ShippingAddressBuilder2.getCountrySubdivision(builder);
    this.countrySubdivisionSet = com.dravalor.card.ShippingAddressBuilder2.isCountrySubdivisionSet(builder); 	    
            this.line1 = com.dravalor.card.ShippingAddressBuilder2.getLine1(builder);
    this.line1Set = com.dravalor.card.ShippingAddressBuilder2.isLine1Set(builder); 	    
            this.line2 = com.dravalor.card.ShippingAddressBuilder2.getLine2(builder);
    this.line2Set = com.dravalor.card.ShippingAddressBuilder2.isLine2Set(builder); 	    
            this.line3 = com.dravalor.card.ShippingAddressBuilder2.getLine3(builder);
    this.line3Set = com.dravalor.card.ShippingAddressBuilder2.isLine3Set(builder); 	    
            this.postalCode = com.dravalor.card.ShippingAddressBuilder2.getPostalCode(builder);
    this.postalCodeSet = com.dravalor.card.ShippingAddressBuilder2.isPostalCodeSet(builder); 	    
            this.recipientName = com.dravalor.card.ShippingAddressBuilder2.getRecipientName(builder);
    this.recipientNameSet = com.dravalor.card.ShippingAddressBuilder2.isRecipientNameSet(builder); 	    
            this.recipientPhoneNumber = com.dravalor.card.ShippingAddressBuilder2.getRecipientPhoneNumber(builder);
    this.recipientPhoneNumberSet = com.dravalor.card.ShippingAddressBuilder2.isRecipientPhoneNumberSet(builder); 	    
	    this.shippingListId = com.dravalor.card.ShippingAddressBuilder2.getShippingListId(builder);
    this.shippingListIdSet = com.dravalor.card.ShippingAddressBuilder2.isShippingListIdSet(builder); 	    
            this.alias = com.dravalor.card.ShippingAddressBuilder2.getAlias(builder);
    this.aliasSet = com.dravalor.card.ShippingAddressBuilder2.isAliasSet(builder); 	    
        
}   

// Used by the builder; the tag only restricts access to this package.
ShippingAddress2(com.dravalor.card.ShippingAddressBuilder2 builder, ShippingAddressAccessTag tag)
{
 this(builder);
}

/**
 * Passes null as the access tag, which the builder constructor does not use.
 */
public static com.dravalor.card.ShippingAddressBuilder2 newBuilder()
{
 return new com.dravalor.card.ShippingAddressBuilder2(null);
}



/**
 * Maps tags 1 to 9 and 11 to strings read with input.b, and tag 10 to a long read with input.d;
 * any other tag returns false and leaves the builder unchanged. Example: tag 7 stores postalCode
 * and returns true, while tag 12 returns false. A tag seen twice keeps its later value.
 */
static boolean parseField(b.a.a.a.a.a_2 input, com.dravalor.card.ShippingAddressBuilder2 builder, int tag)
 throws java.io.IOException
{
  boolean recognized = true;
  switch (tag)
  {
    case 1: // city
    
    builder.setCity(input.b(tag));
    break;
     
  case 2: // country
    
    builder.setCountry(input.b(tag));
    break;
     
  case 3: // countrySubdivision
    
    builder.setCountrySubdivision(input.b(tag));
    break;
     
  case 4: // line1
    
    builder.setLine1(input.b(tag));
    break;
     
  case 5: // line2
    
    builder.setLine2(input.b(tag));
    break;
     
  case 6: // line3
    
    builder.setLine3(input.b(tag));
    break;
     
  case 7: // postalCode
    
    builder.setPostalCode(input.b(tag));
    break;
     
  case 8: // recipientName
    
    builder.setRecipientName(input.b(tag));
    break;
     
  case 9: // recipientPhoneNumber
    
    builder.setRecipientPhoneNumber(input.b(tag));
    break;
     
  case 10: // shippingListId
    
    // The only case read with input.d, matching the long type of field 10.
    builder.setShippingListId(input.d(tag));
    break;
     
  case 11: // alias
    
    builder.setAlias(input.b(tag));
    break;
    
  default:
    recognized = false;
   
  }
  
  return recognized;
}




/**
 * Returns 0; no field is a nested message.
 */
private int nestedMessagesSize()
{
 return 0;
}

/**
 * Writes only flagged fields, in field-number order; with all flags false, no call reaches output.
 */
@Override
public void a(b.a.a.a.c.a_2 output)
 throws java.io.UnsupportedEncodingException

{
  
			if (citySet)	
				output.a(1, city);   
			  		
			if (countrySet)	
				output.a(2, country);   
			  		
			if (countrySubdivisionSet)	
				output.a(3, countrySubdivision);   
			  		
			if (line1Set)	
				output.a(4, line1);   
			  		
			if (line2Set)	
				output.a(5, line2);   
			  		
			if (line3Set)	
				output.a(6, line3);   
			  		
			if (postalCodeSet)	
				output.a(7, postalCode);   
			  		
			if (recipientNameSet)	
				output.a(8, recipientName);   
			  		
			if (recipientPhoneNumberSet)	
				output.a(9, recipientPhoneNumber);   
			  		
			if (shippingListIdSet)	
				output.a(10, shippingListId);   
			  		
			if (aliasSet)	
				output.a(11, alias);   
			  		
   
}


/**
 * Getters return null for unset string fields, the same as for a field set to null.
 */
public String getCity()
{
	return city;
}

public String getCountry()
{
	return country;
}

public String getCountrySubdivision()
{
	return countrySubdivision;
}

public String getLine1()
{
	return line1;
}

public String getLine2()
{
	return line2;
}

public String getLine3()
{
	return line3;
}

public String getPostalCode()
{
	return postalCode;
}

public String getRecipientName()
{
	return recipientName;
}

public String getRecipientPhoneNumber()
{
	return recipientPhoneNumber;
}

/**
 * Returns the builder default 0 when field 10 was never set.
 */
public long getShippingListId()
{
	return shippingListId;
}

public String getAlias()
{
	return alias;
}






/**
 * Sums a c_2.a term for each flagged field under the same flags that a checks, so an address with
 * no fields set returns 0. A field added to a needs its term here too.
 */
@Override
public int o()
{
 int i = 0;

 
	if (citySet)
		i += b.a.a.a.c_2.a(1, city);
 
	if (countrySet)
		i += b.a.a.a.c_2.a(2, country);
 
	if (countrySubdivisionSet)
		i += b.a.a.a.c_2.a(3, countrySubdivision);
 
	if (line1Set)
		i += b.a.a.a.c_2.a(4, line1);
 
	if (line2Set)
		i += b.a.a.a.c_2.a(5, line2);
 
	if (line3Set)
		i += b.a.a.a.c_2.a(6, line3);
 
	if (postalCodeSet)
		i += b.a.a.a.c_2.a(7, postalCode);
 
	if (recipientNameSet)
		i += b.a.a.a.c_2.a(8, recipientName);
 
	if (recipientPhoneNumberSet)
		i += b.a.a.a.c_2.a(9, recipientPhoneNumber);
 
	if (shippingListIdSet)
		i += b.a.a.a.c_2.a(10, shippingListId);
 
	if (aliasSet)
		i += b.a.a.a.c_2.a(11, alias);
 
	

 
 i += this.nestedMessagesSize();
 return i;
}
  
/**
 * Lists only set fields, in field-number order. An empty address prints just
 * "com.dravalor.card.ShippingAddress2()".
 */
@Override
public String toString() {
   
	// Each listed field is followed by three spaces, so a city of x alone prints
	// com.dravalor.card.ShippingAddress2(city = x   ).
	String s = "";

	   s += this.getClass().getName() + "(";
	     
		
	if (citySet)
		s += "city" + " = " + 
			city + "   ";
	

	if (countrySet)
		s += "country" + " = " + 
			country + "   ";
	

	if (countrySubdivisionSet)
		s += "countrySubdivision" + " = " + 
			countrySubdivision + "   ";
	

	if (line1Set)
		s += "line1" + " = " + 
			line1 + "   ";
	

	if (line2Set)
		s += "line2" + " = " + 
			line2 + "   ";
	

	if (line3Set)
		s += "line3" + " = " + 
			line3 + "   ";
	

	if (postalCodeSet)
		s += "postalCode" + " = " + 
			postalCode + "   ";
	

	if (recipientNameSet)
		s += "recipientName" + " = " + 
			recipientName + "   ";
	

	if (recipientPhoneNumberSet)
		s += "recipientPhoneNumber" + " = " + 
			recipientPhoneNumber + "   ";
	

	if (shippingListIdSet)
		s += "shippingListId" + " = " + 
			shippingListId + "   ";
	

	if (aliasSet)
		s += "alias" + " = " + 
			alias + "   ";
	
	
	s +=  ")";

    return s;
}

}
