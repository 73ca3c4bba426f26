/*
 * Wraps one required string, bin, built through BinBuilder. Construction fails unless setBin was
 * called, and a, o and toString each handle that single field as number 1.
 */
package com.dravalor.card;

public final class Bin extends b.a.a.a.a_2 {

	private static b.a.a.a.a.a.b_2 unknownTagHandler = b.a.a.a.a.a.a_2.a();

	private final java.lang.String bin;


	private Bin(com.dravalor.card.BinBuilder builder) 
	{
		// When setBin was never called, the message ends " bin:false".
		if( !BinBuilder.hasBin(builder) )
			throw new b.a.a.a.e(new StringBuffer().append("Not all required fields were included (false = not included in message), ").append(" bin:").append(BinBuilder.hasBin(builder)).append("").toString());

		this.bin = BinBuilder.getBin(builder);

	}

	// Lets the builder reach the private constructor.
	Bin(com.dravalor.card.BinBuilder builder, BinBuilderTag tag) {
		this(builder);
	}

	public final static com.dravalor.card.BinBuilder newBuilder() {
		return new com.dravalor.card.BinBuilder(null);
	}

	/**
	 * Adds nothing; bin is the only field and is a String.
	 */
	private int nestedMessagesSize() {
		return 0;
	}

	@Override
	public void a(b.a.a.a.c.a_2 output)
		 throws java.io.UnsupportedEncodingException
	{
		// No presence check: the constructor guarantees bin was set, though it is null if
		// setBin(null) was called.
		output.a(1,this.bin);
	}

	@Override
	public int o() {
		int sz = 0;

		sz += b.a.a.a.c_2.a(1,this.bin);
		sz += this.nestedMessagesSize();
		return sz;

	}

	@Override
	public java.lang.String toString()
	{
		java.lang.String outStr = "";

		outStr = new StringBuffer().append(outStr).append(this.getClass().getName()).append("(").toString();

		outStr = new StringBuffer().append(outStr).append("bin = ").append(this.bin).append("   ").toString();
		outStr = new StringBuffer().append(outStr).append(")").toString();
		return outStr;
	}


}
