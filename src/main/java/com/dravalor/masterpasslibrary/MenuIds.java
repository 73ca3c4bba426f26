package com.dravalor.masterpasslibrary;

public final class MenuIds {

    public static final int a = R.menu.merchant_tx;

    public static final int b = R.menu.home;
}
