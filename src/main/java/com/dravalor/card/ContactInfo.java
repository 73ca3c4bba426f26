/*
 * Holds six required values, five strings and a long, in final fields copied from a
 * ContactBuilder. parseField moves one tagged value from a reader into the builder. The private
 * constructor then refuses a builder that lacks any of the six. After that, a(...), o() and
 * toString walk the same six fields in the same order, using the numbers 1 to 6.
 */
package com.dravalor.card;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public final class ContactInfo extends b.a.a.a.a_2
{
  /**
   * Always 0, because none of the six fields is itself a message object, so o() has nothing nested
   * to add.
   */
  private int nestedMessagesSize()
  {
    return 0;
  }

  /**
   * Each call returns a new ContactBuilder, made with a null argument.
   */
  public static ContactBuilder newBuilder()
  {
    return new ContactBuilder(null);
  }

  /**
   * Tags 1 to 6 map to the builder setters of the same fields, in the numbers a(...) writes.
   * Unknown tags return false.
   */
  static boolean parseField(b.a.a.a.a.a_2 input, ContactBuilder builder, int tag)
    throws IOException
  {
    boolean recognized = true;
    switch (tag)
    {
      default:
        recognized = false;
        break;
      case 1:
        builder.setFirstName(input.b(tag));
        break;
      case 2:
        builder.setLastName(input.b(tag));
        break;
      case 3:
        builder.setCountry(input.b(tag));
        break;
      case 4:
        builder.setEmailAddress(input.b(tag));
        break;
      case 5:
	    builder.setPhoneNumber(input.b(tag));
	    break;
      case 6:
	    // Tag 6 is the only one read through input.d, because contactId is a long; tags 1 to 5 go
	    // through input.b into String setters.
	    builder.setContactId(input.d(tag));
	    break;
    }
    return recognized;
  }

  @Override
  public void a(b.a.a.a.c.a_2 output)
    throws UnsupportedEncodingException
  {
    // Every field is passed to output with no check, in order 1 to 6, because the constructor has
    // already required all six to be set; these are the same numbers parseField switches on.
    output.a(1, firstName);
    output.a(2, lastName);
    output.a(3, country);
    output.a(4, emailAddress);
    output.a(5, phoneNumber);
    output.a(6, contactId);
  }

  public String getFirstName()
  {
    return firstName;
  }

  public String getLastName()
  {
	return lastName;
  }

  public String getCountry()
  {
    return country;
  }

  public String getEmailAddress()
  {
	return emailAddress;
  }

  public long getContactId()
  {
    return contactId;
  }

  @Override
  public int o()
  {
    // Adds b.a.a.a.c_2.a for each field, using the number a(...) uses for it, then adds
    // nestedMessagesSize. That term is 0, so the result is just the six terms.
    int i = 0;
    i += b.a.a.a.c_2.a(1, firstName);
    i += b.a.a.a.c_2.a(2, lastName);
    i += b.a.a.a.c_2.a(3, country);
    i += b.a.a.a.c_2.a(4, emailAddress);
    i += b.a.a.a.c_2.a(5, phoneNumber);
    i += b.a.a.a.c_2.a(6, contactId);
    return i + nestedMessagesSize();
  }
  
  /**
   * Example with firstName A and contactId 7: the class name, then "(firstName = A   ", and so on,
   * ending "contactId = 7   )". A null string prints as null.
   */
  public String toString() {
	 String r = "";
	 r += getClass().getName() + "(";
	 r += "firstName = " + firstName + "   ";
	 r += "lastName = " + lastName + "   ";
	 r += "country = " + country + "   ";
	 r += "emailAddress = " + emailAddress + "   ";
	 r += "phoneNumber = " + phoneNumber + "   ";
	 r += "contactId = " + contactId + "   ";
	 r += ")";
	 return r;
  }

  private ContactInfo(ContactBuilder builder)
  {
    // One missing field fails the whole build. The message still reports every flag, for example "
    // firstName:true ... contactId:false" when only the id was never set.
    if(!ContactBuilder.isFirstNameSet(builder) || !ContactBuilder.isLastNameSet(builder) || !ContactBuilder.isCountrySet(builder) || !ContactBuilder.isEmailAddressSet(builder) || !ContactBuilder.isPhoneNumberSet(builder) || !ContactBuilder.isContactIdSet(builder)) {
    	throw new b.a.a.a.e("Not all required fields were included (false = not included in message), " + " firstName:" + ContactBuilder.isFirstNameSet(builder) + " lastName:" + ContactBuilder.isLastNameSet(builder) + " country:" + ContactBuilder.isCountrySet(builder) + " emailAddress:" + ContactBuilder.isEmailAddressSet(builder) + " phoneNumber:" + ContactBuilder.isPhoneNumberSet(builder) + " contactId:" + ContactBuilder.isContactIdSet(builder) + "");
    }

    this.firstName = ContactBuilder.getFirstName(builder);
    this.lastName = ContactBuilder.getLastName(builder);
    this.country = ContactBuilder.getCountry(builder);
    this.emailAddress = ContactBuilder.getEmailAddress(builder);
    this.phoneNumber = ContactBuilder.getPhoneNumber(builder);
    this.contactId = ContactBuilder.getContactId(builder);
  }

  /**
   * Delegates to the private constructor; the marker is never read, so a null marker works.
   */
  ContactInfo(ContactBuilder builder, ContactBuilderMarker marker)
  {
    this(builder);
  }

  private static b.a.a.a.a.a.b_2 unknownTagHandler = b.a.a.a.a.a.a_2.a();

  private final String firstName;
  
  private final String lastName;
  
  private final String country;
  
  private final String emailAddress;
  
  private final String phoneNumber;
  
  private final long contactId;
}
