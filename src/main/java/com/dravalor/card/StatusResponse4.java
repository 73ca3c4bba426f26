/*
 * Holds a required int status and an optional long dataId. parseFrom loops while readTag returns
 * above zero, routes fields 1 and 2 to the builder and hands any other tag to input.b(). build()
 * then rejects the result if status never arrived. a() writes status every time, but dataId only
 * when it was set.
 */
package com.dravalor.card;

import java.io.IOException;

public final class StatusResponse4 extends b.a.a.a.a_2 {
	private static b.a.a.a.a.a.b_2 unknownTagHandler = b.a.a.a.a.a.a_2.a();
	private final int status;
	private final long dataId;
	private final boolean hasDataId;

	static StatusResponse4 parseFrom(b.a.a.a.a.a_2 input)
			throws IOException {
		int tag;

		tag = readTag(input);

		StatusResponseBuilder4 builder = newBuilder();

		while (tag > 0) {
			if (!parseField(input, builder, tag)) {
				// An unknown field was present in this message. Skip it.
				input.b();
			}

			tag = readTag(input);
		}

		return builder.build();
	}

	public static StatusResponse4 parseFrom(byte[] message) throws IOException {
		return parseFrom(new b.a.a.a.a.a_2(message, unknownTagHandler));
	}

	public static StatusResponseBuilder4 newBuilder() {
		return new StatusResponseBuilder4(null);
	}

	/**
	 * Field 1 is read with input.a(fieldNumber) as an int, and field 2 with input.d(fieldNumber)
	 * as a long. A later occurrence overwrites an earlier one.
	 */
	static boolean parseField(
			b.a.a.a.a.a_2 input,
			StatusResponseBuilder4 builder,
			int fieldNumber)
			throws IOException {
		switch (fieldNumber) {
			case 1:
				builder.setStatus(input.a(fieldNumber));
				return true;
			case 2:
				builder.setDataId(input.d(fieldNumber));
				return true;
			default:
				// Field not found. Return false.
				return false;
		}
	}

	static int readTag(b.a.a.a.a.a_2 input) throws IOException {
		return input.a();
	}

	/**
	 * Throws the unchecked b.a.a.a.e when status is missing; a stream holding only field 2 gives a
	 * message ending in "status:false". dataId is copied even when unset and then holds 0.
	 */
	private StatusResponse4(StatusResponseBuilder4 builder) {
		if (StatusResponseBuilder4.isStatusSet(builder) == false) {
			throw new b.a.a.a.e("Not all required fields were included (false = not included in message),  status:" + StatusResponseBuilder4.isStatusSet(builder) + "");
		}

		this.status = StatusResponseBuilder4.getStatus(builder);
		this.dataId = StatusResponseBuilder4.getDataId(builder);
		this.hasDataId = StatusResponseBuilder4.isDataIdSet(builder);
	}

	StatusResponse4(StatusResponseBuilder4 builder, StatusResponseSentinel sentinel) {
		this(builder);
	}

	private int nestedMessagesSize() {
		return 0;
	}

	@Override
	public void a(b.a.a.a.c.a_2 output) {
		output.a(1, this.status);

		if (this.hasDataId) {
			output.a(2, this.dataId);
		}
	}

	public int getStatus() {
		return this.status;
	}

	/**
	 * Returns 0 when dataId was never set.
	 */
	public long getDataId() {
		return this.dataId;
	}

	/**
	 * Covers the same fields under the same conditions as a(). nestedMessagesSize() adds 0 here.
	 */
	@Override
	public int o() {
		int currentSize = 0;
		currentSize += b.a.a.a.c_2.a(1, this.status);
		if (this.hasDataId) {
			currentSize += b.a.a.a.c_2.a(2, this.dataId);
		}

		currentSize += this.nestedMessagesSize();
		return currentSize;
	}

	/**
	 * status always appears; dataId only when set.
	 */
	public String toString() {
		String output = "";
		output = output + getClass().getName() + "(";
		output = output + "status = " + this.status + "   ";
		if (this.hasDataId) {
			output = output + "dataId = " + this.dataId + "   ";
		}

		output = output + ")";
		return output;
	}
}
