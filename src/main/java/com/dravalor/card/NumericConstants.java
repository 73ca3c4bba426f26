/*
 * Holds three public static int values, 1, 2 and 3; they are not final, so any code can reassign
 * them.
 */
package com.dravalor.card;

public class NumericConstants {
	
	public static int FIRST = 1;
	public static int SECOND = 2;
	public static int THIRD = 3;

}
