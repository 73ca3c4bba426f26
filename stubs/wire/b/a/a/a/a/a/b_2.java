/* Stand-in for the wire runtime (see b.a.a.a.a_2): told of each field the reader skips. */
package b.a.a.a.a.a;

public interface b_2 {

    void a(int fieldNumber, int wireType);
}
