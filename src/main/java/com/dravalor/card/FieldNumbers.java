/*
 * Gives the numbers 1, 2 and 3 names as public static ints.
 */
package com.dravalor.card;

public class FieldNumbers {
	public static int fieldOne = 1;
	public static int fieldTwo = 2;
	public static int fieldThree = 3;
}
