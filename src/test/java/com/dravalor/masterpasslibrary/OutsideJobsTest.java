/*
 * Covers the ways into the app from outside it. These are implicit purchase intents from another
 * app, NFC tag and custom-scheme links, push messages delivered through a broadcast and an intent
 * service, and the install-referrer broadcast. Each path must reach `App2AppActivity` or the home
 * screen and end with the right answer: an activity result for the caller, a return URL carrying
 * status and reference, or a prompt. Helpers resolve intents through the package manager so the
 * manifest's filters are exercised, and they drive the dialog checkout and the PIN dialog. Pushes
 * are tapped, which restarts the app; the home screen acts on the saved payload only after its
 * sync.
 */
package com.dravalor.masterpasslibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Looper;

import com.dravalor.card.StatusResponse2;
import com.dravalor.core.model.address.CardRequest;
import com.dravalor.masterpasslibrary.cache.LocalDatabase;
import com.dravalor.masterpasslibrary.data.ResponseBean;
import com.dravalor.masterpasslibrary.utils.AppHelper;
import com.dravalor.masterpasslibrary.utils.GcmIntentService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Ways into the app from outside it: another app, a link or tag, a push message, the install link. */
public class OutsideJobsTest extends AppTestBase {

    /** Links a card through the app's session once the home screen's sync is over; its receipt id. */
    private long linkCard(String number) throws Exception {
        // The session is used only after the home sync ends. The link response's card list is
        // saved locally so the checkout can offer the card at once, and its receipt id is returned
        // for the push test.
        waitFor("the sync", () -> AppHelper.enabled);
        CardRequest card = new CardRequest();
        card.cardNumber = number;
        StatusResponse2 linked = HomeTabsActivity.session.linkCard(card);
        LocalDatabase.saveCards(linked.getCardList());
        return linked.getReceipt().getReceiptId();
    }

    /** The other app's or the browser's implicit intent, resolved by the system to App2AppActivity. */
    private static App2AppActivity startFromOutside(Intent intent) {
        // Resolving through the package manager checks that the manifest's filter sends this
        // intent to `App2AppActivity`; the intent is then made explicit with the resolved name and
        // the activity built from it.
        ResolveInfo target = app().getPackageManager().resolveActivity(intent, 0);
        assertEquals(App2AppActivity.class.getName(), target.activityInfo.name);
        return Robolectric.buildActivity(App2AppActivity.class, intent.setClassName(app(), target.activityInfo.name)).setup().get();
    }

    /** The dialog checkout's Pay, then the PIN dialog's OK with the stand-in's PIN. */
    private static PinDialogActivity payWithPin() {
        // Pay on the product dialog opens the PIN dialog, where OK is pressed with PIN 1234; the
        // PIN activity is returned so callers can read its `transactionId`.
        next(ProductDialogActivity.class).dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PinDialogActivity pin = next(PinDialogActivity.class);
        pin.pinField.setText("1234");
        pin.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return pin;
    }

