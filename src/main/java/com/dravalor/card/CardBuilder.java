/*
 * Collects cardId and locationInfo, each with a has-flag. Setters record the value, raise the flag
 * and return this. build() hands the builder to Card, which reads both through the static
 * accessors and throws if setCardId was never called. Flags are never reset, so one builder can
 * build repeatedly with the same or overwritten values.
 */
package com.dravalor.card;

public class CardBuilder{

	
	private long cardId;
	private boolean hasCardId = false;
	static long getCardId(CardBuilder builder) {
			return builder.cardId;
	}
	
	static boolean hasCardId(CardBuilder builder) {
			return builder.hasCardId;
	}
	
	private java.lang.String locationInfo;
	private boolean hasLocationInfo = false;
	static java.lang.String getLocationInfo(CardBuilder builder) {
			return builder.locationInfo;
	}
	
	static boolean hasLocationInfo(CardBuilder builder) {
			return builder.hasLocationInfo;
	}
	


	private CardBuilder() { 
	}

	// Lets Card reach the private constructor.
	CardBuilder(CardBuilderTag tag) {
		this();
	}

	public com.dravalor.card.Card build() {
		return new com.dravalor.card.Card(this, null);
	} 

public CardBuilder setCardId(long cardId) {
		this.cardId = cardId;
		this.hasCardId = true;
		return this;
	}
public CardBuilder setLocationInfo(java.lang.String locationInfo) {
		this.locationInfo = locationInfo;
		this.hasLocationInfo = true;
		return this;
	}
}
