/*
 * Holds a value and copies each update into its g_2 state, setting that state's b flag.
 */
package Y1;

public final class i_2 {
    public final g_2 a;
    public Object b;

    public i_2() {
        a = new g_2(0);
    }

    public final void a(Object newValue) {
        b = newValue;
        g_2 state = a;
        state.d = newValue;
        state.b = true;
    }
}
