/* Stand-in for the wire runtime (see a_2): a required field was not set. */
package b.a.a.a;

public class e extends RuntimeException {

    public e(String message) {
        super(message);
    }
}
