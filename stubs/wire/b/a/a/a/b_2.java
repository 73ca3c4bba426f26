/* Stand-in for the wire runtime (see a_2): an immutable byte string, for bytes fields. */
package b.a.a.a;

import java.util.Arrays;

public final class b_2 {

    private final byte[] bytes;

    public b_2(byte[] bytes) {
        this.bytes = bytes == null ? new byte[0] : bytes.clone();
    }

    public byte[] getImage() {
        return bytes.clone();
    }

    public boolean equals(Object other) {
        return other instanceof b_2 && Arrays.equals(bytes, ((b_2) other).bytes);
    }

    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    public String toString() {
        return "bytes[" + bytes.length + "]";
    }
}
