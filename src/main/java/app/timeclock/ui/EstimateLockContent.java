package app.timeclock.ui;



import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Pair;
import androidx.compose.foundation.layout.LayoutWeightElement;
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
import Y.N6_2;
import Y.a4_2;
import Y.d6_2;
import Y.g2_2;
import Y.l4;

import java.util.Iterator;

public final class EstimateLockContent implements Function2 {
    // Selects which of the three composable bodies this instance renders.
    public final int switchingField;
    public final MutableState primaryState;
    public final MutableState secondaryState;
    public final MutableState optionCountState;
    public final MutableState approvalState;

    /**
     * With switchingField 0, primaryState and secondaryState hold Strings, optionCountState a
     * nullable Integer and approvalState a Boolean. With 1, primaryState and secondaryState hold
     * Booleans, optionCountState a non-null Number and approvalState an ApprovalCounts. Any other
     * value expects a String, a Boolean, a state passed on to ShiftContent, and a Boolean. States
     * of another type make the casts in invoke throw ClassCastException.
     */
    public EstimateLockContent(int i, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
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
                    Composer composer = (Composer) composerObj;
                    Composer skipComposer;
                    // When the low two bits of the change flags equal 2 and F() returns true, only
                    // W() runs and nothing below is emitted; any other flag value rebuilds the
                    // whole body. All three bodies share this check.
                    if ((((Number) changedObj).intValue() & 3) == 2 && (skipComposer = (Composer) composer).F()) {
                        skipComposer.skipToGroupEnd();
                    } else {
                        MeasurePolicy columnPolicy = z.v_2.a(z.k_2.h(12), Alignment.Companion.getStart(), composer, 6);
                        Composer composerImpl = (Composer) composer;
                        int hashCode = composerImpl.getCompoundKeyHash();
                        CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                        Modifier.Companion companion = Modifier.Companion;
                        Modifier materialized = p0.a_2.c(composer, companion);
                        P0.g_2.a.getClass();
                        Function0 factory = P0.f_2.b;
                        // Each g0() opens a node that a later q(true) must close, and each c0(key)
                        // opens a group that a q(false) must close. The closes run innermost
                        // first, so moving one call without its partner unbalances the nesting.
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(factory);
                        } else {
                            composerImpl.useNode();
                        }
                        Function2 setMeasurePolicy = P0.f_2.f;
                        b0.s_2.z(setMeasurePolicy, composer, columnPolicy);
                        Function2 setLocalMap = P0.f_2.e;
                        b0.s_2.z(setLocalMap, composer, localMap);
                        Integer keyHash = hashCode;
                        Function2 setKeyHash = P0.f_2.g;
                        b0.s_2.p(composer, keyHash, setKeyHash);
                        Function1 setAlignment = P0.f_2.h;
                        b0.s_2.v(composer, setAlignment);
                        Function2 setModifier = P0.f_2.d;
                        b0.s_2.z(setModifier, composer, materialized);
                        MutableState mutableState = this.primaryState;
                        String str = (String) mutableState.getValue();
                        composerImpl.startReplaceGroup(-1745420324);
                        // The callback is rebuilt when g(mutableState) reports a change or no
                        // value is stored yet, so a new state object gets a new callback.
                        boolean stateChanged = composerImpl.changed(mutableState);
                        Object rememberedValue = composerImpl.rememberedValue();
                        Object emptyMarker = Composer.Companion.getEmpty();
                        if (stateChanged || rememberedValue == emptyMarker) {
                            rememberedValue = new StateSetter(mutableState, 10);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        Function1 onValueChange = (Function1) rememberedValue;
                        composerImpl.endReplaceGroup();
                        a4_2.b(str, onValueChange, z.H0_2.d(companion, 1.0F), false, false, null, CategoryItem.primaryLabel, null, null, null, null, null,
                                false, null, null, null, true, 0, 0, null, null, null, composer, 1573248, 12582912, 8257464);
                        ProvidableCompositionLocal typographyLocal = N6_2.a;
                        d6_2.b("Color", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                ((Typography) ((Composer) composer).consume(typographyLocal)).getLabelMedium(), composer, 6, 0, 131070);
                        z.i_2 spacing = z.k_2.h(6);
                        Modifier fillMaxWidth = z.H0_2.d(companion, 1.0F);
                        MeasurePolicy rowMeasurePolicy = z.A0_2.a(spacing, Alignment.Companion.getTop(), composer, 6);
                        int hashCode2 = composerImpl.getCompoundKeyHash();
                        CompositionLocalMap localMap2 = composerImpl.getCurrentCompositionLocalMap();
                        Modifier rowModifier = p0.a_2.c(composer, fillMaxWidth);
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(factory);
                        } else {
                            composerImpl.useNode();
                        }
                        b0.s_2.z(setMeasurePolicy, composer, rowMeasurePolicy);
                        b0.s_2.z(setLocalMap, composer, localMap2);
                        // Takes the place of the separate p and v calls used for the column, with
                        // the same setKeyHash and setAlignment setters.
                        CommonUtils.bindTwoLayers(hashCode2, composer, setKeyHash, composer, setAlignment);
                        b0.s_2.z(setModifier, composer, rowModifier);
                        composerImpl.startReplaceGroup(2100802564);
                        // One chip per entry in optionPairs, in list order; an empty list leaves
                        // the row with no chips.
                        Iterator it = JobRepository.optionPairs.iterator();
                        while (it.hasNext()) {
                            // The e component of each pair is the color index. It picks the chip
                            // color and is compared with optionCountState, which in this body
                            // holds the chosen index.
                            int colorIndex = ((Number) ((Pair) it.next()).e).intValue();
                            MutableState mutableState2 = this.optionCountState;
                            Integer num = (Integer) mutableState2.getValue();
                            // A null choice selects no chip; the null check comes first, so a null
                            // Integer is never unboxed.
                            boolean selected = num != null && num == colorIndex;
                            Modifier sized = z.H0_2.n(companion, 28);
                            long colorValue = w0.A_2.c(colorIndex);
                            H.d_2 shape = H.e_2.a;
                            Modifier chip = t.n_2.f(sized, colorValue, shape);
                            Modifier selectBorder;
                            // Only the selected chip gets the extra width-2 layers built from the
                            // same shape and color index; the others append companion.
                            if (selected) {
                                float borderWidth = 2;
                                selectBorder = t.n_2.f(z.e_2.B(t.n_2.f(z.e_2.B(companion, borderWidth), w0.t_2.c, shape), borderWidth), w0.A_2.c(colorIndex),
                                        shape);
                            } else {
                                selectBorder = companion;
                            }
                            Modifier locationMod = chip.e(selectBorder);
                            composerImpl.startReplaceGroup(-1318831319);
                            // Keyed on e(colorIndex), so each chip keeps a click callback built
                            // for its own index; a stored callback for a different index is
                            // replaced.
                            boolean colorChanged = composerImpl.changed(colorIndex);
                            Object onClick = composerImpl.rememberedValue();
                            if (colorChanged || onClick == emptyMarker) {
                                onClick = new ChecksumMismatch(colorIndex, mutableState2);
                                composerImpl.updateRememberedValue(onClick);
                            }
                            Function0 fun0 = (Function0) onClick;
                            composerImpl.endReplaceGroup();
                            z.q_2.a(t.n_2.j(locationMod, false, null, fun0, 15), composer, 0);
                        }
                        // Closes the c0 group around the loop, then the row.
                        composerImpl.endReplaceGroup();
                        composerImpl.endNode();
                        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                        MeasurePolicy checkboxRowPolicy = z.A0_2.a(z.k_2.a, centerVertically, composer, 48);
                        int variant = composerImpl.getCompoundKeyHash();
                        CompositionLocalMap checkboxRowLocalMap = composerImpl.getCurrentCompositionLocalMap();
                        Modifier checkboxRowModifier = p0.a_2.c(composer, companion);
                        P0.g_2.a.getClass();
                        Function0 checkboxRowFactory = P0.f_2.b;
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(checkboxRowFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        b0.s_2.z(P0.f_2.f, composer, checkboxRowPolicy);
                        b0.s_2.z(P0.f_2.e, composer, checkboxRowLocalMap);
                        b0.s_2.p(composer, variant, P0.f_2.g);
                        b0.s_2.v(composer, P0.f_2.h);
                        b0.s_2.z(P0.f_2.d, composer, checkboxRowModifier);
                        MutableState mutableState3 = this.approvalState;
                        boolean checked = (Boolean) mutableState3.getValue();
                        composerImpl.startReplaceGroup(2100833055);
                        Object checkboxRemembered = composerImpl.rememberedValue();
                        // Unlike the text callbacks, this one is rebuilt only when Q() yields the
                        // empty marker, not when g() reports a change in approvalState.
                        if (checkboxRemembered == emptyMarker) {
                            checkboxRemembered = new StateSetter(mutableState3, 11);
                            composerImpl.updateRememberedValue(checkboxRemembered);
                        }
                        Function1 checkboxChange = (Function1) checkboxRemembered;
                        composerImpl.endReplaceGroup();
                        Y.a0_2.a(checked, checkboxChange, null, false, null, composer, 48, 60);
                        d6_2.b("Billable", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                                6, 0, 262142);
                        // Closes the checkbox row; the final q(true) below closes the column.
                        composerImpl.endNode();
                        MutableState mutableState4 = this.secondaryState;
                        String secondaryText = (String) mutableState4.getValue();
                        composerImpl.startReplaceGroup(-1745367391);
                        boolean secondaryChanged = composerImpl.changed(mutableState4);
                        Object onSecondary = composerImpl.rememberedValue();
                        if (secondaryChanged || onSecondary == emptyMarker) {
                            onSecondary = new StateSetter(mutableState4, 12);
                            composerImpl.updateRememberedValue(onSecondary);
                        }
                        Function1 secondaryFn = (Function1) onSecondary;
                        composerImpl.endReplaceGroup();
                        // Same field setup as the first text field, but sized with r(companion,
                        // 100) instead of full width.
                        a4_2.b(secondaryText, secondaryFn, z.H0_2.r(companion, 100), false, false, null, CategoryItem.secondaryLabel, null, null, null, null, null,
                                false, null, null, null, true, 0, 0, null, null, null, composer, 1573248, 12582912, 8257464);
                        composerImpl.endNode();
                    }
                    return Unit.INSTANCE;
                }

