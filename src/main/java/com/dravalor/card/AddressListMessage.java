/*
 * Holds a Vector of AddressMessage entries under field number 1, the same Vector object the
 * builder filled. parseField turns each byte array that inStream.f returns for tag 1 into one
 * AddressMessage and appends it in arrival order. The methods a and o both pass the whole Vector
 * with field number 1 and the value 8 to library calls.
 */
package com.dravalor.card;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Vector;

public final class AddressListMessage extends b.a.a.a.a_2 {

    private static final b.a.a.a.a.a.b_2 unknownTagHandler = b.a.a.a.a.a.a_2.a();
    private final Vector addresses;

    private AddressListMessage(AddressListBuilder builder) {
        addresses = AddressListBuilder.getAddresses(builder);
    }

    AddressListMessage(AddressListBuilder builder, AddressListBuilderTag marker) {
        this(builder);
    }

    // Next field number of the stream; zero or less ends the message.
    static int readTag(b.a.a.a.a.a_2 inStream) throws IOException {
        return inStream.a();
    }

    public static AddressListBuilder newBuilder() {
        return new AddressListBuilder(null);
    }

    /**
     * Returns false for any tag other than 1 so the caller can handle it; for tag 1 it returns
     * true after appending every entry, or none if the Vector is empty.
     */
    static boolean parseField(b.a.a.a.a.a_2 inStream, AddressListBuilder builder, int tag) throws IOException {
        switch (tag) {
            case 1: {
                Vector bytesVector = inStream.f(tag);
                for (int i = 0; i < bytesVector.size(); i++) {
                    byte[] byteArray = (byte[]) bytesVector.elementAt(i);
                    AddressBuilder subBuilder = AddressMessage.newBuilder();
                    b.a.a.a.a.a_2 inStreamByte = new b.a.a.a.a.a_2(byteArray, unknownTagHandler);
                    boolean morefields = true;
                    // Stops at the first tag AddressMessage.parseField returns false for, the 0
                    // end tag included, so fields after a tag it does not handle are not read into
                    // that entry.
                    while (morefields) {
                        morefields = AddressMessage.parseField(inStreamByte, subBuilder, readTag(inStreamByte));
                    }
                    builder.addAddress(subBuilder.build());
                }
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Uses the same field number and 8 that a passes to out.a; change both together.
     */
    private int computeAddressesSize() {
        int dataSize = 0;
        final int fieldNumber = 1;
        dataSize = b.a.a.a.c_2.a(fieldNumber, 8, addresses);
        return dataSize;
    }

    @Override
    public void a(b.a.a.a.c.a_2 out) throws UnsupportedEncodingException {
        out.a(1, 8, addresses);
    }

    public Vector getAddresses() {
        return addresses;
    }

    @Override
    public int o() {
        int size = 0;
        size += computeAddressesSize();
        return size;
    }

    public String toString() {
        String rv = "" + getClass().getName() + "(";
        rv += "billing = " + addresses + "   ";
        rv += ")";
        return rv;
    }
}
