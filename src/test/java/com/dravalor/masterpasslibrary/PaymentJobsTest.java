/*
 * Pays merchant codes entered on the home screen and checks how each card is authorised. The
 * routes are PIN and CVV on `PinActivity`, an issuer page in `SecureCodeActivity`, or
 * `Auth3DsActivity` followed by an OTP screen and the profile password. The receipt screen and the
 * stored receipt list are checked afterwards. The card number added with
 * `CheckoutJobsTest.addCards` decides which route the server asks for. The issuer step is played
 * by reading the form the web view was given, posting it over HTTP with the texted code, and
 * passing the answer to the page's script object.
 */
package com.dravalor.masterpasslibrary;

import static com.dravalor.masterpasslibrary.CheckoutJobsTest.LINK;
import static com.dravalor.masterpasslibrary.CheckoutJobsTest.addCards;
import static com.dravalor.masterpasslibrary.CheckoutJobsTest.typeCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.dravalor.masterpasslibrary.cache.LocalDatabase;
import com.dravalor.masterpasslibrary.data.Receipt;
import com.dravalor.masterpasslibrary.fragment.ReceiptsFragment;
import com.dravalor.masterpasslibrary.utils.AppHelper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PaymentJobsTest extends AppTestBase {

    /** The one-time code the stand-in texted to the phone last. */
    String otp() {
        List<String> sms = server.smsTo(PHONE);
        // The greedy `.* ` removes everything up to the last space, so a text such as "a b 4821"
        // yields "4821".
        return sms.get(sms.size() - 1).replaceAll(".* ", "");
    }

    /**
     * Plays the issuer's page the web view was sent to: the code the phone got goes to it, and the
     * PaRes it answers goes to the app's "Nix" script object, as the page's callback would.
     */
    void passIssuerPage(WebView web) throws Exception {
        waitFor("the issuer page", () -> shadowOf(web).getLastLoadData() != null);
        // The loaded HTML is searched for the form action followed by the PaReq value, both
        // single-quoted; if the page is written another way `find` fails and `group` throws.
        Matcher form = Pattern.compile("action='([^']*)'.*name='PaReq' value='([^']*)'").matcher(shadowOf(web).getLastLoadData().data);
        form.find();
        // Posting PaReq and the OTP to the form's action URL performs the issuer's step, and the
        // reply HTML carries the PaRes.
        HttpURLConnection acs = (HttpURLConnection) new URL(form.group(1)).openConnection();
        acs.setDoOutput(true);
        acs.getOutputStream().write(("PaReq=" + form.group(2) + "&otp=" + otp()).getBytes("UTF-8"));
        // The `\A` delimiter makes Scanner return the whole body as one token; the PaRes must be
        // all digits to match.
        Matcher paRes = Pattern.compile("name='PaRes' value='([0-9]+)'").matcher(new Scanner(acs.getInputStream(), "UTF-8").useDelimiter("\\A").next());
        paRes.find();
        Object nix = shadowOf(web).getJavascriptInterface("Nix");
        // `handle` is found and called by reflection because the interface object's class is not
        // known here; the call has the same effect as the page's callback.
        nix.getClass().getMethod("handle", String.class).invoke(nix, paRes.group(1));
    }

    static String html(ReceiptActivity receipt) {
        // The receipt is HTML data loaded into its WebView, so tests read the last loaded data
        // rather than views.
        return shadowOf((WebView) receipt.findViewById(ViewIds.receipt_web_view)).getLastLoadData().data;
    }

    @Test
    public void pinAndCvvAuthoriseThePaymentAndTheReceiptIsShownAndStored() throws Exception {
        HomeTabsActivity home = addCards(startRegistered(), "4111111111111111");
        // `typeCode` enters the link form of code 1001 on the home screen and returns the
        // checkout; `purchaseNow(null)` is the button's click handler called directly.
        typeCode(home, LINK + "1001").purchaseNow(null);
        PinActivity pin = next(PinActivity.class);
        pin.cvvField.setText("123");
        pin.pinField.setText("1234");
        pin.pinProceed(null);
        // Code 1001 belongs to Corner Coffee, and the newest local receipt must name that
        // merchant.
        assertTrue(html(next(ReceiptActivity.class)).contains("Corner Coffee"));
        List<Receipt> receipts = LocalDatabase.getReceipts();
        assertEquals("Corner Coffee", receipts.get(receipts.size() - 1).getMerchant());
        // the CVV is not kept, and one an earlier version kept is neither offered nor left
        String cvvKey = AppHelper.getCardCvvKey(pin.cardInfo.id);
        assertEquals("", AppHelper.getStringPreference(home, cvvKey));
        // A CVV planted under the card's key must neither be offered at the next checkout nor
        // remain in preferences afterwards.
        AppHelper.putStringPreference(home, cvvKey, "123");
        typeCode(home, LINK + "1001").purchaseNow(null);
        assertEquals("", next(PinActivity.class).cvvField.getText().toString());
        assertEquals("", AppHelper.getStringPreference(home, cvvKey));
    }

    @Test
    public void shortCvvOrPinIsRefused() throws Exception {
        typeCode(addCards(startRegistered(), "4111111111111111"), LINK + "1001").purchaseNow(null);
        PinActivity pin = next(PinActivity.class);
        pin.cvvField.setText("12");
        pin.pinProceed(null);
        // A two-digit CVV is refused before the PIN is looked at, with the `invalid_cvv` text as
        // the field error.
        assertEquals(pin.getString(Strings.invalid_cvv), pin.cvvField.getError().toString());
        pin.cvvField.setText("123");
        pin.pinField.setText("12");
        pin.pinProceed(null);
        assertEquals(pin.getString(Strings.invalid_pin), pin.pinField.getError().toString());
    }

    @Test
    public void secureCodePageAuthorisesThePayment() throws Exception {
        typeCode(addCards(startRegistered(), "5100000000000008"), LINK + "1001").purchaseNow(null);
        passIssuerPage(next(SecureCodeActivity.class).webView);
        // Mode 1 on `PinActivity` follows a passed SecureCode page; the inactive-card route below
        // gives mode 2.
        assertEquals(1, next(PinActivity.class).mode);
        assertTrue(html(next(ReceiptActivity.class)).contains("Corner Coffee"));
    }

    @Test
    public void cardNotEnrolledInSecureCodeIsAlerted() throws Exception {
        // With this card no issuer page is loaded; the activity alerts that SecureCode is
        // unavailable instead.
        typeCode(addCards(startRegistered(), "5400000000000004"), LINK + "1001").purchaseNow(null);
        SecureCodeActivity secure = next(SecureCodeActivity.class);
        assertEquals(secure.getString(StringIds2.secure_code_unavailable), CheckoutJobsTest.alertMessage());
    }

    @Test
    public void inactiveCardIsAuthenticatedWithTheOtpThenThePasswordPays() throws Exception {
        HomeTabsActivity home = addCards(startRegistered(), "5100000000000008");
        HomeTabsActivity.session.createPassword("secret1");
        // Code 1009 with this card leads to `Auth3DsActivity`: the issuer page first, then an OTP
        // screen.
        typeCode(home, LINK + "1009").purchaseNow(null);
        passIssuerPage(next(Auth3DsActivity.class).webView);
        Auth3DsCompleteActivity complete = next(Auth3DsCompleteActivity.class);
        EditText code = complete.findViewById(ViewIds.otp_field);
        // Two digits fail locally with `otp_too_short`; three wrong digits reach the server and
        // are refused by toast; only the code just texted passes.
        code.setText("12");
        complete.authProceed(null);
        assertEquals(complete.getString(Strings.otp_too_short), code.getError().toString());
        code.setText("999");
        complete.authProceed(null);
        waitFor("the refusal", () -> "Error, please try again".equals(ShadowToast.getTextOfLatestToast()));
        code.setText(otp());
        complete.authProceed(null);
        PinActivity pin = next(PinActivity.class);
        assertEquals(2, pin.mode);
        // In mode 2 a password takes the place of the PIN; a wrong one's error arrives
        // asynchronously, hence the wait.
        pin.passwordField.setText("wrong12");
        pin.pinProceed(null);
        waitFor("the refusal", () -> pin.passwordField.getError() != null);
        assertEquals("Invalid Password", pin.passwordField.getError().toString());
        pin.passwordField.setText("secret1");
        pin.pinProceed(null);
        assertTrue(html(next(ReceiptActivity.class)).contains("Gift Shop"));
    }

    @Test
    public void receiptsAreListedNewestFirstAndOneIsOpenedAndDeleted() throws Exception {
        addCards(startRegistered(), "4000000000000002", "5100000000000008");
        ListView list = ReceiptsFragment.instance.getListView();
        assertEquals(2, list.getCount());
        // The list is newest first, so the second card added, ending 0008, is row 0.
        assertEquals("MASTER_CARD **** 0008", ((Receipt) list.getAdapter().getItem(0)).getDescription());
        list.performItemClick(null, 0, 0);
        ReceiptActivity receipt = next(ReceiptActivity.class);
        assertTrue(html(receipt).contains("MASTER_CARD **** 0008"));
        shadowOf(receipt).clickMenuItem(ViewIds.action_delete_receipt);
        // `onResume` is called by hand so the fragment reloads from the local database after the
        // deletion.
        ReceiptsFragment.instance.onResume();
        assertEquals("VISA **** 0002", ((Receipt) ReceiptsFragment.instance.getListView().getAdapter().getItem(0)).getDescription());
        assertEquals(1, ReceiptsFragment.instance.getListView().getCount());
    }

    @Test
    public void aReceiptMadeAfterTwoOthersShowsAfterTheNextSync() throws Exception {
        HomeTabsActivity home = addCards(startRegistered(), "4000000000000002", "5100000000000008");
        // A third card added later must still appear after the next sync, giving three rows.
        addCards(home, "4111111111111111");
        assertEquals(3, ReceiptsFragment.instance.getListView().getCount());
    }

    @Test
    public void unknownReceiptIsMissing() throws Exception {
        HomeTabsActivity home = startRegistered();
        // A RECEIPT payload naming an unknown id makes `ReceiptActivity` finish at once with a
        // toast.
        AppHelper.putStringPreference(home, "payloadAction", "RECEIPT");
        AppHelper.putStringPreference(home, "payloadData", "999");
        home.handlePayload();
        assertTrue(next(ReceiptActivity.class).isFinishing());
        assertEquals("Missing Receipt", ShadowToast.getTextOfLatestToast());
    }
}
