/*
 * Collects the eleven optional values of a ShippingAddress2. Each setter stores its value, marks
 * its flag and returns the builder so calls can be chained. The static package-private getters let
 * the ShippingAddress2 constructor copy values and flags when build() runs. Nothing is required,
 * so build() can run at any time, and unset fields keep null, or 0 for shippingListId.
 */
package com.dravalor.card;

public class ShippingAddressBuilder2

{

	/**
	 * Values stay null, or 0 for shippingListId, until their setters run; the flags below record
	 * which ones ran.
	 */
	private String city;

    private String country;

    private String countrySubdivision;

    private String line1;

    private String line2;

    private String line3;

    private String postalCode;

    private String recipientName;

    private String recipientPhoneNumber;

    private long shippingListId;

    private String alias;

    
	/**
	 * A flag turns true the first time its setter runs and never returns to false, since no method
	 * here clears it.
	 */
	private boolean citySet = false;

    private boolean countrySet = false;

    private boolean countrySubdivisionSet = false;

    private boolean line1Set = false;

    private boolean line2Set = false;

    private boolean line3Set = false;

    private boolean postalCodeSet = false;

    private boolean recipientNameSet = false;

    private boolean recipientPhoneNumberSet = false;

    private boolean shippingListIdSet = false;

    private boolean aliasSet = false;

 
 /**
  * Private, so code outside this class obtains builders through the tag constructor, as
  * ShippingAddress2.newBuilder does with a null tag.
  */
 private ShippingAddressBuilder2() {};
 
 ShippingAddressBuilder2(ShippingAddressAccessTag tag) { this(); };
 
 
 /**
  * Package-private, so only classes in com.dravalor.card, such as the ShippingAddress2
  * constructor, can read builder state.
  */
 static String getCity(ShippingAddressBuilder2 builder) {
	 return builder.city;
 }
	 
 static boolean isCitySet(ShippingAddressBuilder2 builder) {
	 return builder.citySet;
 }
	 

 static String getCountry(ShippingAddressBuilder2 builder) {
	 return builder.country;
 }
	 
 static boolean isCountrySet(ShippingAddressBuilder2 builder) {
	 return builder.countrySet;
 }
	 

 static String getCountrySubdivision(ShippingAddressBuilder2 builder) {
	 return builder.countrySubdivision;
 }
	 
 static boolean isCountrySubdivisionSet(ShippingAddressBuilder2 builder) {
	 return builder.countrySubdivisionSet;
 }
	 

 static String getLine1(ShippingAddressBuilder2 builder) {
	 return builder.line1;
 }
	 
 static boolean isLine1Set(ShippingAddressBuilder2 builder) {
	 return builder.line1Set;
 }
	 

 static String getLine2(ShippingAddressBuilder2 builder) {
	 return builder.line2;
 }
	 
 static boolean isLine2Set(ShippingAddressBuilder2 builder) {
	 return builder.line2Set;
 }
	 

 static String getLine3(ShippingAddressBuilder2 builder) {
	 return builder.line3;
 }
	 
 static boolean isLine3Set(ShippingAddressBuilder2 builder) {
	 return builder.line3Set;
 }
	 

 static String getPostalCode(ShippingAddressBuilder2 builder) {
	 return builder.postalCode;
 }
	 
 static boolean isPostalCodeSet(ShippingAddressBuilder2 builder) {
	 return builder.postalCodeSet;
 }
	 

 static String getRecipientName(ShippingAddressBuilder2 builder) {
	 return builder.recipientName;
 }
	 
 static boolean isRecipientNameSet(ShippingAddressBuilder2 builder) {
	 return builder.recipientNameSet;
 }
	 

 static String getRecipientPhoneNumber(ShippingAddressBuilder2 builder) {
	 return builder.recipientPhoneNumber;
 }
	 
 static boolean isRecipientPhoneNumberSet(ShippingAddressBuilder2 builder) {
	 return builder.recipientPhoneNumberSet;
 }
	 

 static long getShippingListId(ShippingAddressBuilder2 builder) {
	 return builder.shippingListId;
 }
	 
 static boolean isShippingListIdSet(ShippingAddressBuilder2 builder) {
	 return builder.shippingListIdSet;
 }
	 

 static String getAlias(ShippingAddressBuilder2 builder) {
	 return builder.alias;
 }
	 
 static boolean isAliasSet(ShippingAddressBuilder2 builder) {
	 return builder.aliasSet;
 }
	 


/**
 * Each call creates a new ShippingAddress2 from the current state, so one builder can produce
 * several addresses, and later setter calls do not change addresses already built.
 */
public ShippingAddress2 build()
{
 return new ShippingAddress2(this, null);
}



	
		/**
		 * Field 10, read in parseField with input.d; the only non-string setter.
		 */
		public ShippingAddressBuilder2 setShippingListId(long shippingListId)
	{
 this.shippingListId = shippingListId;
 this.shippingListIdSet = true;
 return this;
}
	
	
		/**
		 * Setting null still marks the field present, so a and o of the built address still
		 * include field 1.
		 */
		public ShippingAddressBuilder2 setCity(String city)
	{
    
 this.city = city;
 this.citySet = true;
 return this;
}
	
	
		public ShippingAddressBuilder2 setCountry(String country)
	{
    
 this.country = country;
 this.countrySet = true;
 return this;
}
	
	
		public ShippingAddressBuilder2 setCountrySubdivision(String countrySubdivision)
	{
    
 this.countrySubdivision = countrySubdivision;
 this.countrySubdivisionSet = true;
 return this;
}
	
	
		public ShippingAddressBuilder2 setLine1(String line1)
	{
    
 this.line1 = line1;
 this.line1Set = true;
 return this;
}
	
	
		public ShippingAddressBuilder2 setLine2(String line2)
	{
    
 this.line2 = line2;
 this.line2Set = true;
 return this;
}
	
	
		public ShippingAddressBuilder2 setLine3(String line3)
	{
    
 this.line3 = line3;
 this.line3Set = true;
 return this;
}
	
	
		/**
		 * Field 7; like every other string setter, a second call replaces the value and leaves the
		 * flag true.
		 */
		public ShippingAddressBuilder2 setPostalCode(String postalCode)
	{
    
 this.postalCode = postalCode;
 this.postalCodeSet = true;
 return this;
}
	
	
		public ShippingAddressBuilder2 setRecipientName(String recipientName)
	{
    
 this.recipientName = recipientName;
 this.recipientNameSet = true;
 return this;
}
	
	
		public ShippingAddressBuilder2 setRecipientPhoneNumber(String recipientPhoneNumber)
	{
    
 this.recipientPhoneNumber = recipientPhoneNumber;
 this.recipientPhoneNumberSet = true;
 return this;
}
	
	
		/**
		 * Field 11, the last one that a, o and toString handle.
		 */
		public ShippingAddressBuilder2 setAlias(String alias)
	{
    
 this.alias = alias;
 this.aliasSet = true;
 return this;
}
	
	
	
	}
