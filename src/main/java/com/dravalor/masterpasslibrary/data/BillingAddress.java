/*
 * Serializable record of one saved payment card; CardListFragment lists these and labels each by
 * cardHint.
 */
package com.dravalor.masterpasslibrary.data;

import java.io.Serializable;

public class BillingAddress implements Serializable {

	public long id;
	public boolean needCvv;
	public boolean authed3ds;
	public String cardHint;
	public String drawLine;
	public boolean isPrimary;
	public String cardType;
	public String product;
	public int method;
	public long imageId;
}
