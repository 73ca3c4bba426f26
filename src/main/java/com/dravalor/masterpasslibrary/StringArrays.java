/*
 * Exposes the country and state lists as int constants, each name array beside its matching code
 * array.
 */
package com.dravalor.masterpasslibrary;

public final class StringArrays {

    public static final int countries = R.array.countries;

    public static final int country_codes = R.array.country_codes;

    public static final int state_codes = R.array.state_codes;

    public static final int states = R.array.states;
}
