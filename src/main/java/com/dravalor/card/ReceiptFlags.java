/*
 * Two distinct single-bit ints, combinable with |: TYPE_ONE | TYPE_TWO equals 3.
 */
package com.dravalor.card;

public class ReceiptFlags {
	public static int TYPE_ONE = 0x1;
	public static int TYPE_TWO = 0x2;
}
