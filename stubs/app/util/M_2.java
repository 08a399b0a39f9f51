package app.util;

/**
 * Hand-on for R8's outlined helpers gathered in app.util.M_2 (see NAMES.md); only the members the
 * built Java files call.
 */
public final class M_2 {
    private M_2() {
    }

    /** One step of a data class's hashCode: (h + Double.hashCode(d)) * m. */
    public static int a(double d, int h, int m) {
        return (h + Double.hashCode(d)) * m;
    }
}
