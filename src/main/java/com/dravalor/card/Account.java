/*
 * Holds an account record with three optional fields: a name string and two nested alias messages,
 * each paired with a flag telling whether it was set. AccountBuilder collects the values, and
 * build() copies them into the final fields. parseField fills a builder from one field, decoding
 * each nested alias from its own byte array. a() writes only the flagged fields, in field order 1,
 * 2, 3, and o() adds one term for each field a() writes.
 */
package com.dravalor.card;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Vector;

public final class Account extends b.a.a.a.a_2 {
    /**
     * Static, so every nested input that parseField creates shares this one handler object.
     */
    private static b.a.a.a.a.a.b_2 unknownTagHandler = b.a.a.a.a.a.a_2.a();
    private final String firstLastName;
    private final boolean hasFirstLastName;
    private final BillingAliasListMessage billingAlias;
    private final boolean hasBillingAlias;
    private final ShippingAliasMessage shippingAlias;
    private final boolean hasShippingAlias;

    /**
     * Reads the builder through its static package accessors. The builder is left untouched, so
     * later builds see its current values.
     */
    private Account(AccountBuilder builder) {
        this.firstLastName = AccountBuilder.getFirstLastName(builder);
        this.hasFirstLastName = AccountBuilder.isFirstLastNameSet(builder);
        this.billingAlias = AccountBuilder.getBillingAlias(builder);
        this.hasBillingAlias = AccountBuilder.isBillingAliasSet(builder);
        this.shippingAlias = AccountBuilder.getShippingAlias(builder);
        this.hasShippingAlias = AccountBuilder.isShippingAliasSet(builder);
    }

    Account(AccountBuilder builder, AccountSentinel sentinel) {
        this(builder);
    }

    static int readTag(b.a.a.a.a.a_2 input) throws IOException {
        return input.a();
    }

    public static AccountBuilder newBuilder() {
        return new AccountBuilder(null);
    }

    /**
     * Returns true for field numbers 1, 2 and 3 once the field is consumed, and false for any
     * other number, including zero. The nested loops here and in UserProfile stop on false.
     */
    static boolean parseField(
            b.a.a.a.a.a_2 input,
            AccountBuilder builder,
            int fieldNumber) throws IOException {
        switch (fieldNumber) {
        case 1:
            builder.setFirstLastName(input.b(fieldNumber));
            return true;
        case 2: {
            // Each element of the Vector is cast to byte[] and parsed into its own alias message.
            // Each setBillingAlias call replaces the previous value, so when several elements
            // arrive the last one is kept. An empty Vector leaves the field unset but still
            // returns true.
            Vector elements = input.f(2);
            for (int index = 0; index < elements.size(); index++) {
                byte[] bytes = (byte[]) elements.elementAt(index);
                BillingAliasListBuilder aliasBuilder = BillingAliasListMessage.newBuilder();
                // A separate input over just these bytes keeps the nested fields apart from the
                // outer stream. The loop stops at the first tag that the nested parseField does
                // not handle.
                b.a.a.a.a.a_2 subInput = new b.a.a.a.a.a_2(bytes, unknownTagHandler);
                // Read fields until the nested message reports no more.
                for (boolean more = true; more; more = BillingAliasListMessage.parseField(subInput, aliasBuilder, readTag(subInput))) {}

                builder.setBillingAlias(aliasBuilder.build());
            }
            return true;
        }
        case 3: {
            // Same pattern for the shipping alias, and again the last element wins.
            Vector elements = input.f(3);
            for (int index = 0; index < elements.size(); index++) {
                byte[] bytes = (byte[]) elements.elementAt(index);
                ShippingAliasMessageBuilder aliasBuilder = ShippingAliasMessage.newBuilder();
                b.a.a.a.a.a_2 subInput = new b.a.a.a.a.a_2(bytes, unknownTagHandler);
                for (boolean more = true; more; more = ShippingAliasMessage.parseField(subInput, aliasBuilder, readTag(subInput))) {}

                builder.setShippingAlias(aliasBuilder.build());
            }
            return true;
        }
        default:
            return false;
        }
    }

    /**
     * Adds one c_2.b term for each flagged nested message, built from that message's o(). The name
     * term is added in o() itself.
     */
    private int nestedMessagesSize() {
        int currentSize = 0;
        if (this.hasBillingAlias) {
            currentSize += b.a.a.a.c_2.b(2, this.billingAlias.o());
        }

        if (this.hasShippingAlias) {
            currentSize += b.a.a.a.c_2.b(3, this.shippingAlias.o());
        }

        return currentSize;
    }

    /**
     * For each nested message, output.b receives its field number and its o() before the message's
     * own a() runs. Changing what o() counts therefore changes what is written ahead of those
     * fields.
     */
    @Override
    public void a(b.a.a.a.c.a_2 output) throws UnsupportedEncodingException {
        if (this.hasFirstLastName) {
            output.a(1, this.firstLastName);
        }

        if (this.hasBillingAlias) {
            output.b(2, this.billingAlias.o());
            this.billingAlias.a(output);
        }

        if (this.hasShippingAlias) {
            output.b(3, this.shippingAlias.o());
            this.shippingAlias.a(output);
        }
    }

    /**
     * Null unless the name was set; hasFirstLastName() tells whether it was.
     */
    public String getFirstLastName() {
        return this.firstLastName;
    }

    public boolean hasFirstLastName() {
        return this.hasFirstLastName;
    }

    public BillingAliasListMessage getBillingAlias() {
        return this.billingAlias;
    }

    public ShippingAliasMessage getShippingAlias() {
        return this.shippingAlias;
    }

    /**
     * An Account with nothing set returns 0.
     */
    @Override
    public int o() {
        int currentSize = 0;
        if (this.hasFirstLastName) {
            currentSize += b.a.a.a.c_2.a(1, this.firstLastName);
        }

        currentSize += this.nestedMessagesSize();
        return currentSize;
    }

    /**
     * Only set fields appear, each followed by three spaces. An empty Account prints as
     * "com.dravalor.card.Account()".
     */
    public String toString() {
        String output = "";
        output = output + getClass().getName() + "(";
        if (this.hasFirstLastName) {
            output = output + "firstLastName = " + this.firstLastName + "   ";
        }

        if (this.hasBillingAlias) {
            output = output + "billingAlias = " + this.billingAlias + "   ";
        }

        if (this.hasShippingAlias) {
            output = output + "shippingAlias = " + this.shippingAlias + "   ";
        }

        output = output + ")";
        return output;
    }
}
