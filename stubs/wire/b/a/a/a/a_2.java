/*
 * Stand-in for the wire runtime the card messages were built against (outside code that can't be
 * had): the base of every message. The encoding itself is protobuf's, see c/a_2 and a/a_2.
 */
package b.a.a.a;

import java.io.UnsupportedEncodingException;

public abstract class a_2 {

    /** Writes every present field, in field order, without an outer tag or length. */
    public abstract void a(b.a.a.a.c.a_2 out) throws UnsupportedEncodingException;

    /** Size in bytes of exactly what a(out) writes. */
    public abstract int o();

    /** The message's bytes, as parseFrom(byte[]) reads them. */
    public byte[] toByteArray() {
        b.a.a.a.c.a_2 out = new b.a.a.a.c.a_2();
        try {
            a(out);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
