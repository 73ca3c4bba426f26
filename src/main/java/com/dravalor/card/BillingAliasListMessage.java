/*
 * Holds a Vector of AliasMapping entries under field number 1, the same Vector object the builder
 * filled. parseField rebuilds each entry from one byte array returned by inStream.f, while the
 * methods a and o hand the whole Vector to library calls with field number 1 and the value 8.
 * Unlike the response classes, it has no parseFrom, so a caller must feed tags to parseField
 * itself.
 */
package com.dravalor.card;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Vector;

public final class BillingAliasListMessage extends b.a.a.a.a_2 {

    private static final b.a.a.a.a.a.b_2 unknownTagHandler = b.a.a.a.a.a.a_2.a();
    private final Vector billingAliases;

    private BillingAliasListMessage(BillingAliasListBuilder builder) {
        billingAliases = BillingAliasListBuilder.getBillingAliases(builder);
    }

    BillingAliasListMessage(BillingAliasListBuilder builder, BillingAliasListBuilderTag marker) {
        this(builder);
    }

    // Next field number of the stream; zero or less ends the message.
    static int readTag(b.a.a.a.a.a_2 inStream) throws IOException {
        return inStream.a();
    }

    public static BillingAliasListBuilder newBuilder() {
        return new BillingAliasListBuilder(null);
    }

    /**
     * Each byte array becomes one AliasMapping through AliasMapping.parseField, which stops at the
     * first tag it returns false for. Entries are appended in arrival order.
     */
    static boolean parseField(b.a.a.a.a.a_2 inStream, BillingAliasListBuilder builder, int tag) throws IOException {
        switch (tag) {
            case 1: {
                Vector bytesVector = inStream.f(tag);
                for (int i = 0; i < bytesVector.size(); i++) {
                    byte[] byteArray = (byte[]) bytesVector.elementAt(i);
                    BillingAliasBuilder subBuilder = AliasMapping.newBuilder();
                    // The loop below reads only from this new stream over the entry's bytes and
                    // never from the outer inStream.
                    b.a.a.a.a.a_2 inStreamByte = new b.a.a.a.a.a_2(byteArray, unknownTagHandler);
                    boolean morefields = true;
                    while (morefields) {
                        morefields = AliasMapping.parseField(inStreamByte, subBuilder, readTag(inStreamByte));
                    }
                    builder.addBillingAlias(subBuilder.build());
                }
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Takes the same arguments a passes to out.a, field number 1, 8 and the whole Vector; changing
     * one means changing the other.
     */
    private int computeBillingAliasesSize() {
        int dataSize = 0;
        final int fieldNumber = 1;
        dataSize = b.a.a.a.c_2.a(fieldNumber, 8, billingAliases);
        return dataSize;
    }

    @Override
    public void a(b.a.a.a.c.a_2 out) throws UnsupportedEncodingException {
        // No flag guards this call, so an empty Vector is passed too.
        out.a(1, 8, billingAliases);
    }

    public Vector getBillingAliases() {
        return billingAliases;
    }

    @Override
    public int o() {
        int size = 0;
        size += computeBillingAliasesSize();
        return size;
    }

    public String toString() {
        String rv = "" + getClass().getName() + "(";
        // Vector's own toString prints the list by calling toString on each AliasMapping.
        rv += "billingAlias = " + billingAliases + "   ";
        rv += ")";
        return rv;
    }
}
