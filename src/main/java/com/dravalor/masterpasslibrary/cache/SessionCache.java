package com.dravalor.masterpasslibrary.cache;

import com.dravalor.card.AddressListMessage;
import com.dravalor.card.AddressMessage;
import com.dravalor.card.ContactInfo;
import com.dravalor.card.ShippingAddress2;
import com.dravalor.card.ShippingMessage;
import com.dravalor.core.model.address.BillingAddress;
import com.dravalor.core.model.address.BillingAddress2;
import com.dravalor.core.model.address.ClientInfo;
import com.dravalor.core.model.address.Ticket;

import java.util.ArrayList;

/**
 * In-memory copy of the session's billing addresses (cards) and shipping addresses (items), plus
 * alias and id summaries of each. Their default ids live in LocalDatabase config 3 (billing) and 4
 * (shipping).
 */
public class SessionCache {

    public static ArrayList<Ticket> itemSummaries = new ArrayList<Ticket>();
    public static ArrayList<Ticket> cardSummaries = new ArrayList<Ticket>();
    public static ArrayList<BillingAddress> cards = new ArrayList<BillingAddress>();
    public static ArrayList<BillingAddress2> items = new ArrayList<BillingAddress2>();

    public static String name;
    public static ClientInfo info;

    private static BillingAddress toCardRecord(AddressMessage address) {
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

    private static BillingAddress2 toItemRecord(ShippingAddress2 address) {
        BillingAddress2 c = new BillingAddress2();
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
     * Assigns new lists rather than clearing them, so a list fetched earlier keeps its old
     * entries. Summaries and name are not touched here.
     */
    public static void reset() {
        info = null;
        cards = new ArrayList<BillingAddress>();
        items = new ArrayList<BillingAddress2>();
    }

    public static void removeCard(long id) {
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).id == id) {
                cards.remove(cards.get(i));
            }
        }
    }

    public static void addCard(BillingAddress c) {
        cards.add(c);
    }

    public static void addItem(BillingAddress2 i) {
        items.add(i);
    }

    /**
     * Replaces the billing list. Config 3 is set to the first address only while it is still 0, so
     * an earlier choice is kept here even if it is absent from the new list; refreshCardSummaries
     * handles that case.
     */
    public static void loadCards(AddressListMessage list) {
        cards = new ArrayList<BillingAddress>();
        for (int i = 0; i < list.getAddresses().size(); i++) {
            AddressMessage card = (AddressMessage) list.getAddresses().elementAt(i);

            BillingAddress c = toCardRecord(card);
            cards.add(c);
        }

        // config 3 holds the default billing address id
        if (list.getAddresses().size() > 0 && LocalDatabase.getConfig(3) == 0) {
            LocalDatabase.setConfig(3, toCardRecord((AddressMessage) list.getAddresses().get(0)).id);
        }

    }

    public static void setInfo(ContactInfo info2) {
        info = toInfo(info2);
    }

    /**
     * Same as loadCards, for shipping addresses and config 4.
     */
    public static void loadItems(ShippingMessage list) {
        items = new ArrayList<BillingAddress2>();
        for (int i = 0; i < list.getShippingEntries().size(); i++) {
            ShippingAddress2 card = (ShippingAddress2) list.getShippingEntries().elementAt(i);

            BillingAddress2 c = toItemRecord(card);
            items.add(c);
        }

        // config 4 holds the default shipping address id
        if (list.getShippingEntries().size() > 0 && LocalDatabase.getConfig(4) == 0) {
            LocalDatabase.setConfig(4, toItemRecord((ShippingAddress2) list.getShippingEntries().get(0)).id);
        }
    }

    private static ClientInfo toInfo(ContactInfo list) {
        ClientInfo c = new ClientInfo();

        c.id = list.getContactId();
        c.country = list.getCountry();
        c.email = list.getEmailAddress();
        c.firstName = list.getFirstName();
        c.lastName = list.getLastName();

        return c;
    }

    /**
     * Points config 3 at the first card when it is unset or names a card no longer in the list;
     * with no cards the config is left alone. Summaries are rebuilt in list order.
     */
    public static void refreshCardSummaries() {
        if(cards.size()>0){
            long defaultId = LocalDatabase.getConfig(3);
            BillingAddress card = findCard(defaultId);

            if(defaultId == 0 || card == null){
                LocalDatabase.setConfig(3, cards.get(0).id);
            }
        }

        cardSummaries = new ArrayList<Ticket>();
        for (BillingAddress card : cards) {
            Ticket cs = new Ticket();
            cs.alias = card.alias;
            cs.id = card.id;
            cardSummaries.add(cs);
        }
    }

    public static void verifyCard(BillingAddress value) {
        for (BillingAddress ca : cards) {
            if (ca.id == value.id) {
            }
        }
    }

    public static void verifyItem(BillingAddress2 value) {
        for (BillingAddress2 ot : items) {
            if (ot.id == value.id) {
            }
        }
    }

    public static void removeItem(long itemId) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).id == itemId) {
                items.remove(items.get(i));
            }
        }
    }

    public static BillingAddress2 findItem(long cardId) {
        for (BillingAddress2 checkCard : items) {
            if (checkCard.id == cardId) {
                return checkCard;
            }
        }
        return null;
    }

    /**
     * Same rule as refreshCardSummaries, for items and config 4.
     */
    public static void refreshItemSummaries() {
        if(items.size()>0){
            long defaultId = LocalDatabase.getConfig(4);
            BillingAddress2 item = findItem(defaultId);

            if(defaultId == 0 || item == null){
                LocalDatabase.setConfig(4, items.get(0).id);
            }
        }

        itemSummaries = new ArrayList<Ticket>();
        for (BillingAddress2 cart : items) {
            Ticket ti = new Ticket();
            ti.alias = cart.name;
            ti.id = cart.id;
            itemSummaries.add(ti);
        }
    }

    public static BillingAddress findCard(long cardId) {
        for (BillingAddress checkCard : cards) {
            if (checkCard.id == cardId) {
                return checkCard;
            }
        }
        return null;
    }

    /**
     * Searches the summaries from the last refreshCardSummaries, so cards added since are not
     * found.
     */
    public static Ticket findCardSummary(long cardId) {
        for (Ticket checkCard : cardSummaries) {
            if (checkCard.id == cardId) {
                return checkCard;
            }
        }
        return null;
    }



    public static Ticket findItemSummary(long itemId) {
        for (Ticket ot : itemSummaries) {
            if (ot.id == itemId) {
                return ot;
            }
        }
        return null;
    }
}
