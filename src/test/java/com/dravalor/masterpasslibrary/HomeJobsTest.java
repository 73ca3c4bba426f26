/*
 * Drives the home screen end to end against the shared `server`, using helpers inherited from
 * AppTestBase to launch the app and take each started activity with `next()`. The first test seeds
 * the server through the static `HomeTabsActivity.session` between two launches. It then checks
 * that the home sync filled the tabs, `SessionCache` and `LocalDatabase`, stored a push
 * registration id and emptied the notification tray. The other tests start from a registered
 * device and use the scan field and the menu. State is shared through statics such as the session,
 * the fragment instances and `AppHelper.enabled`, so each test waits on these flags before
 * asserting.
 */
package com.dravalor.masterpasslibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dravalor.api.client.ServiceClient;
import com.dravalor.client.api.model.BillingAddress;
import com.dravalor.core.model.address.CardRequest;
import com.dravalor.core.model.address.ClientInfo;
import com.dravalor.masterpasslibrary.cache.LocalDatabase;
import com.dravalor.masterpasslibrary.cache.SessionCache;
import com.dravalor.masterpasslibrary.fragment.CardListFragment;
import com.dravalor.masterpasslibrary.fragment.ReceiptsFragment;
import com.dravalor.masterpasslibrary.utils.AppHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home tabs and their sync, the backend switch, the contact and shop menu. */
public class HomeJobsTest extends AppTestBase {

    @Test
    public void homeTabsShowWhatTheSyncStored() throws Exception {
        // a device the server knows, with a card (and its receipt), a contact and a billing address
        launch();
        // The first launch lands on registration, which is closed at once; the test then registers
        // the phone itself through the static session, reading the code the server texted.
        next(RegisterActivity.class).finish();
        ServiceClient session = HomeTabsActivity.session;
        session.registerMobile(PHONE);
        session.validateSmsCode(lastSmsCode());
        CardRequest card = new CardRequest();
        card.cardNumber = "4000123412341234";
        // The first card in the add response's list is taken as the new one; its id is used later
        // to check that the sync cached the card's image.
        long cardId = ((com.dravalor.card.CardMessage) session.addCard(card).getCardList().getCards().get(0)).getCardId();
        ClientInfo contact = new ClientInfo();
        contact.firstName = "Ann";
        contact.lastName = "Lee";
        session.updateContact(contact);
        BillingAddress billing = new BillingAddress();
        billing.alias = "Home";
        // The id returned here must match the first billing summary the sync caches, which ties
        // the cached list to the server's data.
        long billingId = session.updateBilling(false, billing).getDataId();
        // a push notification still in the tray
        NotificationManager notifications = app().getSystemService(NotificationManager.class);
        // Posted before the second launch, so the later size check shows that starting the home
        // screen cleared the tray.
        notifications.notify(1, new Notification());
        launch();
        // A registered device's launch should route on to the home tabs, so the test waits until
        // an activity start is pending before taking it.
        waitFor("the home tabs", () -> shadowOf(app()).peekNextStartedActivity() != null);
        HomeTabsActivity home;
        // The busy toast is asserted inside the block holding the server's lock, so the profile
        // item is tried before the sync can end; after the lock is released the sync goes on and
        // `AppHelper.enabled` is awaited.
        synchronized (server) {
            // the sync waits for the server: the profile is not ready yet
            home = next(HomeTabsActivity.class);
            shadowOf(home).clickMenuItem(ViewIds2.actionProfile);
            assertEquals("Busy processing, please wait", ShadowToast.getTextOfLatestToast());
        }
        // `AppHelper.enabled` turning true marks the end of the sync in all these tests.
        waitFor("the sync", () -> AppHelper.enabled);
        ((ViewPager) home.findViewById(ViewIds2.homePager)).setCurrentItem(2);
        // The card list fragment's static instance may still belong to an earlier activity, so the
        // wait is for one attached to this home screen after page 2 is shown.
        waitFor("the cards tab", () -> CardListFragment.instance.getActivity() == home);
        assertEquals(1, CardListFragment.instance.getListAdapter().getCount());
        assertEquals(1, ReceiptsFragment.instance.getListAdapter().getCount());
        assertTrue(LocalDatabase.hasCardImage(cardId));
        assertEquals("Ann Lee", SessionCache.name);
        assertEquals(billingId, SessionCache.billingSummaries.get(0).id);
        // A non-empty `registration_id` preference shows that push registration ran during the
        // start.
        assertTrue(!AppHelper.getStringPreference(home, "registration_id").isEmpty());
        assertEquals(0, shadowOf(notifications).size());
        // After the sync the same menu item no longer toasts; with no password yet it opens the
        // password creation screen.
        shadowOf(home).clickMenuItem(ViewIds2.actionProfile);
        assertEquals(PasswordActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void secretCodeSwitchesToTheTestBackend() throws Exception {
        HomeTabsActivity home = startRegistered();
        ((EditText) home.findViewById(ViewIds2.scanInputField)).setText("911091019840075");
        // The scan button hands the typed code to `QueryActivity`, which for this code asks to
        // switch systems instead of looking up a merchant.
        home.findViewById(ViewIds2.scanButton).performClick();
        QueryActivity query = next(QueryActivity.class);
        assertEquals(query.getString(Strings.switch_system_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the dialog's positive button posted, so home is
        // finishing and config entry 2 is written before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
        // Config entry 2 set to 1 records the switch; the restart through `SplashActivity` must
        // show it in the title suffix, proving the choice persisted.
        assertEquals(1, LocalDatabase.getConfig(2));
        next(SplashActivity.class);
        home = next(HomeTabsActivity.class);
        assertEquals(home.getString(StringIds2.appTitle) + " - Test", home.getSupportActionBar().getTitle());
    }

    @Test
    public void contactUsAndShopFromTheHomeMenu() throws Exception {
        HomeTabsActivity home = startRegistered();
        shadowOf(home).clickMenuItem(ViewIds2.actionContactUs);
        Dialog contact = ShadowDialog.getLatestDialog();
        assertTrue(contact.isShowing());
        assertEquals("Contact Us", ((TextView) contact.findViewById(android.R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, contact.findViewById(android.R.id.title).getVisibility());
        // The contact dialog's content holds one layout, and its first `TextView` carries the
        // support e-mail line.
        ViewGroup layout = (ViewGroup) ((ViewGroup) contact.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("E-mail: support@wallet.example", ((TextView) layout.getChildAt(0)).getText().toString());
        shadowOf(home).clickMenuItem(ViewIds2.actionShop);
        // The shop item starts a plain view intent with no chooser, so its data string is the page
        // address itself.
        Intent shop = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, shop.getAction());
        assertEquals("https://shopnow.masterpass.com/en-sa", shop.getDataString());
    }
}
