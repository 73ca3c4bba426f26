package com.dravalor.masterpasslibrary;

public final class ViewIds {

    /**
     * Literal constants get inlined where used, so edits need a full rebuild.
     */
    public static final int firstViewId = 2131427330;

    public static final int secondViewId = 2131427332;

    public static final int thirdViewId = 2131427333;
}
