/*
 * Covers the screens that take payments. Merchant mode, reached from the home menu, saves a
 * merchant id to preferences, asks for an amount, and then offers either a shared request or a
 * face-to-face screen. The P2P screen refuses to open without a card and otherwise shows a QR
 * code. Screens are driven through their buttons as a user would, and the main looper is idled
 * after dialog clicks so posted work runs before the asserts.
 */
package com.dravalor.masterpasslibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dravalor.core.model.address.CardRequest;
import com.dravalor.masterpasslibrary.utils.AppHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Taking payments: merchant mode and a person-to-person payment request. */
public class MerchantJobsTest extends AppTestBase {

    /** The screen's one button (the layout's last view), wired by android:onClick. */
    private static void clickButton(Activity activity) {
        // The first child of `android.R.id.content` is the inflated layout root; its last child is
        // taken as the button, so this helper relies on the button staying last in each layout.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(root.getChildCount() - 1).performClick();
    }

    private static void chooseMethod(int which) {
        // Submits the amount screen without typing an amount, then answers the method dialog:
        // positive leads to a share chooser, negative to `MerchantTxActivity`.
        clickButton(next(MerchantTxAmountActivity.class));
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void merchantModeSharesARequestOrShowsTheFaceToFaceScreen() throws Exception {
        HomeTabsActivity home = startRegistered();
        shadowOf(home).clickMenuItem(ViewIds2.merchant);
        MerchantActivity merchant = next(MerchantActivity.class);
        ((EditText) merchant.findViewById(ViewIds2.merchantIdInput)).setText("M-77");
        clickButton(merchant);
        // The id is saved as soon as the merchant screen is submitted, before any amount is asked
        // for.
        assertEquals("M-77", AppHelper.getStringPreference(app(), "merchantId"));
        chooseMethod(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app()).getNextStartedActivity().getAction());

        shadowOf(home).clickMenuItem(ViewIds2.merchant);
        // With the id already saved, `MerchantActivity` moves on to the amount screen without its
        // button being pressed, which `chooseMethod` relies on.
        next(MerchantActivity.class);
        chooseMethod(DialogInterface.BUTTON_NEGATIVE);
        MerchantTxActivity faceToFace = next(MerchantTxActivity.class);
        shadowOf(faceToFace).clickMenuItem(ViewIds2.actionResetMerchant);
        // Resetting empties the preference, so `MerchantActivity` is shown again to ask for a new
        // id.
        assertEquals("", AppHelper.getStringPreference(app(), "merchantId"));
        next(MerchantActivity.class);
    }

    @Test
    public void aPaymentRequestIsShownAsCodeAndQrOrRefused() throws Exception {
        startRegistered();
        // No card is linked yet, so the screen finishes itself with a toast instead of showing a
        // code.
        P2PActivity refused = Robolectric.buildActivity(P2PActivity.class, new Intent(app(), P2PActivity.class)).setup().get();
        waitFor("the refusal", refused::isFinishing);
        assertEquals("Add a card to receive payments", ShadowToast.getTextOfLatestToast());

        CardRequest card = new CardRequest();
        card.cardNumber = "4000000000000002";
        HomeTabsActivity.session.linkCard(card);
        P2PActivity p2p = Robolectric.buildActivity(P2PActivity.class, new Intent(app(), P2PActivity.class)).setup().get();
        waitFor("the code", () -> p2p.qrImage.getVisibility() == View.VISIBLE);
        assertTrue(p2p.qrImage.getDrawable().getIntrinsicWidth() > 0);
        // The request code is also toasted, as `P` followed by one or more digits.
        assertTrue(ShadowToast.getTextOfLatestToast().matches("P[0-9]+"));
    }
}