            case 1:
                {
                    Composer composer = (Composer) composerObj;
                    Composer skipComposer;
                    if ((((Number) changedObj).intValue() & 3) == 2 && (skipComposer = (Composer) composer).F()) {
                        skipComposer.skipToGroupEnd();
                    } else if ((Boolean) this.primaryState.getValue()) {
                        Composer progressGroup = (Composer) composer;
                        // Each branch opens a c0 group with its own key and closes it before
                        // returning; the progress branch also opens and closes a row node inside
                        // that group.
                        progressGroup.startReplaceGroup(-903510818);
                        MeasurePolicy rowPolicy = z.A0_2.a(z.k_2.h(12), Alignment.Companion.getTop(), progressGroup, 6);
                        int key = progressGroup.getCompoundKeyHash();
                        CompositionLocalMap localMap = progressGroup.getCurrentCompositionLocalMap();
                        Modifier.Companion companion = Modifier.Companion;
                        Modifier modifier = p0.a_2.c(progressGroup, companion);
                        P0.g_2.a.getClass();
                        Function0 factory = P0.f_2.b;
                        progressGroup.startReusableNode();
                        if (progressGroup.getInserting()) {
                            progressGroup.createNode(factory);
                        } else {
                            progressGroup.useNode();
                        }
                        b0.s_2.z(P0.f_2.f, progressGroup, rowPolicy);
                        b0.s_2.z(P0.f_2.e, progressGroup, localMap);
                        b0.s_2.p(progressGroup, key, P0.f_2.g);
                        b0.s_2.v(progressGroup, P0.f_2.h);
                        b0.s_2.z(P0.f_2.d, progressGroup, modifier);
                        l4.a(z.H0_2.n(companion, 20), 0L, 2, 0L, 0, 0.0F, progressGroup, 390, 58);
                        d6_2.b("Creating documents\u2026", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, progressGroup, 6, 0, 262142);
                        progressGroup.endNode();
                        progressGroup.endReplaceGroup();
                    } else if ((Boolean) this.secondaryState.getValue()) {
                        Composer checkingGroup = (Composer) composer;
                        checkingGroup.startReplaceGroup(-903500806);
                        d6_2.b("Checking approval status\u2026", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, checkingGroup, 6, 0, 262142);
                        checkingGroup.endReplaceGroup();
                    } else if (((Number) this.optionCountState.getValue()).intValue() > 0) {
                        Composer countGroup = (Composer) composer;
                        countGroup.startReplaceGroup(-903498132);
                        d6_2.b(((Number) this.optionCountState.getValue()).intValue()
                                + " option group(s) need selections before the estimate can be locked. Use \"Select Options\" to make your choices.",
                                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, countGroup, 0, 0,
                                262142);
                        countGroup.endReplaceGroup();
                    } else if (((ApprovalCounts) this.approvalState.getValue()).hasUnapproved()) {
                        Composer summaryGroup = (Composer) composer;
                        summaryGroup.startReplaceGroup(-903490824);
                        StringBuilder reportBuilder = new StringBuilder();
                        reportBuilder.append("This will lock the estimate.\n");
                        reportBuilder.append(((ApprovalCounts) this.approvalState.getValue()).taskCount);
                        reportBuilder.append(" tasks are not approved.");
                        if (((ApprovalCounts) this.approvalState.getValue()).materialCount > 0) {
                            reportBuilder.append("\n" + ((ApprovalCounts) this.approvalState.getValue()).materialCount + " standalone materials are not approved.");
                        }
                        d6_2.b(reportBuilder.toString(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, summaryGroup, 0, 0, 262142);
                        summaryGroup.endReplaceGroup();
                    } else {
                        Composer approvedGroup = (Composer) composer;
                        approvedGroup.startReplaceGroup(-903477109);
                        d6_2.b("All items are approved. Lock and continue?", null, 0L, 0L, null, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, approvedGroup, 6, 0, 262142);
                        approvedGroup.endReplaceGroup();
                    }
                    return Unit.INSTANCE;
                }

            default:
                {
                    Composer composer = (Composer) composerObj;
                    Composer skipComposer;
                    if ((((Number) changedObj).intValue() & 3) == 2 && (skipComposer = (Composer) composer).F()) {
                        skipComposer.skipToGroupEnd();
                    } else {
                        MeasurePolicy columnPolicy = z.v_2.a(z.k_2.h(12), Alignment.Companion.getStart(), composer, 6);
                        Composer composerImpl = (Composer) composer;
                        int keyHash = composerImpl.getCompoundKeyHash();
                        CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                        Modifier.Companion companion = Modifier.Companion;
                        Modifier columnModifier = p0.a_2.c(composer, companion);
                        P0.g_2.a.getClass();
                        Function0 factory = P0.f_2.b;
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(factory);
                        } else {
                            composerImpl.useNode();
                        }
                        Function2 setMeasurePolicy = P0.f_2.f;
                        b0.s_2.z(setMeasurePolicy, composer, columnPolicy);
                        Function2 setLocalMap = P0.f_2.e;
                        b0.s_2.z(setLocalMap, composer, localMap);
                        Integer boxedKeyHash = keyHash;
                        Function2 setKeyHash = P0.f_2.g;
                        b0.s_2.p(composer, boxedKeyHash, setKeyHash);
                        Function1 setAlignment = P0.f_2.h;
                        b0.s_2.v(composer, setAlignment);
                        Function2 setModifier = P0.f_2.d;
                        b0.s_2.z(setModifier, composer, columnModifier);
                        MutableState nameState = this.primaryState;
                        String name = (String) nameState.getValue();
                        Modifier fieldModifier = z.H0_2.d(companion, 1.0F);
                        composerImpl.startReplaceGroup(965630225);
                        // Rebuilt when nameState changes, like the text callbacks in the first
                        // body. The expanded and blocks callbacks below are built once, keyed only
                        // on the empty marker.
                        boolean nameChanged = composerImpl.changed(nameState);
                        Object onNameChange = composerImpl.rememberedValue();
                        Object emptyMarker = Composer.Companion.getEmpty();
                        if (nameChanged || onNameChange == emptyMarker) {
                            onNameChange = new StateSetterCallback(nameState, 2);
                            composerImpl.updateRememberedValue(onNameChange);
                        }
                        Function1 nameCallback = (Function1) onNameChange;
                        composerImpl.endReplaceGroup();
                        a4_2.b(name, nameCallback, fieldModifier, false, false, null, app.backup2.SettingKeys.nameEntry, null, null, null, null, null, false, null,
                                null, null, true, 0, 0, null, null, null, composer, 1573248, 12582912, 8257464);
                        MutableState expandedState = this.secondaryState;
                        boolean expanded = (Boolean) expandedState.getValue();
                        composerImpl.startReplaceGroup(965639869);
                        Object onExpandedChange = composerImpl.rememberedValue();
                        if (onExpandedChange == emptyMarker) {
                            onExpandedChange = new StateSetterCallback(expandedState, 3);
                            composerImpl.updateRememberedValue(onExpandedChange);
                        }
                        Function1 expandedCallback = (Function1) onExpandedChange;
                        composerImpl.endReplaceGroup();
                        // optionCountState is handed to ShiftContent together with expandedState;
                        // this body never reads optionCountState itself.
                        g2_2.a(expanded, expandedCallback, null, j0.i_2.c(741182042, new ShiftContent(this.optionCountState, expandedState, 15), composer), composer, 3120,
                                4);
                        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                        MeasurePolicy rowPolicy = z.A0_2.a(z.k_2.a, centerVertically, composer, 48);
                        int rowKeyHash = composerImpl.getCompoundKeyHash();
                        CompositionLocalMap rowLocalMap = composerImpl.getCurrentCompositionLocalMap();
                        Modifier rowModifier = p0.a_2.c(composer, companion);
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(factory);
                        } else {
                            composerImpl.useNode();
                        }
                        b0.s_2.z(setMeasurePolicy, composer, rowPolicy);
                        b0.s_2.z(setLocalMap, composer, rowLocalMap);
                        CommonUtils.bindTwoLayers(rowKeyHash, composer, setKeyHash, composer, setAlignment);
                        b0.s_2.z(setModifier, composer, rowModifier);
                        float weight = 1.0F;
                        // Rejects zero, negative and NaN weights, since NaN > 0 is false; the
                        // constant 1.0 passes.
                        if (!(weight > 0.0)) {
                            A.a_2.a("invalid weight; must be greater than zero");
                        }
                        d6_2.b("Blocks schedule", new LayoutWeightElement(weight, true), 0L, 0L, null, null, null, 0L, null, null, 0L,
                                0, false, 0, 0, null, composer, 6, 0, 262140);
                        MutableState blocksState = this.approvalState;
                        boolean blocksSchedule = (Boolean) blocksState.getValue();
                        composerImpl.startReplaceGroup(-357518662);
                        Object onBlocksChange = composerImpl.rememberedValue();
                        if (onBlocksChange == emptyMarker) {
                            onBlocksChange = new StateSetterCallback(blocksState, 4);
                            composerImpl.updateRememberedValue(onBlocksChange);
                        }
                        Function1 blocksCallback = (Function1) onBlocksChange;
                        composerImpl.endReplaceGroup();
                        I5_2.a(blocksSchedule, blocksCallback, null, false, null, composer, 48, 124);
                        // Closes the row, then the column.
                        composerImpl.endNode();
                        composerImpl.endNode();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
