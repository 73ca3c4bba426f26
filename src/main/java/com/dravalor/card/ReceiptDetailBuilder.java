/*
 * Collects the six ReceiptDetail values with one flag each. ReceiptDetail's constructor reads them
 * through the static accessors and rejects the builder unless the flags for receiptId, preview1,
 * preview2 and htmlContent are all true. Setters chain and never clear a flag.
 */
package com.dravalor.card;

public class ReceiptDetailBuilder {
	/**
	 * Stays 0 until setReceiptId runs. Only the flag decides whether it counts as set, so 0 is
	 * accepted as an id.
	 */
	private long receiptId;
	private String preview1;
	private String preview2;
	private String htmlContent;
	private String status;
	private String amount;
	private boolean receiptIdSet = false;
	private boolean preview1Set = false;
	private boolean preview2Set = false;
	private boolean htmlContentSet = false;
	private boolean statusSet = false;
	private boolean amountSet = false;

	private ReceiptDetailBuilder() {
	}

	/**
	 * Called by ReceiptDetail.newBuilder() with null.
	 */
	ReceiptDetailBuilder(ReceiptDetailSentinel sentinel) {
		this();
	}

	static boolean isReceiptIdSet(ReceiptDetailBuilder builder) {
		return builder.receiptIdSet;
	}

	static boolean isPreview1Set(ReceiptDetailBuilder builder) {
		return builder.preview1Set;
	}

	static boolean isPreview2Set(ReceiptDetailBuilder builder) {
		return builder.preview2Set;
	}

	static boolean isHtmlContentSet(ReceiptDetailBuilder builder) {
		return builder.htmlContentSet;
	}

	static long getReceiptId(ReceiptDetailBuilder builder) {
		return builder.receiptId;
	}

	static String getPreview1(ReceiptDetailBuilder builder) {
		return builder.preview1;
	}

	static String getPreview2(ReceiptDetailBuilder builder) {
		return builder.preview2;
	}

	static String getHtmlContent(ReceiptDetailBuilder builder) {
		return builder.htmlContent;
	}

	static String getStatus(ReceiptDetailBuilder builder) {
		return builder.status;
	}

	static boolean isStatusSet(ReceiptDetailBuilder builder) {
		return builder.statusSet;
	}

	static String getAmount(ReceiptDetailBuilder builder) {
		return builder.amount;
	}

	static boolean isAmountSet(ReceiptDetailBuilder builder) {
		return builder.amountSet;
	}

	/**
	 * Throws from ReceiptDetail's constructor when a required field is missing. Nothing is reset,
	 * so the builder can be completed and built again.
	 */
	public ReceiptDetail build() {
		return new ReceiptDetail(this, null);
	}

	/**
	 * Any long, including 0 or a negative value, marks the id as set.
	 */
	public ReceiptDetailBuilder setReceiptId(long value) {
		this.receiptId = value;
		this.receiptIdSet = true;
		return this;
	}

	public ReceiptDetailBuilder setPreview1(String value) {
		this.preview1 = value;
		this.preview1Set = true;
		return this;
	}

	public ReceiptDetailBuilder setPreview2(String value) {
		this.preview2 = value;
		this.preview2Set = true;
		return this;
	}

	public ReceiptDetailBuilder setHtmlContent(String value) {
		this.htmlContent = value;
		this.htmlContentSet = true;
		return this;
	}

	public ReceiptDetailBuilder setStatus(String value) {
		this.status = value;
		this.statusSet = true;
		return this;
	}

	public ReceiptDetailBuilder setAmount(String value) {
		this.amount = value;
		this.amountSet = true;
		return this;
	}
}
