/*
 * Holds up to four nested messages for UserProfile, with one flag each. UserProfile's constructor
 * reads both through the static package accessors and requires none of them. Setters chain,
 * replace any earlier value and leave the flag raised.
 */
package com.dravalor.card;

public class UserProfileBuilder {
	private CardListMessage cardList;
	private ReceiptList receiptList;
	private Account profileAlias;
	private StatusResponse3 password;
	private boolean cardListSet = false;
	private boolean receiptListSet = false;
	private boolean profileAliasSet = false;
	private boolean passwordSet = false;

	private UserProfileBuilder() {
	}

	/**
	 * Called by UserProfile.newBuilder() with null.
	 */
	UserProfileBuilder(UserProfileSentinel sentinel) {
		this();
	}

	static CardListMessage getCardList(UserProfileBuilder builder) {
		return builder.cardList;
	}

	static boolean isCardListSet(UserProfileBuilder builder) {
		return builder.cardListSet;
	}

	static ReceiptList getReceiptList(UserProfileBuilder builder) {
		return builder.receiptList;
	}

	static boolean isReceiptListSet(UserProfileBuilder builder) {
		return builder.receiptListSet;
	}

	static Account getProfileAlias(UserProfileBuilder builder) {
		return builder.profileAlias;
	}

	static boolean isProfileAliasSet(UserProfileBuilder builder) {
		return builder.profileAliasSet;
	}

	static StatusResponse3 getPassword(UserProfileBuilder builder) {
		return builder.password;
	}

	static boolean isPasswordSet(UserProfileBuilder builder) {
		return builder.passwordSet;
	}

	/**
	 * Never throws for missing fields; each call builds a new profile from the current values.
	 */
	public UserProfile build() {
		return new UserProfile(this, null);
	}

	public UserProfileBuilder setCardList(CardListMessage value) {
		this.cardList = value;
		this.cardListSet = true;
		return this;
	}

	/**
	 * Pass a non-null value: the flag is raised regardless, and UserProfile's a() and o() call o()
	 * on every flagged value.
	 */
	public UserProfileBuilder setPassword(StatusResponse3 value) {
		this.password = value;
		this.passwordSet = true;
		return this;
	}

	public UserProfileBuilder setProfileAlias(Account value) {
		this.profileAlias = value;
		this.profileAliasSet = true;
		return this;
	}

	public UserProfileBuilder setReceiptList(ReceiptList value) {
		this.receiptList = value;
		this.receiptListSet = true;
		return this;
	}
}
