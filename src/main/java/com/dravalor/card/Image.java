/*
 * Wraps one required long, imageId, collected by CardIdBuilder. newBuilder creates that builder,
 * and the constructor reads its flag and value through CardIdBuilder's static accessors, throwing
 * b.a.a.a.e when the flag is false. a passes imageId as field 1, o sums b.a.a.a.c_2.a for it, and
 * toString prints it.
 */
package com.dravalor.card;

public final class Image extends b.a.a.a.a_2 {

	private static b.a.a.a.a.a.b_2 unknownTagHandler = b.a.a.a.a.a.a_2.a();

	private final long imageId;


	/**
	 * Construction throws unless the builder's imageId was set.
	 */
	private Image(com.dravalor.card.CardIdBuilder builder) 
	{
		// In the failing case the message ends " imageId:false"; an imageId of 0 passes because
		// only the flag is tested.
		if( !CardIdBuilder.hasImageId(builder) )
			throw new b.a.a.a.e(new StringBuffer().append("Not all required fields were included (false = not included in message), ").append(" imageId:").append(CardIdBuilder.hasImageId(builder)).append("").toString());

		this.imageId = CardIdBuilder.getImageId(builder);

	}

	// Lets the builder reach the private constructor.
	Image(com.dravalor.card.CardIdBuilder builder, CardIdBuilderAccess tag) {
		this(builder);
	}

	/**
	 * Passes null for the CardIdBuilderAccess tag; each call returns a new builder.
	 */
	public final static com.dravalor.card.CardIdBuilder newBuilder() {
		return new com.dravalor.card.CardIdBuilder(null);
	}

	/**
	 * Zero, as imageId is a long.
	 */
	private int nestedMessagesSize() {
		return 0;
	}

	@Override
	public void a(b.a.a.a.c.a_2 output)
	{
		// No presence check: the constructor guarantees imageId was set.
		output.a(1,this.imageId);
	}

	@Override
	public int o() {
		int sz = 0;

		sz += b.a.a.a.c_2.a(1,this.imageId);
		sz += this.nestedMessagesSize();
		return sz;

	}

	/**
	 * For example, an imageId of 3 gives "com.dravalor.card.Image(imageId = 3   )".
	 */
	@Override
	public java.lang.String toString()
	{
		java.lang.String outStr = "";

		outStr = new StringBuffer().append(outStr).append(this.getClass().getName()).append("(").toString();

		outStr = new StringBuffer().append(outStr).append("imageId = ").append(this.imageId).append("   ").toString();
		outStr = new StringBuffer().append(outStr).append(")").toString();
		return outStr;
	}


}
