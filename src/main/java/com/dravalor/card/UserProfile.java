/*
 * Groups four optional nested messages, each with a set-flag: a card list, a receipt list, an
 * Account and a StatusResponse3. parseFrom reads tags while readTag returns above zero, sends each
 * to parseField and hands unhandled ones to input.b(). parseField decodes each nested message from
 * its own byte array by looping that type's parseField until it returns false. A ReceiptList
 * element therefore decodes its receipts one level deeper. a() and o() cover only flagged fields,
 * in order 1 to 4.
 */
package com.dravalor.card;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Vector;

public final class UserProfile extends b.a.a.a.a_2 {
	private static b.a.a.a.a.a.b_2 unknownTagHandler = b.a.a.a.a.a.a_2.a();
	private final CardListMessage cardList;
	private final boolean hasCardList;
	private final ReceiptList receiptList;
	private final boolean hasReceiptList;
	private final Account profileAlias;
	private final boolean hasProfileAlias;
	private final StatusResponse3 password;
	private final boolean hasPassword;

	static UserProfile parseFrom(b.a.a.a.a.a_2 input)
			throws IOException {
		int tag;

		tag = readTag(input);

		UserProfileBuilder builder = newBuilder();

		while (tag > 0) {
			if (!parseField(input, builder, tag)) {
				// An unknown field was present in this message. Skip it.
				input.b();
			}

			tag = readTag(input);
		}

		// Construct the new object and return it.
		return builder.build();
	}

	/**
	 * Wraps the bytes with the class's shared handler before parsing.
	 */
	public static UserProfile parseFrom(byte[] message) throws IOException {
		return parseFrom(new b.a.a.a.a.a_2(message, unknownTagHandler));
	}

	public static UserProfileBuilder newBuilder() {
		return new UserProfileBuilder(null);
	}

