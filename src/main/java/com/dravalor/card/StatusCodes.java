/*
 * Two public static int codes, 1 and 2, reassignable since not final.
 */
package com.dravalor.card;

public class StatusCodes
{
    public static int CODE_ONE = 0x01;
    public static int CODE_TWO = 0x02;
}