    /** The dialog checkout's Cancel, confirmed. */
    private static void cancelCheckout() {
        next(ProductDialogActivity.class).dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Cancelling asks for confirmation; the positive button confirms, and idling runs what the
        // dialog posted so the result is in place.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The push service's broadcast, and its service run as the system would; the notification. */
    private static Notification push(String action, String data, String message) {
        // An ordered broadcast with the push receive action and the package category reaches the
        // app's receiver, which starts the intent service. The service is then built from that
        // started intent and its `handleIntent` called directly, as Robolectric does not run
        // started services itself. The service posts its notification with id 1.
        app().sendOrderedBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app().getPackageName())
                .putExtra("payloadAction", action).putExtra("payloadData", data).putExtra("notificationMessage", message), null);
        shadowOf(Looper.getMainLooper()).idle();
        Robolectric.buildIntentService(GcmIntentService.class, shadowOf(app()).getNextStartedService()).create().handleIntent();
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
    }

    /** Taps the notification: the app starts and, after the home screen's sync, acts on the payload. */
    private static void tap(Notification notification) throws Exception {
        // Sending the content intent starts the app again through `SplashActivity` to
        // `HomeTabsActivity`, which handles the payload the service saved.
        notification.contentIntent.send();
        next(SplashActivity.class);
        next(HomeTabsActivity.class);
    }

    private static AlertDialog promptShown() {
        // Waits for a showing dialog because the prompt appears only after the home sync; an older
        // dialog that is no longer showing does not count.
        waitFor("the prompt", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void anotherAppsPurchaseIsPaidAndTheCallerGetsTheTransaction() throws Exception {
        HomeTabsActivity home = startRegistered();
        linkCard("4000000000000002");
        HomeTabsActivity.session.createPassword("secret1");
        // The purchase action with a code extra is how the other app asks; the password is created
        // on the server first so the sync this purchase starts records it.
        App2AppActivity app2app = startFromOutside(new Intent("com.dravalor.android.Purchase").putExtra("code", "1001"));
        payWithPin();
        waitFor("the result", app2app::isFinishing);
        // Success is reported to the caller as result code 0 with a positive `transactionId`
        // extra; the cancelled case below expects 1.
        assertEquals(0, shadowOf(app2app).getResultCode());
        assertTrue(shadowOf(app2app).getResultIntent().getLongExtra("transactionId", 0) > 0);
        // the sync the purchase started has stored the password's existence
        shadowOf(home).clickMenuItem(ViewIds2.actionProfile);
        // `EnterPasswordActivity` instead of `PasswordActivity` shows the stored flag now says a
        // password exists.
        next(EnterPasswordActivity.class);
    }

    @Test
    public void anotherAppsPurchaseCancelledOrWithoutCode() throws Exception {
        startRegistered();
        App2AppActivity app2app = startFromOutside(new Intent("com.dravalor.android.Purchase").putExtra("code", "1001"));
        cancelCheckout();
        // A cancelled checkout answers the caller with result code 1 and finishes.
        assertEquals(1, shadowOf(app2app).getResultCode());
        assertTrue(app2app.isFinishing());

        App2AppActivity noCode = startFromOutside(new Intent("com.dravalor.android.Purchase"));
        // Without a code the activity shows an error prompt instead of a checkout, and its
        // negative button ends the activity.
        assertEquals("Invalid data Supplied", shadowOf(promptShown()).getMessage());
        promptShown().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(noCode.isFinishing());
    }

    @Test
    public void anotherAppsPartialPurchaseResumedKeepsTheTypedEntriesAndOpensOnce() throws Exception {
        startRegistered();
        Intent purchase = new Intent("com.dravalor.android.Purchase").putExtra("code", "1005").setClassName(app(), App2AppActivity.class.getName());
        // Pausing and resuming `App2AppActivity` right after setup must not start the checkout
        // twice; only one start may be queued, as the null check at the end shows.
        Robolectric.buildActivity(App2AppActivity.class, purchase).setup().pause().resume();
        waitFor("the checkout", () -> shadowOf(app()).peekNextStartedActivity() != null);
        ActivityController<ProductDialogActivity> checkout = Robolectric.buildActivity(ProductDialogActivity.class, shadowOf(app()).getNextStartedActivity()).setup();
        checkout.get().amountInput.setText("20.00");
        checkout.get().referenceInput.setText("AC-7B");
        // The typed amount and reference must survive the checkout's own pause and resume instead
        // of being refilled from the intent.
        checkout.pause().resume();
        assertEquals("20.00", checkout.get().amountInput.getText().toString());
        assertEquals("AC-7B", checkout.get().referenceInput.getText().toString());
        // `settle` lets pending work run, after which no second checkout start may be queued.
        settle();
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void aTagsCheckoutIsPaidAndTheMerchantsPageOpensWithTheResult() throws Exception {
        startRegistered();
        linkCard("4000000000000002");
        App2AppActivity tag = startFromOutside(new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED,
                Uri.parse("https://payments.example/m/payment?code=1001&returnUrl=https%3A%2F%2Fshop.example%2Fdone")));
        PinDialogActivity pin = payWithPin();
        waitFor("the return", tag::isFinishing);
        assertEquals("https://shop.example/done?status=SUCCESS&ref=" + pin.transactionId,
                shadowOf(app()).getNextStartedActivity().getDataString());
    }

    @Test
    public void aLinkWithoutPathOrCancelled() throws Exception {
        startRegistered();
        // A scheme link with no path segments carries no code, so the activity toasts and
        // finishes.
        App2AppActivity empty = startFromOutside(new Intent(Intent.ACTION_VIEW, Uri.parse("masterpass.app.scheme://pay")));
        assertEquals("Missing data, please contact merchant", ShadowToast.getTextOfLatestToast());
        waitFor("the end", empty::isFinishing);

        // The path form is `/code/encoded-return-url`; cancelling sends status CANCELED with
        // `ref=1` to the decoded return URL.
        startFromOutside(new Intent(Intent.ACTION_VIEW, Uri.parse("masterpass.app.scheme://pay/1001/https%3A%2F%2Fshop.example%2Fdone")));
        cancelCheckout();
        assertEquals("https://shop.example/done?status=CANCELED&ref=1", shadowOf(app()).getNextStartedActivity().getDataString());

        // With only a code there is no return URL, so a cancel just finishes and starts nothing.
        App2AppActivity codeOnly = startFromOutside(new Intent(Intent.ACTION_VIEW, Uri.parse("masterpass.app.scheme://pay/1001")));
        cancelCheckout();
        assertTrue(codeOnly.isFinishing());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void pushMessagesAreNotifiedAndActedOnAtHome() throws Exception {
        startRegistered();
        long receiptId = linkCard("4000000000000002");

        // A MESSAGE payload shows its data as the prompt's message.
        tap(push("MESSAGE", "Your card is ready", "News"));
        assertEquals("Your card is ready", shadowOf(promptShown()).getMessage());
        promptShown().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // A QR payload hands its data as a merchant code to `QueryActivity` with the method
        // Notification, which then opens that product's checkout.
        tap(push("QR", "1001", "Pay for your coffee"));
        promptShown().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Notification", next(QueryActivity.class).method);
        next(ProductActivity.class);

        tap(push("URL", "https://shop.example", "Our shop"));
        promptShown().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A URL payload opens the in-app web view with the address in its URL extra.
        assertEquals("https://shop.example", next(GenericWebviewActivity.class).getIntent().getStringExtra("URL"));

        // A RECEIPT payload opens the stored receipt without a prompt; the id is the one
        // `linkCard` returned.
        tap(push("RECEIPT", "" + receiptId, "Card added"));
        ReceiptActivity receipt = next(ReceiptActivity.class);
        assertEquals(receiptId, receipt.getIntent().getLongExtra("receiptId", 0));
        assertFalse(receipt.isFinishing());

        // Dismissing a notification fires its delete intent, which goes through
        // `ClearNotifyActivity` and empties the saved `payloadAction`, so a later start acts on
        // nothing.
        push("MESSAGE", "Old news", "News").deleteIntent.send();
        next(ClearNotifyActivity.class);
        assertEquals("", AppHelper.getStringPreference(app(), "payloadAction"));
    }

    @Test
    public void theInstallLinksCodeOpensItsCheckoutAfterTheSync() throws Exception {
        Intent referrer = new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app().getPackageName());
        // Two referrer broadcasts are sent and only the first carries a code; the checkout for
        // 1001 shows the code is kept even after the second broadcast, which has none.
        app().sendBroadcast(new Intent(referrer).putExtra("referrer", "utm_source=shop&code=1001"));
        app().sendBroadcast(new Intent(referrer).putExtra("referrer", "utm_source=other"));
        shadowOf(Looper.getMainLooper()).idle();
        // The saved code is acted on only when the registered start and its sync run, and
        // `QueryActivity` then gets the method InstallReferrer.
        startRegistered();
        assertEquals("InstallReferrer", next(QueryActivity.class).method);
        assertEquals("1001", ((ResponseBean) next(ProductActivity.class).getIntent().getSerializableExtra("product")).getCode());
    }
}
