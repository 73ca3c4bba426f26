/*
 * Holds an immutable ten-field address built through AddressBuilder2. The builder collects values
 * and has-flags, and build() hands itself to the tag-taking constructor. The private constructor
 * checks that update was set, then copies every value and flag into final fields. Each optional
 * field keeps a flag beside its value; update has none because construction fails without it. The
 * a method passes each present field with its number 1 to 10 to the given output, o sums
 * b.a.a.a.c_2.a over the same fields and numbers, and toString prints the same set.
 */
package com.dravalor.card;

public final class Address extends b.a.a.a.a_2 {

	private static b.a.a.a.a.a.b_2 unknownTagHandler = b.a.a.a.a.a.a_2.a();

	/**
	 * Each optional field is paired with a has-flag copied from the builder. The flag, not a null
	 * check, decides whether a, o and toString include the field, so a field set to null still
	 * counts as present.
	 */
	private final java.lang.String line3;
	private final boolean hasLine3;


	private final java.lang.String alias;
	private final boolean hasAlias;


	/**
	 * update is the only required field, so it carries no presence flag and is always emitted.
	 */
	private final boolean update;


	/**
	 * billingListId is 0 when unset, since the builder's long defaults to 0; hasBillingListId is
	 * what tells that apart from an explicit 0.
	 */
	private final long billingListId;
	private final boolean hasBillingListId;


	private final java.lang.String postalCode;
	private final boolean hasPostalCode;


	private final java.lang.String line2;
	private final boolean hasLine2;


	private final java.lang.String line1;
	private final boolean hasLine1;


	private final java.lang.String countrySubdivision;
	private final boolean hasCountrySubdivision;


	private final java.lang.String country;
	private final boolean hasCountry;


	private final java.lang.String city;
	private final boolean hasCity;



	private Address(com.dravalor.card.AddressBuilder2 builder) 
	{
		// Only update is checked: newBuilder().setCity("x").build() throws b.a.a.a.e with a
		// message ending " update:false", while setUpdate(false) alone is enough to pass.
		if( !AddressBuilder2.hasUpdate(builder) )
			throw new b.a.a.a.e(new StringBuffer().append("Not all required fields were included (false = not included in message), ").append(" update:").append(AddressBuilder2.hasUpdate(builder)).append("").toString());

		// Copying happens only after the check, so a failed build produces no object. Values are
		// copied into final fields, so later setter calls on the same builder don't change an
		// Address already built.
		this.city = AddressBuilder2.getCity(builder);
		this.hasCity = AddressBuilder2.hasCity(builder);
		this.country = AddressBuilder2.getCountry(builder);
		this.hasCountry = AddressBuilder2.hasCountry(builder);
		this.countrySubdivision = AddressBuilder2.getCountrySubdivision(builder);
		this.hasCountrySubdivision = AddressBuilder2.hasCountrySubdivision(builder);
		this.line1 = AddressBuilder2.getLine1(builder);
		this.hasLine1 = AddressBuilder2.hasLine1(builder);
		this.line2 = AddressBuilder2.getLine2(builder);
		this.hasLine2 = AddressBuilder2.hasLine2(builder);
		this.postalCode = AddressBuilder2.getPostalCode(builder);
		this.hasPostalCode = AddressBuilder2.hasPostalCode(builder);
		this.billingListId = AddressBuilder2.getBillingListId(builder);
		this.hasBillingListId = AddressBuilder2.hasBillingListId(builder);
		this.update = AddressBuilder2.getUpdate(builder);
		this.alias = AddressBuilder2.getAlias(builder);
		this.hasAlias = AddressBuilder2.hasAlias(builder);
		this.line3 = AddressBuilder2.getLine3(builder);
		this.hasLine3 = AddressBuilder2.hasLine3(builder);

	}

	// Lets the builder reach the private constructor.
	Address(com.dravalor.card.AddressBuilder2 builder, AddressBuilderTag tag) {
		// The tag is never read; build() passes null.
		this(builder);
	}

	/**
	 * Each call returns a fresh builder with every presence flag false; null is passed because the
	 * tag argument is never read.
	 */
	public final static com.dravalor.card.AddressBuilder2 newBuilder() {
		return new com.dravalor.card.AddressBuilder2(null);
	}

	/**
	 * Adds nothing to o's total, as every field is a String, long or boolean.
	 */
	private int nestedMessagesSize() {
		return 0;
	}

