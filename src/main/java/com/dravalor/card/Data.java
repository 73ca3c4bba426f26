/*
 * Wraps one required long, dataId, built from DataBuilder. The constructor throws if setDataId was
 * never called. a passes dataId as field 1, o sums b.a.a.a.c_2.a for that one field, and toString
 * prints it.
 */
package com.dravalor.card;

public final class Data extends b.a.a.a.a_2 {

	private static b.a.a.a.a.a.b_2 unknownTagHandler = b.a.a.a.a.a.a_2.a();

	private final long dataId;


	private Data(com.dravalor.card.DataBuilder builder) 
	{
		// setDataId(0) passes, since the flag, not the value, is tested; the message ends "
		// dataId:false" otherwise.
		if( !DataBuilder.hasDataId(builder) )
			throw new b.a.a.a.e(new StringBuffer().append("Not all required fields were included (false = not included in message), ").append(" dataId:").append(DataBuilder.hasDataId(builder)).append("").toString());

		this.dataId = DataBuilder.getDataId(builder);

	}

	// Lets the builder reach the private constructor.
	Data(com.dravalor.card.DataBuilder builder, DataBuilderTag tag) {
		this(builder);
	}

	public final static com.dravalor.card.DataBuilder newBuilder() {
		return new com.dravalor.card.DataBuilder(null);
	}

	/**
	 * Zero, as dataId is a long.
	 */
	private int nestedMessagesSize() {
		return 0;
	}

	/**
	 * No presence check: the constructor guarantees dataId was set.
	 */
	@Override
	public void a(b.a.a.a.c.a_2 output)
	{
		output.a(1,this.dataId);
	}

	@Override
	public int o() {
		int sz = 0;

		sz += b.a.a.a.c_2.a(1,this.dataId);
		sz += this.nestedMessagesSize();
		return sz;

	}

	/**
	 * For example, a dataId of 5 gives "com.dravalor.card.Data(dataId = 5   )".
	 */
	@Override
	public java.lang.String toString()
	{
		java.lang.String outStr = "";

		outStr = new StringBuffer().append(outStr).append(this.getClass().getName()).append("(").toString();

		outStr = new StringBuffer().append(outStr).append("dataId = ").append(this.dataId).append("   ").toString();
		outStr = new StringBuffer().append(outStr).append(")").toString();
		return outStr;
	}


}
