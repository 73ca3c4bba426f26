/*
 * Stand-in for the wire runtime (see b.a.a.a.a_2): reads the fields of one message body with
 * protobuf's CodedInputStream.
 */
package b.a.a.a.a;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.WireFormat;
import java.io.IOException;
import java.util.Vector;

public class a_2 {

    private final CodedInputStream in;
    private final b.a.a.a.a.a.b_2 unknownFields;
    private int tag;
    private int pendingTag = -1;

    public a_2(byte[] data, b.a.a.a.a.a.b_2 unknownFields) {
        this.in = CodedInputStream.newInstance(data);
        this.unknownFields = unknownFields;
    }

    /** The next field number; 0 at the end of the body. */
    public int a() throws IOException {
        tag = pendingTag >= 0 ? pendingTag : in.readTag();
        pendingTag = -1;
        return WireFormat.getTagFieldNumber(tag);
    }

    /** Skips the value of the field a() returned last. */
    public void b() throws IOException {
        unknownFields.a(WireFormat.getTagFieldNumber(tag), WireFormat.getTagWireType(tag));
        in.skipField(tag);
    }

    public int a(int field) throws IOException {
        return in.readInt32();
    }

    public String b(int field) throws IOException {
        return in.readString();
    }

    public boolean c(int field) throws IOException {
        return in.readBool();
    }

    public long d(int field) throws IOException {
        return in.readInt64();
    }

    public b.a.a.a.b_2 e(int field) throws IOException {
        return new b.a.a.a.b_2(in.readByteArray());
    }

    /** The bodies of this nested field and of each occurrence of it that follows at once. */
    public Vector f(int field) throws IOException {
        Vector bodies = new Vector();
        int first = tag;
        bodies.addElement(in.readByteArray());
        int next = in.readTag();
        while (next == first) {
            bodies.addElement(in.readByteArray());
            next = in.readTag();
        }
        pendingTag = next;
        return bodies;
    }
}
