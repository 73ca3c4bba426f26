/*
 * Holds a required long cardId and an optional locationInfo string, built from CardBuilder. The
 * constructor rejects a builder without cardId, then copies both values and the location flag. a
 * sends cardId as field 1 and, if present, locationInfo as field 2; o sums b.a.a.a.c_2.a over the
 * same pair, and toString lists them.
 */
package com.dravalor.card;

public final class Card extends b.a.a.a.a_2 {

	private static b.a.a.a.a.a.b_2 unknownTagHandler = b.a.a.a.a.a.a_2.a();

	private final java.lang.String locationInfo;
	private final boolean hasLocationInfo;


	private final long cardId;



	private Card(com.dravalor.card.CardBuilder builder) 
	{
		// Only cardId's flag is checked, so setCardId(0) is enough and locationInfo may be left
		// unset.
		if( !CardBuilder.hasCardId(builder) )
			throw new b.a.a.a.e(new StringBuffer().append("Not all required fields were included (false = not included in message), ").append(" cardId:").append(CardBuilder.hasCardId(builder)).append("").toString());

		this.cardId = CardBuilder.getCardId(builder);
		// Unset locationInfo arrives as null with hasLocationInfo false.
		this.locationInfo = CardBuilder.getLocationInfo(builder);
		this.hasLocationInfo = CardBuilder.hasLocationInfo(builder);

	}

	// Lets the builder reach the private constructor.
	Card(com.dravalor.card.CardBuilder builder, CardBuilderTag tag) {
		this(builder);
	}

	public final static com.dravalor.card.CardBuilder newBuilder() {
		return new com.dravalor.card.CardBuilder(null);
	}

	/**
	 * Adds nothing, as cardId is a long and locationInfo a String.
	 */
	private int nestedMessagesSize() {
		return 0;
	}

	/**
	 * cardId goes out unconditionally as field 1 because construction guarantees it; field 2 goes
	 * out only when locationInfo was set.
	 */
	@Override
	public void a(b.a.a.a.c.a_2 output)
		 throws java.io.UnsupportedEncodingException
	{
		output.a(1,this.cardId);
		if(this.hasLocationInfo)
		{
			output.a(2,this.locationInfo);
		}
	}

	@Override
	public int o() {
		int sz = 0;

		sz += b.a.a.a.c_2.a(1,this.cardId);
		if(this.hasLocationInfo) {
			sz += b.a.a.a.c_2.a(2,this.locationInfo);

		}
		sz += this.nestedMessagesSize();
		return sz;

	}

	/**
	 * For example, cardId 7 with no location gives "com.dravalor.card.Card(cardId = 7   )".
	 */
	@Override
	public java.lang.String toString()
	{
		java.lang.String outStr = "";

		outStr = new StringBuffer().append(outStr).append(this.getClass().getName()).append("(").toString();

		outStr = new StringBuffer().append(outStr).append("cardId = ").append(this.cardId).append("   ").toString();
		if(this.hasLocationInfo) {
			outStr = new StringBuffer().append(outStr).append("locationInfo = ").append(this.locationInfo).append("   ").toString();
		}
		outStr = new StringBuffer().append(outStr).append(")").toString();
		return outStr;
	}


}
