/*
 * Wraps a Vector of ReceiptDetail messages stored under field 1. parseField decodes each byte
 * array from input.f(1) into a ReceiptDetail and appends it to the builder. a() and o() each pass
 * 1, 8 and the whole Vector in a single call.
 */
package com.dravalor.card;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Vector;

public final class ReceiptList extends b.a.a.a.a_2 {
	private static b.a.a.a.a.a.b_2 unknownTagHandler = b.a.a.a.a.a.a_2.a();
	private final Vector receipts;

	static int readTag(b.a.a.a.a.a_2 input) throws IOException {
		return input.a();
	}

	public static ReceiptListBuilder newBuilder() {
		return new ReceiptListBuilder(null);
	}

	/**
	 * Here repeats accumulate: each element becomes its own receipt, in arrival order.
	 * receiptBuilder.build() throws if an element lacked any of ReceiptDetail's required fields,
	 * which ends the whole call.
	 */
	static boolean parseField(
			b.a.a.a.a.a_2 input,
			ReceiptListBuilder builder,
			int fieldNumber)
			throws IOException {
		Vector v;
		byte[] bytes;
		ReceiptDetailBuilder receiptBuilder;
		b.a.a.a.a.a_2 receiptInput;
		switch (fieldNumber) {
			case 1:
				v = input.f(1);
				for (int i = 0; i < v.size(); i++) {
					bytes = (byte[]) v.elementAt(i);
					receiptBuilder = ReceiptDetail.newBuilder();
					receiptInput = new b.a.a.a.a.a_2(bytes, unknownTagHandler);
					boolean readMore = true;
					while (readMore) {
						readMore = ReceiptDetail.parseField(receiptInput, receiptBuilder, readTag(receiptInput));
					}
					builder.addReceipt(receiptBuilder.build());
				}
				return true;
			default:
				// Field not found. Return false.
				return false;
		}
	}

	/**
	 * Keeps the builder's own Vector rather than a copy, so receipts added to the builder after
	 * build() also appear in this list.
	 */
	private ReceiptList(ReceiptListBuilder builder) {
		this.receipts = ReceiptListBuilder.getReceipts(builder);
	}

	ReceiptList(ReceiptListBuilder builder, ReceiptListSentinel sentinel) {
		this(builder);
	}

	private int nestedMessagesSize() {
		int currentSize = 0;
		currentSize += b.a.a.a.c_2.a(1, 8, this.receipts);
		return currentSize;
	}

	@Override
	public void a(b.a.a.a.c.a_2 output) throws UnsupportedEncodingException {
		output.a(1, 8, this.receipts);
	}

	public Vector getReceipts() {
		return this.receipts;
	}

	@Override
	public int o() {
		int currentSize = 0;
		currentSize += this.nestedMessagesSize();
		return currentSize;
	}

	/**
	 * Vector's toString prints the receipts in brackets, e.g. "receipts = []   " for an empty
	 * list.
	 */
	public String toString() {
		String output = "";
		output = output + getClass().getName() + "(";
		output = output + "receipts = " + this.receipts + "   ";
		output = output + ")";
		return output;
	}
}
