package app.materials.ui;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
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
public final class MaterialGuideContent implements Function2 {
    /**
     * Selects the branch in invoke. Any value outside 0 to 28, including negatives, falls through
     * to the default branch.
     */
    public final int index;
    /**
     * Every case reads or captures this holder, and the value type it must hold depends on index.
     * Cases 0, 3, 6 and 11 cast it to String, and cases 2, 4, 8, 9, 10, 15, 16, 18 and 25 to 28
     * cast it to Boolean. Case 13 casts it to TrackingMode. A holder of the wrong type throws
     * ClassCastException when that case runs.
     */
    public final MutableState state;

    /**
     * The holder comes first and the index second. This is the reverse of MaterialGuideSection,
     * where the index is the last argument.
     */
    public MaterialGuideContent(MutableState mutableState, int i) {
        this.index = i;
        this.state = mutableState;
    }

    /**
     * The first argument is cast to Composer and the second to Number in every branch. The result is
     * always Unit.INSTANCE, whether the branch draws or returns early.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        // Each case starts with the same guard before it touches the holder. It returns early only
        // when the low two bits of the second argument equal 2 and F() returns true, after calling
        // W().
        switch (this.index) {
            case 0:
                Composer composer = (Composer) object;
                Number num = (Number) object2;
                // For example, flags 6 give 6 & 3 = 2, so the early return is possible. Flags 7
                // give 3 and flags 4 give 0, so the body always runs.
                if ((num.intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                String str = (String) this.state.getValue();
                Modifier tagModifier = G6.a_2.d(Modifier.Companion, "guide.material.form.newCategoryName");
                Composer composerImpl2 = (Composer) composer;
                composerImpl2.startReplaceGroup(70880043);
                // The cached setter is rebuilt when g reports a change for this holder, not only
                // on first use. This keeps it bound to the current holder if a different one
                // arrives at the same slot.
                boolean changed = composerImpl2.changed(this.state);
                Object cached = composerImpl2.rememberedValue();
                // Q() returning Composer.Companion.getEmpty() means nothing is stored yet. Only then, or on a reported
                // change, is a new object created and handed to n0.
                if (changed || cached == Composer.Companion.getEmpty()) {
                    cached = new TextStateSetter(this.state, 24);
                    composerImpl2.updateRememberedValue(cached);
                }
                // q(false) closes the section opened by c0 before the child call. The lookup is
                // bracketed, but the text field call is not.
                composerImpl2.endReplaceGroup();
                a4_2.b(str, (Function1) cached, tagModifier, false, false, null, NewCategoryFieldLambdas.ComposableLambdaN, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composerImpl2, 1572864, 12582912, 8257464);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) object;
                Number num2 = (Number) object2;
                if ((num2.intValue() & 3) == 2) {
                    Composer composerImpl3 = (Composer) composer2;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                Composer composerImpl4 = (Composer) composer2;
                composerImpl4.startReplaceGroup(696905697);
                Object cached2 = composerImpl4.rememberedValue();
                // Unlike case 0, the callback is never rebuilt once stored, because there is no g
                // check. A later, different holder at this slot keeps the first one. Cases 7, 12,
                // 14, 17, 19, 21 to 24 and the default branch share this rule.
                if (cached2 == Composer.Companion.getEmpty()) {
                    cached2 = new ToggleResetAction(this.state, 12);
                    composerImpl4.updateRememberedValue(cached2);
                }
                composerImpl4.endReplaceGroup();
                v2_2.b((Function0) cached2, G6.a_2.d(Modifier.Companion, "guide.materials.addFab"), null, 0L, 0L, null, AddFabLambdas.ComposableLambdaA, composerImpl4, 12582918, 124);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) object;
                Number num3 = (Number) object2;
                if ((num3.intValue() & 3) == 2) {
                    Composer composerImpl5 = (Composer) composer3;
                    if (composerImpl5.getSkipping()) {
                        composerImpl5.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The state must hold a non-null Boolean. Unboxing null throws
                // NullPointerException. True shows "Active" and false shows "Archived".
                String str2 = ((Boolean) this.state.getValue()).booleanValue() ? "Active" : "Archived";
                d6_2.b(str2, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) object;
                Number num4 = (Number) object2;
                if ((num4.intValue() & 3) == 2) {
                    Composer composerImpl6 = (Composer) composer4;
                    if (composerImpl6.getSkipping()) {
                        composerImpl6.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                String str3 = (String) this.state.getValue();
                if (W7.r_2.I(str3)) {
                    str3 = "units";
                }
                d6_2.b(str3 + " each", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 262142);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) object;
                Number num5 = (Number) object2;
                if ((num5.intValue() & 3) == 2) {
                    Composer composerImpl7 = (Composer) composer5;
                    if (composerImpl7.getSkipping()) {
                        composerImpl7.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The Boolean is passed through as a boxed value with no unboxing here, so this
                // line does not fail on null. Cases 8, 9, 10, 16, 18 and 25 to 28 make the same
                // call.
                b2_2.a.a((Boolean) this.state.getValue(), null, composer5, 0);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) object;
                Number num6 = (Number) object2;
                if ((num6.intValue() & 3) == 2) {
                    Composer composerImpl8 = (Composer) composer6;
                    if (composerImpl8.getSkipping()) {
                        composerImpl8.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                Composer composerImpl9 = (Composer) composer6;
                composerImpl9.startReplaceGroup(1730978819);
                // This works like case 0. A change reported by g for the holder replaces the
                // stored callback.
                boolean changed2 = composerImpl9.changed(this.state);
                Object cached3 = composerImpl9.rememberedValue();
                if (changed2 || cached3 == Composer.Companion.getEmpty()) {
                    cached3 = new ToggleResetAction(this.state, 20);
                    composerImpl9.updateRememberedValue(cached3);
                }
                composerImpl9.endReplaceGroup();
                q4.v((Function0) cached3, null, false, null, null, null, LocationEditorLambda.ComposableLambdaL, composerImpl9, 805306368, 510);
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) object;
                Number num7 = (Number) object2;
                if ((num7.intValue() & 3) == 2) {
                    Composer composerImpl10 = (Composer) composer7;
                    if (composerImpl10.getSkipping()) {
                        composerImpl10.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                String str4 = (String) this.state.getValue();
                Composer composerImpl11 = (Composer) composer7;
                composerImpl11.startReplaceGroup(1730938618);
                // The setter is keyed on the holder through g, so a new holder at this slot gets a
                // fresh setter.
                boolean changed3 = composerImpl11.changed(this.state);
                Object cached4 = composerImpl11.rememberedValue();
                if (changed3 || cached4 == Composer.Companion.getEmpty()) {
                    cached4 = new MainThreadCallback(this.state, 7);
                    composerImpl11.updateRememberedValue(cached4);
                }
                composerImpl11.endReplaceGroup();
                a4_2.b(str4, (Function1) cached4, null, false, false, null, LocationEditorLambda.ComposableLambdaN, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composerImpl11, 1572864, 12582912, 8257468);
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) object;
                Number num8 = (Number) object2;
                if ((num8.intValue() & 3) == 2) {
                    Composer composerImpl12 = (Composer) composer8;
                    if (composerImpl12.getSkipping()) {
                        composerImpl12.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                Composer composerImpl13 = (Composer) composer8;
                composerImpl13.startReplaceGroup(897575167);
                Object cached5 = composerImpl13.rememberedValue();
                if (cached5 == Composer.Companion.getEmpty()) {
                    cached5 = new ToggleResetAction(this.state, 22);
                    composerImpl13.updateRememberedValue(cached5);
                }
                composerImpl13.endReplaceGroup();
                q4.v((Function0) cached5, null, false, null, null, null, SyncPuller.ComposableLambdaJ, composerImpl13, 805306374, 510);
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) object;
                Number num9 = (Number) object2;
                if ((num9.intValue() & 3) == 2) {
                    Composer composerImpl14 = (Composer) composer9;
                    if (composerImpl14.getSkipping()) {
                        composerImpl14.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                b2_2 appSnackbarHost = b2_2.a;
                List list = FooterLambda.items;
                appSnackbarHost.a((Boolean) this.state.getValue(), null, composer9, 0);
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) object;
                Number num10 = (Number) object2;
                if ((num10.intValue() & 3) == 2) {
                    Composer composerImpl15 = (Composer) composer10;
                    if (composerImpl15.getSkipping()) {
                        composerImpl15.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                b2_2 appSnackbarHost2 = b2_2.a;
                List list2 = FooterLambda.items;
                appSnackbarHost2.a((Boolean) this.state.getValue(), null, composer10, 0);
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) object;
                Number num11 = (Number) object2;
                if ((num11.intValue() & 3) == 2) {
                    Composer composerImpl16 = (Composer) composer11;
                    if (composerImpl16.getSkipping()) {
                        composerImpl16.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                b2_2.a.a((Boolean) this.state.getValue(), null, composer11, 0);
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) object;
                Number num12 = (Number) object2;
                if ((num12.intValue() & 3) == 2) {
                    Composer composerImpl17 = (Composer) composer12;
                    if (composerImpl17.getSkipping()) {
                        composerImpl17.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                String str5 = (String) this.state.getValue();
                if (W7.r_2.I(str5)) {
                    str5 = "ea";
                }
                d6_2.b("Quantity (" + str5 + ")", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer12, 0, 0, 262142);
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) object;
                Number num13 = (Number) object2;
                if ((num13.intValue() & 3) == 2) {
                    Composer composerImpl18 = (Composer) composer13;
                    if (composerImpl18.getSkipping()) {
                        composerImpl18.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                Composer composerImpl19 = (Composer) composer13;
                composerImpl19.startReplaceGroup(-1689291739);
                Object cached6 = composerImpl19.rememberedValue();
                if (cached6 == Composer.Companion.getEmpty()) {
                    cached6 = new StateSetterAction(this.state, 4);
                    composerImpl19.updateRememberedValue(cached6);
                }
                composerImpl19.endReplaceGroup();
                q4.v((Function0) cached6, null, false, null, null, null, ComposableSingletonsB.ComposableLambdaI, composerImpl19, 805306374, 510);
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) object;
                Number num14 = (Number) object2;
                if ((num14.intValue() & 3) == 2) {
                    Composer composerImpl20 = (Composer) composer14;
                    if (composerImpl20.getSkipping()) {
                        composerImpl20.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The mapping goes by ordinal: 0 is "Tracked", 1 is "Untracked" and 2 is "All
                // Active". Any other ordinal throws D5.M_2, so a constant added to TrackingMode
                // breaks this case until it is mapped here. Reordering the constants silently
                // changes the labels.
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
                d6_2.b(modeLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, composer14, 0, 24960, 241662);
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) object;
                Number num15 = (Number) object2;
                if ((num15.intValue() & 3) == 2) {
                    Composer composerImpl21 = (Composer) composer15;
                    if (composerImpl21.getSkipping()) {
                        composerImpl21.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                Composer composerImpl22 = (Composer) composer15;
                composerImpl22.startReplaceGroup(-227671854);
                Object cached7 = composerImpl22.rememberedValue();
                if (cached7 == Composer.Companion.getEmpty()) {
                    cached7 = new StateSetterAction(this.state, 10);
                    composerImpl22.updateRememberedValue(cached7);
                }
                composerImpl22.endReplaceGroup();
                q4.v((Function0) cached7, null, false, null, null, null, ComposableSingletonsC.ComposableLambdaY, composerImpl22, 805306374, 510);
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) object;
                Number num16 = (Number) object2;
                if ((num16.intValue() & 3) == 2) {
                    Composer composerImpl23 = (Composer) composer16;
                    if (composerImpl23.getSkipping()) {
                        composerImpl23.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The state is read twice, once for the icon and once for the text. Both reads
                // come from the same holder in one call, so icon and text match. True gives
                // k0_2.a() with "Hide send details", and false gives l0_2.b() with "Show send
                // details".
                boolean detailsShown = ((Boolean) this.state.getValue()).booleanValue();
                String str6 = ((Boolean) this.state.getValue()).booleanValue() ? "Hide send details" : "Show send details";
                z2_2.b(detailsShown ? k0_2.a() : l0_2.b(), str6, null, 0L, composer16, 0, 12);
                return Unit.INSTANCE;
            case 16:
                Composer composer17 = (Composer) object;
                Number num17 = (Number) object2;
                if ((num17.intValue() & 3) == 2) {
                    Composer composerImpl24 = (Composer) composer17;
                    if (composerImpl24.getSkipping()) {
                        composerImpl24.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                b2_2.a.a((Boolean) this.state.getValue(), null, composer17, 0);
                return Unit.INSTANCE;
            case 17:
                Composer composer18 = (Composer) object;
                Number num18 = (Number) object2;
                if ((num18.intValue() & 3) == 2) {
                    Composer composerImpl25 = (Composer) composer18;
                    if (composerImpl25.getSkipping()) {
                        composerImpl25.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                Composer composerImpl26 = (Composer) composer18;
                composerImpl26.startReplaceGroup(-1971672577);
                Object cached8 = composerImpl26.rememberedValue();
                if (cached8 == Composer.Companion.getEmpty()) {
                    cached8 = new StateSetterAction(this.state, 24);
                    composerImpl26.updateRememberedValue(cached8);
                }
                composerImpl26.endReplaceGroup();
                q4.v((Function0) cached8, null, false, null, null, null, EventFieldKeys.ComposableLambdaE, composerImpl26, 805306374, 510);
                return Unit.INSTANCE;
            case 18:
                Composer composer19 = (Composer) object;
                Number num19 = (Number) object2;
                if ((num19.intValue() & 3) == 2) {
                    Composer composerImpl27 = (Composer) composer19;
                    if (composerImpl27.getSkipping()) {
                        composerImpl27.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                b2_2.a.a((Boolean) this.state.getValue(), null, composer19, 0);
                return Unit.INSTANCE;
            case 19:
                Composer composer20 = (Composer) object;
                Number num20 = (Number) object2;
                if ((num20.intValue() & 3) == 2) {
                    Composer composerImpl28 = (Composer) composer20;
                    if (composerImpl28.getSkipping()) {
                        composerImpl28.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                Composer composerImpl29 = (Composer) composer20;
                composerImpl29.startReplaceGroup(-227282263);
                Object cached9 = composerImpl29.rememberedValue();
                if (cached9 == Composer.Companion.getEmpty()) {
                    cached9 = new FlagResetAction(this.state, 2);
                    composerImpl29.updateRememberedValue(cached9);
                }
                composerImpl29.endReplaceGroup();
                q4.v((Function0) cached9, null, false, null, null, null, ClockOutCoroutine.ComposableLambdaE, composerImpl29, 805306374, 510);
                return Unit.INSTANCE;
            case 20:
                Composer composer21 = (Composer) object;
                Number num21 = (Number) object2;
                if ((num21.intValue() & 3) == 2) {
                    Composer composerImpl30 = (Composer) composer21;
                    if (composerImpl30.getSkipping()) {
                        composerImpl30.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                Composer composerImpl31 = (Composer) composer21;
                composerImpl31.startReplaceGroup(516008593);
                // Like cases 0, 5 and 6, this branch replaces its callback when g reports a change
                // for the holder. The neighbouring cases 21 to 24 keep their first callback
                // instead.
                boolean changed4 = composerImpl31.changed(this.state);
                Object cached10 = composerImpl31.rememberedValue();
                if (changed4 || cached10 == Composer.Companion.getEmpty()) {
                    cached10 = new FlagResetAction(this.state, 13);
                    composerImpl31.updateRememberedValue(cached10);
                }
                composerImpl31.endReplaceGroup();
                q4.v((Function0) cached10, null, false, null, null, null, EventFormKeys.ComposableLambdaT, composerImpl31, 805306368, 510);
                return Unit.INSTANCE;
            case 21:
                Composer composer22 = (Composer) object;
                Number num22 = (Number) object2;
                if ((num22.intValue() & 3) == 2) {
                    Composer composerImpl32 = (Composer) composer22;
                    if (composerImpl32.getSkipping()) {
                        composerImpl32.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                Composer composerImpl33 = (Composer) composer22;
                composerImpl33.startReplaceGroup(516043988);
                Object cached11 = composerImpl33.rememberedValue();
                if (cached11 == Composer.Companion.getEmpty()) {
                    cached11 = new FlagResetAction(this.state, 14);
                    composerImpl33.updateRememberedValue(cached11);
                }
                composerImpl33.endReplaceGroup();
                q4.v((Function0) cached11, null, false, null, null, null, EventFormKeys.ComposableLambdaX, composerImpl33, 805306374, 510);
                return Unit.INSTANCE;
            case 22:
                Composer composer23 = (Composer) object;
                Number num23 = (Number) object2;
                if ((num23.intValue() & 3) == 2) {
                    Composer composerImpl34 = (Composer) composer23;
                    if (composerImpl34.getSkipping()) {
                        composerImpl34.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                Composer composerImpl35 = (Composer) composer23;
                composerImpl35.startReplaceGroup(516075378);
                Object cached12 = composerImpl35.rememberedValue();
                if (cached12 == Composer.Companion.getEmpty()) {
                    cached12 = new FlagResetAction(this.state, 15);
                    composerImpl35.updateRememberedValue(cached12);
                }
                composerImpl35.endReplaceGroup();
                q4.v((Function0) cached12, null, false, null, null, null, EventFormKeys.ComposableLambdaZ, composerImpl35, 805306374, 510);
                return Unit.INSTANCE;
            case 23:
                Composer composer24 = (Composer) object;
                Number num24 = (Number) object2;
                if ((num24.intValue() & 3) == 2) {
                    Composer composerImpl36 = (Composer) composer24;
                    if (composerImpl36.getSkipping()) {
                        composerImpl36.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                Composer composerImpl37 = (Composer) composer24;
                composerImpl37.startReplaceGroup(516106004);
                Object cached13 = composerImpl37.rememberedValue();
                if (cached13 == Composer.Companion.getEmpty()) {
                    cached13 = new FlagResetAction(this.state, 16);
                    composerImpl37.updateRememberedValue(cached13);
                }
                composerImpl37.endReplaceGroup();
                q4.v((Function0) cached13, null, false, null, null, null, EventFormKeys.ComposableLambdaB, composerImpl37, 805306374, 510);
                return Unit.INSTANCE;
            case 24:
                Composer composer25 = (Composer) object;
                Number num25 = (Number) object2;
                if ((num25.intValue() & 3) == 2) {
                    Composer composerImpl38 = (Composer) composer25;
                    if (composerImpl38.getSkipping()) {
                        composerImpl38.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                Composer composerImpl39 = (Composer) composer25;
                composerImpl39.startReplaceGroup(516133554);
                Object cached14 = composerImpl39.rememberedValue();
                if (cached14 == Composer.Companion.getEmpty()) {
                    cached14 = new FlagResetAction(this.state, 17);
                    composerImpl39.updateRememberedValue(cached14);
                }
                composerImpl39.endReplaceGroup();
                q4.v((Function0) cached14, null, false, null, null, null, EventFormKeys.ComposableLambdaE, composerImpl39, 805306374, 510);
                return Unit.INSTANCE;
            case 25:
                Composer composer26 = (Composer) object;
                Number num26 = (Number) object2;
                if ((num26.intValue() & 3) == 2) {
                    Composer composerImpl40 = (Composer) composer26;
                    if (composerImpl40.getSkipping()) {
                        composerImpl40.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                b2_2.a.a((Boolean) this.state.getValue(), null, composer26, 0);
                return Unit.INSTANCE;
            case 26:
                Composer composer27 = (Composer) object;
                Number num27 = (Number) object2;
                if ((num27.intValue() & 3) == 2) {
                    Composer composerImpl41 = (Composer) composer27;
                    if (composerImpl41.getSkipping()) {
                        composerImpl41.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                b2_2.a.a((Boolean) this.state.getValue(), null, composer27, 0);
                return Unit.INSTANCE;
            case 27:
                Composer composer28 = (Composer) object;
                Number num28 = (Number) object2;
                if ((num28.intValue() & 3) == 2) {
                    Composer composerImpl42 = (Composer) composer28;
                    if (composerImpl42.getSkipping()) {
                        composerImpl42.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                b2_2.a.a((Boolean) this.state.getValue(), null, composer28, 0);
                return Unit.INSTANCE;
            case 28:
                Composer composer29 = (Composer) object;
                Number num29 = (Number) object2;
                if ((num29.intValue() & 3) == 2) {
                    Composer composerImpl43 = (Composer) composer29;
                    if (composerImpl43.getSkipping()) {
                        composerImpl43.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                b2_2.a.a((Boolean) this.state.getValue(), null, composer29, 0);
                return Unit.INSTANCE;
            // This branch catches every index not listed above, not just 29. A mistyped index
            // therefore shows this button silently instead of failing.
            default:
                Composer composer30 = (Composer) object;
                Number num30 = (Number) object2;
                if ((num30.intValue() & 3) == 2) {
                    Composer composerImpl44 = (Composer) composer30;
                    if (composerImpl44.getSkipping()) {
                        composerImpl44.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                Composer composerImpl45 = (Composer) composer30;
                composerImpl45.startReplaceGroup(-1693859966);
                Object cached15 = composerImpl45.rememberedValue();
                if (cached15 == Composer.Companion.getEmpty()) {
                    cached15 = new FlagResetAction(this.state, 28);
                    composerImpl45.updateRememberedValue(cached15);
                }
                composerImpl45.endReplaceGroup();
                q4.v((Function0) cached15, null, false, null, null, null, ListItemKeys.ComposableLambdaI, composerImpl45, 805306374, 510);
                return Unit.INSTANCE;
        }
    }
}
