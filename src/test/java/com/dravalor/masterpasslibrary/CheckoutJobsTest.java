package com.dravalor.masterpasslibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dravalor.core.model.address.CardRequest;
import com.dravalor.masterpasslibrary.utils.AppHelper;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class CheckoutJobsTest extends AppTestBase {
    /** Payment codes are links; the stand-in's merchant code is the part after the last '/'. */
    static final String LINK = "https://pay.example/q/";

    /** Adds these cards to the wallet through the app's session, then lets the app sync them. */
    static HomeTabsActivity addCards(HomeTabsActivity home, String... numbers) throws Exception {
        // AppHelper.enabled is taken as the sign that a sync has ended; the home tabs start a sync
        // when they open, and that one must end first.
        waitFor("the sync the home tabs started", () -> AppHelper.enabled);
        for (String number : numbers) {
            CardRequest card = new CardRequest();
            card.cardNumber = number;
            // Cards go to the wallet on the server through the session, not through the app's
            // screens.
            HomeTabsActivity.session.addCard(card);
        }
        // Reset so that the wait below sees this sync end rather than the earlier one.
        AppHelper.enabled = false;
        AppHelper.startSync(home, false);
        waitFor("the sync", () -> AppHelper.enabled);
        return home;
    }

    /** The checkout of a code typed on the Scan tab. */
    static ProductActivity typeCode(HomeTabsActivity home, String code) {
        typeCodeTo(home, code);
        return next(ProductActivity.class);
    }

    static void typeCodeTo(HomeTabsActivity home, String code) {
        ((EditText) home.findViewById(ViewIds2.scanInput)).setText(code);
        home.findViewById(ViewIds2.scanButton).performClick();
        // QueryActivity is taken off the started list here, so the caller's next call gets the
        // screen that follows it.
        next(QueryActivity.class);
    }

    /** The message of the alert the app shows once its progress dialog is gone. */
    static String alertMessage() {
        // ProgressDialog is an AlertDialog too, so it is skipped while waiting for the real alert.
        waitFor("an alert", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void typedCodeShowsTheCheckoutAndPayNowAsksForThePin() throws Exception {
        // Merchant code 1004 with one Visa card; the checkout shows an amount of 31.00.
        ProductActivity checkout = typeCode(addCards(startRegistered(), "4000000000000002"), LINK + "1004");
        assertEquals("Pizza Place", text(checkout, ViewIds2.merchant));
        assertEquals("Dinner for two", text(checkout, ViewIds2.descriptionText));
        assertEquals("USD 31.00", text(checkout, ViewIds2.amountText));
        assertEquals("VISA **** 0002", text(checkout, ViewIds2.cardNumberText));
        // the card's own image, as the app fetched it from the server (172 x 108)
        assertEquals(172, ((BitmapDrawable) ((ImageView) checkout.findViewById(ViewIds2.selectedCardImage)).getDrawable()).getBitmap().getWidth());
        assertEquals(View.GONE, checkout.findViewById(ViewIds2.contactLayout).getVisibility());
        assertEquals(View.VISIBLE, checkout.findViewById(ViewIds2.tipLayout).getVisibility());
        // Opening the card chooser, backing out without a choice and then resuming must not add a
        // second watcher to the tip field.
        checkout.changeCard(null);
        next(SelectCardActivity.class).finish();
        checkout.onResume();
        assertEquals(1, shadowOf((EditText) checkout.findViewById(ViewIds2.tipInput)).getWatchers().size());
        ((EditText) checkout.findViewById(ViewIds2.tipInput)).setText("2.00");
        checkout.purchaseNow(null);
        // The PIN screen shows the amount plus the tip: 31.00 + 2.00 = 33.00.
        assertEquals("USD 33.00", text(next(PinActivity.class), ViewIds.amount));
    }

    @Test
    public void scannedCodeShowsTheCheckoutWithTheLinesTheMerchantAsks() throws Exception {
        startRegistered().scanCode(null);
        ScanActivity scan = next(ScanActivity.class);
        // Encodes the link as a 200 by 200 QR matrix and paints it into a bitmap, set modules
        // black and the rest white, which then arrives in the data extra as a camera picture
        // would.
        BitMatrix qr = new QRCodeWriter().encode(LINK + "1003", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                picture.setPixel(x, y, qr.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        // the camera's request is taken off the started list, which hands out the latest first
        shadowOf(scan).receiveResult(shadowOf(app()).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("data", picture));
        next(QueryActivity.class);
        ProductActivity checkout = next(ProductActivity.class);
        assertEquals("Book Shop", text(checkout, ViewIds2.merchant));
        // Merchant 1003 asks for contact details, a billing address and a shipping address, none
        // of which this device has set.
        assertEquals("Please setup your contact details", text(checkout, ViewIds2.contactText));
        assertEquals("Please Provide a Billing Address", text(checkout, ViewIds2.billingText));
        assertEquals("Please Provide a Shipping Address", text(checkout, ViewIds2.shippingText));
    }

    @Test
    public void codeAndCheckoutErrors() throws Exception {
        HomeTabsActivity home = startRegistered();
        EditText input = home.findViewById(ViewIds2.scanInput);
        // A bare merchant code is refused on the screen as too short, before any query.
        input.setText("1001");
        home.findViewById(ViewIds2.scanButton).performClick();
        assertEquals(home.getString(StringIds2.codeTooShort), input.getError().toString());

        // A well-formed link to an unknown merchant reaches the server, which answers with an
        // alert naming the code.
        input.setText(LINK + "9999");
        home.findViewById(ViewIds2.scanButton).performClick();
        next(QueryActivity.class);
        assertEquals("Invalid code 9999", alertMessage());

        ProductActivity checkout = typeCode(home, LINK + "1002");
        // With no cards, the checkout sends the user to add one; once a card is added, merchant
        // 1002 first asks for a reference and then refuses the amount field.
        checkout.purchaseNow(null);
        next(AddCardActivity.class);
        addCards(home, "4000000000000002");
        checkout.purchaseNow(null);
        EditText reference = checkout.findViewById(ViewIds2.extraReferenceInput);
        assertEquals("Please enter a value", reference.getError().toString());
        reference.setText("T-42");
        checkout.purchaseNow(null);
        assertEquals(checkout.getString(StringIds2.invalidValueError), ((EditText) checkout.findViewById(ViewIds2.amountInput)).getError().toString());
    }

    @Test
    public void vasReferenceLeadsToTheCheckoutAndAnEmptyOneIsRefused() throws Exception {
        typeCodeTo(startRegistered(), LINK + "1006");
        VasActivity vas = next(VasActivity.class);
        // Merchant 1006 first asks for a meter reference; an empty one is refused, and an 11-digit
        // one leads to the checkout with the number in its description.
        assertEquals("Enter the 11-digit meter number", text(vas, R.id.vas_input_message));
        vas.vasLookup(null);
        assertEquals("Please enter a value", vas.inputField.getError().toString());
        vas.inputField.setText("12345678901");
        vas.vasLookup(null);
        assertEquals("Prepaid electricity 12345678901", text(next(ProductActivity.class), ViewIds2.descriptionText));
    }

    @Test
    public void chosenCardBecomesTheDefaultOnlyWhenTheMerchantAcceptsIt() throws Exception {
        // Merchant 1007 does not accept the Visa card, which is the card currently selected.
        ProductActivity checkout = typeCode(addCards(startRegistered(), "4000000000000002", "5100000000000008"), LINK + "1007");
        assertEquals("You currently selected card is not supported by this merchant", text(checkout, ViewIds2.cardText));
        checkout.changeCard(null);
        SelectCardActivity select = next(SelectCardActivity.class);
        ListView list = select.getListView();
        assertEquals(2, list.getAdapter().getCount());
        // Row 0, the Visa, shows the mismatch marker; row 1 does not.
        assertEquals(View.VISIBLE, list.getAdapter().getView(0, null, list).findViewById(ViewIds.mismatchLayout).getVisibility());
        assertEquals(View.GONE, list.getAdapter().getView(1, null, list).findViewById(ViewIds.mismatchLayout).getVisibility());
        // Tapping the refused card keeps the chooser open; tapping the accepted one closes it.
        list.performItemClick(null, 0, 0);
        assertFalse(select.isFinishing());
        list.performItemClick(null, 1, 1);
        assertTrue(select.isFinishing());
        // Resuming reloads the chosen card, now the Mastercard.
        checkout.onResume();
        assertEquals("MASTER_CARD **** 0008", text(checkout, ViewIds2.cardNumberText));
    }
}
