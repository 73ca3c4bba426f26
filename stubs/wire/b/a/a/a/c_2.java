/* Stand-in for the wire runtime (see a_2): the encoded size of one field, tag included. */
package b.a.a.a;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import java.util.Vector;

public final class c_2 {

    private c_2() {
    }

    public static int a(int field, String value) {
        return CodedOutputStream.computeStringSize(field, value == null ? "" : value);
    }

    public static int a(int field, long value) {
        return CodedOutputStream.computeInt64Size(field, value);
    }

    public static int a(int field, int value) {
        return CodedOutputStream.computeInt32Size(field, value);
    }

    public static int a(int field, boolean value) {
        return CodedOutputStream.computeBoolSize(field, value);
    }

    public static int a(int field, b_2 value) {
        return CodedOutputStream.computeBytesSize(field, ByteString.copyFrom(value == null ? new byte[0] : value.getImage()));
    }

    /** A nested message field whose body is size bytes long. */
    public static int b(int field, int size) {
        return CodedOutputStream.computeTagSize(field) + CodedOutputStream.computeUInt32SizeNoTag(size) + size;
    }

    /** A repeated field; listType 8 is nested messages, the only kind the messages use. */
    public static int a(int field, int listType, Vector list) {
        int size = 0;
        for (int i = 0; i < list.size(); i++) {
            size += b(field, ((a_2) list.elementAt(i)).o());
        }
        return size;
    }
}
