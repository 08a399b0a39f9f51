// StringContentLambda's cases other than 3 (the assignment type dialog's title, kept in
// StringContentLambda.java), with the file's imports, moved out of StringContentLambda.java as they
// stood.
package app.materials.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One class draws the text of many slots: an instance is fixed by the index and string given at
 * construction, and invoke picks a case by that index. A new slot needs its own case, or it falls
 * into default and draws the string unchanged.
 */
public final class StringContentLambda implements Function2 {
    /**
     * Read only by the switch and final, so one instance always draws the same form.
     */
    public final int index;
    /**
     * Cases 1, 23 and 25 wrap it in fixed words; the others pass it unchanged.
     */
    public final String text;

    /**
     * The string comes first and the index second, the reverse of the field order; the types
     * differ, so swapping them does not compile.
     */
    public StringContentLambda(String str, int i) {
        this.index = i;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each case has the same guard; only what it draws differs.
        switch (this.index) {
            case 0:
                b0.m_2 composer = (b0.m_2) obj;
                b0.r_2 composerImpl;
                // The guard holds only when the low two bits of obj2 are exactly 2, for example 2
                // or 6, but not 3 or 0. Because && stops early, the cast to b0.r_2 and the F()
                // call happen only in that case; then W() runs and nothing is drawn.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (b0.r_2) composer).F()) {
                    composerImpl.W();
                } else {
                    // The plain form: the string with every other argument at 0, null or false and
                    // 262142 as the last integer. Cases 4 to 11, 13 to 18, 20, 21, 24, 26 and
                    // default repeat it exactly.
                    Y.d6_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 1:
                b0.m_2 composer2 = (b0.m_2) obj;
                b0.r_2 composerImpl2;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl2 = (b0.r_2) composer2).F()) {
                    composerImpl2.W();
                } else {
                    // The string becomes part of a label; for example "sq ft" gives "Quantity (sq
                    // ft)", with the other arguments as in the plain form.
                    Y.d6_2.b("Quantity (" + this.text + ")", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 2:
                b0.m_2 composer3 = (b0.m_2) obj;
                b0.r_2 composerImpl3;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl3 = (b0.r_2) composer3).F()) {
                    composerImpl3.W();
                } else {
                    // Unlike the plain form, this case fills the second, third, sixth and
                    // sixteenth arguments and passes 1572912 and 131000 where the plain form
                    // passes 0 and 262142.
                    String str = this.text;
                    e1.k_2 fontWeight = e1.k_2.l;
                    // The color value is read from the composer on each draw, not stored in the
                    // instance.
                    long color = ((Y.z0_2) ((b0.r_2) composer3).k(Y.A0_2.a)).i;
                    Y.d6_2.b(str, z.e_2.C(p0.o_2.a, 12, 8), color, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, ((Y.M6_2) ((b0.r_2) composer3).k(Y.N6_2.a)).h, composer3, 1572912, 0, 131000);
                }
                return Unit.INSTANCE;
            case 4:
                b0.m_2 composer5 = (b0.m_2) obj;
                b0.r_2 composerImpl5;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl5 = (b0.r_2) composer5).F()) {
                    composerImpl5.W();
                } else {
                    Y.d6_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 5:
                b0.m_2 composer6 = (b0.m_2) obj;
                b0.r_2 composerImpl6;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl6 = (b0.r_2) composer6).F()) {
                    composerImpl6.W();
                } else {
                    Y.d6_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 6:
                b0.m_2 composer7 = (b0.m_2) obj;
                b0.r_2 composerImpl7;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl7 = (b0.r_2) composer7).F()) {
                    composerImpl7.W();
                } else {
                    Y.d6_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer7, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 7:
                b0.m_2 composer8 = (b0.m_2) obj;
                b0.r_2 composerImpl8;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl8 = (b0.r_2) composer8).F()) {
                    composerImpl8.W();
                } else {
                    Y.d6_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer8, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 8:
                b0.m_2 composer9 = (b0.m_2) obj;
                b0.r_2 composerImpl9;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl9 = (b0.r_2) composer9).F()) {
                    composerImpl9.W();
                } else {
                    Y.d6_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer9, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 9:
                b0.m_2 composer10 = (b0.m_2) obj;
                b0.r_2 composerImpl10;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl10 = (b0.r_2) composer10).F()) {
                    composerImpl10.W();
                } else {
                    Y.d6_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer10, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 10:
                b0.m_2 composer11 = (b0.m_2) obj;
                b0.r_2 composerImpl11;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl11 = (b0.r_2) composer11).F()) {
                    composerImpl11.W();
                } else {
                    Y.d6_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer11, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 11:
                b0.m_2 composer12 = (b0.m_2) obj;
                b0.r_2 composerImpl12;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl12 = (b0.r_2) composer12).F()) {
                    composerImpl12.W();
                } else {
                    Y.d6_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer12, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 12:
                b0.m_2 composer13 = (b0.m_2) obj;
                b0.r_2 composerImpl13;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl13 = (b0.r_2) composer13).F()) {
                    composerImpl13.W();
                } else if (!W7.r_2.I(this.text)) {
                    Y.d6_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer13, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 13:
                b0.m_2 composer14 = (b0.m_2) obj;
                b0.r_2 composerImpl14;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl14 = (b0.r_2) composer14).F()) {
                    composerImpl14.W();
                } else {
                    Y.d6_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer14, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 14:
                b0.m_2 composer15 = (b0.m_2) obj;
                b0.r_2 composerImpl15;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl15 = (b0.r_2) composer15).F()) {
                    composerImpl15.W();
                } else {
                    Y.d6_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer15, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 15:
                b0.m_2 composer16 = (b0.m_2) obj;
                b0.r_2 composerImpl16;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl16 = (b0.r_2) composer16).F()) {
                    composerImpl16.W();
                } else {
                    Y.d6_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer16, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 16:
                b0.m_2 composer17 = (b0.m_2) obj;
                b0.r_2 composerImpl17;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl17 = (b0.r_2) composer17).F()) {
                    composerImpl17.W();
                } else {
                    Y.d6_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer17, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 17:
                b0.m_2 composer18 = (b0.m_2) obj;
                b0.r_2 composerImpl18;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl18 = (b0.r_2) composer18).F()) {
                    composerImpl18.W();
                } else {
                    Y.d6_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer18, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 18:
                b0.m_2 composer19 = (b0.m_2) obj;
                b0.r_2 composerImpl19;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl19 = (b0.r_2) composer19).F()) {
                    composerImpl19.W();
                } else {
                    Y.d6_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer19, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 19:
                b0.m_2 composer20 = (b0.m_2) obj;
                b0.r_2 composerImpl20;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl20 = (b0.r_2) composer20).F()) {
                    composerImpl20.W();
                } else {
                    // Column layout node holding the text
                    z.w_2 measurePolicy = z.v_2.a(z.k_2.c, p0.c_2.s, composer20, 0);
                    // The composer is cast once more here, and the same instance serves every call
                    // below.
                    b0.r_2 composerImpl21 = (b0.r_2) composer20;
                    // Long.hashCode folds the long to an int as (int)(v ^ (v >>> 32)); for example
                    // a T of 1 gives 1.
                    int compositeKeyHash = Long.hashCode(composerImpl21.T);
                    b0.m0_2 localMap = composerImpl21.m();
                    p0.r_2 modifier = p0.a_2.c(composer20, p0.o_2.a);
                    P0.e_2 composeNodeFactory = P0.f_2.b;
                    composerImpl21.g0();
                    // Exactly one of these runs on each pass: l with the node factory when S is
                    // true, q0 otherwise.
                    if (composerImpl21.S) {
                        composerImpl21.l(composeNodeFactory);
                    } else {
                        composerImpl21.q0();
                    }
                    // The measure policy, local map, key hash and modifier are passed on through
                    // b0.s_2, each with its own key from P0.f_2, before the text is drawn.
                    b0.s_2.z(P0.f_2.f, composer20, measurePolicy);
                    b0.s_2.z(P0.f_2.e, composer20, localMap);
                    b0.s_2.p(composer20, compositeKeyHash, P0.f_2.g);
                    b0.s_2.v(composer20, P0.f_2.h);
                    b0.s_2.z(P0.f_2.d, composer20, modifier);
                    // The text is drawn between those calls and the closing three, with the style
                    // taken from field k of Y.M6_2 and 131070 as the last integer.
                    Y.d6_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((Y.M6_2) ((b0.r_2) composer20).k(Y.N6_2.a)).k, composer20, 0, 0, 131070);
                    // These three calls come after the text, in this order: c0 with a fixed key,
                    // then q(false), then q(true).
                    composerImpl21.c0(-605395239);
                    composerImpl21.q(false);
                    composerImpl21.q(true);
                }
                return Unit.INSTANCE;
            case 20:
                b0.m_2 composer21 = (b0.m_2) obj;
                b0.r_2 composerImpl22;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl22 = (b0.r_2) composer21).F()) {
                    composerImpl22.W();
                } else {
                    Y.d6_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer21, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 21:
                b0.m_2 composer22 = (b0.m_2) obj;
                b0.r_2 composerImpl23;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl23 = (b0.r_2) composer22).F()) {
                    composerImpl23.W();
                } else {
                    Y.d6_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer22, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 22:
                b0.m_2 composer23 = (b0.m_2) obj;
                b0.r_2 composerImpl24;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl24 = (b0.r_2) composer23).F()) {
                    composerImpl24.W();
                } else {
                    b0.r_2 composerImpl25 = (b0.r_2) composer23;
                    // Color field s and style field k, both read from the composer, with 131066 as
                    // the last integer.
                    Y.d6_2.b(this.text, null, ((Y.z0_2) composerImpl25.k(Y.A0_2.a)).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((Y.M6_2) composerImpl25.k(Y.N6_2.a)).k, composer23, 0, 0, 131066);
                }
                return Unit.INSTANCE;
            case 23:
                b0.m_2 composer24 = (b0.m_2) obj;
                b0.r_2 composerImpl26;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl26 = (b0.r_2) composer24).F()) {
                    composerImpl26.W();
                } else {
                    // The string is quoted into an offer; for example "North" gives "Use 'North'
                    // as new store", in color field a with 262138 as the last integer.
                    Y.d6_2.b("Use '" + this.text + "' as new store", null, ((Y.z0_2) ((b0.r_2) composer24).k(Y.A0_2.a)).a, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer24, 0, 0, 262138);
                }
                return Unit.INSTANCE;
            case 24:
                b0.m_2 composer25 = (b0.m_2) obj;
                b0.r_2 composerImpl27;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl27 = (b0.r_2) composer25).F()) {
                    composerImpl27.W();
                } else {
                    Y.d6_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer25, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 25:
                b0.m_2 composer26 = (b0.m_2) obj;
                b0.r_2 composerImpl28;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl28 = (b0.r_2) composer26).F()) {
                    composerImpl28.W();
                } else {
                    // Same shape as case 23 with "location" in place of "store"; for example
                    // "North" gives "Use 'North' as new location".
                    Y.d6_2.b("Use '" + this.text + "' as new location", null, ((Y.z0_2) ((b0.r_2) composer26).k(Y.A0_2.a)).a, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer26, 0, 0, 262138);
                }
                return Unit.INSTANCE;
            case 26:
                b0.m_2 composer27 = (b0.m_2) obj;
                b0.r_2 composerImpl29;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl29 = (b0.r_2) composer27).F()) {
                    composerImpl29.W();
                } else {
                    Y.d6_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer27, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            default:
                b0.m_2 composer28 = (b0.m_2) obj;
                b0.r_2 composerImpl30;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl30 = (b0.r_2) composer28).F()) {
                    composerImpl30.W();
                } else {
                    // Any index without its own case, negative values included, draws the string
                    // as in case 0.
                    Y.d6_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer28, 0, 0, 262142);
                }
                return Unit.INSTANCE;
        }
    }
}