	/**
	 * Calls output.a once per present field, in field-number order 1 to 10, with update passed at
	 * 8 unconditionally.
	 */
	@Override
	public void a(b.a.a.a.c.a_2 output)
		 throws java.io.UnsupportedEncodingException
	{
		if(this.hasCity)
		{
			output.a(1,this.city);
		}
		if(this.hasCountry)
		{
			output.a(2,this.country);
		}
		if(this.hasCountrySubdivision)
		{
			output.a(3,this.countrySubdivision);
		}
		if(this.hasLine1)
		{
			output.a(4,this.line1);
		}
		if(this.hasLine2)
		{
			output.a(5,this.line2);
		}
		if(this.hasPostalCode)
		{
			output.a(6,this.postalCode);
		}
		if(this.hasBillingListId)
		{
			output.a(7,this.billingListId);
		}
		output.a(8,this.update);
		if(this.hasAlias)
		{
			output.a(9,this.alias);
		}
		if(this.hasLine3)
		{
			output.a(10,this.line3);
		}
	}

	/**
	 * Mirrors a one for one: same presence checks and field numbers, summing what b.a.a.a.c_2.a
	 * returns for each. A field added or renumbered in one method has to match in the other.
	 */
	@Override
	public int o() {
		int sz = 0;

		if(this.hasCity) {
			sz += b.a.a.a.c_2.a(1,this.city);

		}
		if(this.hasCountry) {
			sz += b.a.a.a.c_2.a(2,this.country);

		}
		if(this.hasCountrySubdivision) {
			sz += b.a.a.a.c_2.a(3,this.countrySubdivision);

		}
		if(this.hasLine1) {
			sz += b.a.a.a.c_2.a(4,this.line1);

		}
		if(this.hasLine2) {
			sz += b.a.a.a.c_2.a(5,this.line2);

		}
		if(this.hasPostalCode) {
			sz += b.a.a.a.c_2.a(6,this.postalCode);

		}
		if(this.hasBillingListId) {
			sz += b.a.a.a.c_2.a(7,this.billingListId);

		}
		// No has-check here, matching a, because update is required.
		sz += b.a.a.a.c_2.a(8,this.update);
		if(this.hasAlias) {
			sz += b.a.a.a.c_2.a(9,this.alias);

		}
		if(this.hasLine3) {
			sz += b.a.a.a.c_2.a(10,this.line3);

		}
		sz += this.nestedMessagesSize();
		return sz;

	}

	/**
	 * Lists only present fields, each followed by three spaces. With only update set this gives
	 * "com.dravalor.card.Address(update = true   )".
	 */
	@Override
	public java.lang.String toString()
	{
		java.lang.String outStr = "";

		outStr = new StringBuffer().append(outStr).append(this.getClass().getName()).append("(").toString();

		if(this.hasCity) {
			outStr = new StringBuffer().append(outStr).append("city = ").append(this.city).append("   ").toString();
		}
		if(this.hasCountry) {
			outStr = new StringBuffer().append(outStr).append("country = ").append(this.country).append("   ").toString();
		}
		if(this.hasCountrySubdivision) {
			outStr = new StringBuffer().append(outStr).append("countrySubdivision = ").append(this.countrySubdivision).append("   ").toString();
		}
		if(this.hasLine1) {
			outStr = new StringBuffer().append(outStr).append("line1 = ").append(this.line1).append("   ").toString();
		}
		if(this.hasLine2) {
			outStr = new StringBuffer().append(outStr).append("line2 = ").append(this.line2).append("   ").toString();
		}
		if(this.hasPostalCode) {
			outStr = new StringBuffer().append(outStr).append("postalCode = ").append(this.postalCode).append("   ").toString();
		}
		if(this.hasBillingListId) {
			outStr = new StringBuffer().append(outStr).append("billingListId = ").append(this.billingListId).append("   ").toString();
		}
		// update is appended unconditionally between billingListId and alias, so it appears even
		// when false.
		outStr = new StringBuffer().append(outStr).append("update = ").append(this.update).append("   ").toString();
		if(this.hasAlias) {
			outStr = new StringBuffer().append(outStr).append("alias = ").append(this.alias).append("   ").toString();
		}
		if(this.hasLine3) {
			outStr = new StringBuffer().append(outStr).append("line3 = ").append(line3).append("   ").toString();
		}
		outStr = new StringBuffer().append(outStr).append(")").toString();
		return outStr;
	}


}
