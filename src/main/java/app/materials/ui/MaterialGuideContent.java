/*
 * Draws one of thirty small UI bodies from a single shared state holder, with the body chosen by
 * the index fixed at construction (cases 0 to 28 plus a default). invoke casts its first argument
 * to b0.m_2 and its second to a Number of flags. Every branch first checks those flags and F() to
 * decide whether to call W() and return early. Otherwise the branch reads the state, turns it into
 * a label or wraps it in a callback object, and passes the result to one of the helpers a4_2,
 * v2_2, d6_2, q4, b2_2 or z2_2. Callback objects are taken from Q() and rebuilt only when the
 * result equals b0.l_2.a or, in some branches, when g reports a change. Every path that does not
 * throw returns n6.F_2.a.
 */
package app.materials.ui;

import Y.a4_2;
import Y.b2_2;
import Y.d6_2;
import Y.q4;
import Y.v2_2;
import Y.z2_2;

import app.jobs.ui.TextStateSetter;
import app.crew.ToggleResetAction;
import app.inventory.composables.ComposableSingletonsB;
import app.inventory.composables.ComposableSingletonsC;
import app.inventory.composables.StateSetterAction;
import app.inventory.composables.TrackingMode;
import app.schedule.ui.ClockOutCoroutine;
import app.schedule.ui.EventFieldKeys;
import app.schedule.ui.EventFormKeys;
import app.schedule.ui.FlagResetAction;
import app.schedule.ui.ListItemKeys;

import java.util.List;

import app.ui4.k0_2;
import app.ui4.l0_2;

/** Composable content bodies backed by one state holder, picked by {@code index}. */
public final class MaterialGuideContent implements E6.n_2 {
    /**
     * Selects the branch in invoke. Any value outside 0 to 28, negatives included, falls to the
     * default branch, so no range check is needed here.
     */
    public final int index;
    /**
     * The state's value type depends on index: String for 0, 3, 6 and 11; Boolean for 2, 4, 8, 9,
     * 10, 15, 16, 18 and 25 to 28; TrackingMode for 13. A mismatched type throws
     * ClassCastException at the cast in that branch. The remaining branches only pass the holder
     * itself into a callback constructor.
     */
    public final b0.Y_2 state;

    /**
     * The parameters come in the order state, then index, which is the reverse of the field order;
     * callers must pass them in this order.
     */
    public MaterialGuideContent(b0.Y_2 mutableState, int i) {
        this.index = i;
        this.state = mutableState;
    }

