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
  static boolean parseField(b.a.a.a.a.a_2 paramA, ContactBuilder paramContactBuilder, int paramInt)
    throws IOException
  {
    boolean flag = true;
    switch (paramInt)
    {
      default:
        flag = false;
        break;
      case 1:
        paramContactBuilder.setPrimary(paramA.b(paramInt));
        break;
      case 2:
        paramContactBuilder.setSecondary(paramA.b(paramInt));
        break;
      case 3:
        paramContactBuilder.setTertiary(paramA.b(paramInt));
        break;
      case 4:
        paramContactBuilder.setQuaternary(paramA.b(paramInt));
        break;
      case 5:
	    paramContactBuilder.setQuinary(paramA.b(paramInt));
	    break;
      case 6:
	    // Tag 6 is the only long and is read with d, as vasProfileId is in PaymentOptions.
	    paramContactBuilder.setNumber(paramA.d(paramInt));
	    break;
    }
    return flag;
  }

  @Override
  public void a(b.a.a.a.c.a_2 paramB)
    throws UnsupportedEncodingException
  {
    // Every field is written without a presence check, which holds because the constructor rejects
    // a builder with any field unset.
    paramB.a(1, firstName);
    paramB.a(2, lastName);
    paramB.a(3, country);
    paramB.a(4, emailAddress);
    paramB.a(5, phoneNumber);
    paramB.a(6, contactId);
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

  private ContactInfo(ContactBuilder paramPaymentOptionsBuilder)
  {
    // All six must be set. Otherwise the exception text lists each flag, e.g. with only the phone
    // number missing it ends "firstName:true lastName:true country:true emailAddress:true
    // phoneNumber:false contactId:true".
    if(!ContactBuilder.isPrimarySet(paramPaymentOptionsBuilder) || !ContactBuilder.isSecondarySet(paramPaymentOptionsBuilder) || !ContactBuilder.isTertiarySet(paramPaymentOptionsBuilder) || !ContactBuilder.isQuaternarySet(paramPaymentOptionsBuilder) || !ContactBuilder.isQuinarySet(paramPaymentOptionsBuilder) || !ContactBuilder.isNumberSet(paramPaymentOptionsBuilder)) {
    	throw new b.a.a.a.e(new StringBuffer().append("Not all required fields were included (" + false + " = not included in message), " + " firstName:" + ContactBuilder.isPrimarySet(paramPaymentOptionsBuilder) + " lastName:" + ContactBuilder.isSecondarySet(paramPaymentOptionsBuilder) + " country:" + ContactBuilder.isTertiarySet(paramPaymentOptionsBuilder) + " emailAddress:" + ContactBuilder.isQuaternarySet(paramPaymentOptionsBuilder) + " phoneNumber:" + ContactBuilder.isQuinarySet(paramPaymentOptionsBuilder) + " contactId:" + ContactBuilder.isNumberSet(paramPaymentOptionsBuilder) + "").toString());
    }

    this.firstName = ContactBuilder.getPrimary(paramPaymentOptionsBuilder);
    this.lastName = ContactBuilder.getSecondary(paramPaymentOptionsBuilder);
    this.country = ContactBuilder.getTertiary(paramPaymentOptionsBuilder);
    this.emailAddress = ContactBuilder.getQuaternary(paramPaymentOptionsBuilder);
    this.phoneNumber = ContactBuilder.getQuinary(paramPaymentOptionsBuilder);
    this.contactId = ContactBuilder.getNumber(paramPaymentOptionsBuilder);
  }

  ContactInfo(ContactBuilder paramContactBuilder, ContactBuilderMarker paramMarker)
  {
    this(paramContactBuilder);
  }

  private static b.a.a.a.a.a.b_2 unknownTagHandler = b.a.a.a.a.a.a_2.a();

  private final String firstName;
  
  private final String lastName;
  
  private final String country;
  
  private final String emailAddress;
  
  private final String phoneNumber;
  
  private final long contactId;
}
