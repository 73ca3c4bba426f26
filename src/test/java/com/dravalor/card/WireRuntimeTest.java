/*
 * Checks the generated message classes against the protobuf wire format: nested and repeated
 * messages are built, encoded with toByteArray, parsed back with parseFrom and re-encoded byte for
 * byte. Other tests pin the exact bytes written for optional string fields once set. They require
 * that building or parsing a message without its required field throws. They also require that
 * fields with unknown numbers are skipped whatever their wire type.
 */
package com.dravalor.card;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import org.junit.Test;

public class WireRuntimeTest {

    /**
     * Builds a receipt with fixed text fields, so each test varies only the id and the HTML body.
     */
    private static ReceiptDetail receipt(long id, String html) {
        return ReceiptDetail.newBuilder().setReceiptId(id).setPreview1("Shop").setPreview2("Coffee")
                .setHtmlContent(html).setStatus("SUCCESS").setAmount("12.50").build();
    }

    @Test
    public void nestedAndRepeatedFieldsRoundTrip() throws Exception {
        UserProfile profile = UserProfile.newBuilder()
                .setReceiptList(ReceiptList.newBuilder().addReceipt(receipt(1, "<p>one</p>"))
                        .addReceipt(receipt(-2, "<p>zwei \u00e9</p>")).build())
                .setPassword(StatusResponse3.newBuilder().setStatus("VALIDATED").build())
                .build();
        byte[] bytes = profile.toByteArray();
        assertEquals(profile.o(), bytes.length);

        UserProfile parsed = UserProfile.parseFrom(bytes);
        assertEquals(2, parsed.getReceiptList().getReceipts().size());
        ReceiptDetail second = (ReceiptDetail) parsed.getReceiptList().getReceipts().elementAt(1);
        assertEquals(-2, second.getReceiptId());
        assertEquals("<p>zwei \u00e9</p>", second.getHtmlContent());
        assertEquals("VALIDATED", parsed.getPassword().getStatus());
        // Re-encoding the parsed message must give the same bytes, so both the field order and the
        // order of the repeated list are kept.
        assertArrayEquals(bytes, parsed.toByteArray());
    }

    @Test
    public void optionalPhoneNumberAndLibKeyAreWrittenOnceSet() throws Exception {
        byte[] contact = Contact.newBuilder().setFirstName("Ann").setLastName("Lee").setCountry("ZA")
                .setEmailAddress("a@b.c").setPhoneNumber("0821").build().toByteArray();
        // The last six bytes are tag 0x2a (field 5, length-delimited, since 5 << 3 | 2 = 42),
        // length 4 and the four digits, so a set phone number is written last.
        assertArrayEquals(new byte[] {0x2a, 4, '0', '8', '2', '1'}, Arrays.copyOfRange(contact, contact.length - 6, contact.length));
        byte[] device = DeviceInfoMessage.newBuilder().setOs("a").setOsVersion("1").setNode("n").setAppVersion("2")
                .setLibKey("k").build().toByteArray();
        // Likewise 0x32 is field 6, length-delimited (6 << 3 | 2 = 50), followed by length 1 and
        // the key.
        assertArrayEquals(new byte[] {0x32, 1, 'k'}, Arrays.copyOfRange(device, device.length - 3, device.length));
    }

    @Test
    public void missingRequiredFieldThrows() throws Exception {
        try {
            StatusResponse4.newBuilder().setDataId(3).build();
            fail("status is required");
        } catch (b.a.a.a.e expected) {
        }
        // a body without the required field fails the same way when parsed
        try {
            // The bytes 0x10 0x03 are field 2 as a varint holding 3, and nothing else.
            StatusResponse4.parseFrom(new byte[] {0x10, 0x03});
            fail("status is required");
        } catch (b.a.a.a.e expected) {
        }
    }

    @Test
    public void parseFromSkipsFieldsItDoesNotKnow() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Each tag is the varint of 111 << 3 | wire type: 888 gives 0xf8 0x06, 890 for
        // length-delimited gives 0xfa 0x06, and 893 for fixed32 gives 0xfd 0x06.
        bytes.write(new byte[] {(byte) 0xf8, 0x06, 0x05});                 // field 111, varint
        bytes.write(new byte[] {(byte) 0xfa, 0x06, 0x02, 0x41, 0x42});     // field 111, length-delimited
        bytes.write(new byte[] {(byte) 0xfd, 0x06, 1, 2, 3, 4});           // field 111, fixed32
        // The known fields come after the unknown ones, so parsing must resume at the right byte
        // after each skip; 300 needs a two-byte varint.
        bytes.write(StatusResponse4.newBuilder().setStatus(-1).setDataId(300).build().toByteArray());
        StatusResponse4 parsed = StatusResponse4.parseFrom(bytes.toByteArray());
        assertEquals(-1, parsed.getStatus());
        assertEquals(300, parsed.getDataId());
        // Field 5 arriving as a varint with value 1 must leave the parsed profile without a
        // password.
        assertFalse(UserProfile.parseFrom(new byte[] {0x28, 0x01}).hasPassword());
    }
}
