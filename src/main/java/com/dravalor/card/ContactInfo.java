package com.dravalor.card;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * Contact record whose six fields are all required, so there are no has flags and a(...) and o()
 * include every field.
 */
public final class ContactInfo extends b.a.a.a.a_2
{
  private int nestedMessagesSize()
  {
    return 0;
  }

  public static ContactBuilder newBuilder()
  {
    return new ContactBuilder(null);
  }

  /**
   * Tags 1 to 6 map to builder setters by position. The constructor reads Primary as firstName,
   * Secondary as lastName, Tertiary as country, Quaternary as emailAddress, Quinary as phoneNumber
   * and Number as contactId, which lines these tags up with the numbers a(...) writes. Unknown
   * tags return false.
   */
  static boolean parseField(b.a.a.a.a.a_2 input, ContactBuilder builder, int tag)
    throws IOException
  {
    boolean flag = true;
    switch (tag)
    {
      default:
        flag = false;
        break;
      case 1:
        builder.setPrimary(input.b(tag));
        break;
      case 2:
        builder.setSecondary(input.b(tag));
        break;
      case 3:
        builder.setTertiary(input.b(tag));
        break;
      case 4:
        builder.setQuaternary(input.b(tag));
        break;
      case 5:
	    builder.setQuinary(input.b(tag));
	    break;
      case 6:
	    // Tag 6 is the only long and is read with d, as vasProfileId is in PaymentOptions.
	    builder.setNumber(input.d(tag));
	    break;
    }
    return flag;
  }

  @Override
  public void a(b.a.a.a.c.a_2 output)
    throws UnsupportedEncodingException
  {
    // Every field is written without a presence check, which holds because the constructor rejects
    // a builder with any field unset.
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
    int i = 0;
    i += b.a.a.a.c_2.a(1, firstName);
    i += b.a.a.a.c_2.a(2, lastName);
    i += b.a.a.a.c_2.a(3, country);
    i += b.a.a.a.c_2.a(4, emailAddress);
    i += b.a.a.a.c_2.a(5, phoneNumber);
    i += b.a.a.a.c_2.a(6, contactId);
    return i + nestedMessagesSize();
  }
  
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
    // All six must be set. Otherwise the exception text lists each flag, e.g. with only the phone
    // number missing it ends "firstName:true lastName:true country:true emailAddress:true
    // phoneNumber:false contactId:true".
    if(!ContactBuilder.isPrimarySet(builder) || !ContactBuilder.isSecondarySet(builder) || !ContactBuilder.isTertiarySet(builder) || !ContactBuilder.isQuaternarySet(builder) || !ContactBuilder.isQuinarySet(builder) || !ContactBuilder.isNumberSet(builder)) {
    	throw new b.a.a.a.e(new StringBuffer().append("Not all required fields were included (" + false + " = not included in message), " + " firstName:" + ContactBuilder.isPrimarySet(builder) + " lastName:" + ContactBuilder.isSecondarySet(builder) + " country:" + ContactBuilder.isTertiarySet(builder) + " emailAddress:" + ContactBuilder.isQuaternarySet(builder) + " phoneNumber:" + ContactBuilder.isQuinarySet(builder) + " contactId:" + ContactBuilder.isNumberSet(builder) + "").toString());
    }

    this.firstName = ContactBuilder.getPrimary(builder);
    this.lastName = ContactBuilder.getSecondary(builder);
    this.country = ContactBuilder.getTertiary(builder);
    this.emailAddress = ContactBuilder.getQuaternary(builder);
    this.phoneNumber = ContactBuilder.getQuinary(builder);
    this.contactId = ContactBuilder.getNumber(builder);
  }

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
