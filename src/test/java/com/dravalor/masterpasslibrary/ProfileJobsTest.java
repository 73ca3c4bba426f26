/*
 * Exercises the password-protected profile. This covers creating and changing the password,
 * signing in, the retry limit and the forgotten-password reset. It also covers the contact form
 * and the billing and shipping lists with their add, edit, default and remove actions, and their
 * use at checkout. Most tests begin with `profile()`, which registers the device, waits for the
 * sync and creates the password "secret1". Results are checked in three places: the server's
 * profile through the static session, `SessionCache`, and `LocalDatabase` config entries.
 * `resume()` brings a screen back to the front as when a started screen closes, so tabs reload
 * what forms saved. `enterPassword()` clears the statics before launching again to act as a new
 * process.
 */
package com.dravalor.masterpasslibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.ListFragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.dravalor.card.AddressMessage;
import com.dravalor.card.RegistrationRequest;
import com.dravalor.card.ShippingAddress2;
import com.dravalor.core.model.address.BillingAddress;
import com.dravalor.core.model.address.ShippingAddress;
import com.dravalor.core.model.address.ClientInfo;
import com.dravalor.masterpasslibrary.cache.LocalDatabase;
import com.dravalor.masterpasslibrary.cache.SessionCache;
import com.dravalor.masterpasslibrary.fragment.BillingListFragment;
import com.dravalor.masterpasslibrary.fragment.ShippingListFragment;
import com.dravalor.masterpasslibrary.utils.AppHelper;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The profile jobs: its password, contact details, billing and shipping addresses. */
public class ProfileJobsTest extends AppTestBase {

    @Test
    public void createPasswordFromTheProfileMenu() {
        ProfileTabsActivity tabs = profile();
        // Config entry 6 becomes 1 once the password exists, and the profile pager then has three
        // pages.
        assertEquals(1L, LocalDatabase.getConfig(6));
        assertEquals(3, ((ViewPager) tabs.findViewById(ViewIds.profile_pager)).getAdapter().getCount());
    }

    @Test
    public void passwordFormsShowTheirErrors() {
        PasswordActivity form = passwordForm();
        // The create form checks length first; its message ends with a space, unlike the change
        // form's old-password message below.
        assertEquals("Password must be 6 characters long ", error(form, ViewIds.password, "abc"));
        type(form, ViewIds.password, "secret1");
        assertEquals("Passwords do not match", error(form, ViewIds.confirm_password, "secret2"));
        type(form, ViewIds.confirm_password, "secret1");
        // Creating the password opens the tabs, whose password menu reopens `PasswordActivity` as
        // a change form.
        form.findViewById(ViewIds.create_button).performClick();
        shadowOf(next(ProfileTabsActivity.class)).clickMenuItem(ViewIds.action_password);
        form = next(PasswordActivity.class);
        assertEquals("Password must be 6 characters long", error(form, ViewIds.old_password, "abc"));
        type(form, ViewIds.old_password, "secret1");
        type(form, ViewIds.password, "secret2");
        assertEquals("Passwords do not match", error(form, ViewIds.confirm_password, "secret3"));
    }

    @Test
    public void signInFillsTheTabsFromTheServer() throws Exception {
        // The server data is written after the password exists, so only the sign-in below can
        // bring it into the tabs.
        profile();
        ClientInfo contact = new ClientInfo();
        contact.firstName = "Ann";
        contact.lastName = "Lee";
        contact.email = "ann@example.com";
        contact.country = "South Africa";
        HomeTabsActivity.session.updateContact(contact);
        BillingAddress billing = new BillingAddress();
        billing.alias = "Home";
        HomeTabsActivity.session.updateBilling(false, billing);
        ShippingAddress shipping = new ShippingAddress();
        shipping.name = "Office";
        HomeTabsActivity.session.updateShipping(false, shipping);
        // `signIn` restarts with an empty `SessionCache`, so the tabs can only show what sign-in
        // loads from the server.
        ProfileTabsActivity tabs = signIn("secret1");
        // Page 2 is shown so the shipping list fragment is created before its adapter is read.
        tab(tabs, 2);
        assertEquals("Ann", ((TextView) tabs.findViewById(ViewIds2.firstNameInput)).getText().toString());
        assertEquals("Home", ((BillingAddress) BillingListFragment.instance.getListAdapter().getItem(0)).alias);
        assertEquals("Office", ((ShippingAddress) ShippingListFragment.instance.getListAdapter().getItem(0)).name);
    }

