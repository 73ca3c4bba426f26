/*
 * Holds a response with one required String status under field 1. parseFrom loops while tags are
 * above 0, stores tag 1 through the builder, calls inStream.b for any other tag, and then build
 * throws b.a.a.a.e if no tag 1 was read. The methods a and o each deal with that single field
 * only, as there are no nested parts.
 */
package com.dravalor.card;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public final class StatusResponse extends b.a.a.a.a_2 {

    private static final b.a.a.a.a.a.b_2 unknownTagHandler = b.a.a.a.a.a.a_2.a();
    private final String status;

    // Next field number of the stream; zero or less ends the message.
    static int readTag(b.a.a.a.a.a_2 inStream) throws IOException {
        return inStream.a();
    }

    /**
     * The check looks at the flag, not the value, so a status set to null passes it.
     */
    private StatusResponse(StatusResponseBuilder builder) {
        if (!StatusResponseBuilder.isStatusSet(builder)) {
            throw new b.a.a.a.e("Not all required fields were included (false = not included in message), " + " status:" + StatusResponseBuilder.isStatusSet(builder) + "");
        }
        status = StatusResponseBuilder.getStatus(builder);
    }

    StatusResponse(StatusResponseBuilder builder, StatusResponseBuilderTag marker) {
        this(builder);
    }

    static StatusResponse parseFrom(b.a.a.a.a.a_2 inStream) throws IOException {
        int tag = readTag(inStream);
        StatusResponseBuilder builder = newBuilder();
        for (; tag > 0; tag = readTag(inStream)) {
            if (!parseField(inStream, builder, tag)) {
                inStream.b();
            }
        }
        return builder.build();
    }

    public static StatusResponse parseFrom(byte[] data) throws IOException {
        return parseFrom(new b.a.a.a.a.a_2(data, unknownTagHandler));
    }

    public static StatusResponseBuilder newBuilder() {
        return new StatusResponseBuilder(null);
    }

    static boolean parseField(b.a.a.a.a.a_2 inStream, StatusResponseBuilder builder, int tag) throws IOException {
        switch (tag) {
            case 1: {
                // A repeated tag 1 overwrites the earlier value, so the last one read is kept.
                builder.setStatus(inStream.b(tag));
                return true;
            }
            default:
                return false;
        }
    }

    private int nestedMessagesSize() {
        return 0;
    }

    @Override
    public void a(b.a.a.a.c.a_2 out) throws UnsupportedEncodingException {
        out.a(1, status);
    }

    public String getStatus() {
        return status;
    }

    @Override
    public int o() {
        int size = 0;
        // Adds c_2.a(1, status) to nestedMessagesSize's 0, using the same field number that a
        // passes to out.a.
        size += b.a.a.a.c_2.a(1, status);
        size += nestedMessagesSize();
        return size;
    }

    public String toString() {
        String rv = "" + getClass().getName() + "(";
        // No flag is checked here, since the constructor already required status to be set.
        rv += "status = " + status + "   ";
        rv += ")";
        return rv;
    }
}
