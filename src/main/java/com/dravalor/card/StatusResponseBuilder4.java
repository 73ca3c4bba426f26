/*
 * Stores status and dataId with a set-flag each. StatusResponse4's constructor reads them and
 * requires statusSet. Setters chain, and a flag stays raised once set.
 */
package com.dravalor.card;

public class StatusResponseBuilder4 {
	private int status;
	private long dataId;
	private boolean statusSet = false;
	private boolean dataIdSet = false;

	private StatusResponseBuilder4() {
	}

	StatusResponseBuilder4(StatusResponseSentinel sentinel) {
		this();
	}

	static boolean isStatusSet(StatusResponseBuilder4 builder) {
		return builder.statusSet;
	}

	static int getStatus(StatusResponseBuilder4 builder) {
		return builder.status;
	}

	static long getDataId(StatusResponseBuilder4 builder) {
		return builder.dataId;
	}

	static boolean isDataIdSet(StatusResponseBuilder4 builder) {
		return builder.dataIdSet;
	}

	/**
	 * Throws when setStatus was never called.
	 */
	public StatusResponse4 build() {
		return new StatusResponse4(this, null);
	}

	/**
	 * Any int, including 0, counts as set; the flag alone satisfies the required-field check.
	 */
	public StatusResponseBuilder4 setStatus(int value) {
		this.status = value;
		this.statusSet = true;
		return this;
	}

	public StatusResponseBuilder4 setDataId(long value) {
		this.dataId = value;
		this.dataIdSet = true;
		return this;
	}
}
