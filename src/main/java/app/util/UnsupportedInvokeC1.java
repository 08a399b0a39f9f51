package app.util;

public final class UnsupportedInvokeC1 implements O5.d_2 {

    public static final UnsupportedInvokeC1 INSTANCE = new UnsupportedInvokeC1();

    static {
        // Nested tags 1, 2 and 3, each keyed by the same annotation type.
        Class<n5.e_2> innerType = n5.e_2.class;
        Class<n5.e_2> secondType = n5.e_2.class;
        app.util.M_2.y(f3.e0_2.m(n5.e_2.class, f3.e0_2.o(f3.e0_2.m(secondType, f3.e0_2.o(f3.e0_2.m(innerType, new n5.a_2(1)), 2)), 3)));
    }

    // Always throws the error built from the value.
    @Override
    public final void a(Object value, Object target) {
        throw app.util.M_2.h(value);
    }
}
