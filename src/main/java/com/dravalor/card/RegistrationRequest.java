/*
 * Carries four nested messages, a ContactInfo, an AddressListMessage, a ShippingMessage and a
 * StatusResponse3, under field numbers 1 to 4, all of them optional. Parsing reads the outer tags;
 * for each known one parseField takes the Vector that input.f gives for that field number,
 * rebuilds the nested message from each byte array with that type's own parseField, and hands it
 * to RegistrationRequestBuilder. Writing and sizing go through each present child's own a() and
 * o(), after its field number. The constructor checks no required field, so it never throws.
 */
package com.dravalor.card;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Vector;

public final class RegistrationRequest extends b.a.a.a.a_2 {
	
	 static RegistrationRequest parseFrom(b.a.a.a.a.a_2 input) throws IOException
	  {
	    int tag = readTag(input);

	    RegistrationRequestBuilder builder = newBuilder();
	    while(tag > 0) 
	    {
	      if (!parseField(input, builder, tag))
	        input.b();
	      tag = readTag(input);
	    }

	    return builder.build();
	  }

	 /**
	  * The same unknownTagHandler goes to this outer reader and to every nested reader built in
	  * parseField.
	  */
	 public static RegistrationRequest parseFrom(byte[] bytes) throws IOException
	  {
	    return parseFrom(new b.a.a.a.a.a_2(bytes, unknownTagHandler));
	  }

	 public static RegistrationRequestBuilder newBuilder()
	  {
	    return new RegistrationRequestBuilder(null);
	  }

	 /**
	  * Each case takes every occurrence of its field from input.f as a Vector of byte arrays. It
	  * parses each one into a fresh builder and passes the result to the setter. The setter
	  * overwrites, so only the last occurrence survives; an empty Vector leaves the field unset.
	  */
	 static boolean parseField(b.a.a.a.a.a_2 input, RegistrationRequestBuilder builder, int tag) throws IOException
	  {
	    switch(tag)
	    {
	      case 1:
	      {
	      	// Returning true tells parseFrom not to hand this tag to input.b().
	      	Vector temp = input.f(1);
			// Each pass gets a new builder and a new reader over that element's bytes alone, so
			// values from one element never leak into the next.
			for(int i = 0; i < temp.size(); i++)
			{
				byte[] bytes = (byte[])temp.elementAt(i);
				ContactBuilder addBuilder = ContactInfo.newBuilder();
				b.a.a.a.a.a_2 mergeIn = new b.a.a.a.a.a_2(bytes, unknownTagHandler);
				boolean more = true;
				// Unlike parseFrom there is no tag > 0 test and no input.b() call here; the loop
				// ends only when ContactInfo.parseField returns false.
				while(more)
				{
					more = ContactInfo.parseField(mergeIn, addBuilder, readTag(mergeIn));
				}
				builder.setContact(addBuilder.build());
			}
	        return true;
	      }
	      case 2:
	      {
	      	Vector temp = input.f(2);
			for(int i = 0; i < temp.size(); i++)
			{
				byte[] bytes = (byte[])temp.elementAt(i);
				// Same steps as case 1 with AddressListMessage; setBillingList replaces the value
				// on each pass.
				AddressListBuilder addBuilder = AddressListMessage.newBuilder();
				b.a.a.a.a.a_2 mergeIn = new b.a.a.a.a.a_2(bytes, unknownTagHandler);
				boolean more = true;
				while(more)
				{
					more = AddressListMessage.parseField(mergeIn, addBuilder, readTag(mergeIn));
				}
				builder.setBillingList(addBuilder.build());
			}
	        return true;
	      }
	      case 3:
	      {
	      	Vector temp = input.f(3);
			for(int i = 0; i < temp.size(); i++)
			{
				byte[] bytes = (byte[])temp.elementAt(i);
				// Same steps with ShippingMessage; shippingList ends up holding the one
				// ShippingMessage parsed last.
				ShippingMessageBuilder addBuilder = ShippingMessage.newBuilder();
				b.a.a.a.a.a_2 mergeIn = new b.a.a.a.a.a_2(bytes, unknownTagHandler);
				boolean more = true;
				while(more)
				{
					more = ShippingMessage.parseField(mergeIn, addBuilder, readTag(mergeIn));
				}
				builder.setShippingList(addBuilder.build());
			}
	        return true;
	      }
	      case 4:
	      {
	      	Vector temp = input.f(4);
			for(int i = 0; i < temp.size(); i++)
			{
				byte[] bytes = (byte[])temp.elementAt(i);
				// An element with no tag 1 makes StatusResponseBuilder3.build throw b.a.a.a.e
				// inside this loop, which aborts the whole outer parse.
				StatusResponseBuilder3 addBuilder = StatusResponse3.newBuilder();
				b.a.a.a.a.a_2 mergeIn = new b.a.a.a.a.a_2(bytes, unknownTagHandler);
				boolean more = true;
				while(more)
				{
					more = StatusResponse3.parseField(mergeIn, addBuilder, readTag(mergeIn));
				}
				builder.setPassword(addBuilder.build());
			}
	        return true;
	      }
	      // Tags outside 1 to 4 go back to parseFrom, which passes them to input.b().
	      default:
	        return false;
	    }
	  }

