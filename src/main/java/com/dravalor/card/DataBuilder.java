/*
 * Holds dataId and its flag until build() passes the builder to Data, which throws if setDataId
 * was never called. setDataId returns this, and calling it again replaces the value.
 */
package com.dravalor.card;

public class DataBuilder{

	
	private long dataId;
	private boolean hasDataId = false;
	static long getDataId(DataBuilder builder) {
			return builder.dataId;
	}
	
	static boolean hasDataId(DataBuilder builder) {
			return builder.hasDataId;
	}
	


	private DataBuilder() { 
	}

	// Lets Data reach the private constructor.
	DataBuilder(DataBuilderTag tag) {
		this();
	}

	public com.dravalor.card.Data build() {
		return new com.dravalor.card.Data(this, null);
	} 

public DataBuilder setDataId(long dataId) {
		this.dataId = dataId;
		this.hasDataId = true;
		return this;
	}
}
