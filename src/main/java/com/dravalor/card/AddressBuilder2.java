/*
 * Collects Address field values before construction. Each setter stores its argument, raises the
 * matching has-flag and returns this for chaining. The package-level static getters let Address
 * read values and flags when build() calls its constructor. Flags only ever go from false to true,
 * so once set a field stays present, and a repeated setter call just overwrites the value. A
 * builder can be built more than once, each call yielding a new Address from the current state.
 */
package com.dravalor.card;

public class AddressBuilder2{

	
	/**
	 * Fields and flags are private; Address reads them only through these package-private static
	 * accessors that take the builder as an argument.
	 */
	private java.lang.String line3;
	private boolean hasLine3 = false;
	static java.lang.String getLine3(AddressBuilder2 builder) {
			return builder.line3;
	}
	
	static boolean hasLine3(AddressBuilder2 builder) {
			return builder.hasLine3;
	}
	
	private java.lang.String alias;
	private boolean hasAlias = false;
	static java.lang.String getAlias(AddressBuilder2 builder) {
			return builder.alias;
	}
	
	static boolean hasAlias(AddressBuilder2 builder) {
			return builder.hasAlias;
	}
	
	/**
	 * update and hasUpdate both start false; build() throws until setUpdate is called, with either
	 * value.
	 */
	private boolean update;
	private boolean hasUpdate = false;
	static boolean getUpdate(AddressBuilder2 builder) {
			return builder.update;
	}
	
	static boolean hasUpdate(AddressBuilder2 builder) {
			return builder.hasUpdate;
	}
	
	/**
	 * Stays 0, the long default, until setBillingListId is called.
	 */
	private long billingListId;
	private boolean hasBillingListId = false;
	static long getBillingListId(AddressBuilder2 builder) {
			return builder.billingListId;
	}
	
	static boolean hasBillingListId(AddressBuilder2 builder) {
			return builder.hasBillingListId;
	}
	
	private java.lang.String postalCode;
	private boolean hasPostalCode = false;
	static java.lang.String getPostalCode(AddressBuilder2 builder) {
			return builder.postalCode;
	}
	
	static boolean hasPostalCode(AddressBuilder2 builder) {
			return builder.hasPostalCode;
	}
	
	private java.lang.String line2;
	private boolean hasLine2 = false;
	static java.lang.String getLine2(AddressBuilder2 builder) {
			return builder.line2;
	}
	
	static boolean hasLine2(AddressBuilder2 builder) {
			return builder.hasLine2;
	}
	
	private java.lang.String line1;
	private boolean hasLine1 = false;
	static java.lang.String getLine1(AddressBuilder2 builder) {
			return builder.line1;
	}
	
	static boolean hasLine1(AddressBuilder2 builder) {
			return builder.hasLine1;
	}
	
	private java.lang.String countrySubdivision;
	private boolean hasCountrySubdivision = false;
	static java.lang.String getCountrySubdivision(AddressBuilder2 builder) {
			return builder.countrySubdivision;
	}
	
	static boolean hasCountrySubdivision(AddressBuilder2 builder) {
			return builder.hasCountrySubdivision;
	}
	
	private java.lang.String country;
	private boolean hasCountry = false;
	static java.lang.String getCountry(AddressBuilder2 builder) {
			return builder.country;
	}
	
	static boolean hasCountry(AddressBuilder2 builder) {
			return builder.hasCountry;
	}
	
	private java.lang.String city;
	private boolean hasCity = false;
	static java.lang.String getCity(AddressBuilder2 builder) {
			return builder.city;
	}
	
	static boolean hasCity(AddressBuilder2 builder) {
			return builder.hasCity;
	}
	


	/**
	 * Private, so outside the package a builder is obtained only from Address.newBuilder().
	 */
	private AddressBuilder2() { 
	}

	// Lets Address reach the private constructor.
	AddressBuilder2(AddressBuilderTag tag) {
		this();
	}

	/**
	 * Passes null for the tag. Address's constructor throws b.a.a.a.e if update was never set; the
	 * builder is only read, so it stays usable afterwards.
	 */
	public com.dravalor.card.Address build() {
		return new com.dravalor.card.Address(this, null);
	} 

/**
 * Any long, including 0 or a negative, is accepted and marks the field present.
 */
public AddressBuilder2 setBillingListId(long billingListId) {
		this.billingListId = billingListId;
		this.hasBillingListId = true;
		return this;
	}
public AddressBuilder2 setUpdate(boolean update) {
		this.update = update;
		this.hasUpdate = true;
		return this;
	}
/**
 * A null argument still sets hasCity, so the built Address passes null to output.a and toString
 * prints "city = null   ".
 */
public AddressBuilder2 setCity(java.lang.String city) {
		this.city = city;
		this.hasCity = true;
		return this;
	}
public AddressBuilder2 setCountry(java.lang.String country) {
		this.country = country;
		this.hasCountry = true;
		return this;
	}
public AddressBuilder2 setCountrySubdivision(java.lang.String countrySubdivision) {
		this.countrySubdivision = countrySubdivision;
		this.hasCountrySubdivision = true;
		return this;
	}
public AddressBuilder2 setLine1(java.lang.String line1) {
		this.line1 = line1;
		this.hasLine1 = true;
		return this;
	}
public AddressBuilder2 setLine2(java.lang.String line2) {
		this.line2 = line2;
		this.hasLine2 = true;
		return this;
	}
public AddressBuilder2 setPostalCode(java.lang.String postalCode) {
		this.postalCode = postalCode;
		this.hasPostalCode = true;
		return this;
	}
public AddressBuilder2 setAlias(java.lang.String alias) {
		this.alias = alias;
		this.hasAlias = true;
		return this;
	}
/**
 * As with every setter here, calling it again replaces the earlier value; no method clears the
 * flag.
 */
public AddressBuilder2 setLine3(java.lang.String line3) {
		this.line3 = line3;
		this.hasLine3 = true;
		return this;
	}
}
