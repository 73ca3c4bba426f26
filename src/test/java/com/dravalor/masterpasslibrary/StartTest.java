/*
 * Robolectric tests of where launch leads: a new device goes to registration carrying the server's
 * number and a six-digit code, and a registered device goes to the home tabs.
 */
package com.dravalor.masterpasslibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends AppTestBase {

    @Test
    public void newDeviceIsSentToRegistrationWithTheServersNumberAndCode() {
        launch();
        RegisterActivity register = next(RegisterActivity.class);
        assertEquals("+15555550100", register.getIntent().getStringExtra("to"));
        assertTrue(register.getIntent().getStringExtra("smsBody").matches("[0-9]{6}"));
    }

    @Test
    public void registeredDeviceLandsOnTheHomeTabs() throws Exception {
        HomeTabsActivity home = startRegistered();
        // The home pager has three tabs.
        assertEquals(3, ((android.support.v4.view.ViewPager) home.findViewById(ViewIds2.homePager)).getAdapter().getCount());
    }
}
