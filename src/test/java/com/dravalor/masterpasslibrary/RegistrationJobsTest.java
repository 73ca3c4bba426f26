/*
 * Robolectric tests that drive the app from launch through registration, SMS verification and the
 * terms screens against the test `server` from `AppTestBase`. Each test starts the app with
 * `launch()`, takes the next started activity with `next`, and polls with `waitFor` until
 * background work shows on screen. The helpers feed the app what a phone would supply:
 * `smsActivity` builds `SmsActivity` from the extras handed to `RegisterActivity`, `sent` returns
 * a radio result for the last SMS the app sent, `pdu` builds a received text for an `SMS_RECEIVED`
 * broadcast, and `find` searches a view tree. Static state is shared across calls, so stale values
 * are reset before a test relies on them: the latest shadow dialog, `AppHelper.environment` and
 * `HomeTabsActivity.session`.
 */
package com.dravalor.masterpasslibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.telephony.SmsManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dravalor.masterpasslibrary.utils.AppHelper;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

/** Start, registration by SMS code, verification by a sent SMS, terms. */
public class RegistrationJobsTest extends AppTestBase {

    @Test
    public void splashRefusedClientNoServerAndBack() throws Exception {
        // an app version under the server's lowest is refused
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionName = "0.9";
        launch();
        waitFor("the out-of-date dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("App Out of date", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        // Restoring the version lets the later launches in this test pass the version check and
        // reach the server handshake.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionName = "1.0";
        // no server: the network-error dialog, whose Retry tries again once it is back
        int port = server.port();
        server.stop();
        // Without the reset, `getLatestAlertDialog` would still return the out-of-date dialog and
        // the wait below would end at once.
        ShadowAlertDialog.reset();
        launch();
        waitFor("the network-error dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(app().getString(StringIds2.network_error_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        server.start(port);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        next(RegisterActivity.class);
        // back during the splash (the server holds the handshake until then): the late result is left unused
        synchronized (server) {
            launch().onBackPressed();
        }
        // The wait serves as a fixed two-second pause, so the late handshake result has time to
        // arrive before the assertion.
        long end = System.currentTimeMillis() + 2000;
        waitFor("the splash task", () -> System.currentTimeMillis() > end);
        // The earlier `RegisterActivity` start was already taken by `next`, so any start found
        // here comes from the abandoned splash.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void registerThePhoneNumberWithTheTextedCode() {
        launch();
        RegisterActivity register = next(RegisterActivity.class);
        // Four digits is short enough to be refused before anything is sent.
        type(register, ViewIds.mobile_number, "8212");
        register.findViewById(ViewIds.send_code_button).performClick();
        assertEquals("Invalid mobile number, too short", ((EditText) register.findViewById(ViewIds.mobile_number)).getError());
        // typed with the international prefix and the country code: the text goes to the same phone
        type(register, ViewIds.mobile_number, "0027821234567");
        register.findViewById(ViewIds.send_code_button).performClick();
        waitFor("the code layout", () -> register.findViewById(ViewIds.sms_input_layout).getVisibility() == View.VISIBLE);
        assertEquals(1, server.smsTo("27821234567").size());
        register.findViewById(ViewIds.change_mobile_button).performClick();
        // The local form of the same number also sends to 27821234567, so that number now has two
        // texts and `get(1)` below is the one for this attempt.
        type(register, ViewIds.mobile_number, "0821234567");
        register.findViewById(ViewIds.send_code_button).performClick();
        waitFor("the code layout", () -> register.findViewById(ViewIds.sms_input_layout).getVisibility() == View.VISIBLE);
        type(register, ViewIds.sms_code, "wrong");
        click(register, "Validate");
        EditText code = (EditText) register.findViewById(ViewIds.sms_code);
        waitFor("the code's error", () -> code.getError() != null);
        assertEquals("Invalid code, please verify", code.getError());
        // the phone receives the text the server sent; SmsReceiver reads the code from it
        String sms = server.smsTo("27821234567").get(1);
        // The `pdus` extra carries raw PDU byte arrays, as the system's `SMS_RECEIVED` broadcast
        // does.
        app().sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[] {pdu("27821234567", sms)}));
        next(HomeTabsActivity.class);
    }

    @Test
    public void verifyByTextingTheServersCode() throws Exception {
        SmsActivity sms = smsActivity();
        assertEquals(sms.getString(R.string.sms_message), ((TextView) sms.findViewById(ViewIds.sms_message_text)).getText().toString());
        assertEquals(sms.getString(R.string.sms_proceed_prompt), ((TextView) sms.findViewById(ViewIds.proceed_text)).getText().toString());
        click(sms, "Proceed");
        waitFor("the SMS sent and the wait", () -> sms.findViewById(ViewIds.waiting_layout).getVisibility() == View.VISIBLE);
        // the phone network carries the text to the server and reports it sent
        ShadowSmsManager.TextSmsParams text = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        // The text reaches the server before the radio reports it sent, as it would over a real
        // network.
        server.deliverSms(PHONE, text.getDestinationAddress(), text.getText());
        sent(Activity.RESULT_OK);
        next(HomeTabsActivity.class);
    }

