/*
 * Serializable holder of one card's number, the issuer's detail flags and the values typed for
 * them. It keeps everything in public fields with no checks.
 */
package com.dravalor.masterpasslibrary.data;

import java.io.Serializable;

/**
 * The card being added or relinked, passed between the screens as the "cardinfo" extra.
 */
public class CardInfo implements Serializable {

	/**
	 * The card number as text.
	 */
	public String cardNumber;
	/**
	 * Set when the add-card screen was opened from a payment rather than from the card list.
	 */
	public boolean fromIntent;
	/**
	 * The details the issuer asks for, from the card lookup.
	 */
	public boolean showExpiry;
	/**
	 * showCardHolder, showCardType and showDate follow showExpiry.
	 */
	public boolean showCardHolder;
	public boolean showCardType;
	public boolean showDate;
	public String cardHolderName;
	/**
	 * Card expiry as typed, e.g. "03" and "27".
	 */
	public String expiryMonth;
	/**
	 * Kept as text so that a leading zero, as in "03", survives.
	 */
	public String expiryYear;
	/**
	 * Account type: the position in the card type list plus one, as text.
	 */
	public String cardType;
	/**
	 * Date of birth from the date picker; month is 1-based, 0 while not chosen.
	 */
	public int day;
	public int month;
	public int year;
}
