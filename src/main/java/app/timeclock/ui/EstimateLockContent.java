/*
 * Renders one of three bodies from four shared mutable states. Variant 0 builds a form: two text
 * values, a chip row from JobRepository.optionPairs whose clicks store a chip's integer in
 * optionCountState, and a "Billable" checkbox. Variant 1 shows one status message, picked by a
 * priority chain over the states. Any other value builds a name field, an expandable section
 * filled by ShiftContent, and a "Blocks schedule" control. The type each state must hold differs
 * by variant. Each branch first runs the same skip test, then emits its nodes in strict open and
 * close order.
 */
package app.timeclock.ui;

import app.actions.ShiftContent;
import app.billing.ApprovalCounts;
import app.repository.CommonUtils;
import app.schedule.ui.StateSetterCallback;
import app.ui.StateSetter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import Y.I5_2;
import Y.M6_2;
import Y.N6_2;
import Y.a4_2;
import Y.d6_2;
import Y.g2_2;
import Y.l4;

import java.util.Iterator;

public final class EstimateLockContent implements Function2 {
    // Selects which of the three composable bodies this instance renders.
    public final int switchingField;
    /**
     * Holds a String in variant 0 and in the default variant, edited through the first text field;
     * in variant 1 it holds a Boolean whose true value shows the "Creating documents…" row.
     */
    public final b0.Y_2 primaryState;
    /**
     * Holds the second text's String in variant 0, a Boolean that shows "Checking approval
     * status…" in variant 1, and the expanded flag in the default variant.
     */
    public final b0.Y_2 secondaryState;
    /**
     * Holds a nullable Integer chip value in variant 0 (null marks no chip), a count of option
     * groups in variant 1, and is handed to ShiftContent in the default variant.
     */
    public final b0.Y_2 optionCountState;
    /**
     * Holds the "Billable" Boolean in variant 0, an ApprovalCounts in variant 1 and the "Blocks
     * schedule" Boolean in the default variant.
     */
    public final b0.Y_2 approvalState;

