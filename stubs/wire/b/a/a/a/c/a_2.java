/* Stand-in for the wire runtime (see b.a.a.a.a_2): writes fields with protobuf's CodedOutputStream. */
package b.a.a.a.c;

import b.a.a.a.b_2;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Vector;

public class a_2 {

    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final CodedOutputStream out = CodedOutputStream.newInstance(bytes);

    public void a(int field, String value) {
        try {
            out.writeString(field, value == null ? "" : value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void a(int field, long value) {
        try {
            out.writeInt64(field, value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void a(int field, int value) {
        try {
            out.writeInt32(field, value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void a(int field, boolean value) {
        try {
            out.writeBool(field, value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void a(int field, b_2 value) {
        try {
            out.writeBytes(field, ByteString.copyFrom(value == null ? new byte[0] : value.getImage()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The header of a nested message field; the caller then writes the message itself. */
    public void b(int field, int size) {
        try {
            out.writeTag(field, 2);
            out.writeUInt32NoTag(size);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A repeated field; listType 8 is nested messages, the only kind the messages use. */
    public void a(int field, int listType, Vector list) throws java.io.UnsupportedEncodingException {
        for (int i = 0; i < list.size(); i++) {
            b.a.a.a.a_2 message = (b.a.a.a.a_2) list.elementAt(i);
            b(field, message.o());
            message.a(this);
        }
    }

    public byte[] toByteArray() {
        try {
            out.flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }
}
