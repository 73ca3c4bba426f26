/* Stand-in for the wire runtime (see b.a.a.a.a_2): the default skipped-field handler, which ignores them. */
package b.a.a.a.a.a;

public final class a_2 implements b_2 {

    private static final a_2 INSTANCE = new a_2();

    public static b_2 a() {
        return INSTANCE;
    }

    public void a(int fieldNumber, int wireType) {
    }
}
