package app.util;

/**
 * Stateless singleton reached through INSTANCE; a() never completes normally.
 */
public final class UnsupportedInvokeA1 implements O5.d_2 {

    public static final UnsupportedInvokeA1 INSTANCE = new UnsupportedInvokeA1();

    static {
        // Single tag 1 keyed by the annotation type.
        app.util.M_2.y(f3.e0_2.m(n5.e_2.class, new n5.a_2(1)));
    }

    // Always throws the error built from the value.
    @Override
    public final void a(Object value, Object target) {
        throw app.util.M_2.h(value);
    }
}
