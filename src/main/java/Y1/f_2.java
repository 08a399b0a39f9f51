/*
 * Immutable pair of a string and an h value, set once in the constructor.
 */
package Y1;

public final class f_2 {
    public final String a;
    public final h b;

    public f_2(String a, h b) {
        this.a = a;
        this.b = b;
    }
}
