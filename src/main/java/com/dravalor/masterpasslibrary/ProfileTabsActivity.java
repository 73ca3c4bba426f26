/*
 * Shows a three-page profile screen (contact, billing list, shipping list) in a ViewPager with
 * linked tabs, and opens on the page given by the "profile_tab" extra. The View-taking handlers
 * either start the address-entry activities or call the contact fragment through its static
 * instance. Context-menu picks are routed by group id to the static instance of the billing or
 * shipping list fragment. Those static instances must already be set when the matching handler
 * runs. The options menu opens the password screen, and the up button closes this screen.
 */
package com.dravalor.masterpasslibrary;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.dravalor.masterpasslibrary.fragment.BillingListFragment;
import com.dravalor.masterpasslibrary.fragment.ContactFragment;
import com.dravalor.masterpasslibrary.fragment.ShippingListFragment;
import com.dravalor.masterpasslibrary.utils.AppHelper;
import com.dravalor.masterpasslibrary.utils.FragmentTabAdapter;

public class ProfileTabsActivity extends AppCompatActivity {
    private void finishActivity() {
        finish();
    }

    /**
     * Assigned in onCreate; nothing in this class resets it.
     */
    public static ProfileTabsActivity instance;

    public void addBilling(View view) {
        startActivity(new Intent(this, BillingAddressActivity.class));
    }

    public void addShipping(View view) {
        startActivity(new Intent(this, ShippingAddressActivity.class));
    }

    public void createContact(View view) {
        ContactFragment.instance.createContact();
    }

    @Override
    public void onBackPressed() {
        // finish() is requested first, and super.onBackPressed() then applies the default back
        // handling too.
        finishActivity();
        super.onBackPressed();
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // group 1 holds billing entries, group 2 shipping entries
        if (item.getGroupId() == 1) {
            return BillingListFragment.instance.handleMenuAction(item);
        }
        if (item.getGroupId() == 2) {
            return ShippingListFragment.instance.handleContextItem(item);
        }
        // Items from any other group, e.g. group 0, get the platform's default handling.
        return super.onContextItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // Shared state is rebuilt when either the environment or HomeTabsActivity's session is
        // missing, before any fragment is created.
        if (AppHelper.environment == null || HomeTabsActivity.session == null) {
            AppHelper.initialize(this);
        }

        setContentView(Layouts.activity_profile_tabs);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ViewPager viewPager = findViewById(ViewIds.profile_pager);
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());
        // Adding order fixes the tab indexes: 0 Contact, 1 Billing, 2 Shipping.
        adapter.addFragment(new ContactFragment(), "Contact");
        adapter.addFragment(new BillingListFragment(), "Billing");
        adapter.addFragment(new ShippingListFragment(), "Shipping");
        viewPager.setAdapter(adapter);

        TabLayout tabLayout = findViewById(ViewIds.profile_tabs);
        // The tabs take their labels from the titles passed to addFragment.
        tabLayout.setupWithViewPager(viewPager);
        // Without the extra the first page (Contact) is shown; e.g. profile_tab=2 opens Shipping.
        viewPager.setCurrentItem(getIntent().getIntExtra("profile_tab", 0));
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(Menus.profile_tabs, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled items return true; any other item returns the superclass result.
        boolean result = true;
        int itemId = item.getItemId();
        if (itemId == ViewIds.action_password) {
            startActivity(new Intent(this, PasswordActivity.class));
        } else if (itemId == android.R.id.home) {
            finish();
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void updateContact(View view) {
        ContactFragment.instance.updateContact();
    }
}
