/*
 * Bundles seventeen two-argument callbacks, each of which forwards three captured values plus an
 * int to one fixed target chosen by e in invoke. Every branch casts obj to b0.m_2. It unboxes obj2
 * only through the Number cast and ignores the resulting value. The flag int handed on comes from
 * b0.s_2.C, applied to h or to a constant. Four constructors fill the same fields i, j, k and h in
 * different argument orders. The value of e decides which types those Object fields must hold when
 * invoke casts them.
 */
package app.actions;

import app.timeclock.ui.TimeClockScreensKt;

import app.util.ContentContainer;

import android.view.View;

import java.util.List;

import room.stores.StoreChainEntity;
import room.timeclock.TimeClockEntryEntity;

import app.backup2.HomeBarSettingsKt;

public final class ScreenLambda implements E6.n_2 {
    /**
     * Branches 0 to 15 are explicit, and any other value, including 16 and any negative value,
     * falls through to the ButtonReorderList call.
     */
    public final int e;
    public final Object i;
    public final Object j;
    /**
     * h is used in two ways. Branches 2 to 7, 9, 11, 12, 13, 15 and the default fold it into the
     * value from b0.s_2.C. Branches 0, 1, 8, 10 and 14 pass it as a separate argument and call C
     * with the constant 1 or 7.
     */
    public final int h;
    public final Object k;

