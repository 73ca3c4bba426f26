/*
 * Collects six contact values, each paired with a has-flag that its setter raises, and hands
 * itself to ContactInfo when build is called. The static package-level getters and is...Set checks
 * let ContactInfo read values and flags without public accessors. Setters return this so calls
 * chain, and calling the same setter again overwrites the value while the flag stays true.
 */
package com.dravalor.card;

public class ContactBuilder {

  private ContactBuilder() {
  }

  /**
   * The marker argument is never read; it only selects this overload over the private constructor.
   */
  ContactBuilder(ContactBuilderMarker marker) {
    this();
  }

  static boolean isFirstNameSet(ContactBuilder builder) {
    return builder.hasFirstName;
  }

  static boolean isLastNameSet(ContactBuilder builder) {
    return builder.hasLastName;
  }

  static boolean isCountrySet(ContactBuilder builder) {
    return builder.hasCountry;
  }

  static boolean isEmailAddressSet(ContactBuilder builder) {
    return builder.hasEmailAddress;
  }

  static boolean isPhoneNumberSet(ContactBuilder builder) {
    return builder.hasPhoneNumber;
  }

  static boolean isContactIdSet(ContactBuilder builder) {
    return builder.hasContactId;
  }

  static String getFirstName(ContactBuilder builder) {
    return builder.firstName;
  }

  static String getLastName(ContactBuilder builder) {
    return builder.lastName;
  }

  static String getCountry(ContactBuilder builder) {
    return builder.country;
  }

  static String getEmailAddress(ContactBuilder builder) {
    return builder.emailAddress;
  }

  static String getPhoneNumber(ContactBuilder builder) {
    return builder.phoneNumber;
  }

  /**
   * Reads 0 when setContactId was never called; use isContactIdSet to tell that apart from a real 0.
   */
  static long getContactId(ContactBuilder builder) {
    return builder.contactId;
  }

  /**
   * No field is checked here, so whether a missing value is rejected is up to ContactInfo.
   */
  public ContactInfo build() {
    return new ContactInfo(this, null);
  }

  public ContactBuilder setContactId(long contactId) {
    this.contactId = contactId;
    this.hasContactId = true;
    return this;
  }

  public ContactBuilder setFirstName(String firstName) {
    // Passing null still raises the flag, so a flag records that the setter ran, not that a value
    // is present.
    this.firstName = firstName;
    this.hasFirstName = true;
    return this;
  }

  public ContactBuilder setLastName(String lastName) {
    this.lastName = lastName;
    this.hasLastName = true;
    return this;
  }

  public ContactBuilder setCountry(String country) {
    this.country = country;
    this.hasCountry = true;
    return this;
  }

  public ContactBuilder setEmailAddress(String emailAddress) {
    this.emailAddress = emailAddress;
    this.hasEmailAddress = true;
    return this;
  }

  public ContactBuilder setPhoneNumber(String phoneNumber) {
    this.phoneNumber = phoneNumber;
    this.hasPhoneNumber = true;
    return this;
  }

  /**
   * Every has-flag starts false and only setters change it, always to true; a builder cannot
   * return a field to unset.
   */
  private boolean hasFirstName = false;
  private String firstName;
  private boolean hasLastName = false;
  private String lastName;
  private boolean hasCountry = false;
  private String country;
  private boolean hasEmailAddress = false;
  private String emailAddress;
  private boolean hasPhoneNumber = false;
  private String phoneNumber;
  private boolean hasContactId = false;
  private long contactId;
}
