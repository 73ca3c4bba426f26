/*
 * Turns server address and contact messages into model objects held in static, unsynchronized
 * fields. The load methods replace the full billing and shipping lists and seed LocalDatabase
 * config 3 or 4 while it is still 0. The refresh methods then repair a default id that no longer
 * matches any address and rebuild the Ticket summary lists, so the summaries match the lists only
 * as of the last refresh. The add and remove methods change the full lists alone.
 */
package com.dravalor.masterpasslibrary.cache;

import com.dravalor.card.AddressListMessage;
import com.dravalor.card.AddressMessage;
import com.dravalor.card.ContactInfo;
import com.dravalor.card.ShippingAddress2;
import com.dravalor.card.ShippingMessage;
import com.dravalor.core.model.address.BillingAddress;
import com.dravalor.core.model.address.ShippingAddress;
import com.dravalor.core.model.address.ClientInfo;
import com.dravalor.core.model.address.Ticket;

import java.util.ArrayList;

/**
 * In-memory copy of the session's billing addresses and shipping addresses, plus
 * alias and id summaries of each. Their default ids live in LocalDatabase config 3 (billing) and 4
 * (shipping).
 */
public class SessionCache {

    /**
     * Summary lists change only in the refresh methods. The address lists are replaced with new
     * objects by the load methods and by reset, so a reference taken before keeps the old
     * contents.
     */
    public static ArrayList<Ticket> shippingSummaries = new ArrayList<Ticket>();
    public static ArrayList<Ticket> billingSummaries = new ArrayList<Ticket>();
    public static ArrayList<BillingAddress> billingAddresses = new ArrayList<BillingAddress>();
    public static ArrayList<ShippingAddress> shippingAddresses = new ArrayList<ShippingAddress>();

    public static String name;
    public static ClientInfo info;

    /**
     * Shifts the address lines: line1 goes to street, line2 to addressLine1, line3 to
     * addressLine2, and the country subdivision to state.
     */
    private static BillingAddress toBillingAddress(AddressMessage address) {
        BillingAddress c = new BillingAddress();
        c.id = address.getBillingListId();
        c.city = address.getCity();
        c.country = address.getCountry();
        c.state = address.getCountrySubdivision();
        c.street = address.getLine1();
        c.addressLine1 = address.getLine2();
        c.addressLine2 = address.getLine3();
        c.postalCode = address.getPostalCode();
        c.alias = address.getAlias();
        return c;
    }

    /**
     * Unlike the billing mapping, the lines keep their numbers; the alias goes to name, which
     * refreshShippingSummaries uses as the summary alias.
     */
    private static ShippingAddress toShippingAddress(ShippingAddress2 address) {
        ShippingAddress c = new ShippingAddress();
        c.id = address.getShippingListId();
        c.city = address.getCity();
        c.country = address.getCountry();
        c.state = address.getCountrySubdivision();
        c.line1 = address.getLine1();
        c.line2 = address.getLine2();
        c.line3 = address.getLine3();
        c.postalCode = address.getPostalCode();
        c.recipientName = address.getRecipientName();
        c.recipientPhone = address.getRecipientPhoneNumber();
        c.name = address.getAlias();
        return c;
    }

    /**
     * Leaves name and both summary lists untouched, so findBillingSummary and findShippingSummary
     * still return old entries until the next refresh.
     */
    public static void reset() {
        info = null;
        billingAddresses = new ArrayList<BillingAddress>();
        shippingAddresses = new ArrayList<ShippingAddress>();
    }

    /**
     * Changes only billingAddresses; billingSummaries and config 3 keep the id until
     * refreshBillingSummaries runs.
     */
    public static void removeBillingAddress(long id) {
        for (int i = 0; i < billingAddresses.size(); i++) {
            if (billingAddresses.get(i).id == id) {
                billingAddresses.remove(billingAddresses.get(i));
            }
        }
    }

    /**
     * Appends without checking for an existing id; the summaries pick it up only on the next
     * refresh.
     */
    public static void addBillingAddress(BillingAddress c) {
        billingAddresses.add(c);
    }

    public static void addShippingAddress(ShippingAddress i) {
        shippingAddresses.add(i);
    }

    /**
     * Replaces the billing list. Config 3 is set to the first address only while it is still 0, so
     * an earlier choice is kept here even if it is absent from the new list; refreshBillingSummaries
     * handles that case.
     */
    public static void loadBillingAddresses(AddressListMessage list) {
        billingAddresses = new ArrayList<BillingAddress>();
        for (int i = 0; i < list.getAddresses().size(); i++) {
            AddressMessage address = (AddressMessage) list.getAddresses().elementAt(i);

            BillingAddress c = toBillingAddress(address);
            billingAddresses.add(c);
        }

        // config 3 holds the default billing address id
        if (list.getAddresses().size() > 0 && LocalDatabase.getConfig(3) == 0) {
            // Example: config 3 is 0 and the first address has id 42, so config 3 becomes 42; a
            // later load whose first id is 7 leaves it at 42.
            LocalDatabase.setConfig(3, toBillingAddress((AddressMessage) list.getAddresses().get(0)).id);
        }

    }