    @Test
    public void failedSendShowsItsMessageAndStopsWaiting() throws Exception {
        SmsActivity sms = smsActivity();
        click(sms, "Proceed");
        waitFor("the SMS sent and the wait", () -> sms.findViewById(ViewIds.waiting_layout).getVisibility() == View.VISIBLE);
        sent(SmsManager.RESULT_ERROR_RADIO_OFF);
        assertEquals(sms.getString(StringIds2.smsRadioOffText), ShadowToast.getTextOfLatestToast());
        // the app waits no more: should the server get the code now, it does not move on
        server.deliverSms(PHONE, sms.recipient, sms.smsBody);
        long end = System.currentTimeMillis() + 1500;
        waitFor("the waiting to stop", () -> System.currentTimeMillis() > end);
        // The screen returns to its sending layout, and no new activity is started, even though
        // the server now has the code.
        assertEquals(View.VISIBLE, sms.findViewById(ViewIds.sending_layout).getVisibility());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void readTheTermsFromRegistrationAndHome() throws Exception {
        launch();
        RegisterActivity register = next(RegisterActivity.class);
        click(register, "Terms and Conditions");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        WebView page = (WebView) find(dialog.getWindow().getDecorView(), WebView.class, null);
        assertEquals(register.getString(Strings.terms_url), shadowOf(page).getLastLoadedUrl());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs the dismissal queued by the button.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        register.finish();
        // the screen as the system brings it back after the app's process died: nothing set up before it
        AppHelper.environment = null;
        HomeTabsActivity.session = null;
        // Building and setting up the screen with the statics cleared must not throw; it is then
        // finished, since the test goes on from a registered start.
        Robolectric.buildActivity(RegisterActivity.class).setup().get().finish();
        HomeTabsActivity home = startRegistered();
        shadowOf(home).clickMenuItem(ViewIds2.actionTerms);
        TermsActivity terms = next(TermsActivity.class);
        assertEquals(terms.getString(Strings.terms_url),
                shadowOf((WebView) terms.findViewById(ViewIds.terms_web_view)).getLastLoadedUrl());
    }

    /** SmsActivity with the extras SplashTask gives it: the number and code of the server's handshake. */
    private static SmsActivity smsActivity() {
        // The `RegisterActivity` reached here is left running; only its intent is read.
        launch();
        Intent intent = next(RegisterActivity.class).getIntent();
        return Robolectric.buildActivity(SmsActivity.class, new Intent(app(), SmsActivity.class)
                .putExtra("to", intent.getStringExtra("to")).putExtra("smsBody", intent.getStringExtra("smsBody"))).setup().get();
    }

    /** The radio's result for the SMS the app sent last, to the intent the app gave for it. */
    private static void sent(int result) {
        PendingIntent sentIntent = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getSentIntent();
        // The ordered broadcast carries `result` as its result code, which is where the app's sent
        // receiver finds the radio's outcome.
        app().sendOrderedBroadcast(shadowOf(sentIntent).getSavedIntent(), null, null, null, result, null, null);
        // Idling delivers the broadcast before the caller asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static View find(View view, Class<?> type, String label) {
        // A label is matched only against a `Button`'s text; with a null label, any view of the
        // type matches.
        if (type.isInstance(view) && (label == null || label.equals(((Button) view).getText().toString()))) {
            return view;
        }
        // The search is depth-first in child order and returns the first match; views that are not
        // groups have no children to visit.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type, label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** An SMS-DELIVER PDU from the number, its body in UCS-2. */
    private static byte[] pdu(String from, String body) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        // Digits are packed two to a byte, so an odd count gets an F filler: "27821234567" becomes
        // "27821234567F".
        String digits = from.length() % 2 == 0 ? from : from + "F";
        pdu.write(0);
        pdu.write(4);
        // The length written is the count of real digits (11 here), not including the filler.
        pdu.write(from.length());
        pdu.write(0x91);
        for (int i = 0; i < digits.length(); i += 2) {
            // Each pair is written low digit first: "27" gives 0x72, and the last pair "7F" gives
            // 0xF7.
            pdu.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
        }
        byte[] head = {0, 8, 0x42, 0x10, 0x10, 0, 0, 0, 0};
        // Each character becomes two big-endian bytes with no byte-order mark, so a six-character
        // code is 12 bytes.
        byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
        pdu.write(head, 0, head.length);
        // The byte count fits one byte, because `write` keeps only the low eight bits.
        pdu.write(text.length);
        pdu.write(text, 0, text.length);
        return pdu.toByteArray();
    }
}
