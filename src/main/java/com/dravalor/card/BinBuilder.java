/*
 * Holds the bin value and its has-flag until build() passes the builder to Bin, which throws if
 * setBin was never called. setBin returns this and may be called again to overwrite the value.
 */
package com.dravalor.card;

public class BinBuilder{

	
	private java.lang.String bin;
	private boolean hasBin = false;
	static java.lang.String getBin(BinBuilder builder) {
			return builder.bin;
	}
	
	static boolean hasBin(BinBuilder builder) {
			return builder.hasBin;
	}
	


	private BinBuilder() { 
	}

	// Lets Bin reach the private constructor.
	BinBuilder(BinBuilderTag tag) {
		this();
	}

	public com.dravalor.card.Bin build() {
		return new com.dravalor.card.Bin(this, null);
	} 

public BinBuilder setBin(java.lang.String bin) {
		this.bin = bin;
		this.hasBin = true;
		return this;
	}
}