    /**
     * Replaces info with a new ClientInfo that toInfo builds from the contact's id, country, email
     * and names.
     */
    public static void setInfo(ContactInfo contact) {
        info = toInfo(contact);
    }

    /**
     * Same as loadBillingAddresses, for shipping addresses and config 4.
     */
    public static void loadShippingAddresses(ShippingMessage list) {
        shippingAddresses = new ArrayList<ShippingAddress>();
        for (int i = 0; i < list.getShippingEntries().size(); i++) {
            ShippingAddress2 address = (ShippingAddress2) list.getShippingEntries().elementAt(i);

            ShippingAddress c = toShippingAddress(address);
            shippingAddresses.add(c);
        }

        // config 4 holds the default shipping address id
        if (list.getShippingEntries().size() > 0 && LocalDatabase.getConfig(4) == 0) {
            LocalDatabase.setConfig(4, toShippingAddress((ShippingAddress2) list.getShippingEntries().get(0)).id);
        }
    }

    private static ClientInfo toInfo(ContactInfo contact) {
        ClientInfo c = new ClientInfo();

        c.id = contact.getContactId();
        c.country = contact.getCountry();
        c.email = contact.getEmailAddress();
        c.firstName = contact.getFirstName();
        c.lastName = contact.getLastName();

        return c;
    }

    /**
     * Points config 3 at the first card when it is unset or names a card no longer in the list;
     * with no billing addresses the config is left alone. Summaries are rebuilt in list order.
     */
    public static void refreshBillingSummaries() {
        if(billingAddresses.size()>0){
            long defaultId = LocalDatabase.getConfig(3);
            BillingAddress defaultAddress = findBillingAddress(defaultId);

            // Example: config 3 holds 42 but the list holds ids 7 and 9, so findBillingAddress
            // returns null and config 3 becomes 7.
            if(defaultId == 0 || defaultAddress == null){
                LocalDatabase.setConfig(3, billingAddresses.get(0).id);
            }
        }

        // Rebuilt as a new list even when config 3 was left alone, with one Ticket per address in
        // list order.
        billingSummaries = new ArrayList<Ticket>();
        for (BillingAddress address : billingAddresses) {
            Ticket cs = new Ticket();
            cs.alias = address.alias;
            cs.id = address.id;
            billingSummaries.add(cs);
        }
    }

    public static void verifyBillingAddress(BillingAddress value) {
        for (BillingAddress ca : billingAddresses) {
            if (ca.id == value.id) {
            }
        }
    }

    public static void verifyShippingAddress(ShippingAddress value) {
        for (ShippingAddress ot : shippingAddresses) {
            if (ot.id == value.id) {
            }
        }
    }

    /**
     * Changes only shippingAddresses; shippingSummaries and config 4 keep the id until
     * refreshShippingSummaries runs.
     */
    public static void removeShippingAddress(long id) {
        for (int i = 0; i < shippingAddresses.size(); i++) {
            if (shippingAddresses.get(i).id == id) {
                shippingAddresses.remove(shippingAddresses.get(i));
            }
        }
    }

    /**
     * Returns the first address with the id, or null; refreshShippingSummaries treats null as a
     * stale config 4.
     */
    public static ShippingAddress findShippingAddress(long id) {
        for (ShippingAddress address : shippingAddresses) {
            if (address.id == id) {
                return address;
            }
        }
        return null;
    }

    /**
     * Same rule as refreshBillingSummaries, for shipping addresses and config 4.
     */
    public static void refreshShippingSummaries() {
        if(shippingAddresses.size()>0){
            long defaultId = LocalDatabase.getConfig(4);
            ShippingAddress defaultAddress = findShippingAddress(defaultId);

            if(defaultId == 0 || defaultAddress == null){
                LocalDatabase.setConfig(4, shippingAddresses.get(0).id);
            }
        }

        shippingSummaries = new ArrayList<Ticket>();
        for (ShippingAddress address : shippingAddresses) {
            Ticket ti = new Ticket();
            ti.alias = address.name;
            ti.id = address.id;
            shippingSummaries.add(ti);
        }
    }

    /**
     * Returns the first address with the id, or null; refreshBillingSummaries treats null as a
     * stale config 3.
     */
    public static BillingAddress findBillingAddress(long id) {
        for (BillingAddress address : billingAddresses) {
            if (address.id == id) {
                return address;
            }
        }
        return null;
    }

    /**
     * Searches the summaries from the last refreshBillingSummaries, so billing addresses added since are not
     * found.
     */
    public static Ticket findBillingSummary(long id) {
        for (Ticket summary : billingSummaries) {
            if (summary.id == id) {
                return summary;
            }
        }
        return null;
    }



    /**
     * Searches shippingSummaries as of the last refreshShippingSummaries, so shipping addresses
     * loaded or added since are not found; returns null when absent.
     */
    public static Ticket findShippingSummary(long id) {
        for (Ticket summary : shippingSummaries) {
            if (summary.id == id) {
                return summary;
            }
        }
        return null;
    }
}