    public EstimateLockContent(int i, b0.Y_2 mutableState, b0.Y_2 mutableState2, b0.Y_2 mutableState3, b0.Y_2 mutableState4) {
        this.switchingField = i;
        this.primaryState = mutableState;
        this.secondaryState = mutableState2;
        this.optionCountState = mutableState3;
        this.approvalState = mutableState4;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.switchingField) {
            case 0:
                {
                    b0.m_2 composer = (b0.m_2) composerObj;
                    b0.r_2 skipComposer;
                    // Skip test: when the two low bits of the changed value equal 2 (6 & 3 = 2)
                    // and composer.F() returns true, only W() is called and nothing is emitted; a
                    // value such as 7 (7 & 3 = 3) goes to the else branch.
                    if ((((Number) changedObj).intValue() & 3) == 2 && (skipComposer = (b0.r_2) composer).F()) {
                        skipComposer.W();
                    } else {
                        z.w_2 columnPolicy = z.v_2.a(z.k_2.h(12), p0.c_2.s, composer, 6);
                        b0.r_2 composerImpl = (b0.r_2) composer;
                        // Long.hashCode folds the 64-bit T into an int as (int)(T ^ (T >>> 32));
                        // for T = 0x100000002 that is 1 ^ 2 = 3. The result is later pushed with
                        // setKeyHash.
                        int hashCode = Long.hashCode(composerImpl.T);
                        b0.m0_2 localMap = composerImpl.m();
                        p0.o_2 companion = p0.o_2.a;
                        p0.r_2 materialized = p0.a_2.c(composer, companion);
                        P0.g_2.a.getClass();
                        P0.e_2 factory = P0.f_2.b;
                        // Node start: after g0(), l(factory) runs only while S is true and q0()
                        // runs otherwise. The setter pushes must follow this step, and the q(true)
                        // at the end of the branch closes the node.
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.l(factory);
                        } else {
                            composerImpl.q0();
                        }
                        P0.d_2 setMeasurePolicy = P0.f_2.f;
                        b0.s_2.z(setMeasurePolicy, composer, columnPolicy);
                        P0.d_2 setLocalMap = P0.f_2.e;
                        b0.s_2.z(setLocalMap, composer, localMap);
                        Integer keyHash = hashCode;
                        P0.d_2 setKeyHash = P0.f_2.g;
                        b0.s_2.p(composer, keyHash, setKeyHash);
                        P0.c_2 setAlignment = P0.f_2.h;
                        b0.s_2.v(composer, setAlignment);
                        P0.d_2 setModifier = P0.f_2.d;
                        b0.s_2.z(setModifier, composer, materialized);
                        b0.Y_2 mutableState = this.primaryState;
                        String str = (String) mutableState.getValue();
                        // Each c0 call here is paired with the q(false) right after the remember
                        // step; every such pair in this file is balanced and must stay so when
                        // steps are added.
                        composerImpl.c0(-1745420324);
                        boolean stateChanged = composerImpl.g(mutableState);
                        Object rememberedValue = composerImpl.Q();
                        b0.e_2 emptyMarker = b0.l_2.a;
                        // Q() yields the stored slot. A new StateSetter is built and stored with
                        // n0 only when composerImpl.g(mutableState) is true or the slot still
                        // holds the b0.l_2.a marker, so later passes reuse one callback.
                        if (stateChanged || rememberedValue == emptyMarker) {
                            rememberedValue = new StateSetter(mutableState, 10);
                            composerImpl.n0(rememberedValue);
                        }
                        Function1 onValueChange = (Function1) rememberedValue;
                        composerImpl.q(false);
                        // Passes the current text, the remembered callback, a modifier with
                        // fraction 1.0 and CategoryItem.primaryLabel.
                        a4_2.b(str, onValueChange, z.H0_2.d(companion, 1.0F), false, false, null, CategoryItem.primaryLabel, null, null, null, null, null,
                                false, null, null, null, true, 0, 0, null, null, null, composer, 1573248, 12582912, 8257464);
                        b0.T0_2 typographyLocal = N6_2.a;
                        // Unlike the other captions, "Color" passes a style: the n field of the
                        // value read with k(N6_2.a).
                        d6_2.b("Color", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                ((M6_2) ((b0.r_2) composer).k(typographyLocal)).n, composer, 6, 0, 131070);
                        z.i_2 spacing = z.k_2.h(6);
                        p0.r_2 fillMaxWidth = z.H0_2.d(companion, 1.0F);
                        // The chip row uses 6-unit spacing and fraction 1.0. It is opened like the
                        // column, except that CommonUtils.bindTwoLayers receives the key hash and
                        // the two setters the column hands to b0.s_2.p and b0.s_2.v.
                        z.C0_2 rowMeasurePolicy = z.A0_2.a(spacing, p0.c_2.p, composer, 6);
                        int hashCode2 = Long.hashCode(composerImpl.T);
                        b0.m0_2 localMap2 = composerImpl.m();
                        p0.r_2 rowModifier = p0.a_2.c(composer, fillMaxWidth);
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.l(factory);
                        } else {
                            composerImpl.q0();
                        }
                        b0.s_2.z(setMeasurePolicy, composer, rowMeasurePolicy);
                        b0.s_2.z(setLocalMap, composer, localMap2);
                        CommonUtils.bindTwoLayers(hashCode2, composer, setKeyHash, composer, setAlignment);
                        b0.s_2.z(setModifier, composer, rowModifier);
                        composerImpl.c0(2100802564);
                        // One chip per entry of JobRepository.optionPairs; the chip's integer is
                        // the pair's e field, which must be a Number or the cast throws.
                        Iterator it = JobRepository.optionPairs.iterator();
                        while (it.hasNext()) {
                            int colorIndex = ((Number) ((n6.l_2) it.next()).e).intValue();
                            b0.Y_2 mutableState2 = this.optionCountState;
                            Integer num = (Integer) mutableState2.getValue();
                            // num is compared only after the null check, so an unset state marks
                            // no chip and null is never unboxed; state 3 with colorIndex 3 marks
                            // that chip.
                            boolean selected = num != null && num == colorIndex;
                            p0.r_2 sized = z.H0_2.n(companion, 28);
                            long colorValue = w0.A_2.c(colorIndex);
                            H.d_2 shape = H.e_2.a;
                            p0.r_2 chip = t.n_2.f(sized, colorValue, shape);
                            p0.r_2 selectBorder;
                            // A marked chip is wrapped again using z.e_2.B and t.n_2.f with width
                            // 2, first with w0.t_2.c and then with its own w0.A_2.c value, all in
                            // the same shape; an unmarked chip adds only companion.
                            if (selected) {
                                float borderWidth = 2;
                                selectBorder = t.n_2.f(z.e_2.B(t.n_2.f(z.e_2.B(companion, borderWidth), w0.t_2.c, shape), borderWidth), w0.A_2.c(colorIndex),
                                        shape);
                            } else {
                                selectBorder = companion;
                            }
                            p0.r_2 locationMod = chip.e(selectBorder);
                            composerImpl.c0(-1318831319);
                            // The click callback is keyed on colorIndex through composerImpl.e, so
                            // each chip keeps a ChecksumMismatch bound to its own value and to
                            // optionCountState.
                            boolean colorChanged = composerImpl.e(colorIndex);
                            Object onClick = composerImpl.Q();
                            if (colorChanged || onClick == emptyMarker) {
                                onClick = new ChecksumMismatch(colorIndex, mutableState2);
                                composerImpl.n0(onClick);
                            }
                            Function0 fun0 = (Function0) onClick;
                            composerImpl.q(false);
                            z.q_2.a(t.n_2.j(locationMod, false, null, fun0, 15), composer, 0);
                        }
                        // q(false) ends the loop's c0 group first, then q(true) closes the chip
                        // row.
                        composerImpl.q(false);
                        composerImpl.q(true);
                        p0.i_2 centerVertically = p0.c_2.q;
                        z.C0_2 checkboxRowPolicy = z.A0_2.a(z.k_2.a, centerVertically, composer, 48);
                        int variant = Long.hashCode(composerImpl.T);
                        b0.m0_2 checkboxRowLocalMap = composerImpl.m();
                        p0.r_2 checkboxRowModifier = p0.a_2.c(composer, companion);
                        P0.g_2.a.getClass();
                        P0.e_2 checkboxRowFactory = P0.f_2.b;
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.l(checkboxRowFactory);
                        } else {
                            composerImpl.q0();
                        }
                        b0.s_2.z(P0.f_2.f, composer, checkboxRowPolicy);
                        b0.s_2.z(P0.f_2.e, composer, checkboxRowLocalMap);
                        b0.s_2.p(composer, variant, P0.f_2.g);
                        b0.s_2.v(composer, P0.f_2.h);
                        b0.s_2.z(P0.f_2.d, composer, checkboxRowModifier);
                        b0.Y_2 mutableState3 = this.approvalState;
                        boolean checked = (Boolean) mutableState3.getValue();
                        composerImpl.c0(2100833055);
                        Object checkboxRemembered = composerImpl.Q();
                        // Unlike the text callbacks, this StateSetter is keyed on nothing: it is
                        // built once, while the slot holds the marker, and kept on later passes.
                        if (checkboxRemembered == emptyMarker) {
                            checkboxRemembered = new StateSetter(mutableState3, 11);
                            composerImpl.n0(checkboxRemembered);
                        }
                        Function1 checkboxChange = (Function1) checkboxRemembered;
                        composerImpl.q(false);
                        Y.a0_2.a(checked, checkboxChange, null, false, null, composer, 48, 60);
                        d6_2.b("Billable", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                                6, 0, 262142);
                        composerImpl.q(true);
                        b0.Y_2 mutableState4 = this.secondaryState;
                        String secondaryText = (String) mutableState4.getValue();
                        composerImpl.c0(-1745367391);
                        boolean secondaryChanged = composerImpl.g(mutableState4);
                        Object onSecondary = composerImpl.Q();
                        if (secondaryChanged || onSecondary == emptyMarker) {
                            onSecondary = new StateSetter(mutableState4, 12);
                            composerImpl.n0(onSecondary);
                        }
                        Function1 secondaryFn = (Function1) onSecondary;
                        composerImpl.q(false);
                        // The second field gets a fixed width of 100 through z.H0_2.r and uses
                        // CategoryItem.secondaryLabel; the q(true) before it has already closed
                        // the checkbox row.
                        a4_2.b(secondaryText, secondaryFn, z.H0_2.r(companion, 100), false, false, null, CategoryItem.secondaryLabel, null, null, null, null, null,
                                false, null, null, null, true, 0, 0, null, null, null, composer, 1573248, 12582912, 8257464);
                        composerImpl.q(true);
                    }
                    return Unit.INSTANCE;
                }

            case 1:
                {
                    b0.m_2 composer = (b0.m_2) composerObj;
                    b0.r_2 skipComposer;
                    if ((((Number) changedObj).intValue() & 3) == 2 && (skipComposer = (b0.r_2) composer).F()) {
                        skipComposer.W();
                    } else if ((Boolean) this.primaryState.getValue()) {
                        b0.r_2 progressGroup = (b0.r_2) composer;
                        progressGroup.c0(-903510818);
                        z.C0_2 rowPolicy = z.A0_2.a(z.k_2.h(12), p0.c_2.p, progressGroup, 6);
                        int key = Long.hashCode(progressGroup.T);
                        b0.m0_2 localMap = progressGroup.m();
                        p0.o_2 companion = p0.o_2.a;
                        p0.r_2 modifier = p0.a_2.c(progressGroup, companion);
                        P0.g_2.a.getClass();
                        P0.e_2 factory = P0.f_2.b;
                        progressGroup.g0();
                        if (progressGroup.S) {
                            progressGroup.l(factory);
                        } else {
                            progressGroup.q0();
                        }
                        b0.s_2.z(P0.f_2.f, progressGroup, rowPolicy);
                        b0.s_2.z(P0.f_2.e, progressGroup, localMap);
                        b0.s_2.p(progressGroup, key, P0.f_2.g);
                        b0.s_2.v(progressGroup, P0.f_2.h);
                        b0.s_2.z(P0.f_2.d, progressGroup, modifier);
                        // l4.a draws a 20-unit element that sits before the text in a row with
                        // 12-unit spacing.
                        l4.a(z.H0_2.n(companion, 20), 0L, 2, 0L, 0, 0.0F, progressGroup, 390, 58);
                        d6_2.b("Creating documents\u2026", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, progressGroup, 6, 0, 262142);
                        // The order matters because the row node was opened inside the group:
                        // q(true) closes the row before q(false) closes the group.
                        progressGroup.q(true);
                        progressGroup.q(false);
                    } else if ((Boolean) this.secondaryState.getValue()) {
                        b0.r_2 checkingGroup = (b0.r_2) composer;
                        checkingGroup.c0(-903500806);
                        d6_2.b("Checking approval status\u2026", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, checkingGroup, 6, 0, 262142);
                        checkingGroup.q(false);
                    } else if (((Number) this.optionCountState.getValue()).intValue() > 0) {
                        b0.r_2 countGroup = (b0.r_2) composer;
                        countGroup.c0(-903498132);
                        // The count is read again for the text; with 2 the message begins "2
                        // option group(s) need selections…". A count of 0 or less falls through to
                        // the next check.
                        d6_2.b(((Number) this.optionCountState.getValue()).intValue()
                                + " option group(s) need selections before the estimate can be locked. Use \"Select Options\" to make your choices.",
                                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, countGroup, 0, 0,
                                262142);
                        countGroup.q(false);
                    } else if (((ApprovalCounts) this.approvalState.getValue()).hasUnapproved()) {
                        b0.r_2 summaryGroup = (b0.r_2) composer;
                        summaryGroup.c0(-903490824);
                        // With taskCount 3 and materialCount 0 the text is "This will lock the
                        // estimate." followed by "3 tasks are not approved."; a materialCount of 2
                        // adds the line "2 standalone materials are not approved."
                        StringBuilder reportBuilder = new StringBuilder();
                        reportBuilder.append("This will lock the estimate.\n");
                        reportBuilder.append(((ApprovalCounts) this.approvalState.getValue()).taskCount);
                        reportBuilder.append(" tasks are not approved.");
                        if (((ApprovalCounts) this.approvalState.getValue()).materialCount > 0) {
                            reportBuilder.append("\n" + ((ApprovalCounts) this.approvalState.getValue()).materialCount + " standalone materials are not approved.");
                        }
                        d6_2.b(reportBuilder.toString(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, summaryGroup, 0, 0, 262142);
                        summaryGroup.q(false);
                    } else {
                        b0.r_2 approvedGroup = (b0.r_2) composer;
                        approvedGroup.c0(-903477109);
                        // Reached only when neither flag is set, the count is not positive and
                        // hasUnapproved() is false.
                        d6_2.b("All items are approved. Lock and continue?", null, 0L, 0L, null, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, approvedGroup, 6, 0, 262142);
                        approvedGroup.q(false);
                    }
                    return Unit.INSTANCE;
                }

            default:
                {
                    b0.m_2 composer = (b0.m_2) composerObj;
                    b0.r_2 skipComposer;
                    if ((((Number) changedObj).intValue() & 3) == 2 && (skipComposer = (b0.r_2) composer).F()) {
                        skipComposer.W();
                    } else {
                        z.w_2 columnPolicy = z.v_2.a(z.k_2.h(12), p0.c_2.s, composer, 6);
                        b0.r_2 composerImpl = (b0.r_2) composer;
                        int keyHash = Long.hashCode(composerImpl.T);
                        b0.m0_2 localMap = composerImpl.m();
                        p0.o_2 companion = p0.o_2.a;
                        p0.r_2 columnModifier = p0.a_2.c(composer, companion);
                        P0.g_2.a.getClass();
                        P0.e_2 factory = P0.f_2.b;
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.l(factory);
                        } else {
                            composerImpl.q0();
                        }
                        P0.d_2 setMeasurePolicy = P0.f_2.f;
                        b0.s_2.z(setMeasurePolicy, composer, columnPolicy);
                        P0.d_2 setLocalMap = P0.f_2.e;
                        b0.s_2.z(setLocalMap, composer, localMap);
                        Integer boxedKeyHash = keyHash;
                        P0.d_2 setKeyHash = P0.f_2.g;
                        b0.s_2.p(composer, boxedKeyHash, setKeyHash);
                        P0.c_2 setAlignment = P0.f_2.h;
                        b0.s_2.v(composer, setAlignment);
                        P0.d_2 setModifier = P0.f_2.d;
                        b0.s_2.z(setModifier, composer, columnModifier);
                        b0.Y_2 nameState = this.primaryState;
                        String name = (String) nameState.getValue();
                        p0.r_2 fieldModifier = z.H0_2.d(companion, 1.0F);
                        composerImpl.c0(965630225);
                        boolean nameChanged = composerImpl.g(nameState);
                        Object onNameChange = composerImpl.Q();
                        b0.e_2 emptyMarker = b0.l_2.a;
                        // Like the variant 0 text fields, this callback is rebuilt when
                        // composerImpl.g(nameState) is true.
                        if (nameChanged || onNameChange == emptyMarker) {
                            onNameChange = new StateSetterCallback(nameState, 2);
                            composerImpl.n0(onNameChange);
                        }
                        Function1 nameCallback = (Function1) onNameChange;
                        composerImpl.q(false);
                        a4_2.b(name, nameCallback, fieldModifier, false, false, null, app.backup2.SettingKeys.nameEntry, null, null, null, null, null, false, null,
                                null, null, true, 0, 0, null, null, null, composer, 1573248, 12582912, 8257464);
                        b0.Y_2 expandedState = this.secondaryState;
                        boolean expanded = (Boolean) expandedState.getValue();
                        composerImpl.c0(965639869);
                        Object onExpandedChange = composerImpl.Q();
                        // The expanded callback is remembered once and is not keyed on the state;
                        // the blocks callback below works the same way.
                        if (onExpandedChange == emptyMarker) {
                            onExpandedChange = new StateSetterCallback(expandedState, 3);
                            composerImpl.n0(onExpandedChange);
                        }
                        Function1 expandedCallback = (Function1) onExpandedChange;
                        composerImpl.q(false);
                        // g2_2.a gets the expanded flag, its setter and a content lambda that
                        // j0.i_2.c builds from a ShiftContent holding optionCountState and
                        // expandedState.
                        g2_2.a(expanded, expandedCallback, null, j0.i_2.c(741182042, new ShiftContent(this.optionCountState, expandedState, 15), composer), composer, 3120,
                                4);
                        p0.i_2 centerVertically = p0.c_2.q;
                        z.C0_2 rowPolicy = z.A0_2.a(z.k_2.a, centerVertically, composer, 48);
                        int rowKeyHash = Long.hashCode(composerImpl.T);
                        b0.m0_2 rowLocalMap = composerImpl.m();
                        p0.r_2 rowModifier = p0.a_2.c(composer, companion);
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.l(factory);
                        } else {
                            composerImpl.q0();
                        }
                        b0.s_2.z(setMeasurePolicy, composer, rowPolicy);
                        b0.s_2.z(setLocalMap, composer, rowLocalMap);
                        CommonUtils.bindTwoLayers(rowKeyHash, composer, setKeyHash, composer, setAlignment);
                        b0.s_2.z(setModifier, composer, rowModifier);
                        float weight = 1.0F;
                        // Because the test is written as !(weight > 0.0), NaN fails it as well as
                        // zero or negative values; 1.0 passes, so A.a_2.a is not reached.
                        if (!(weight > 0.0)) {
                            A.a_2.a("invalid weight; must be greater than zero");
                        }
                        // z.k0_2(weight, true) is the label's modifier; the control after it gets
                        // no weight.
                        d6_2.b("Blocks schedule", new z.k0_2(weight, true), 0L, 0L, null, null, null, 0L, null, null, 0L,
                                0, false, 0, 0, null, composer, 6, 0, 262140);
                        b0.Y_2 blocksState = this.approvalState;
                        boolean blocksSchedule = (Boolean) blocksState.getValue();
                        composerImpl.c0(-357518662);
                        Object onBlocksChange = composerImpl.Q();
                        if (onBlocksChange == emptyMarker) {
                            onBlocksChange = new StateSetterCallback(blocksState, 4);
                            composerImpl.n0(onBlocksChange);
                        }
                        Function1 blocksCallback = (Function1) onBlocksChange;
                        composerImpl.q(false);
                        I5_2.a(blocksSchedule, blocksCallback, null, false, null, composer, 48, 124);
                        // The first q(true) closes the row and the second closes the outer column.
                        composerImpl.q(true);
                        composerImpl.q(true);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