    /**
     * Requires object to be a b0.m_2 and object2 a Number, or the first cast throws. Returns
     * n6.F_2.a on every path except case 13 with an unknown ordinal, which throws D5.M_2.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.index) {
            case 0:
                b0.m_2 composer = (b0.m_2) object;
                Number num = (Number) object2;
                // The early exit needs the low two bits of the flags to equal 2. For example,
                // flags 2 (binary 10) and 6 (binary 110) mask to 2 and may exit, while 0, 1, 3 and
                // 5 mask to something else and always run the body.
                if ((num.intValue() & 3) == 2) {
                    b0.r_2 composerImpl = (b0.r_2) composer;
                    // A matching flag value alone is not enough: W() is called and the branch
                    // returns only if F() also returns true. Otherwise execution falls through to
                    // the drawing code below.
                    if (composerImpl.F()) {
                        composerImpl.W();
                        return n6.F_2.a;
                    }
                }
                // The text is read before the callback region opens. The same read value goes to
                // a4_2.b, so the field shows the holder's current string.
                String str = (String) this.state.getValue();
                // The tag string is attached with G6.a_2.d to p0.o_2.a, and the resulting modifier
                // is passed to a4_2.b below.
                p0.r_2 tagModifier = G6.a_2.d(p0.o_2.a, "guide.material.form.newCategoryName");
                b0.r_2 composerImpl2 = (b0.r_2) composer;
                // c0 here and q(false) at the end of the block enclose the cached-callback lookup,
                // so keep them paired. Each branch passes a different constant to c0.
                composerImpl2.c0(70880043);
                boolean changed = composerImpl2.g(this.state);
                Object cached = composerImpl2.Q();
                // A new TextStateSetter is built when g reports a change in the holder or the slot
                // holds the sentinel b0.l_2.a. This means the setter is remade around a different
                // holder if this instance is recreated with one.
                if (changed || cached == b0.l_2.a) {
                    cached = new TextStateSetter(this.state, 24);
                    composerImpl2.n0(cached);
                }
                composerImpl2.q(false);
                // The current text and the cached setter go to a4_2.b together with the tagged
                // modifier and the NewCategoryFieldLambdas content. The trailing integers are
                // passed as they stand.
                a4_2.b(str, (E6.k_2) cached, tagModifier, false, false, null, NewCategoryFieldLambdas.ComposableLambdaN, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composerImpl2, 1572864, 12582912, 8257464);
                return n6.F_2.a;
            case 1:
                b0.m_2 composer2 = (b0.m_2) object;
                Number num2 = (Number) object2;
                if ((num2.intValue() & 3) == 2) {
                    b0.r_2 composerImpl3 = (b0.r_2) composer2;
                    if (composerImpl3.F()) {
                        composerImpl3.W();
                        return n6.F_2.a;
                    }
                }
                b0.r_2 composerImpl4 = (b0.r_2) composer2;
                composerImpl4.c0(696905697);
                // Unlike case 0, only the sentinel check decides rebuilding here. The first
                // ToggleResetAction stored stays in use on later calls.
                Object cached2 = composerImpl4.Q();
                if (cached2 == b0.l_2.a) {
                    cached2 = new ToggleResetAction(this.state, 12);
                    composerImpl4.n0(cached2);
                }
                composerImpl4.q(false);
                // The cached action and a modifier tagged "guide.materials.addFab" are passed to
                // v2_2.b with AddFabLambdas content.
                v2_2.b((E6.a_2) cached2, G6.a_2.d(p0.o_2.a, "guide.materials.addFab"), null, 0L, 0L, null, AddFabLambdas.ComposableLambdaA, composerImpl4, 12582918, 124);
                return n6.F_2.a;
            case 2:
                b0.m_2 composer3 = (b0.m_2) object;
                Number num3 = (Number) object2;
                if ((num3.intValue() & 3) == 2) {
                    b0.r_2 composerImpl5 = (b0.r_2) composer3;
                    if (composerImpl5.F()) {
                        composerImpl5.W();
                        return n6.F_2.a;
                    }
                }
                // true shows "Active" and false shows "Archived". A null value throws
                // NullPointerException when booleanValue() unboxes it.
                String str2 = ((Boolean) this.state.getValue()).booleanValue() ? "Active" : "Archived";
                d6_2.b(str2, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                return n6.F_2.a;
            case 3:
                b0.m_2 composer4 = (b0.m_2) object;
                Number num4 = (Number) object2;
                if ((num4.intValue() & 3) == 2) {
                    b0.r_2 composerImpl6 = (b0.r_2) composer4;
                    if (composerImpl6.F()) {
                        composerImpl6.W();
                        return n6.F_2.a;
                    }
                }
                String str3 = (String) this.state.getValue();
                // When W7.r_2.I returns true for the value, "units" replaces it, giving "units
                // each". Otherwise a value such as "kg" gives "kg each".
                if (W7.r_2.I(str3)) {
                    str3 = "units";
                }
                d6_2.b(str3 + " each", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 262142);
                return n6.F_2.a;
            case 4:
                b0.m_2 composer5 = (b0.m_2) object;
                Number num5 = (Number) object2;
                if ((num5.intValue() & 3) == 2) {
                    b0.r_2 composerImpl7 = (b0.r_2) composer5;
                    if (composerImpl7.F()) {
                        composerImpl7.W();
                        return n6.F_2.a;
                    }
                }
                // The Boolean is passed boxed, so a null value reaches b2_2.a.a without an
                // unboxing failure in this branch.
                b2_2.a.a((Boolean) this.state.getValue(), null, composer5, 0);
                return n6.F_2.a;
            case 5:
                b0.m_2 composer6 = (b0.m_2) object;
                Number num6 = (Number) object2;
                if ((num6.intValue() & 3) == 2) {
                    b0.r_2 composerImpl8 = (b0.r_2) composer6;
                    if (composerImpl8.F()) {
                        composerImpl8.W();
                        return n6.F_2.a;
                    }
                }
                b0.r_2 composerImpl9 = (b0.r_2) composer6;
                composerImpl9.c0(1730978819);
                boolean changed2 = composerImpl9.g(this.state);
                Object cached3 = composerImpl9.Q();
                // Like case 0, this rebuilds the ToggleResetAction when g reports a change, not
                // only on the sentinel.
                if (changed2 || cached3 == b0.l_2.a) {
                    cached3 = new ToggleResetAction(this.state, 20);
                    composerImpl9.n0(cached3);
                }
                composerImpl9.q(false);
                // The cached action and the LocationEditorLambda.ComposableLambdaL content go to
                // q4.v. The other arguments are left as null, false or the fixed integers.
                q4.v((E6.a_2) cached3, null, false, null, null, null, LocationEditorLambda.ComposableLambdaL, composerImpl9, 805306368, 510);
                return n6.F_2.a;
            case 6:
                b0.m_2 composer7 = (b0.m_2) object;
                Number num7 = (Number) object2;
                if ((num7.intValue() & 3) == 2) {
                    b0.r_2 composerImpl10 = (b0.r_2) composer7;
                    if (composerImpl10.F()) {
                        composerImpl10.W();
                        return n6.F_2.a;
                    }
                }
                String str4 = (String) this.state.getValue();
                b0.r_2 composerImpl11 = (b0.r_2) composer7;
                composerImpl11.c0(1730938618);
                boolean changed3 = composerImpl11.g(this.state);
                Object cached4 = composerImpl11.Q();
                // A new MainThreadCallback around the holder is built on a change or on the
                // sentinel. It is then handed to a4_2.b as the value callback for the string read
                // above.
                if (changed3 || cached4 == b0.l_2.a) {
                    cached4 = new MainThreadCallback(this.state, 7);
                    composerImpl11.n0(cached4);
                }
                composerImpl11.q(false);
                // Same helper as case 0 but with no modifier (null) and
                // LocationEditorLambda.ComposableLambdaN content; keep the argument positions
                // aligned with case 0.
                a4_2.b(str4, (E6.k_2) cached4, null, false, false, null, LocationEditorLambda.ComposableLambdaN, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composerImpl11, 1572864, 12582912, 8257468);
                return n6.F_2.a;
            case 7:
                b0.m_2 composer8 = (b0.m_2) object;
                Number num8 = (Number) object2;
                if ((num8.intValue() & 3) == 2) {
                    b0.r_2 composerImpl12 = (b0.r_2) composer8;
                    if (composerImpl12.F()) {
                        composerImpl12.W();
                        return n6.F_2.a;
                    }
                }
                b0.r_2 composerImpl13 = (b0.r_2) composer8;
                composerImpl13.c0(897575167);
                Object cached5 = composerImpl13.Q();
                // Only the sentinel check applies. The ToggleResetAction is built once and reused
                // on later calls.
                if (cached5 == b0.l_2.a) {
                    cached5 = new ToggleResetAction(this.state, 22);
                    composerImpl13.n0(cached5);
                }
                composerImpl13.q(false);
                q4.v((E6.a_2) cached5, null, false, null, null, null, SyncPuller.ComposableLambdaJ, composerImpl13, 805306374, 510);
                return n6.F_2.a;
            case 8:
                b0.m_2 composer9 = (b0.m_2) object;
                Number num9 = (Number) object2;
                if ((num9.intValue() & 3) == 2) {
                    b0.r_2 composerImpl14 = (b0.r_2) composer9;
                    if (composerImpl14.F()) {
                        composerImpl14.W();
                        return n6.F_2.a;
                    }
                }
                // Cases 8 and 9 have identical bodies, as do cases 4, 10, 16, 18 and 25 to 28.
                // Each passes the boxed Boolean state value to b2_2.a.a with null and 0.
                b2_2 appSnackbarHost = b2_2.a;
                List list = FooterLambda.items;
                appSnackbarHost.a((Boolean) this.state.getValue(), null, composer9, 0);
                return n6.F_2.a;
            case 9:
                b0.m_2 composer10 = (b0.m_2) object;
                Number num10 = (Number) object2;
                if ((num10.intValue() & 3) == 2) {
                    b0.r_2 composerImpl15 = (b0.r_2) composer10;
                    if (composerImpl15.F()) {
                        composerImpl15.W();
                        return n6.F_2.a;
                    }
                }
                b2_2 appSnackbarHost2 = b2_2.a;
                List list2 = FooterLambda.items;
                // Same call as case 8; the boxed value, null included, goes straight to b2_2.a.a.
                appSnackbarHost2.a((Boolean) this.state.getValue(), null, composer10, 0);
                return n6.F_2.a;
            case 10:
                b0.m_2 composer11 = (b0.m_2) object;
                Number num11 = (Number) object2;
                if ((num11.intValue() & 3) == 2) {
                    b0.r_2 composerImpl16 = (b0.r_2) composer11;
                    if (composerImpl16.F()) {
                        composerImpl16.W();
                        return n6.F_2.a;
                    }
                }
                b2_2.a.a((Boolean) this.state.getValue(), null, composer11, 0);
                return n6.F_2.a;
            case 11:
                b0.m_2 composer12 = (b0.m_2) object;
                Number num12 = (Number) object2;
                if ((num12.intValue() & 3) == 2) {
                    b0.r_2 composerImpl17 = (b0.r_2) composer12;
                    if (composerImpl17.F()) {
                        composerImpl17.W();
                        return n6.F_2.a;
                    }
                }
                String str5 = (String) this.state.getValue();
                // When W7.r_2.I returns true for the value, "ea" is substituted, giving "Quantity
                // (ea)". Otherwise "kg" gives "Quantity (kg)".
                if (W7.r_2.I(str5)) {
                    str5 = "ea";
                }
                d6_2.b("Quantity (" + str5 + ")", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer12, 0, 0, 262142);
                return n6.F_2.a;
            case 12:
                b0.m_2 composer13 = (b0.m_2) object;
                Number num13 = (Number) object2;
                if ((num13.intValue() & 3) == 2) {
                    b0.r_2 composerImpl18 = (b0.r_2) composer13;
                    if (composerImpl18.F()) {
                        composerImpl18.W();
                        return n6.F_2.a;
                    }
                }
                b0.r_2 composerImpl19 = (b0.r_2) composer13;
                composerImpl19.c0(-1689291739);
                Object cached6 = composerImpl19.Q();
                // The StateSetterAction is built only when the slot holds the sentinel, then
                // passed to q4.v with ComposableSingletonsB content.
                if (cached6 == b0.l_2.a) {
                    cached6 = new StateSetterAction(this.state, 4);
                    composerImpl19.n0(cached6);
                }
                composerImpl19.q(false);
                q4.v((E6.a_2) cached6, null, false, null, null, null, ComposableSingletonsB.ComposableLambdaI, composerImpl19, 805306374, 510);
                return n6.F_2.a;
            case 13:
                b0.m_2 composer14 = (b0.m_2) object;
                Number num14 = (Number) object2;
                if ((num14.intValue() & 3) == 2) {
                    b0.r_2 composerImpl20 = (b0.r_2) composer14;
                    if (composerImpl20.F()) {
                        composerImpl20.W();
                        return n6.F_2.a;
                    }
                }
                // The mapping follows the constant order of TrackingMode: ordinal 0 shows
                // "Tracked", 1 "Untracked", 2 "All Active". Reordering the constants changes the
                // labels, and any ordinal above 2 reaches the throw.
                int ordinal = ((TrackingMode) this.state.getValue()).ordinal();
                String modeLabel;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new D5.M_2();
                        }
                        modeLabel = "All Active";
                    } else {
                        modeLabel = "Untracked";
                    }
                } else {
                    modeLabel = "Tracked";
                }
                // Unlike the other d6_2.b calls, this one passes 2 and 1 in place of 0 and 0, with
                // different trailing integers. Copy these together if the call is edited.
                d6_2.b(modeLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, composer14, 0, 24960, 241662);
                return n6.F_2.a;
            case 14:
                b0.m_2 composer15 = (b0.m_2) object;
                Number num15 = (Number) object2;
                if ((num15.intValue() & 3) == 2) {
                    b0.r_2 composerImpl21 = (b0.r_2) composer15;
                    if (composerImpl21.F()) {
                        composerImpl21.W();
                        return n6.F_2.a;
                    }
                }
                b0.r_2 composerImpl22 = (b0.r_2) composer15;
                composerImpl22.c0(-227671854);
                Object cached7 = composerImpl22.Q();
                // The StateSetterAction is built once, on the sentinel, and then reused for
                // ComposableSingletonsC content.
                if (cached7 == b0.l_2.a) {
                    cached7 = new StateSetterAction(this.state, 10);
                    composerImpl22.n0(cached7);
                }
                composerImpl22.q(false);
                q4.v((E6.a_2) cached7, null, false, null, null, null, ComposableSingletonsC.ComposableLambdaY, composerImpl22, 805306374, 510);
                return n6.F_2.a;
            case 15:
                b0.m_2 composer16 = (b0.m_2) object;
                Number num16 = (Number) object2;
                if ((num16.intValue() & 3) == 2) {
                    b0.r_2 composerImpl23 = (b0.r_2) composer16;
                    if (composerImpl23.F()) {
                        composerImpl23.W();
                        return n6.F_2.a;
                    }
                }
                // Both the icon and the label depend on the Boolean. true picks k0_2.a() with
                // "Hide send details", and false picks l0_2.b() with "Show send details". A null
                // value throws on unboxing.
                boolean detailsShown = ((Boolean) this.state.getValue()).booleanValue();
                String str6 = ((Boolean) this.state.getValue()).booleanValue() ? "Hide send details" : "Show send details";
                z2_2.b(detailsShown ? k0_2.a() : l0_2.b(), str6, null, 0L, composer16, 0, 12);
                return n6.F_2.a;
            case 16:
                b0.m_2 composer17 = (b0.m_2) object;
                Number num17 = (Number) object2;
                if ((num17.intValue() & 3) == 2) {
                    b0.r_2 composerImpl24 = (b0.r_2) composer17;
                    if (composerImpl24.F()) {
                        composerImpl24.W();
                        return n6.F_2.a;
                    }
                }
                b2_2.a.a((Boolean) this.state.getValue(), null, composer17, 0);
                return n6.F_2.a;
            case 17:
                b0.m_2 composer18 = (b0.m_2) object;
                Number num18 = (Number) object2;
                if ((num18.intValue() & 3) == 2) {
                    b0.r_2 composerImpl25 = (b0.r_2) composer18;
                    if (composerImpl25.F()) {
                        composerImpl25.W();
                        return n6.F_2.a;
                    }
                }
                b0.r_2 composerImpl26 = (b0.r_2) composer18;
                composerImpl26.c0(-1971672577);
                Object cached8 = composerImpl26.Q();
                // The StateSetterAction is built once, on the sentinel, and passed to q4.v with
                // EventFieldKeys content.
                if (cached8 == b0.l_2.a) {
                    cached8 = new StateSetterAction(this.state, 24);
                    composerImpl26.n0(cached8);
                }
                composerImpl26.q(false);
                q4.v((E6.a_2) cached8, null, false, null, null, null, EventFieldKeys.ComposableLambdaE, composerImpl26, 805306374, 510);
                return n6.F_2.a;
            case 18:
                b0.m_2 composer19 = (b0.m_2) object;
                Number num19 = (Number) object2;
                if ((num19.intValue() & 3) == 2) {
                    b0.r_2 composerImpl27 = (b0.r_2) composer19;
                    if (composerImpl27.F()) {
                        composerImpl27.W();
                        return n6.F_2.a;
                    }
                }
                b2_2.a.a((Boolean) this.state.getValue(), null, composer19, 0);
                return n6.F_2.a;
            case 19:
                b0.m_2 composer20 = (b0.m_2) object;
                Number num20 = (Number) object2;
                if ((num20.intValue() & 3) == 2) {
                    b0.r_2 composerImpl28 = (b0.r_2) composer20;
                    if (composerImpl28.F()) {
                        composerImpl28.W();
                        return n6.F_2.a;
                    }
                }
                b0.r_2 composerImpl29 = (b0.r_2) composer20;
                composerImpl29.c0(-227282263);
                Object cached9 = composerImpl29.Q();
                // The FlagResetAction is created once and reused, with ClockOutCoroutine content.
                if (cached9 == b0.l_2.a) {
                    cached9 = new FlagResetAction(this.state, 2);
                    composerImpl29.n0(cached9);
                }
                composerImpl29.q(false);
                q4.v((E6.a_2) cached9, null, false, null, null, null, ClockOutCoroutine.ComposableLambdaE, composerImpl29, 805306374, 510);
                return n6.F_2.a;
            case 20:
                b0.m_2 composer21 = (b0.m_2) object;
                Number num21 = (Number) object2;
                if ((num21.intValue() & 3) == 2) {
                    b0.r_2 composerImpl30 = (b0.r_2) composer21;
                    if (composerImpl30.F()) {
                        composerImpl30.W();
                        return n6.F_2.a;
                    }
                }
                b0.r_2 composerImpl31 = (b0.r_2) composer21;
                composerImpl31.c0(516008593);
                // Of the FlagResetAction branches, only this one also checks g, so it rebuilds
                // when the holder changes. Its flag argument to q4.v also differs from cases 21 to
                // 24.
                boolean changed4 = composerImpl31.g(this.state);
                Object cached10 = composerImpl31.Q();
                if (changed4 || cached10 == b0.l_2.a) {
                    cached10 = new FlagResetAction(this.state, 13);
                    composerImpl31.n0(cached10);
                }
                composerImpl31.q(false);
                q4.v((E6.a_2) cached10, null, false, null, null, null, EventFormKeys.ComposableLambdaT, composerImpl31, 805306368, 510);
                return n6.F_2.a;
            case 21:
                b0.m_2 composer22 = (b0.m_2) object;
                Number num22 = (Number) object2;
                if ((num22.intValue() & 3) == 2) {
                    b0.r_2 composerImpl32 = (b0.r_2) composer22;
                    if (composerImpl32.F()) {
                        composerImpl32.W();
                        return n6.F_2.a;
                    }
                }
                b0.r_2 composerImpl33 = (b0.r_2) composer22;
                composerImpl33.c0(516043988);
                Object cached11 = composerImpl33.Q();
                // Cases 21 to 24 follow one pattern: a FlagResetAction is built once on the
                // sentinel, and only the constructor's int and the EventFormKeys content differ.
                if (cached11 == b0.l_2.a) {
                    cached11 = new FlagResetAction(this.state, 14);
                    composerImpl33.n0(cached11);
                }
                composerImpl33.q(false);
                q4.v((E6.a_2) cached11, null, false, null, null, null, EventFormKeys.ComposableLambdaX, composerImpl33, 805306374, 510);
                return n6.F_2.a;
            case 22:
                b0.m_2 composer23 = (b0.m_2) object;
                Number num23 = (Number) object2;
                if ((num23.intValue() & 3) == 2) {
                    b0.r_2 composerImpl34 = (b0.r_2) composer23;
                    if (composerImpl34.F()) {
                        composerImpl34.W();
                        return n6.F_2.a;
                    }
                }
                b0.r_2 composerImpl35 = (b0.r_2) composer23;
                composerImpl35.c0(516075378);
                Object cached12 = composerImpl35.Q();
                // Same pattern as case 21, using constructor int 15 and
                // EventFormKeys.ComposableLambdaZ.
                if (cached12 == b0.l_2.a) {
                    cached12 = new FlagResetAction(this.state, 15);
                    composerImpl35.n0(cached12);
                }
                composerImpl35.q(false);
                q4.v((E6.a_2) cached12, null, false, null, null, null, EventFormKeys.ComposableLambdaZ, composerImpl35, 805306374, 510);
                return n6.F_2.a;
            case 23:
                b0.m_2 composer24 = (b0.m_2) object;
                Number num24 = (Number) object2;
                if ((num24.intValue() & 3) == 2) {
                    b0.r_2 composerImpl36 = (b0.r_2) composer24;
                    if (composerImpl36.F()) {
                        composerImpl36.W();
                        return n6.F_2.a;
                    }
                }
                b0.r_2 composerImpl37 = (b0.r_2) composer24;
                composerImpl37.c0(516106004);
                Object cached13 = composerImpl37.Q();
                // Same pattern as case 21, using constructor int 16 and
                // EventFormKeys.ComposableLambdaB.
                if (cached13 == b0.l_2.a) {
                    cached13 = new FlagResetAction(this.state, 16);
                    composerImpl37.n0(cached13);
                }
                composerImpl37.q(false);
                q4.v((E6.a_2) cached13, null, false, null, null, null, EventFormKeys.ComposableLambdaB, composerImpl37, 805306374, 510);
                return n6.F_2.a;
            case 24:
                b0.m_2 composer25 = (b0.m_2) object;
                Number num25 = (Number) object2;
                if ((num25.intValue() & 3) == 2) {
                    b0.r_2 composerImpl38 = (b0.r_2) composer25;
                    if (composerImpl38.F()) {
                        composerImpl38.W();
                        return n6.F_2.a;
                    }
                }
                b0.r_2 composerImpl39 = (b0.r_2) composer25;
                composerImpl39.c0(516133554);
                Object cached14 = composerImpl39.Q();
                // Same pattern as case 21, using constructor int 17 and
                // EventFormKeys.ComposableLambdaE.
                if (cached14 == b0.l_2.a) {
                    cached14 = new FlagResetAction(this.state, 17);
                    composerImpl39.n0(cached14);
                }
                composerImpl39.q(false);
                q4.v((E6.a_2) cached14, null, false, null, null, null, EventFormKeys.ComposableLambdaE, composerImpl39, 805306374, 510);
                return n6.F_2.a;
            case 25:
                b0.m_2 composer26 = (b0.m_2) object;
                Number num26 = (Number) object2;
                if ((num26.intValue() & 3) == 2) {
                    b0.r_2 composerImpl40 = (b0.r_2) composer26;
                    if (composerImpl40.F()) {
                        composerImpl40.W();
                        return n6.F_2.a;
                    }
                }
                // Cases 25 to 28 repeat case 4, each passing the boxed Boolean to b2_2.a.a.
                b2_2.a.a((Boolean) this.state.getValue(), null, composer26, 0);
                return n6.F_2.a;
            case 26:
                b0.m_2 composer27 = (b0.m_2) object;
                Number num27 = (Number) object2;
                if ((num27.intValue() & 3) == 2) {
                    b0.r_2 composerImpl41 = (b0.r_2) composer27;
                    if (composerImpl41.F()) {
                        composerImpl41.W();
                        return n6.F_2.a;
                    }
                }
                b2_2.a.a((Boolean) this.state.getValue(), null, composer27, 0);
                return n6.F_2.a;
            case 27:
                b0.m_2 composer28 = (b0.m_2) object;
                Number num28 = (Number) object2;
                if ((num28.intValue() & 3) == 2) {
                    b0.r_2 composerImpl42 = (b0.r_2) composer28;
                    if (composerImpl42.F()) {
                        composerImpl42.W();
                        return n6.F_2.a;
                    }
                }
                b2_2.a.a((Boolean) this.state.getValue(), null, composer28, 0);
                return n6.F_2.a;
            case 28:
                b0.m_2 composer29 = (b0.m_2) object;
                Number num29 = (Number) object2;
                if ((num29.intValue() & 3) == 2) {
                    b0.r_2 composerImpl43 = (b0.r_2) composer29;
                    if (composerImpl43.F()) {
                        composerImpl43.W();
                        return n6.F_2.a;
                    }
                }
                b2_2.a.a((Boolean) this.state.getValue(), null, composer29, 0);
                return n6.F_2.a;
            // Handles every index not matched above: a FlagResetAction is built once on the
            // sentinel and passed to q4.v with ListItemKeys content.
            default:
                b0.m_2 composer30 = (b0.m_2) object;
                Number num30 = (Number) object2;
                if ((num30.intValue() & 3) == 2) {
                    b0.r_2 composerImpl44 = (b0.r_2) composer30;
                    if (composerImpl44.F()) {
                        composerImpl44.W();
                        return n6.F_2.a;
                    }
                }
                b0.r_2 composerImpl45 = (b0.r_2) composer30;
                composerImpl45.c0(-1693859966);
                Object cached15 = composerImpl45.Q();
                if (cached15 == b0.l_2.a) {
                    cached15 = new FlagResetAction(this.state, 28);
                    composerImpl45.n0(cached15);
                }
                composerImpl45.q(false);
                q4.v((E6.a_2) cached15, null, false, null, null, null, ListItemKeys.ComposableLambdaI, composerImpl45, 805306374, 510);
                return n6.F_2.a;
        }
    }
}
