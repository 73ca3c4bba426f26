package com.dravalor.masterpasslibrary;

public final class LayoutIds {

    /**
     * Compile-time constants are inlined into callers, so changing them needs recompiling callers.
     */
    public static final int activityLayout = 2130968586;

    public static final int fragmentLayout = 2130968591;
}