	 static int readTag(b.a.a.a.a.a_2 input) throws IOException {
		  return input.a();
	 }

	  /**
	   * Each present child adds c_2.b of its field number and its own o() result; an absent child
	   * adds nothing, so a request with no children totals 0.
	   */
	  private int nestedMessagesSize() {
	    int size = 0;
		if (this.hasContact) {
			size += b.a.a.a.c_2.b(1, this.contact.o());
		}
		if (this.hasBillingList) {
			size += b.a.a.a.c_2.b(2, this.billingList.o());
		}
		if (this.hasShippingList) {
			size += b.a.a.a.c_2.b(3, this.shippingList.o());
		}
		if (this.hasPassword) {
			size += b.a.a.a.c_2.b(4, this.password.o());
		}
		return size;
	  }

	  /**
	   * Uses the same has-flags and field numbers as nestedMessagesSize, giving output.b each
	   * child's o() before the child's own a() runs; change both methods together.
	   */
	  @Override
	  public void a(b.a.a.a.c.a_2 output) throws UnsupportedEncodingException
	  {
		if(this.hasContact)
		{
			output.b(1, this.contact.o());
			this.contact.a(output);
		}
		if (this.hasBillingList) {
			output.b(2, this.billingList.o());
			this.billingList.a(output);
		}
		if (this.hasShippingList) {
			output.b(3, this.shippingList.o());
			this.shippingList.a(output);
		}
		if (this.hasPassword) {
			output.b(4, this.password.o());
			this.password.a(output);
		}
	  }

	  private RegistrationRequest(RegistrationRequestBuilder builder)
	  {
	    this.contact = RegistrationRequestBuilder.getContact(builder);
	    this.hasContact = RegistrationRequestBuilder.isContactSet(builder);

	    this.billingList = RegistrationRequestBuilder.getBillingList(builder);
	    this.hasBillingList = RegistrationRequestBuilder.isBillingListSet(builder);

	    this.shippingList = RegistrationRequestBuilder.getShippingList(builder);
	    this.hasShippingList = RegistrationRequestBuilder.isShippingListSet(builder);

	    this.password = RegistrationRequestBuilder.getPassword(builder);
	    this.hasPassword = RegistrationRequestBuilder.isPasswordSet(builder);

	  }

	  RegistrationRequest(RegistrationRequestBuilder builder, RegistrationRequestBuilderMarker marker)
	  {
	    this(builder);
	  }

	  public ContactInfo getContact() {
		return this.contact;
	  }
	  public boolean hasContact() {
	    return this.hasContact;
	  }
	  private final boolean hasContact;
	  private final ContactInfo contact;

	  public AddressListMessage getBillingList() {
		return this.billingList;
	  }
	  public boolean hasBillingList() {
	    return this.hasBillingList;
	  }
	  private final boolean hasBillingList;
	  private final AddressListMessage billingList;

	  public ShippingMessage getShippingList() {
		return this.shippingList;
	  }
	  public boolean hasShippingList() {
	    return this.hasShippingList;
	  }
	  private final boolean hasShippingList;
	  private final ShippingMessage shippingList;
	   
	  public StatusResponse3 getPassword() {
			return this.password;
	  }
	  public boolean hasPassword() {
		    return this.hasPassword;
	  }
	  private final boolean hasPassword;
	  private final StatusResponse3 password;
	   

	  /**
	   * There are no top-level scalar fields, so the total is exactly nestedMessagesSize().
	   */
	  @Override
	  public int o()
	  {
	    int size = 0;

	    size += nestedMessagesSize();
	    
	    return size;
	  }

	  @Override
	  public String toString()
	  {
	    // With only contact set this gives the class name, "(contact = ", the contact's own
	    // toString, three spaces and ")".
	    String result = "";
	    result += "" + getClass().getName() + "(";

	    if (this.hasContact) {
	    	result = result + "contact = " + this.contact + "   ";
	    	
	    }
	    if (this.hasBillingList) {
	    	result = result + "billingList = " + this.billingList + "   ";
	    	
	    }
	    if (this.hasShippingList) {
	    	result = result + "shippingList = " + this.shippingList + "   ";
	    }
	    if (this.hasPassword) {
	    	result = result + "password = " + this.password + "   ";
	    	
	    }
	    result = result + ")";
	    return result;
	  }

	  private static b.a.a.a.a.a.b_2 unknownTagHandler = b.a.a.a.a.a.a_2.a();
}
