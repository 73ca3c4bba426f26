/*
 * Exposes the profile tab and receipt menu resources as plain int constants.
 */
package com.dravalor.masterpasslibrary;

public final class Menus {

    public static final int profile_tabs = R.menu.profile_tabs;

    public static final int receipt = R.menu.receipt;
}