    @Test
    public void wrongPasswordsAreRefusedThenResetTheProfile() {
        profile();
        EnterPasswordActivity screen = enterPassword();
        // The first two wrong passwords set the field error; the third resets the profile and
        // finishes the screen, which ends the wait inside `error()` even without an error.
        assertEquals("Incorrect", error(screen, "wrong12"));
        assertEquals("Incorrect", error(screen, "wrong12"));
        error(screen, "wrong12");
        assertEquals("Password Retries Exceeded, Profile has been reset", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        // After the reset, the profile menu again offers password creation.
        shadowOf(HomeTabsActivity.instance).clickMenuItem(ViewIds2.actionProfile);
        assertEquals(View.VISIBLE, next(PasswordActivity.class).findViewById(ViewIds.create_button).getVisibility());
    }

    @Test
    public void contactDetailsAreSavedAndShownAtCheckout() throws Exception {
        ProfileTabsActivity tabs = profile();
        type(tabs, ViewIds2.firstNameInput, "Ann");
        type(tabs, ViewIds2.lastNameInput, "Lee");
        type(tabs, ViewIds2.emailInput, "ann@example.com");
        ((Spinner) tabs.findViewById(ViewIds2.countrySpinner)).setSelection(1);
        // The resume checks that the country spinner keeps its chosen position instead of being
        // refilled.
        resume(tabs);
        assertEquals(1, ((Spinner) tabs.findViewById(ViewIds2.countrySpinner)).getSelectedItemPosition());
        tabs.findViewById(ViewIds2.createButton).performClick();
        waitFor("the contact", () -> "Updated Contact Details".equals(ShadowToast.getTextOfLatestToast()));
        type(tabs, ViewIds2.firstNameInput, "Anna");
        resume(tabs);
        // After create, the form shows the update button; updating rewrites `SessionCache.name` as
        // the first and last name.
        tabs.findViewById(ViewIds2.updateButton).performClick();
        waitFor("the update", () -> "Anna Lee".equals(SessionCache.name));
        assertEquals("Anna", HomeTabsActivity.session.getProfile().getContact().getFirstName());
        // The checkout of code 1003 asks for contact details and shows the saved name.
        assertEquals("Anna Lee", ((TextView) checkout().findViewById(ViewIds2.contactText)).getText().toString());
    }

    @Test
    public void billingAddressIsAddedEditedAndUsedAtCheckout() throws Exception {
        ProfileTabsActivity tabs = profile();
        // With country position 183 the state field is shown, on add and again on edit; state
        // position 1 is read back later as Alaska.
        BillingAddressActivity form = addBilling(tabs, "Home", 183);
        resume(form);
        assertEquals(View.VISIBLE, form.findViewById(ViewIds.state_layout).getVisibility());
        assertEquals("Added New Billing Details", save(form, ViewIds.create_button));
        // Long-pressing row 0 and choosing Update reopens the form, filled from that address.
        menu(list(tabs, BillingListFragment.instance), 0, "Update");
        form = next(BillingAddressActivity.class);
        assertEquals(View.VISIBLE, form.findViewById(ViewIds.state_layout).getVisibility());
        assertEquals("Alaska", ((Spinner) form.findViewById(ViewIds.state_spinner)).getSelectedItem());
        type(form, ViewIds.city, "Dallas");
        resume(form);
        assertEquals("Updated Billing Details", save(form, ViewIds.update_button));
        // The edited city must reach the server's billing list, not only the local cache.
        assertEquals("Dallas", ((AddressMessage) HomeTabsActivity.session.getProfile().getBillingList().getAddresses().get(0)).getCity());
        assertEquals("Home", ((TextView) checkout().findViewById(ViewIds2.billingText)).getText().toString());
        click(BillingListFragment.instance.getView(), "Add Billing Address");
        form = next(BillingAddressActivity.class);
        // A new billing form offers existing addresses to copy; picking item 0 fills the city from
        // the edited address.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("Dallas", ((EditText) form.findViewById(ViewIds.city)).getText().toString());
    }

    @Test
    public void shippingAddressIsAddedAndEdited() throws Exception {
        ProfileTabsActivity tabs = profile();
        ShippingAddressActivity form = addShipping(tabs, "Office");
        // The shipping form starts on South Africa, and the phone field is hinted as the recipient
        // name, which is why `addShipping` types a name there.
        assertEquals("South Africa", ((Spinner) form.findViewById(ViewIds.country_spinner)).getSelectedItem());
        assertEquals("Recipient name", ((EditText) form.findViewById(ViewIds.phone)).getHint().toString());
        assertEquals("Added New Shipping Details", save(form, ViewIds.create_button));
        menu(list(tabs, ShippingListFragment.instance), 0, "Update");
        form = next(ShippingAddressActivity.class);
        // Reopened for update, the form is filled from the saved address.
        assertEquals("Cape Town", ((EditText) form.findViewById(ViewIds.city)).getText().toString());
        type(form, ViewIds.city, "Durban");
        resume(form);
        assertEquals("Updated Shipping Details", save(form, ViewIds.update_button));
        assertEquals("Durban", ((ShippingAddress2) HomeTabsActivity.session.getProfile().getShippingList().getShippingEntries().get(0)).getCity());
    }

    @Test
    public void contactAndAddressFormsShowTheirErrors() {
        ProfileTabsActivity tabs = profile();
        // Create with empty fields stops at the first name, before the other fields are checked.
        tabs.findViewById(ViewIds2.createButton).performClick();
        assertEquals("Please enter a first name", ((EditText) tabs.findViewById(ViewIds2.firstNameInput)).getError());
        type(tabs, ViewIds2.firstNameInput, "Ann");
        type(tabs, ViewIds2.lastNameInput, "Lee");
        // An e-mail without a dot after the at sign is refused.
        type(tabs, ViewIds2.emailInput, "ann@example");
        tabs.findViewById(ViewIds2.createButton).performClick();
        assertEquals("Please enter a valid email", ((EditText) tabs.findViewById(ViewIds2.emailInput)).getError());
        save(addBilling(tabs, "Home", 192), ViewIds.create_button);
        BillingAddressActivity billing = addBilling(tabs, "", 192);
        assertEquals("Please enter an Alias", error(billing, ViewIds.alias, ""));
        // Alias uniqueness ignores case: "home" clashes with "Home", and "OFFICE" with "Office".
        assertEquals("Alias already used, must be unique", error(billing, ViewIds.alias, "home"));
        save(addShipping(tabs, "Office"), ViewIds.create_button);
        ShippingAddressActivity shipping = addShipping(tabs, "");
        assertEquals("Please enter an Alias", error(shipping, ViewIds.alias, ""));
        assertEquals("Alias already used, must be unique", error(shipping, ViewIds.alias, "OFFICE"));
    }

    @Test
    public void changePassword() {
        ProfileTabsActivity tabs = profile();
        shadowOf(tabs).clickMenuItem(ViewIds.action_password);
        PasswordActivity form = next(PasswordActivity.class);
        // With a password set, the form shows the old-password field and offers update instead of
        // create.
        assertEquals(View.VISIBLE, form.findViewById(ViewIds.old_password_layout).getVisibility());
        type(form, ViewIds.old_password, "secret1");
        type(form, ViewIds.password, "secret2");
        type(form, ViewIds.confirm_password, "secret2");
        form.findViewById(ViewIds.update_button).performClick();
        waitFor("the change", form::isFinishing);
        assertEquals("Updated Password", ShadowToast.getTextOfLatestToast());
        // Signing in with the new password after a restart shows the server holds it.
        signIn("secret2");
    }

    @Test
    public void forgottenPasswordResetsTheProfile() {
        save(addBilling(profile(), "Home", 192), ViewIds.create_button);
        EnterPasswordActivity screen = enterPassword();
        // Confirming the forgotten-password dialog resets the profile: the create form returns,
        // cached billing addresses are emptied, and default billing entry 3 goes back to 0.
        click(screen.getWindow().getDecorView(), "Forgot password?");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PasswordActivity form = next(PasswordActivity.class);
        assertEquals("Profile has been reset", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, form.findViewById(ViewIds.create_button).getVisibility());
        assertEquals(0, SessionCache.billingAddresses.size());
        assertEquals(0L, LocalDatabase.getConfig(3));
    }

    @Test
    public void defaultAddressesAreChosenAndUsedAtCheckout() throws Exception {
        ProfileTabsActivity tabs = profile();
        save(addBilling(tabs, "Home", 192), ViewIds.create_button);
        save(addBilling(tabs, "Work", 192), ViewIds.create_button);
        // Setting row 1 as default stores its id in config entry 3 for billing; shipping uses
        // entry 4.
        menu(list(tabs, BillingListFragment.instance), 1, "Set Default");
        assertEquals(SessionCache.billingAddresses.get(1).id, LocalDatabase.getConfig(3));
        save(addShipping(tabs, "Office"), ViewIds.create_button);
        save(addShipping(tabs, "Beach"), ViewIds.create_button);
        menu(list(tabs, ShippingListFragment.instance), 1, "Set Default");
        assertEquals(SessionCache.shippingAddresses.get(1).id, LocalDatabase.getConfig(4));
        CheckoutJobsTest.addCards(HomeTabsActivity.instance, "4000000000000002");
        // Code 1010 uses the defaults, so the receipt must list the Work and Beach aliases in
        // table cells.
        checkout("1010").purchaseNow(null);
        PinActivity pin = next(PinActivity.class);
        pin.pinField.setText("1234");
        pin.pinProceed(null);
        String receipt = PaymentJobsTest.html(next(ReceiptActivity.class));
        assertTrue(receipt, receipt.contains("<td>Work</td>") && receipt.contains("<td>Beach</td>"));
        BillingListActivity billingList = Robolectric.buildActivity(BillingListActivity.class).setup().get();
        // The standalone list screens set a default with a single tap and then close themselves.
        shadowOf(billingList.getListView()).performItemClick(0);
        assertEquals(SessionCache.billingAddresses.get(0).id, LocalDatabase.getConfig(3));
        ShippingListActivity shippingList = Robolectric.buildActivity(ShippingListActivity.class).setup().get();
        shadowOf(shippingList.getListView()).performItemClick(0);
        assertEquals(SessionCache.shippingAddresses.get(0).id, LocalDatabase.getConfig(4));
        assertTrue(billingList.isFinishing() && shippingList.isFinishing());
    }

    @Test
    public void welcomeScreenRoutesLikeTheProfileMenu() throws Exception {
        startRegistered();
        waitFor("the sync", () -> AppHelper.enabled);
        // `WelcomeActivity`'s Proceed goes to creation while no password exists and to sign-in
        // once one does.
        click(Robolectric.buildActivity(WelcomeActivity.class).setup().get().getWindow().getDecorView(), "Proceed");
        PasswordActivity form = next(PasswordActivity.class);
        type(form, ViewIds.password, "secret1");
        type(form, ViewIds.confirm_password, "secret1");
        form.findViewById(ViewIds.create_button).performClick();
        next(ProfileTabsActivity.class);
        click(Robolectric.buildActivity(WelcomeActivity.class).setup().get().getWindow().getDecorView(), "Proceed");
        next(EnterPasswordActivity.class);
    }

    @Test
    public void removedAddressesLeaveTheListAndTheServer() throws Exception {
        ProfileTabsActivity tabs = profile();
        save(addBilling(tabs, "Home", 192), ViewIds.create_button);
        save(addBilling(tabs, "Work", 192), ViewIds.create_button);
        // `remove` always takes row 0, so Home and Office are removed, and Work and Beach remain
        // and each becomes the default.
        remove(list(tabs, BillingListFragment.instance), "Removed Billing Address");
        save(addShipping(tabs, "Office"), ViewIds.create_button);
        save(addShipping(tabs, "Beach"), ViewIds.create_button);
        remove(list(tabs, ShippingListFragment.instance), "Removed Shipping Address");
        RegistrationRequest profile = HomeTabsActivity.session.getProfile();
        assertEquals(1, profile.getBillingList().getAddresses().size());
        assertEquals(1, profile.getShippingList().getShippingEntries().size());
        assertEquals("Work", SessionCache.billingAddresses.get(0).alias);
        assertEquals(SessionCache.billingAddresses.get(0).id, LocalDatabase.getConfig(3));
        assertEquals("Beach", SessionCache.shippingAddresses.get(0).name);
        assertEquals(SessionCache.shippingAddresses.get(0).id, LocalDatabase.getConfig(4));
        assertEquals(1, BillingListFragment.instance.getListAdapter().getCount());
    }

    @Test
    public void removalAfterTheSessionEndedAsksToSignIn() {
        ProfileTabsActivity tabs = profile();
        save(addBilling(tabs, "Home", 192), ViewIds.create_button);
        ListView list = list(tabs, BillingListFragment.instance);
        // the app started again meanwhile: a new server session, not signed in
        launch();
        next(HomeTabsActivity.class);
        // The list still belongs to the old tabs; removing through the new, signed-out session
        // sends the user to sign in, closes the tabs and keeps the address in the cache.
        menu(list, 0, "Remove");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        next(EnterPasswordActivity.class);
        assertEquals("Please sign in to continue", ShadowToast.getTextOfLatestToast());
        assertTrue(tabs.isFinishing());
        assertEquals(1, SessionCache.billingAddresses.size());
    }

    // ---- helpers

    /** A registered device after its sync, the profile password created through the Profile menu. */
    private ProfileTabsActivity profile() {
        PasswordActivity form = passwordForm();
        type(form, ViewIds.password, "secret1");
        type(form, ViewIds.confirm_password, "secret1");
        form.findViewById(ViewIds.create_button).performClick();
        return next(ProfileTabsActivity.class);
    }

    private PasswordActivity passwordForm() {
        // The checked exceptions from `startRegistered` are rethrown as `AssertionError`, so
        // callers need no `throws` clause.
        try {
            HomeTabsActivity home = startRegistered();
            // The sync must end before the menu is used, or the profile item only toasts that it
            // is busy.
            waitFor("the sync", () -> AppHelper.enabled);
            shadowOf(home).clickMenuItem(ViewIds2.actionProfile);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return next(PasswordActivity.class);
    }

    /** The app started again (a new process: memory cleared), synced, and its Profile menu chosen. */
    private EnterPasswordActivity enterPassword() {
        // Clearing the flag and the cache makes the next launch behave as a new process, so
        // waiting on enabled really waits for the new sync.
        AppHelper.enabled = false;
        SessionCache.reset();
        launch();
        HomeTabsActivity home = next(HomeTabsActivity.class);
        waitFor("the sync", () -> AppHelper.enabled);
        shadowOf(home).clickMenuItem(ViewIds2.actionProfile);
        return next(EnterPasswordActivity.class);
    }

    private ProfileTabsActivity signIn(String password) {
        EnterPasswordActivity screen = enterPassword();
        ((TextView) screen.findViewById(ViewIds2.passwordInput)).setText(password);
        click(screen.getWindow().getDecorView(), "Sign In");
        return next(ProfileTabsActivity.class);
    }

    /** The error the sign-in screen shows for a password. */
    private static CharSequence error(EnterPasswordActivity screen, String password) {
        TextView field = (TextView) screen.findViewById(ViewIds2.passwordInput);
        // The error is cleared first so a stale one from the last try cannot end the wait early.
        field.setError(null);
        field.setText(password);
        click(screen.getWindow().getDecorView(), "Sign In");
        // The server answers asynchronously; a screen that finished after too many tries ends the
        // wait with no error set.
        waitFor("the answer", () -> field.getError() != null || screen.isFinishing());
        return field.getError();
    }

    /** The error a form's submit button shows on a field given a value. */
    private static CharSequence error(Activity form, int id, String text) {
        type(form, id, text);
        EditText field = (EditText) form.findViewById(id);
        // Only the visible submit button is clicked: create on a new form, update on an edit form.
        field.setError(null);
        for (int button : new int[] {ViewIds.create_button, ViewIds.update_button}) {
            if (form.findViewById(button).getVisibility() == View.VISIBLE) {
                form.findViewById(button).performClick();
            }
        }
        return field.getError();
    }

    private BillingAddressActivity addBilling(ProfileTabsActivity tabs, String alias, int country) {
        // The tabs are resumed first so the billing fragment is current before its add button is
        // found by its text.
        resume(tabs);
        click(BillingListFragment.instance.getView(), "Add Billing Address");
        BillingAddressActivity form = next(BillingAddressActivity.class);
        type(form, ViewIds.alias, alias);
        type(form, ViewIds.street, "1 Main St");
        type(form, ViewIds.address_line1, "Apt 2");
        type(form, ViewIds.city, "Austin");
        type(form, ViewIds.postal_code, "73301");
        ((Spinner) form.findViewById(ViewIds.country_spinner)).setSelection(country);
        ((Spinner) form.findViewById(ViewIds.state_spinner)).setSelection(1);
        // Idling runs the spinners' selection callbacks before the form is used.
        shadowOf(Looper.getMainLooper()).idle();
        return form;
    }

    private ShippingAddressActivity addShipping(ProfileTabsActivity tabs, String alias) {
        // The shipping list is on page 2, so the pager is moved there before its add button is
        // looked for.
        tab(tabs, 2);
        resume(tabs);
        click(ShippingListFragment.instance.getView(), "Add Shipping Address");
        ShippingAddressActivity form = next(ShippingAddressActivity.class);
        type(form, ViewIds.alias, alias);
        type(form, ViewIds.address_line1, "2 Long St");
        type(form, ViewIds.address_line2, "Floor 3");
        type(form, ViewIds.city, "Cape Town");
        type(form, ViewIds.postal_code, "8001");
        type(form, ViewIds.phone, "Ann Lee");
        type(form, ViewIds.fax, "0211234567");
        return form;
    }

    /** Submits an address form; the toast it ends with. */
    private static String save(Activity form, int button) {
        form.findViewById(button).performClick();
        // A form closes itself once the server accepts it, and the last toast tells which action
        // ran.
        waitFor("the address", form::isFinishing);
        return ShadowToast.getTextOfLatestToast();
    }

    private static void remove(ListView list, String toast) {
        menu(list, 0, "Remove");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Removal is asynchronous, so the wait is for its confirming toast.
        waitFor("the removal", () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A row's context-menu action, the row long-pressed as the user does. */
    private static void menu(ListView list, int row, String action) {
        // `getChildAt` counts visible rows, so the row must be on screen; the long press opens the
        // context menu as a list dialog. The item whose text equals the action is clicked, and
        // nothing is clicked if none matches.
        list.getChildAt(row).performLongClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        for (int i = 0; i < menu.getListView().getCount(); i++) {
            if (menu.getListView().getItemAtPosition(i).toString().equals(action)) {
                shadowOf(menu).clickOnItem(i);
            }
        }
        // 50 ms of idle time lets delayed UI work from the click run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** A list tab's rows as shown after the screen comes back to the front. */
    private static ListView list(ProfileTabsActivity tabs, ListFragment fragment) {
        resume(tabs);
        return fragment.getListView();
    }

    private static void tab(ProfileTabsActivity tabs, int index) {
        ((ViewPager) tabs.findViewById(ViewIds.profile_pager)).setCurrentItem(index);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The checkout of a merchant code that asks for contact, billing and shipping, as manual entry opens it. */
    private ProductActivity checkout() {
        return checkout("1003");
    }

    private ProductActivity checkout(String code) {
        // `FLAG_ACTIVITY_NEW_TASK` is required to start an activity from the application context;
        // the method is Manual, as when a code is typed in.
        app().startActivity(new Intent(app(), QueryActivity.class).putExtra("code", code).putExtra("method", "Manual")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        next(QueryActivity.class);
        return next(ProductActivity.class);
    }

    /** The screen back in front after the one it started closed. */
    private static void resume(Activity activity) {
        // Pausing through the instrumentation and then calling the hidden `performResume` by
        // reflection runs `onResume`, so the fragments reload; the boolean and the reason string
        // match that method's parameters.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

}
