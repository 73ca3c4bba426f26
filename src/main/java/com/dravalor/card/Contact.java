/*
 * Holds a contact record of four required strings and one optional phone number, built from
 * ContactBuilder2. The private constructor rejects the builder unless firstName, lastName, country
 * and emailAddress were all set, then copies them; only phoneNumber keeps a has-flag. a passes the
 * four required fields as numbers 1 to 4 unconditionally and phoneNumber as 5 only when set. o
 * sums b.a.a.a.c_2.a over the same fields, and toString lists them in that order.
 */
package com.dravalor.card;

public final class Contact extends b.a.a.a.a_2 {

	private static b.a.a.a.a.a.b_2 unknownTagHandler = b.a.a.a.a.a.a_2.a();

	/**
	 * The only optional field; the four below it have no flags because construction fails without
	 * them.
	 */
	private final java.lang.String phoneNumber;
	private final boolean hasPhoneNumber;


	private final java.lang.String emailAddress;


	private final java.lang.String country;


	private final java.lang.String lastName;


	private final java.lang.String firstName;



	private Contact(com.dravalor.card.ContactBuilder2 builder) 
	{
		// Every flag is read twice, once for the test and once for the message. With only
		// firstName and country set, the message ends " firstName:true lastName:false country:true
		// emailAddress:false".
		if( !ContactBuilder2.hasFirstName(builder) 
			||  !ContactBuilder2.hasLastName(builder) 
			||  !ContactBuilder2.hasCountry(builder) 
			||  !ContactBuilder2.hasEmailAddress(builder) 
			)
			throw new b.a.a.a.e(new StringBuffer().append("Not all required fields were included (false = not included in message), ").append(" firstName:").append(ContactBuilder2.hasFirstName(builder)).append(" lastName:").append(ContactBuilder2.hasLastName(builder)).append(" country:").append(ContactBuilder2.hasCountry(builder)).append(" emailAddress:").append(ContactBuilder2.hasEmailAddress(builder)).append("").toString());

		// Only flags are tested, so a set-but-null value passes: setFirstName(null) leaves
		// firstName null here.
		this.firstName = ContactBuilder2.getFirstName(builder);
		this.lastName = ContactBuilder2.getLastName(builder);
		this.country = ContactBuilder2.getCountry(builder);
		this.emailAddress = ContactBuilder2.getEmailAddress(builder);
		this.phoneNumber = ContactBuilder2.getPhoneNumber(builder);
		this.hasPhoneNumber = ContactBuilder2.hasPhoneNumber(builder);

	}

	// Lets the builder reach the private constructor.
	Contact(com.dravalor.card.ContactBuilder2 builder, ContactBuilderTag tag) {
		this(builder);
	}

	public final static com.dravalor.card.ContactBuilder2 newBuilder() {
		return new com.dravalor.card.ContactBuilder2(null);
	}

	/**
	 * Adds nothing, as every field is a String.
	 */
	private int nestedMessagesSize() {
		return 0;
	}

	@Override
	public void a(b.a.a.a.c.a_2 output)
		 throws java.io.UnsupportedEncodingException
	{
		// Required fields go out in number order with no checks; phoneNumber follows as 5.
		output.a(1,this.firstName);
		output.a(2,this.lastName);
		output.a(3,this.country);
		output.a(4,this.emailAddress);
		if(this.hasPhoneNumber)
		{
			output.a(5,this.phoneNumber);
		}
	}

	/**
	 * Matches a field for field, including the phoneNumber check.
	 */
	@Override
	public int o() {
		int sz = 0;

		sz += b.a.a.a.c_2.a(1,this.firstName);

		sz += b.a.a.a.c_2.a(2,this.lastName);

		sz += b.a.a.a.c_2.a(3,this.country);

		sz += b.a.a.a.c_2.a(4,this.emailAddress);
		if(this.hasPhoneNumber) {
			sz += b.a.a.a.c_2.a(5,this.phoneNumber);

		}
		sz += this.nestedMessagesSize();
		return sz;

	}

	@Override
	public java.lang.String toString()
	{
		java.lang.String outStr = "";

		outStr = new StringBuffer().append(outStr).append(this.getClass().getName()).append("(").toString();

		outStr = new StringBuffer().append(outStr).append("firstName = ").append(this.firstName).append("   ").toString();

		outStr = new StringBuffer().append(outStr).append("lastName = ").append(this.lastName).append("   ").toString();

		outStr = new StringBuffer().append(outStr).append("country = ").append(this.country).append("   ").toString();

		outStr = new StringBuffer().append(outStr).append("emailAddress = ").append(this.emailAddress).append("   ").toString();
		if(this.hasPhoneNumber) {
			outStr = new StringBuffer().append(outStr).append("phoneNumber = ").append(this.phoneNumber).append("   ").toString();
		}
		outStr = new StringBuffer().append(outStr).append(")").toString();
		return outStr;
	}


}
