/*
 * Collects ShippingAddress2 entries into a Vector in the order addEntry is called. build() never
 * fails, and every message it builds shares this builder's Vector.
 */
package com.dravalor.card;

import java.util.Vector;

public class ShippingMessageBuilder {

	private boolean hasEntries = false;
	private Vector entries = new Vector();

	static Vector getEntries(ShippingMessageBuilder builder) {
		return builder.entries;
	}

	private ShippingMessageBuilder() {

	}

	ShippingMessageBuilder(ShippingBuilderTag tag) {
		this();
	}

	public ShippingMessage build() {

		return new ShippingMessage(this, null);

	}

	public ShippingMessageBuilder addEntry(ShippingAddress2 entry) {

		if (!hasEntries) hasEntries = true;

		this.entries.addElement(entry);

		return this;

	}

}
