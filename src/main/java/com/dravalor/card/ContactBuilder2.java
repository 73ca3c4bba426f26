/*
 * Collects the five contact fields. Each setter stores its argument, raises the matching flag and
 * returns this. build() passes the builder to Contact, which reads flags and values through the
 * package-level static accessors and throws if firstName, lastName, country or emailAddress is
 * missing. Flags are never reset, so repeating a setter only replaces the value.
 */
package com.dravalor.card;

public class ContactBuilder2{

	
	/**
	 * The four required flags come first, with their value getters below; Contact checks all four
	 * before reading any value.
	 */
	private boolean hasFirstName = false;
	static boolean hasFirstName(ContactBuilder2 builder) {
			return builder.hasFirstName;
	}
	
	private boolean hasLastName = false;
	static boolean hasLastName(ContactBuilder2 builder) {
			return builder.hasLastName;
	}
	
	private boolean hasCountry = false;
	static boolean hasCountry(ContactBuilder2 builder) {
			return builder.hasCountry;
	}
	
	private boolean hasEmailAddress = false;
	static boolean hasEmailAddress(ContactBuilder2 builder) {
			return builder.hasEmailAddress;
	}
	
	private java.lang.String firstName;
	static java.lang.String getFirstName(ContactBuilder2 builder) {
			return builder.firstName;
	}
	
	private java.lang.String lastName;
	static java.lang.String getLastName(ContactBuilder2 builder) {
			return builder.lastName;
	}
	
	private java.lang.String country;
	static java.lang.String getCountry(ContactBuilder2 builder) {
			return builder.country;
	}
	
	private java.lang.String emailAddress;
	static java.lang.String getEmailAddress(ContactBuilder2 builder) {
			return builder.emailAddress;
	}
	
	/**
	 * phoneNumber alone is optional in Contact, which copies hasPhoneNumber alongside it.
	 */
	private java.lang.String phoneNumber;
	private boolean hasPhoneNumber = false;
	static java.lang.String getPhoneNumber(ContactBuilder2 builder) {
			return builder.phoneNumber;
	}
	
	static boolean hasPhoneNumber(ContactBuilder2 builder) {
			return builder.hasPhoneNumber;
	}
	


	private ContactBuilder2() { 
	}

	// Lets Contact reach the private constructor.
	ContactBuilder2(ContactBuilderTag tag) {
		this();
	}

	/**
	 * Throws from Contact's constructor if a required setter was skipped; the builder is only
	 * read, so it is unchanged either way.
	 */
	public com.dravalor.card.Contact build() {
		return new com.dravalor.card.Contact(this, null);
	} 

public ContactBuilder2 setFirstName(java.lang.String firstName) {
		this.firstName = firstName;
		this.hasFirstName = true;
		return this;
	}
public ContactBuilder2 setLastName(java.lang.String lastName) {
		this.lastName = lastName;
		this.hasLastName = true;
		return this;
	}
public ContactBuilder2 setCountry(java.lang.String country) {
		this.country = country;
		this.hasCountry = true;
		return this;
	}
public ContactBuilder2 setEmailAddress(java.lang.String emailAddress) {
		this.emailAddress = emailAddress;
		this.hasEmailAddress = true;
		return this;
	}
public ContactBuilder2 setPhoneNumber(java.lang.String phoneNumber) {
		this.phoneNumber = phoneNumber;
		this.hasPhoneNumber = true;
		return this;
	}
}