	/**
	 * Fields 1 to 4 share one pattern: input.f(n) gives a Vector of byte arrays, and each is
	 * parsed into a fresh builder and stored with the matching setter. The setters replace rather
	 * than add, so the last element of a repeated field is the one kept. An empty Vector leaves
	 * the field unset but still returns true.
	 */
	static boolean parseField(
			b.a.a.a.a.a_2 input,
			UserProfileBuilder builder,
			int fieldNumber)
			throws IOException {
		Vector v;
		byte[] bytes;
		CardListBuilder cardListBuilder;
		b.a.a.a.a.a_2 cardListInput;
		ReceiptListBuilder receiptListBuilder;
		b.a.a.a.a.a_2 receiptListInput;
		AccountBuilder accountBuilder;
		b.a.a.a.a.a_2 accountInput;
		StatusResponseBuilder3 passwordBuilder;
		b.a.a.a.a.a_2 passwordInput;
		switch (fieldNumber) {
			case 1:
				v = input.f(1);
				for (int i = 0; i < v.size(); i++) {
					bytes = (byte[]) v.elementAt(i);
					cardListBuilder = CardListMessage.newBuilder();
					cardListInput = new b.a.a.a.a.a_2(bytes, unknownTagHandler);
					// Ends at the first tag that CardListMessage.parseField does not handle.
					boolean readMore = true;
					while (readMore) {
						readMore = CardListMessage.parseField(cardListInput, cardListBuilder, readTag(cardListInput));
					}
					builder.setCardList(cardListBuilder.build());
				}
				return true;
			// ReceiptList.parseField builds every receipt it finds. A receipt missing a required
			// field therefore throws out of this call and out of parseFrom.
			case 2:
				v = input.f(2);
				for (int i = 0; i < v.size(); i++) {
					bytes = (byte[]) v.elementAt(i);
					receiptListBuilder = ReceiptList.newBuilder();
					receiptListInput = new b.a.a.a.a.a_2(bytes, unknownTagHandler);
					boolean readMore = true;
					while (readMore) {
						readMore = ReceiptList.parseField(receiptListInput, receiptListBuilder, readTag(receiptListInput));
					}
					builder.setReceiptList(receiptListBuilder.build());
				}
				return true;
			case 3:
				v = input.f(3);
				for (int i = 0; i < v.size(); i++) {
					bytes = (byte[]) v.elementAt(i);
					accountBuilder = Account.newBuilder();
					accountInput = new b.a.a.a.a.a_2(bytes, unknownTagHandler);
					boolean readMore = true;
					while (readMore) {
						readMore = Account.parseField(accountInput, accountBuilder, readTag(accountInput));
					}
					builder.setProfileAlias(accountBuilder.build());
				}
				return true;
			case 4:
				v = input.f(4);
				for (int i = 0; i < v.size(); i++) {
					bytes = (byte[]) v.elementAt(i);
					passwordBuilder = StatusResponse3.newBuilder();
					passwordInput = new b.a.a.a.a.a_2(bytes, unknownTagHandler);
					boolean readMore = true;
					while (readMore) {
						readMore = StatusResponse3.parseField(passwordInput, passwordBuilder, readTag(passwordInput));
					}
					builder.setPassword(passwordBuilder.build());
				}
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
	 * No field is required here. Any nested value that was never set stays null, and its flag
	 * stays false.
	 */
	private UserProfile(UserProfileBuilder builder) {
		this.cardList = UserProfileBuilder.getCardList(builder);
		this.hasCardList = UserProfileBuilder.isCardListSet(builder);
		this.receiptList = UserProfileBuilder.getReceiptList(builder);
		this.hasReceiptList = UserProfileBuilder.isReceiptListSet(builder);
		this.profileAlias = UserProfileBuilder.getProfileAlias(builder);
		this.hasProfileAlias = UserProfileBuilder.isProfileAliasSet(builder);
		this.password = UserProfileBuilder.getPassword(builder);
		this.hasPassword = UserProfileBuilder.isPasswordSet(builder);
	}

	UserProfile(UserProfileBuilder builder, UserProfileSentinel sentinel) {
		this(builder);
	}

	/**
	 * Each present message adds one c_2.b term built from its o(), in the same order and under the
	 * same flags as a().
	 */
	private int nestedMessagesSize() {
		int currentSize = 0;
		if (this.hasCardList) {
			currentSize += b.a.a.a.c_2.b(1, this.cardList.o());
		}

		if (this.hasReceiptList) {
			currentSize += b.a.a.a.c_2.b(2, this.receiptList.o());
		}

		if (this.hasProfileAlias) {
			currentSize += b.a.a.a.c_2.b(3, this.profileAlias.o());
		}

		if (this.hasPassword) {
			currentSize += b.a.a.a.c_2.b(4, this.password.o());
		}

		return currentSize;
	}

	/**
	 * Each present nested message is preceded by output.b with its field number and its o(), and
	 * then writes itself. The o() value therefore decides what output.b receives.
	 */
	@Override
	public void a(b.a.a.a.c.a_2 output) throws UnsupportedEncodingException {
		if (this.hasCardList) {
			output.b(1, this.cardList.o());
			this.cardList.a(output);
		}

		if (this.hasReceiptList) {
			output.b(2, this.receiptList.o());
			this.receiptList.a(output);
		}

		if (this.hasProfileAlias) {
			output.b(3, this.profileAlias.o());
			this.profileAlias.a(output);
		}

		if (this.hasPassword) {
			output.b(4, this.password.o());
			this.password.a(output);
		}
	}

	/**
	 * Getters return null for any field never set; in this class only password has a public
	 * has-method.
	 */
	public CardListMessage getCardList() {
		return this.cardList;
	}

	public ReceiptList getReceiptList() {
		return this.receiptList;
	}

	public Account getProfileAlias() {
		return this.profileAlias;
	}

	public StatusResponse3 getPassword() {
		return this.password;
	}

	public boolean hasPassword() {
		return this.hasPassword;
	}

	/**
	 * All four fields are nested, so this is just nestedMessagesSize(); an empty profile gives 0.
	 */
	@Override
	public int o() {
		int currentSize = 0;
		currentSize += this.nestedMessagesSize();
		return currentSize;
	}

	/**
	 * Lists only set fields, using each nested value's own toString(). An empty profile prints as
	 * "com.dravalor.card.UserProfile()".
	 */
	public String toString() {
		String output = "";
		output = output + getClass().getName() + "(";
		if (this.hasCardList) {
			output = output + "cardList = " + this.cardList + "   ";
		}

		if (this.hasReceiptList) {
			output = output + "receiptList = " + this.receiptList + "   ";
		}

		if (this.hasProfileAlias) {
			output = output + "profileAlias = " + this.profileAlias + "   ";
		}

		if (this.hasPassword) {
			output = output + "password = " + this.password + "   ";
		}

		output = output + ")";
		return output;
	}
}
