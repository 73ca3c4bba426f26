/*
 * Holds layout resource ids as constants, two as literal integers and the rest copied from the
 * generated R.layout class, so other code can refer to layouts through these names.
 */
package com.dravalor.masterpasslibrary;

public final class LayoutIds {

    public static final int activityLayout = 2130968586;

    public static final int fragmentLayout = 2130968591;

    public static final int cardItem = R.layout.item_card;

    public static final int fragment_shipping_list = R.layout.fragment_shipping_list;

    public static final int optionItem = R.layout.item_option;

    public static final int receiptItem = R.layout.item_receipt;

    public static final int selectionItem = R.layout.item_selection;

    public static final int spinnerItem = R.layout.item_spinner;
}
