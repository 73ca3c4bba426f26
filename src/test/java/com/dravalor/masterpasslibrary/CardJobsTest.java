package com.dravalor.masterpasslibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dravalor.masterpasslibrary.cache.LocalDatabase;
import com.dravalor.masterpasslibrary.data.JSValidate3DsObject;
import com.dravalor.masterpasslibrary.fragment.CardListFragment;
import com.dravalor.masterpasslibrary.utils.AppHelper;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The card jobs: add (typed or scanned), details, relink, validation, 3-D Secure, default, removal. */
public class CardJobsTest extends AppTestBase {

    @Test
    public void addCardByScanningItsNumber() throws Exception {
        HomeTabsActivity home = startRegistered();
        home.addCard(null);
        AddCardActivity add = next(AddCardActivity.class);
        click(add, "Scan Card");
        // The scanner is started for a result, so its intent is taken from the for-result queue
        // and answered below as the scanner would, with only the card number filled in.
        Intent scan = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(CardIOActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(add).receiveResult(scan, CardIOActivity.RESULT_CARD_INFO, new Intent()
                .putExtra(CardIOActivity.EXTRA_SCAN_RESULT, new CreditCard("4000123412341234", 0, 0, null, null, null)));
        assertEquals("4000123412341234", add.cardNumberField.getText().toString());
        click(add, "Add Card");
        // The add screen finishing is the sign that the server accepted the card.
        waitFor("the card to be added", add::isFinishing);
        assertEquals("Card added", ShadowToast.getTextOfLatestToast());
        // getView with no recycled view builds row 0 fresh from the adapter's data.
        View row = cardsTab(home).getAdapter().getView(0, null, null);
        assertEquals("Card ending **** 1234", ((TextView) row.findViewById(ViewIds.cardLine)).getText().toString());
        ImageView image = row.findViewById(ViewIds.cardImage);
        // The row's image is a bitmap 172 pixels wide, the width of the card image the app fetches
        // from the server.
        assertEquals(172, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void wrongNumbersAndMissingHolderNameAreRefused() throws Exception {
        HomeTabsActivity home = startRegistered();
        AddCardActivity add = typeCard(home, "4000123412345");
        // A 13-digit number is refused at once, without a server call, so no wait is needed.
        assertEquals(add.getString(R.string.invalid_card_number), add.cardNumberField.getError().toString());
        add.cardNumberField.setText("9000123412341234");
        // Clearing the old error lets the wait below see only the error the lookup sets.
        add.cardNumberField.setError(null);
        click(add, "Add Card");
        waitFor("the lookup", () -> add.cardNumberField.getError() != null);
        assertEquals("Card not supported", add.cardNumberField.getError().toString());
        add.cardNumberField.setText("4111123412341234");
        click(add, "Add Card");
        CardInfoActivity info = next(CardInfoActivity.class);
        assertEquals(View.VISIBLE, info.findViewById(ViewIds2.cardHolderLayout).getVisibility());
        click(info, "Submit");
        assertEquals("Provide Card Holder Name", ((TextView) info.findViewById(ViewIds2.cardHolderName)).getError().toString());
    }

    @Test
    public void giveTheDetailsTheIssuerAsksFor() throws Exception {
        HomeTabsActivity home = startRegistered();
        typeCard(home, "5300123412341234");
        CardInfoActivity info = next(CardInfoActivity.class);
        // For this number the details screen hides expiry and holder name and asks for card type
        // and a date.
        assertEquals(View.GONE, info.findViewById(ViewIds2.expiryLayout).getVisibility());
        assertEquals(View.GONE, info.findViewById(ViewIds2.cardHolderLayout).getVisibility());
        assertEquals(View.VISIBLE, info.findViewById(ViewIds2.cardTypeLayout).getVisibility());
        assertEquals(View.VISIBLE, info.findViewById(ViewIds2.dateLayout).getVisibility());
        click(info, "Select Date");
        // pickDate takes a one-based month, so 1 is January and the field reads 31/1/1980.
        pickDate(1980, 1, 31);
        assertEquals("31/1/1980", CardInfoActivity.dateView.getText().toString());
        click(info, "Submit");
        waitFor("the card to be saved", info::isFinishing);
        assertEquals("Card added", ShadowToast.getTextOfLatestToast());
        assertEquals("**** 1234", LocalDatabase.getCards().get(0).cardHint);
    }

    @Test
    public void relinkCardOfAnotherWallet() throws Exception {
        HomeTabsActivity home = startRegistered();
        typeCard(home, "4222123412341234");
        RelinkCardActivity relink = next(RelinkCardActivity.class);
        // A 17-digit number with a leading zero is refused locally, before any request.
        relink.cardNumberInput.setText("04222123412341234");
        click(relink, "Relink Card");
        assertEquals(relink.getString(R.string.invalid_card_number), relink.cardNumberInput.getError().toString());
        relink.cardNumberInput.setText("4222123412341234");
        click(relink, "Relink Card");
        waitFor("the relink", relink::isFinishing);
        assertEquals("Card moved to this wallet", ShadowToast.getTextOfLatestToast());
        // The moved card is stored once locally, not twice.
        assertEquals(1, LocalDatabase.getCards().size());
    }

    @Test
    public void confirmNewCard() throws Exception {
        HomeTabsActivity home = startRegistered();
        typeCard(home, "4444123412341234");
        ValidationActivity validation = next(ValidationActivity.class);
        click(validation, "Confirm");
        assertEquals("Card validated", answer(validation));
        // After the answer's OK the screen closes, and no further screen is started.
        assertTrue(validation.isFinishing());
        assertNull(shadowOf(app()).peekNextStartedActivity());
    }

    @Test
    public void dateOfBirthIsAskedForAndDeclinedCardIsRemoved() throws Exception {
        HomeTabsActivity home = startRegistered();
        typeCard(home, "4333123412341234");
        ValidationActivity validation = next(ValidationActivity.class);
        // Zero in all three fields stands for no date chosen, so Confirm must refuse with the
        // missing-date toast.
        ValidationActivity.birthYear = ValidationActivity.birthMonth = ValidationActivity.birthDay = 0;
        click(validation, "Confirm");
        assertEquals(validation.getString(R.string.dob_missing), ShadowToast.getTextOfLatestToast());
        click(validation, "Select Date of Birth");
        pickDate(1980, 1, 31);
        click(validation, "Confirm");
        assertEquals("Card validated", answer(validation));
        // A second card, which the next validation declines.
        typeCard(home, "4444123412341234");
        ValidationActivity decline = next(ValidationActivity.class);
        click(decline, "Decline");
        // Declining asks for confirmation; its positive button removes the card.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Card removed", answer(decline));
        // Only the first card, validated above, stays stored.
        assertEquals(1, LocalDatabase.getCards().size());
    }

    @Test
    public void confirmNewCardWith3DSecure() throws Exception {
        HomeTabsActivity home = startRegistered();
        typeCard(home, "5200123412341234");
        // The card must be stored before the restart, because the restarted app is expected to
        // open its validation after the home tabs.
        waitFor("the card", () -> LocalDatabase.getCards().size() == 1);
        launch();
        next(HomeTabsActivity.class);
        ValidationActivity validation = next(ValidationActivity.class);
        click(validation, "Confirm");
        Validate3DsActivity secure = next(Validate3DsActivity.class);
        WebView web = secure.findViewById(ViewIds.validate_3ds_web_view);
        // The 3-D Secure page is handed to the WebView as data, so once it is loaded it is read
        // from the shadow.
        waitFor("the issuer page", () -> shadowOf(web).getLastLoadData() != null);
        String page = shadowOf(web).getLastLoadData().data;
        List<String> sms = server.smsTo(PHONE);
        // The greedy pattern drops everything up to the last space, so a text such as "Code 4821"
        // leaves 4821.
        String otp = sms.get(sms.size() - 1).replaceAll(".* ", "");
        // Does what the page's form would do: posts PaReq, TermUrl and the one-time code to the
        // form's action URL.
        String answer = post(find(page, "action='([^']*)'"), "PaReq=" + find(page, "name='PaReq' value='([^']*)'")
                + "&TermUrl=" + URLEncoder.encode(find(page, "name='TermUrl' value='([^']*)'"), "UTF-8") + "&otp=" + otp);
        ((JSValidate3DsObject) shadowOf(web).getJavascriptInterface("Nix")).handle(find(answer, "name='PaRes' value='([^']*)'"));
        Validate3DsCompleteActivity complete = next(Validate3DsCompleteActivity.class);
        TextView code = complete.findViewById(ViewIds.auth_code);
        code.setText("12");
        click(complete, "Proceed");
        // A two-digit code is refused on the screen itself; 999 reaches the server and is refused
        // there, and only the texted code is accepted.
        assertEquals(complete.getString(R.string.auth_code_invalid), code.getError().toString());
        code.setText("999");
        click(complete, "Proceed");
        waitFor("the refusal", () -> "Error, please try again".equals(ShadowToast.getTextOfLatestToast()));
        code.setText(otp);
        click(complete, "Proceed");
        assertEquals("Card Authenticated", answer(complete));
        assertTrue(complete.isFinishing());
    }

    @Test
    public void chooseTheDefaultCard() throws Exception {
        HomeTabsActivity home = startRegistered();
        // The receiver of a bound method reference is evaluated when the reference is made, so
        // typeCard runs once, before waitFor polls isFinishing on the screen it returned.
        waitFor("the card", typeCard(home, "4000123412341234")::isFinishing);
        waitFor("the card", typeCard(home, "5100123412341234")::isFinishing);
        ListView list = cardsTab(home);
        assertEquals(2, list.getAdapter().getCount());
        long second = LocalDatabase.getCards().get(1).id;
        menu(list, 1, "Set as Default");
        assertTrue(LocalDatabase.getCards().get(1).isPrimary);
        // Config entry 1 must hold the id of the card set as default.
        assertEquals(second, LocalDatabase.getConfig(1));
        View tick = list.getAdapter().getView(1, null, list).findViewById(ViewIds.checkImage);
        assertEquals(View.VISIBLE, tick.getVisibility());
    }

    @Test
    public void removeCard() throws Exception {
        HomeTabsActivity home = startRegistered();
        waitFor("the card", typeCard(home, "4000123412341234")::isFinishing);
        // The CVV is kept in preferences under a per-card key, and removing the card must clear it
        // to an empty string, as checked at the end.
        String cvvKey = AppHelper.getCardCvvKey(LocalDatabase.getCards().get(0).id);
        AppHelper.putStringPreference(home, cvvKey, "123");
        ListView list = cardsTab(home);
        menu(list, 0, "Remove Card");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Removal opens a receipt screen whose receiptId extra names a stored receipt with the
        // merchant "Card removed".
        ReceiptActivity receipt = next(ReceiptActivity.class);
        assertEquals("Card removed", LocalDatabase.getReceipt(receipt.getIntent().getLongExtra("receiptId", 0)).getMerchant());
        // The same list's adapter must have dropped the row.
        assertEquals(0, list.getAdapter().getCount());
        assertEquals("", AppHelper.getStringPreference(home, cvvKey));
    }

    /** Opens the add-card screen from the home tabs, types the number and asks to add it. */
    private static AddCardActivity typeCard(HomeTabsActivity home, String number) {
        // Calls the home tabs' add-card handler directly, passing null for the view.
        home.addCard(null);
        AddCardActivity add = next(AddCardActivity.class);
        add.cardNumberField.setText(number);
        click(add, "Add Card");
        return add;
    }

    /** The Cards tab, opened now (its list is read from the local database when it is made). */
    private static ListView cardsTab(HomeTabsActivity home) {
        // Cleared first so the wait below sees the fragment made now, not one left from an earlier
        // opening of the tab; page 2 of the pager is the Cards tab.
        CardListFragment.instance = null;
        ((ViewPager) home.findViewById(ViewIds2.homePager)).setCurrentItem(2);
        waitFor("the cards tab", () -> CardListFragment.instance != null && CardListFragment.instance.getView() != null);
        return CardListFragment.instance.getListView();
    }

    /** Taps a row of the card list and chooses an item of the menu it opens. */
    private static void menu(ListView list, int row, String item) {
        // Idling first lets the list lay out its rows, since getChildAt sees only laid-out
        // children.
        idle();
        list.performItemClick(list.getChildAt(row), row, row);
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // Every item with a matching label is clicked; the loop does not stop after the first.
        for (int i = 0; i < menu.getListView().getAdapter().getCount(); i++) {
            if (menu.getListView().getAdapter().getItem(i).toString().equals(item)) {
                menu.getListView().performItemClick(null, i, i);
            }
        }
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pickDate(int year, int month, int day) {
        idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, hence month - 1.
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The message of the server's answer dialog, once shown, after its OK. */
    private static String answer(Activity activity) {
        // ProgressDialog is also an AlertDialog, so the wait holds out for the dialog whose
        // positive button reads Ok.
        waitFor("the answer", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString().equals("Ok"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The message is read from the shadow after the click has dismissed the dialog.
        return shadowOf(dialog).getMessage().toString();
    }

    private static String find(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text);
        // Fails with the pattern as its message when nothing matches; otherwise returns the first
        // capture group.
        assertTrue(regex, m.find());
        return m.group(1);
    }

    /** The issuer page's form post, as the WebView would send it. */
    private static String post(String url, String form) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        // Requesting output makes HttpURLConnection send a POST that carries the form as its body.
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            // The \A delimiter matches only at the start of input, so next returns the whole body;
            // an empty body throws NoSuchElementException.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

}
