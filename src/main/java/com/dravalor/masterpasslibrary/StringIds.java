package com.dravalor.masterpasslibrary;

public final class StringIds {

    /**
     * Literal constants get inlined where used, so edits need a full rebuild.
     */
    public static final int firstStringId = 2131623938;

    public static final int secondStringId = 2131623939;

    public static final int thirdStringId = 2131623940;

    public static final int fourthStringId = 2131623941;
}
