/*
 * Re-exports animation resource ids as constants for the code that uses this library.
 */
package com.dravalor.masterpasslibrary;

public final class Animations {

    public static final int splash_spinner_anim = R.anim.splash_spinner_anim;

    public static final int splash_text_anim = R.anim.splash_text_anim;
}
