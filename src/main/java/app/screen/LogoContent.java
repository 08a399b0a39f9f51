package app.screen;

import N0.S_2;

import Y.l4;

import b0.m0_2;

import n6.F_2;

import app.ui4.c5_2;

import z.H0_2;
import z.I_2;

/**
 * Kind 0 draws the logo image in a centred box. Any other kind calls l4.a in the same box.
 */
public final class LogoContent implements E6.n_2 {
    public static final LogoContent logoContent = new LogoContent(0);
    public static final LogoContent logoLayout = new LogoContent(1);
    public final int kind;

    public LogoContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (this.kind) {
            case 0: {
                b0.m_2 composer = (b0.m_2) a;
                // The body is skipped through W() only when bits 0-1 of b equal 2 and F() returns
                // true. Any other mask runs the full body.
                if ((((Number) b).intValue() & 3) == 2) {
                    b0.r_2 composerImpl = (b0.r_2) composer;
                    if (composerImpl.F()) {
                        composerImpl.W();
                        return F_2.a;
                    }
                }
                I_2 center = H0_2.c;
                S_2 boxMeasurePolicy = z.q_2.d(p0.c_2.k, false);
                b0.r_2 composerImpl2 = (b0.r_2) composer;
                int paddingHorizontal = Long.hashCode(composerImpl2.T);
                m0_2 composeLocals = composerImpl2.m();
                p0.r_2 modifier = p0.a_2.c(composer, center);
                P0.g_2.a.getClass();
                P0.e_2 setNodeFactory = P0.f_2.b;
                composerImpl2.g0();
                // When S is set, the node comes from setNodeFactory. Otherwise q0() runs instead.
                if (composerImpl2.S) {
                    composerImpl2.l(setNodeFactory);
                } else {
                    composerImpl2.q0();
                }
                // These setters must run after the node is created or reused and before q(true)
                // closes it.
                b0.s_2.z(P0.f_2.f, composer, boxMeasurePolicy);
                b0.s_2.z(P0.f_2.e, composer, composeLocals);
                b0.s_2.p(composer, paddingHorizontal, P0.f_2.g);
                b0.s_2.v(composer, P0.f_2.h);
                b0.s_2.z(P0.f_2.d, composer, modifier);
                // The image is sized with a 0.7f fraction of the centred box.
                t.n_2.c(c5_2.a(composer, 2131165271), "Plankmere Logo", H0_2.d(p0.o_2.a, 0.7f), null, null, 0.0f, composer, 440, 120);
                // This closes the node opened by g0(). The early return above happens before g0(),
                // so it needs no matching close.
                composerImpl2.q(true);
                return F_2.a;
            }
            default: {
                b0.m_2 composer2 = (b0.m_2) a;
                if ((((Number) b).intValue() & 3) == 2) {
                    b0.r_2 composerImpl3 = (b0.r_2) composer2;
                    if (composerImpl3.F()) {
                        composerImpl3.W();
                        return F_2.a;
                    }
                }
                I_2 center2 = H0_2.c;
                S_2 boxMeasurePolicy2 = z.q_2.d(p0.c_2.k, false);
                b0.r_2 composerImpl4 = (b0.r_2) composer2;
                int paddingHorizontal2 = Long.hashCode(composerImpl4.T);
                m0_2 composeLocals2 = composerImpl4.m();
                p0.r_2 modifier2 = p0.a_2.c(composer2, center2);
                P0.g_2.a.getClass();
                P0.e_2 setNodeFactory2 = P0.f_2.b;
                composerImpl4.g0();
                if (composerImpl4.S) {
                    composerImpl4.l(setNodeFactory2);
                } else {
                    composerImpl4.q0();
                }
                b0.s_2.z(P0.f_2.f, composer2, boxMeasurePolicy2);
                b0.s_2.z(P0.f_2.e, composer2, composeLocals2);
                b0.s_2.p(composer2, paddingHorizontal2, P0.f_2.g);
                b0.s_2.v(composer2, P0.f_2.h);
                b0.s_2.z(P0.f_2.d, composer2, modifier2);
                l4.a(null, 0L, 0.0f, 0L, 0, 0.0f, composer2, 0, 63);
                composerImpl4.q(true);
                return F_2.a;
            }
        }
    }
}
