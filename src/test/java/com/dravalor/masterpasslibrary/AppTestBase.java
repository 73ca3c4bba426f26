/*
 * Base for the app tests. Before each test it resets the app's static singletons and caches,
 * starts a fresh WalletServer, publishes its address in the wallet.server system property and
 * grants permissions; after each test it stops the server and drains queued work. Helpers drive
 * the app as a user would: launch starts the splash, next waits for and builds the screen the app
 * started, waitFor pumps the main looper until a condition holds, and click finds a button by its
 * text. startRegistered chains these to register the phone and reach the home tabs.
 */
package com.dravalor.masterpasslibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.dravalor.masterpasslibrary.cache.DatabaseHelper;
import com.dravalor.masterpasslibrary.cache.SessionCache;
import com.dravalor.masterpasslibrary.utils.AppHelper;
import com.dravalor.stub.server.WalletServer;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app under Robolectric against the server stand-in on this machine: each test gets a new
 * device (fresh app data and static state) and a new server.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final String PHONE = "+27821234567";
    protected WalletServer server;

    @Before
    public void startServer() throws Exception {
        // Statics outlive a test, so each one the app keeps is put back to its starting value;
        // otherwise a test would see the previous test's database helper, session, screens and
        // cached summaries.
        setStatic(DatabaseHelper.class, "instance", null);
        HomeTabsActivity.session = null;
        HomeTabsActivity.instance = null;
        App2AppActivity.instance = null;
        App2AppActivity.returnUrl = "INVALID";
        AppHelper.environment = null;
        AppHelper.enabled = false;
        SessionCache.reset();
        SessionCache.name = null;
        SessionCache.billingSummaries.clear();
        SessionCache.shippingSummaries.clear();
        server = new WalletServer();
        // Port 0 leaves the choice of a free port to the system; the chosen port is read back with
        // port() for the property.
        server.start(0);
        System.setProperty("wallet.server", "http://127.0.0.1:" + server.port());
        // what the installer grants an app that targets API 22
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.SEND_SMS,
                Manifest.permission.RECEIVE_SMS, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Stops the server, then lets the app's queued tasks end here rather than in the next test. */
    @After
    public void stopServer() throws Exception {
        server.stop();
        // The property is cleared so that nothing later finds the address of a stopped server.
        System.clearProperty("wallet.server");
        settle();
    }

    /** Lets the app's queued tasks end and their results reach the screen. */
    protected static void settle() throws Exception {
        // This runs twice because a finishing task can post to the main looper, and that callback
        // can queue one more task; each pass covers one such step.
        for (int i = 0; i < 2; i++) {
            // The serial executor runs tasks in order, so this empty task completes only after
            // every task queued before it; get waits up to 90 seconds and throws TimeoutException
            // past that.
            FutureTask<Void> drained = new FutureTask<>(() -> null);
            AsyncTask.SERIAL_EXECUTOR.execute(drained);
            drained.get(90, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Runs the main looper while the app's background tasks work, until the condition holds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // The condition is checked after each idle and before the deadline test, so one that comes
        // true on the last pass still succeeds. It polls every 20 ms for up to 30 seconds, and on
        // timeout fail throws AssertionError.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next screen the app started, created and shown as the system would. */
    protected static <T extends Activity> T next(Class<T> type) {
        waitFor(type.getSimpleName(), () -> shadowOf(app()).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent, unlike the peek in waitFor, so the same
        // screen is never handed out twice.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup takes the screen through create, start and resume as the system would, using the
        // intent the app sent.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The launcher's start of the app. */
    protected static SplashActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app(), SplashActivity.class.getName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /**
     * A device the stand-in knows: the app is started once, the phone registered through the app's
     * own session, and the app started again, which lands on the home tabs.
     */
    protected HomeTabsActivity startRegistered() throws Exception {
        launch();
        // A fresh device starts on registration; that screen is closed and registration is done
        // straight through the session.
        next(RegisterActivity.class).finish();
        HomeTabsActivity.session.registerMobile(PHONE);
        HomeTabsActivity.session.validateSmsCode(lastSmsCode());
        // With the phone now validated, the second launch is expected to open the home tabs.
        launch();
        return next(HomeTabsActivity.class);
    }

    /** The code the stand-in texted to the phone last. */
    protected String lastSmsCode() {
        List<String> sms = server.smsTo(PHONE);
        // Takes the latest text and keeps what follows its first colon. With no colon, indexOf
        // gives -1 and the whole text is kept; with no texts, get(-1) throws.
        return sms.get(sms.size() - 1).substring(sms.get(sms.size() - 1).indexOf(':') + 1);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the button that shows this text on the screen. */
    protected static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    protected static void click(View view, String text) {
        assertTrue(text, tap(view, text));
    }

    /**
     * Searches depth first and stops at the first successful tap. performClick returns false for a
     * button with no click listener, so such a match does not count and the search goes on.
     */
    private static boolean tap(View view, String text) {
        if (view instanceof Button && ((Button) view).getText().toString().equals(text)) {
            return view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tap(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
