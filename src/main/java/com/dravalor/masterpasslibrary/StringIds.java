/*
 * Collects string resource ids as constants, four as literal integers and the rest copied from
 * R.string. card_progress_message and progress_message both point at the same please_wait string.
 */
package com.dravalor.masterpasslibrary;

public final class StringIds {

    public static final int firstStringId = 2131623938;

    public static final int secondStringId = 2131623939;

    public static final int thirdStringId = 2131623940;

    public static final int fourthStringId = 2131623941;

    public static final int card_progress_message = R.string.please_wait;

    public static final int card_progress_title = R.string.card_progress_title;

    public static final int cardPrefix = R.string.card_prefix;

    public static final int confirm_negative = R.string.dialog_no;

    public static final int confirm_positive = R.string.dialog_yes;

    public static final int databaseName = R.string.database_name;

    public static final int progress_message = R.string.please_wait;
}