    /**
     * Arguments go to i, j and k in order, i2 becomes h and the last int becomes e.
     */
    public ScreenLambda(Object obj, Object obj2, Object obj3, int i2, int i3) {
        this.e = i3;
        this.i = obj;
        this.j = obj2;
        this.k = obj3;
        this.h = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.e) {
            case 0:
                StoreChainEntity storeChainEntity = (StoreChainEntity) this.i;
                String str = (String) this.j;
                E6.a_2 function0 = (E6.a_2) this.k;
                b0.m_2 composer = (b0.m_2) obj;
                ((Number) obj2).intValue();
                // StoreChainRow receives h as its second argument and a fixed C(1). The discarded
                // unboxing of obj2 above only throws if obj2 is not a Number.
                StoreScreensKt.StoreChainRow(storeChainEntity, this.h, str, function0, composer, b0.s_2.C(1));
                break;
            case 1:
                D.N_2 itemState = (D.N_2) this.i;
                b0.m_2 composer2 = (b0.m_2) obj;
                ((Number) obj2).intValue();
                // j and k are passed through as untyped Object without a cast.
                D.q_2.e(itemState, this.j, this.h, this.k, composer2, b0.s_2.C(1));
                break;
            case 2:
                D.r0_2 stateHolder = (D.r0_2) this.i;
                j0.d_2 composableLambda = (j0.d_2) this.k;
                b0.m_2 composer3 = (b0.m_2) obj;
                ((Number) obj2).intValue();
                // Calls method a on the D.r0_2 instance held in i, so the target is chosen by that
                // instance rather than by a fixed static call.
                stateHolder.a(this.j, composableLambda, composer3, b0.s_2.C(this.h | 1));
                break;
            case 3:
                TimeClockEntryEntity timeClockEntryEntity = (TimeClockEntryEntity) this.i;
                String str2 = (String) this.j;
                E6.a_2 function02 = (E6.a_2) this.k;
                b0.m_2 composer4 = (b0.m_2) obj;
                ((Number) obj2).intValue();
                TimeClockScreensKt.EntryPlaceholder(timeClockEntryEntity, str2, function02, composer4, b0.s_2.C(this.h | 1));
                break;
            case 4:
                I.E0_2 owner = (I.E0_2) this.i;
                Object[] objArr = (Object[]) this.j;
                E6.k_2 function1 = (E6.k_2) this.k;
                b0.m_2 composer5 = (b0.m_2) obj;
                ((Number) obj2).intValue();
                owner.b(objArr, function1, composer5, b0.s_2.C(this.h | 1));
                break;
            case 5:
                L.g_2 source = (L.g_2) this.i;
                P.d_2 item = (P.d_2) this.j;
                E6.a_2 function03 = (E6.a_2) this.k;
                b0.m_2 composer6 = (b0.m_2) obj;
                ((Number) obj2).intValue();
                N.m_2.c(source, item, function03, composer6, b0.s_2.C(this.h | 1));
                break;
            case 6:
                p0.r_2 modifier = (p0.r_2) this.i;
                b0.p0_2 value = (b0.p0_2) this.j;
                j0.d_2 composableLambda2 = (j0.d_2) this.k;
                b0.m_2 composer7 = (b0.m_2) obj;
                ((Number) obj2).intValue();
                ContentContainer.Container(modifier, value, composableLambda2, composer7, b0.s_2.C(this.h | 1));
                break;
            case 7:
                T.p_2 container = (T.p_2) this.i;
                p0.e_2 placement = (p0.e_2) this.j;
                j0.d_2 composableLambda3 = (j0.d_2) this.k;
                b0.m_2 composer8 = (b0.m_2) obj;
                ((Number) obj2).intValue();
                T.g0_2.a(container, placement, composableLambda3, composer8, b0.s_2.C(this.h | 1));
                break;
            case 8:
                p0.r_2 modifier2 = (p0.r_2) this.i;
                E6.k_2 function12 = (E6.k_2) this.j;
                Y.T0_2 options = (Y.T0_2) this.k;
                b0.m_2 composer9 = (b0.m_2) obj;
                ((Number) obj2).intValue();
                // Branches 8 and 10 call C with 7 and pass h separately, in different positions:
                // second for z1_2.f and last for q4.t.
                Y.z1_2.f(modifier2, this.h, function12, options, composer9, b0.s_2.C(7));
                break;
            case 9:
                View view = (View) this.i;
                m1.c_2 density = (m1.c_2) this.j;
                E6.a_2 function04 = (E6.a_2) this.k;
                b0.m_2 composer10 = (b0.m_2) obj;
                ((Number) obj2).intValue();
                Y.q4.u(view, density, function04, composer10, b0.s_2.C(this.h | 1));
                break;
            case 10:
                Y.s5_2 hostState = (Y.s5_2) this.i;
                p0.r_2 modifier3 = (p0.r_2) this.j;
                E6.o_2 function3 = (E6.o_2) this.k;
                b0.m_2 composer11 = (b0.m_2) obj;
                ((Number) obj2).intValue();
                Y.q4.t(hostState, modifier3, function3, composer11, b0.s_2.C(7), this.h);
                break;
            case 11:
                Y.F6_2 state = (Y.F6_2) this.i;
                b0.Y_2 mutableState = (b0.Y_2) this.j;
                j0.d_2 composableLambda4 = (j0.d_2) this.k;
                b0.m_2 composer12 = (b0.m_2) obj;
                ((Number) obj2).intValue();
                Z.n_2.f(state, mutableState, composableLambda4, composer12, b0.s_2.C(this.h | 1));
                break;
            case 12:
                j0.d_2 composableLambda5 = (j0.d_2) this.i;
                b0.m_2 composer13 = (b0.m_2) obj;
                ((Number) obj2).intValue();
                // Here the OR with 1 is applied to the result of C(h), not to h before the call as
                // in the neighbouring branches. For h = 4 this passes C(4) | 1 rather than C(5).
                composableLambda5.i(this.j, this.k, composer13, b0.s_2.C(this.h) | 1);
                break;
            case 13:
                m0.c_2 holder = (m0.c_2) this.i;
                j0.d_2 composableLambda6 = (j0.d_2) this.k;
                b0.m_2 composer14 = (b0.m_2) obj;
                ((Number) obj2).intValue();
                holder.a(this.j, composableLambda6, composer14, b0.s_2.C(this.h | 1));
                break;
            case 14:
                p0.r_2 modifier4 = (p0.r_2) this.i;
                u.c_2 spec = (u.c_2) this.j;
                E6.k_2 function13 = (E6.k_2) this.k;
                b0.m_2 composer15 = (b0.m_2) obj;
                ((Number) obj2).intValue();
                // Follows the same pattern as 10 but with the constant 1: C(1) is passed together
                // with h in last position.
                u.g_2.b(modifier4, spec, function13, composer15, b0.s_2.C(1), this.h);
                break;
            case 15:
                u.c_2 spec2 = (u.c_2) this.i;
                p0.r_2 modifier5 = (p0.r_2) this.j;
                j0.d_2 composableLambda7 = (j0.d_2) this.k;
                b0.m_2 composer16 = (b0.m_2) obj;
                ((Number) obj2).intValue();
                u.g_2.a(spec2, modifier5, composableLambda7, composer16, b0.s_2.C(this.h | 1));
                break;
            default:
                List list = (List) this.i;
                String str3 = (String) this.j;
                E6.k_2 function14 = (E6.k_2) this.k;
                b0.m_2 composer17 = (b0.m_2) obj;
                ((Number) obj2).intValue();
                // Reached for e = 16 and for any value outside 0 to 15.
                HomeBarSettingsKt.ButtonReorderList(list, str3, function14, composer17, b0.s_2.C(this.h | 1));
                break;
        }
        // Every branch ends here and returns n6.F_2.a.
        return n6.F_2.a;
    }

    /**
     * The int right after the first object becomes h, and the last int becomes e.
     */
    public ScreenLambda(Object obj, int i2, Object obj2, Object obj3, int i3, int i4) {
        this.e = i4;
        this.i = obj;
        this.h = i2;
        this.j = obj2;
        this.k = obj3;
    }

    /**
     * Fixes e at 1 for the D.N_2 branch. The int following obj becomes h.
     */
    public ScreenLambda(D.N_2 itemState, Object obj, int i2, Object obj2, int i3) {
        this.e = 1;
        this.i = itemState;
        this.j = obj;
        this.h = i2;
        this.k = obj2;
    }

    /**
     * Stores the n6.f_2 in k, the second int in h and the third in e.
     */
    public ScreenLambda(Object obj, Object obj2, n6.f_2 function, int i2, int i3, int i4) {
        this.e = i4;
        this.i = obj;
        this.j = obj2;
        this.k = function;
        this.h = i3;
    }

    /**
     * Fixes e at 11 to match the Y.F6_2, b0.Y_2 and j0.d_2 casts in that branch.
     */
    public ScreenLambda(Y.F6_2 state, b0.Y_2 mutableState, j0.d_2 composableLambda, int i2) {
        this.e = 11;
        this.i = state;
        this.j = mutableState;
        this.k = composableLambda;
        this.h = i2;
    }
}
