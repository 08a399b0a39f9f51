/*
 * Renders content that calls v6_2.j with the stored state, chosen by variant. Variants 0 and 1
 * first emit a layout node with a full-width modifier and place the v6_2.j call inside it. Variant
 * 2 and all others call v6_2.j directly with no wrapper. Every branch returns F_2.a and does its
 * work only when the skip test fails.
 */
package app.ui;

import N0.S_2;
import Y.v6_2;
import Y.x6_2;
import Y.y6_2;
import b0.m0_2;
import n6.F_2;
import z.H0_2;

public final class ScaffoldContent implements E6.n_2 {

    public ScaffoldContent(y6_2 state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerRef, Object changedBits) {
        switch (variant) {
            case 0: {
                b0.m_2 composer = (b0.m_2) composerRef;
                int dirty = ((Number) changedBits).intValue();
                // The body runs unless the low two bits of changedBits equal 2 and F() also
                // returns true, in which case only W() is called. For example, changedBits 0 gives
                // 0 & 3 = 0, so the body always runs, while changedBits 6 gives 6 & 3 = 2 and
                // leaves the choice to F().
                if ((dirty & 3) != 2 || !((b0.r_2) composer).F()) {
                    // Full-width box node holding the picker
                    p0.r_2 fillModifier = H0_2.d(p0.o_2.a, 1.0F);
                    S_2 measurePolicy = z.q_2.d(p0.c_2.k, false);
                    // Long.hashCode folds the 64-bit T into an int as (int)(T ^ (T >>> 32)), so a
                    // T of 0x100000002 gives 3.
                    int compositeKeyHash = Long.hashCode(((b0.r_2) composer).T);
                    m0_2 localMap = ((b0.r_2) composer).m();
                    p0.r_2 materializedModifier = p0.a_2.c(composer, fillModifier);
                    P0.g_2.a.getClass();

                    P0.e_2 constructor = P0.f_2.b;
                    ((b0.r_2) composer).g0();

                    // g0() above opens the sequence that q(true) closes. In between, the S flag
                    // chooses l(constructor) or q0(), then the five b0.s_2 calls run, and the
                    // v6_2.j call comes last before the close.
                    if (((b0.r_2) composer).S) {
                        ((b0.r_2) composer).l(constructor);
                    } else
                        ((b0.r_2) composer).q0();

                    // The values computed above go in a fixed order: measure policy, local map,
                    // key hash, then h, then the materialized modifier.
                    b0.s_2.z(P0.f_2.f, composer, measurePolicy);
                    b0.s_2.z(P0.f_2.e, composer, localMap);
                    b0.s_2.p(composer, compositeKeyHash, P0.f_2.g);
                    b0.s_2.v(composer, P0.f_2.h);
                    b0.s_2.z(P0.f_2.d, composer, materializedModifier);
                    v6_2.j(state, null, null, 0, composer, 0);

                    ((b0.r_2) composer).q(true);
                } else {
                    ((b0.r_2) composer).W();
                }

                return F_2.a;
            }

            case 1: {
                b0.m_2 composer = (b0.m_2) composerRef;
                int dirty = ((Number) changedBits).intValue();
                if ((dirty & 3) != 2 || !((b0.r_2) composer).F()) {
                    // Full-width box node holding the picker
                    p0.r_2 fillModifier = H0_2.d(p0.o_2.a, 1.0F);
                    S_2 measurePolicy = z.q_2.d(p0.c_2.k, false);
                    int compositeKeyHash = Long.hashCode(((b0.r_2) composer).T);
                    m0_2 localMap = ((b0.r_2) composer).m();
                    p0.r_2 materializedModifier = p0.a_2.c(composer, fillModifier);
                    P0.g_2.a.getClass();

                    P0.e_2 constructor = P0.f_2.b;
                    ((b0.r_2) composer).g0();

                    if (((b0.r_2) composer).S) {
                        ((b0.r_2) composer).l(constructor);
                    } else
                        ((b0.r_2) composer).q0();

                    b0.s_2.z(P0.f_2.f, composer, measurePolicy);
                    b0.s_2.z(P0.f_2.e, composer, localMap);
                    b0.s_2.p(composer, compositeKeyHash, P0.f_2.g);
                    b0.s_2.v(composer, P0.f_2.h);
                    b0.s_2.z(P0.f_2.d, composer, materializedModifier);
                    v6_2.j(state, null, null, 0, composer, 0);

                    ((b0.r_2) composer).q(true);
                } else {
                    ((b0.r_2) composer).W();
                }

                return F_2.a;
            }

            case 2: {
                b0.m_2 composer = (b0.m_2) composerRef;
                int dirty = ((Number) changedBits).intValue();
                if ((dirty & 3) != 2 || !((b0.r_2) composer).F()) {
                    // There is no wrapper node here, so the skip test and W() are the only other
                    // composer calls in this branch.
                    v6_2.j(state, null, null, 0, composer, 0);
                } else {
                    ((b0.r_2) composer).W();
                }

                return F_2.a;
            }

            default: {
                b0.m_2 composer = (b0.m_2) composerRef;
                int dirty = ((Number) changedBits).intValue();
                if ((dirty & 3) != 2 || !((b0.r_2) composer).F()) {
                    v6_2.j(state, null, null, 0, composer, 0);
                } else {
                    ((b0.r_2) composer).W();
                }

                return F_2.a;
            }
        }
    }

    public final x6_2 state;
    public final int variant;

}
