/*
 * Holds a repeated field 1 of shipping addresses, decoded and written the same way as the alias
 * list. parseField turns each element's bytes into a ShippingAddress2 through its own reader and
 * builder, and adds it to a ShippingMessageBuilder. o() and a(output) pass the entry Vector, field
 * number 1 and the constant 8 to c_2.a and output.a.
 */
package com.dravalor.card;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Vector;

public final class ShippingMessage extends b.a.a.a.a_2 {

	private static b.a.a.a.a.a.b_2 unknownTagHandler = b.a.a.a.a.a.a_2.a();

	static int readTag(b.a.a.a.a.a_2 input) throws IOException {
		return input.a();
	}

	public static ShippingMessageBuilder newBuilder() {
		return new ShippingMessageBuilder(null);
	}

	static boolean parseField(b.a.a.a.a.a_2 input, ShippingMessageBuilder builder,
			int tag) throws IOException {

		switch (tag) {

		case 1:

			Vector elementBuffers_entries = input.f(tag);

			for (int i = 0; i < elementBuffers_entries.size(); i++) {

				// Each element arrives as raw bytes and is decoded with its own reader.
				byte[] bytes = (byte[]) elementBuffers_entries.elementAt(i);

				ShippingAddressBuilder2 elementBuilder = ShippingAddress2.newBuilder();

				b.a.a.a.a.a_2 elementReader = new b.a.a.a.a.a_2(bytes,
						unknownTagHandler);
				// The loop keeps asking ShippingAddress2.parseField to handle the next tag of this
				// element and stops the first time it returns false. Each element gets its own
				// builder, so no fields carry over between addresses.
				boolean readMore = true;

				while (readMore) {
					readMore = ShippingAddress2.parseField(elementReader,
							elementBuilder, readTag(elementReader));
				}

				builder.addEntry(elementBuilder.build());

			}

			return true;

		default:
			return false;
		}

	}

	private final Vector shippingEntries;

	private ShippingMessage(ShippingMessageBuilder builder) {

		this.shippingEntries = ShippingMessageBuilder.getEntries(builder);

	}

	ShippingMessage(ShippingMessageBuilder builder, ShippingBuilderTag tag) {
		this(builder);
	}

	public Vector getShippingEntries() {
		return shippingEntries;
	}

	@Override
	public int o() {

		int size = 0;

		size += sizeOfEntries();

		return size;

	}

	private int sizeOfEntries() {

		int size = 0;

		size += b.a.a.a.c_2.a(1, 8, shippingEntries);

		return size;

	}

	@Override
	public void a(b.a.a.a.c.a_2 output)
			throws UnsupportedEncodingException {

		output.a(1, 8, shippingEntries);

	}

	@Override
	public String toString() {
		String output = "";

		output += getClass().getName() + "(";

		output += "shipping = " + shippingEntries + "   ";

		output += ")";

		return output;

	}

}
