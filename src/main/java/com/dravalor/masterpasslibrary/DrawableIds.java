/*
 * Gives drawable resource ids stable names, each copied from R when the class is initialised.
 */
package com.dravalor.masterpasslibrary;

public final class DrawableIds {

    public static final int logo = R.drawable.ic_logo;

    public static final int dialogLogo = R.drawable.ic_dialog_logo;

    public static final int defaultCard = R.drawable.card_default;

    /**
     * Duplicates dialogLogo; likewise defaultCardImage duplicates defaultCard and visaCard
     * duplicates visaCardImage, so each pair always names the same drawable.
     */
    public static final int dialog_icon = R.drawable.ic_dialog_logo;

    public static final int defaultCardImage = R.drawable.card_default;

    public static final int visaCardImage = R.drawable.card_visa;

    public static final int largeIcon = R.drawable.ic_notification_large;

    public static final int smallIcon = R.drawable.ic_notification_small;

    public static final int statusFailed = R.drawable.ic_status_failed;

    public static final int statusSuccess = R.drawable.ic_status_success;

    public static final int visaCard = R.drawable.card_visa;
}
