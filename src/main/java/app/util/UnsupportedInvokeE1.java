package app.util;

/**
 * Stateless singleton reached through INSTANCE. a() ignores target and never returns normally.
 */
public final class UnsupportedInvokeE1 implements O5.d_2 {

    public static final UnsupportedInvokeE1 INSTANCE = new UnsupportedInvokeE1();

    static {
        // Nested tags 1 and 2, each keyed by the same annotation type.
        Class<n5.e_2> innerType = n5.e_2.class;
        // Runs once, when the class is first initialized.
        app.util.M_2.y(f3.e0_2.m(n5.e_2.class, f3.e0_2.o(f3.e0_2.m(innerType, new n5.a_2(1)), 2)));
    }

    // Always throws the error built from the value.
    @Override
    public final void a(Object value, Object target) {
        throw app.util.M_2.h(value);
    }
}
