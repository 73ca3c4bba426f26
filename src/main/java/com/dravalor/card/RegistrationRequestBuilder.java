/*
 * Holds the four nested messages for RegistrationRequest, each with a has-flag raised by its
 * setter. RegistrationRequest.parseField fills it, and the static package-level getters let the
 * RegistrationRequest constructor copy values and flags.
 */
package com.dravalor.card;

public class RegistrationRequestBuilder {

  private RegistrationRequestBuilder() {
  }

  RegistrationRequestBuilder(RegistrationRequestBuilderMarker marker) {
    this();
  }

  static ContactInfo getContact(RegistrationRequestBuilder builder) {
    return builder.contact;
  }
  static boolean isContactSet(RegistrationRequestBuilder builder) {
    return builder.hasContact;
  }
  static AddressListMessage getBillingList(RegistrationRequestBuilder builder) {
    return builder.billingList;
  }
  static boolean isBillingListSet(RegistrationRequestBuilder builder) {
    return builder.hasBillingList;
  }
  static ShippingMessage getShippingList(RegistrationRequestBuilder builder) {
    return builder.shippingList;
  }
  static boolean isShippingListSet(RegistrationRequestBuilder builder) {
    return builder.hasShippingList;
  }
  static StatusResponse3 getPassword(RegistrationRequestBuilder builder) {
	return builder.password;
  }
  static boolean isPasswordSet(RegistrationRequestBuilder builder) {
	    return builder.hasPassword;
  }

  /**
   * Since RegistrationRequest checks no required fields, an empty builder yields a request with
   * every has-flag false.
   */
  public RegistrationRequest build()
  {
    return new RegistrationRequest(this, null);
  }

  /**
   * Stores the reference as given; calling again, as parseField does for each repeated element,
   * replaces the earlier message.
   */
  public RegistrationRequestBuilder setBillingList(AddressListMessage billingList) {
	  this.billingList = billingList;
	  this.hasBillingList = true;
	  return this;
  }
  public RegistrationRequestBuilder setContact(ContactInfo contact) {
	this.contact = contact;
    this.hasContact = true;
    return this;
  }

  public RegistrationRequestBuilder setPassword(StatusResponse3 password) {
	this.password = password;
	this.hasPassword = true;
	return this;
  }

  public RegistrationRequestBuilder setShippingList(ShippingMessage shippingList) {
	this.shippingList = shippingList;
	this.hasShippingList = true;
    return this;
  }

  /**
   * Flags start false and only the setters change them, always to true.
   */
  private boolean hasContact = false;
  private ContactInfo contact;
  private boolean hasBillingList = false;
  private AddressListMessage billingList;
  private boolean hasShippingList = false;
  private ShippingMessage shippingList;
  private boolean hasPassword = false;
  private StatusResponse3 password;
}
