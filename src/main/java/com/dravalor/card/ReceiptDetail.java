/*
 * Represents one receipt with four required fields, an id and three strings, plus two optional
 * strings, status and amount. parseFrom reads tags while readTag returns above zero, hands each
 * tag to parseField and passes unhandled ones to input.b(). build() then checks that fields 1 to 4
 * were all seen. ReceiptList decodes nested receipts with parseField and then calls build(), so
 * the same check applies there. a(), o() and toString() include fields 1 to 4 every time, but
 * fields 5 and 6 only when set.
 */
package com.dravalor.card;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public final class ReceiptDetail extends b.a.a.a.a_2 {
	private static b.a.a.a.a.a.b_2 unknownTagHandler = b.a.a.a.a.a.a_2.a();
	private final long receiptId;
	private final String preview1;
	private final String preview2;
	private final String htmlContent;
	private final String status;
	private final boolean hasStatus;
	private final String amount;
	private final boolean hasAmount;

	private ReceiptDetail(ReceiptDetailBuilder builder) {
		// Throws b.a.a.a.e, which must be unchecked because the constructor declares no
		// exceptions. The message lists each required flag: a builder with only receiptId and
		// preview1 set ends in "receiptId:true preview1:true preview2:false htmlContent:false".
		if (ReceiptDetailBuilder.isReceiptIdSet(builder) == false || ReceiptDetailBuilder.isPreview1Set(builder) == false || ReceiptDetailBuilder.isPreview2Set(builder) == false || ReceiptDetailBuilder.isHtmlContentSet(builder) == false) {
			throw new b.a.a.a.e("Not all required fields were included (false = not included in message),  receiptId:" + ReceiptDetailBuilder.isReceiptIdSet(builder) + " preview1:" + ReceiptDetailBuilder.isPreview1Set(builder) + " preview2:" + ReceiptDetailBuilder.isPreview2Set(builder) + " htmlContent:" + ReceiptDetailBuilder.isHtmlContentSet(builder) + "");
		}

		this.receiptId = ReceiptDetailBuilder.getReceiptId(builder);
		this.preview1 = ReceiptDetailBuilder.getPreview1(builder);
		this.preview2 = ReceiptDetailBuilder.getPreview2(builder);
		this.htmlContent = ReceiptDetailBuilder.getHtmlContent(builder);
		this.status = ReceiptDetailBuilder.getStatus(builder);
		this.hasStatus = ReceiptDetailBuilder.isStatusSet(builder);
		this.amount = ReceiptDetailBuilder.getAmount(builder);
		this.hasAmount = ReceiptDetailBuilder.isAmountSet(builder);
	}

	ReceiptDetail(ReceiptDetailBuilder builder, ReceiptDetailSentinel sentinel) {
		this(builder);
	}

	/**
	 * A first tag of zero or less skips the loop entirely, and build() then throws because no
	 * required field is set.
	 */
	static ReceiptDetail parseFrom(b.a.a.a.a.a_2 input)
			throws IOException {
		int tag = readTag(input);
		ReceiptDetailBuilder builder = newBuilder();

		while (tag > 0) {
			if (!parseField(input, builder, tag)) {
				// An unknown field was present in this message. Skip it.
				input.b();
			}

			tag = readTag(input);
		}

		return builder.build();
	}

	/**
	 * Wraps the bytes with the class's shared handler before parsing.
	 */
	public static ReceiptDetail parseFrom(byte[] message) throws IOException {
		return parseFrom(new b.a.a.a.a.a_2(message, unknownTagHandler));
	}

	static int readTag(b.a.a.a.a.a_2 input) throws IOException {
		return input.a();
	}

	public static ReceiptDetailBuilder newBuilder() {
		return new ReceiptDetailBuilder(null);
	}

	/**
	 * Field 1 is read with input.d into a long, and fields 2 to 6 with input.b into strings. A
	 * repeated field number overwrites the earlier value. Any other number, including zero,
	 * returns false.
	 */
	static boolean parseField(
			b.a.a.a.a.a_2 input,
			ReceiptDetailBuilder builder,
			int fieldNumber) throws IOException {
		switch (fieldNumber) {
			case 1:
				builder.setReceiptId(input.d(fieldNumber));
				return true;
			case 2:
				builder.setPreview1(input.b(fieldNumber));
				return true;
			case 3:
				builder.setPreview2(input.b(fieldNumber));
				return true;
			case 4:
				builder.setHtmlContent(input.b(fieldNumber));
				return true;
			case 5:
				builder.setStatus(input.b(fieldNumber));
				return true;
			case 6:
				builder.setAmount(input.b(fieldNumber));
				return true;
			default:
				return false;
		}
	}

	/**
	 * Always 0, since every field here is a long or a string.
	 */
	private int nestedMessagesSize() {
		return 0;
	}

	/**
	 * Fields 1 to 4 need no flag check because the constructor refuses to build without them.
	 */
	@Override
	public void a(b.a.a.a.c.a_2 output) throws UnsupportedEncodingException {
		output.a(1, this.receiptId);
		output.a(2, this.preview1);
		output.a(3, this.preview2);
		output.a(4, this.htmlContent);
		if (this.hasStatus) {
			output.a(5, this.status);
		}

		if (this.hasAmount) {
			output.a(6, this.amount);
		}
	}

	public long getReceiptId() {
		return this.receiptId;
	}

	public String getPreview1() {
		return this.preview1;
	}

	public String getPreview2() {
		return this.preview2;
	}

	public String getHtmlContent() {
		return this.htmlContent;
	}

	public String getStatus() {
		return this.status;
	}

	public String getAmount() {
		return this.amount;
	}

	/**
	 * Counts the same fields under the same conditions as a(). nestedMessagesSize() adds 0 here.
	 */
	@Override
	public int o() {
		int currentSize = 0;
		currentSize += b.a.a.a.c_2.a(1, this.receiptId);
		currentSize += b.a.a.a.c_2.a(2, this.preview1);
		currentSize += b.a.a.a.c_2.a(3, this.preview2);
		currentSize += b.a.a.a.c_2.a(4, this.htmlContent);
		if (this.hasStatus) {
			currentSize += b.a.a.a.c_2.a(5, this.status);
		}

		if (this.hasAmount) {
			currentSize += b.a.a.a.c_2.a(6, this.amount);
		}

		currentSize += this.nestedMessagesSize();
		return currentSize;
	}

	/**
	 * Required fields always appear, and optional ones only when set, each followed by three
	 * spaces.
	 */
	public String toString() {
		String output = "";
		output = output + getClass().getName() + "(";
		output = output + "receiptId = " + this.receiptId + "   ";
		output = output + "preview1 = " + this.preview1 + "   ";
		output = output + "preview2 = " + this.preview2 + "   ";
		output = output + "htmlContent = " + this.htmlContent + "   ";
		if (this.hasStatus) {
			output = output + "status = " + this.status + "   ";
		}

		if (this.hasAmount) {
			output = output + "amount = " + this.amount + "   ";
		}

		output = output + ")";
		return output;
	}
}
