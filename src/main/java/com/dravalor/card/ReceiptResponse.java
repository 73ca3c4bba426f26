/*
 * Holds a response with a required int status (field 1) and an optional nested ReceiptDetail
 * (field 2) and CardListMessage (field 3). parseFrom reads tags until one is 0 or less, hands each
 * to parseField and calls inStream.b for any it does not handle, then build throws if status was
 * never seen. Nested fields arrive as byte arrays, each parsed into its own builder over a new
 * stream. In a, status is passed to out.a with no check, and each present nested part goes to
 * out.b with its o value before its own a runs; o totals matching terms.
 */
package com.dravalor.card;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Vector;

public final class ReceiptResponse extends b.a.a.a.a_2 {

    private static final b.a.a.a.a.a.b_2 unknownTagHandler = b.a.a.a.a.a.a_2.a();
    private final int status;
    private final boolean hasReceipt;
    private final ReceiptDetail receipt;
    private final boolean hasCardList;
    private final CardListMessage cardList;

    // Next field number of the stream; zero or less ends the message.
    static int readTag(b.a.a.a.a.a_2 inStream) throws IOException {
        return inStream.a();
    }

    /**
     * Throws b.a.a.a.e when status was never set, so parsing fails on data without field 1;
     * receipt and cardList may stay null with their flags false.
     */
    private ReceiptResponse(ReceiptResponseBuilder builder) {
        if (!ReceiptResponseBuilder.isStatusSet(builder)) {
            throw new b.a.a.a.e("Not all required fields were included (false = not included in message), " + " status:" + ReceiptResponseBuilder.isStatusSet(builder) + "");
        }
        status = ReceiptResponseBuilder.getStatus(builder);
        receipt = ReceiptResponseBuilder.getReceipt(builder);
        hasReceipt = ReceiptResponseBuilder.isReceiptSet(builder);
        cardList = ReceiptResponseBuilder.getCardList(builder);
        hasCardList = ReceiptResponseBuilder.isCardListSet(builder);
    }

    ReceiptResponse(ReceiptResponseBuilder builder, ReceiptResponseBuilderTag marker) {
        this(builder);
    }

    /**
     * The first tag is read before the builder exists; if it is 0 or less, the loop never runs and
     * build throws because status is missing.
     */
    static ReceiptResponse parseFrom(b.a.a.a.a.a_2 inStream) throws IOException {
        int tag = readTag(inStream);
        ReceiptResponseBuilder builder = newBuilder();
        for (; tag > 0; tag = readTag(inStream)) {
            if (!parseField(inStream, builder, tag)) {
                inStream.b();
            }
        }
        return builder.build();
    }

    public static ReceiptResponse parseFrom(byte[] data) throws IOException {
        return parseFrom(new b.a.a.a.a.a_2(data, unknownTagHandler));
    }

    public static ReceiptResponseBuilder newBuilder() {
        return new ReceiptResponseBuilder(null);
    }

    /**
     * Tag 1 takes an int from inStream.a(tag); tags 2 and 3 take a Vector of byte arrays and build
     * one nested message per array; any other tag returns false.
     */
    static boolean parseField(b.a.a.a.a.a_2 inStream, ReceiptResponseBuilder builder, int tag) throws IOException {
        switch (tag) {
            case 1: {
                builder.setStatus(inStream.a(tag));
                return true;
            }
            case 2: {
                Vector bytesVector = inStream.f(tag);
                for (int i = 0; i < bytesVector.size(); i++) {
                    byte[] byteArray = (byte[]) bytesVector.elementAt(i);
                    ReceiptDetailBuilder subBuilder = ReceiptDetail.newBuilder();
                    b.a.a.a.a.a_2 inStreamByte = new b.a.a.a.a.a_2(byteArray, unknownTagHandler);
                    boolean morefields = true;
                    while (morefields) {
                        morefields = ReceiptDetail.parseField(inStreamByte, subBuilder, readTag(inStreamByte));
                    }
                    // setReceipt replaces any earlier value, so if several arrays arrive for tag
                    // 2, only the last ReceiptDetail parsed is kept.
                    builder.setReceipt(subBuilder.build());
                }
                return true;
            }
            case 3: {
                Vector bytesVector = inStream.f(tag);
                for (int i = 0; i < bytesVector.size(); i++) {
                    byte[] byteArray = (byte[]) bytesVector.elementAt(i);
                    CardListBuilder subBuilder = CardListMessage.newBuilder();
                    b.a.a.a.a.a_2 inStreamByte = new b.a.a.a.a.a_2(byteArray, unknownTagHandler);
                    boolean morefields = true;
                    while (morefields) {
                        morefields = CardListMessage.parseField(inStreamByte, subBuilder, readTag(inStreamByte));
                    }
                    // As with field 2, the last CardListMessage parsed wins.
                    builder.setCardList(subBuilder.build());
                }
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Adds c_2.b(number, o()) for each present nested part; for a receipt whose o() is 10 and no
     * card list, the result is c_2.b(2, 10).
     */
    private int nestedMessagesSize() {
        int size = 0;
        if (hasReceipt) {
            size += b.a.a.a.c_2.b(2, receipt.o());
        }
        if (hasCardList) {
            size += b.a.a.a.c_2.b(3, cardList.o());
        }
        return size;
    }

    @Override
    public void a(b.a.a.a.c.a_2 out) throws UnsupportedEncodingException {
        // status has no flag and is passed every time, matching the unconditional c_2.a(1, status)
        // in o.
        out.a(1, status);
        if (hasReceipt) {
            // The receipt's o value goes to out.b before receipt.a runs, mirroring c_2.b(2,
            // receipt.o()) in nestedMessagesSize.
            out.b(2, receipt.o());
            receipt.a(out);
        }
        if (hasCardList) {
            out.b(3, cardList.o());
            cardList.a(out);
        }
    }

    public int getStatus() {
        return status;
    }

    public ReceiptDetail getReceipt() {
        return receipt;
    }

    public CardListMessage getCardList() {
        return cardList;
    }

    @Override
    public int o() {
        int size = 0;
        size += b.a.a.a.c_2.a(1, status);
        size += nestedMessagesSize();
        return size;
    }

    public String toString() {
        String rv = "" + getClass().getName() + "(";
        rv += "status = " + status + "   ";
        if (hasReceipt) {
            rv += "receipt = " + receipt + "   ";
        }
        if (hasCardList) {
            rv += "cardList = " + cardList + "   ";
        }
        rv += ")";
        return rv;
    }
}
