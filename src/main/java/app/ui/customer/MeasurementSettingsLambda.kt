/*
 * Builds one of fifteen UI bodies through a composer, as a single function object whose branch is
 * picked by caseId. Values 0 to 13 each have their own branch, and 12 and 13 go to the two private
 * helpers. Any other value, such as the 14 set by the secondary constructor, lands in the
 * date-confirm branch. invoke takes the composer as its first argument and an int of flags as its
 * second, casts content, stateA and stateB to the types that branch expects, and returns Unit from
 * every branch. Click lambdas are kept in composer slots and reused while their keyed inputs stay
 * the same.
 */
package app.ui.customer

import app.actions.ConfirmLambda
import app.buttons.ModifierBlockLambda
import app.buttons.NumberLabelContent
import app.composition.ContentHelpers
import app.dialogs.RowButtonContent
import app.forms.ConfirmButtonContent
import app.forms.WideButtonContent
import app.labels.IntSelectionLambda
import app.labels.LabelContent
import app.layout.LayoutHelpers
import app.numbers.NumberClickLambda
import app.repository.CommonUtils
import app.repository.MeasurementMode
import app.selection.SelectionLambda
import app.settings.ModeSelectLambda
import app.settings.TextChangeLambda
import app.settings.TextFieldLabels
import app.skills.AssignmentTypeActionLambda
import app.skills.AssignmentTypeButtonIcons
import app.skills.SkillActionLambda
import app.skills.SkillButtonIcons
import Y.B1_2
import Y.E4_2
import Y.E6_2
import Y.I4_2
import Y.M6_2
import Y.N6_2
import Y.O5_2
import Y.T2_2
import Y.X0_2
import Y.a0_2
import Y.a1_2
import Y.a4_2
import Y.b1_2
import Y.d6_2
import Y.o4_2
import Y.q4
import Y.z0_2
import Y.z1_2
import b0.Y_2
import kotlinx.coroutines.CoroutineScope
import r.c0_2
import r.s0_2
import room.schedule.AssignmentTypeEntity
import room.schedule.SkillEntity
import t.w0_2
import z.A0_2
import z.H0_2
import z.g0_2
import z.k0_2
import z.r0_2

/**
 * Composable lambda bodies selected by [caseId]; [content], [stateA] and [stateB] are the captured values.
 */
class MeasurementSettingsLambda(
    val content: Any?,
    val stateA: Any?,
    val stateB: Any?,
    val caseId: Int,
) : (Any?, Any?) -> Any? {

    /**
     * Maps date-picker arguments onto the primary constructor in a different order:
     * datePickerState becomes content, dialogState becomes stateA and onDateSelected becomes
     * stateB. caseId 14 has no branch of its own in invoke, so these instances use the else
     * branch. That branch reads the three values back in exactly this arrangement, so swapping the
     * order here would make its casts fail.
     */
    constructor(datePickerState: B1_2, onDateSelected: (Any?) -> Unit, dialogState: Y_2) :
        this(datePickerState, dialogState, onDateSelected, 14)

    /**
     * Draws a row of two q4.k buttons for the SkillEntity held in content, the first with
     * SkillButtonIcons.leading and the second with SkillButtonIcons.trailing. The first button's
     * action pairs the entity with stateA and variant 0, the second with stateB and variant 1.
     * Case 11 in invoke follows the same shape for AssignmentTypeEntity. Both the drawing path and
     * the early-exit path return Unit.
     */
    private fun layoutToggles(p1: Any?, p2: Any?): Any? {
        val composer = p1 as b0.m_2
        // F() is consulted only when the low two bits of the flags equal 2; if it also returns
        // true, W() is called and the row is not built. For example, flags 6 gives 6 and 3 equal
        // to 2, while flags 1 or 3 go straight to building.
        if (((p2 as Number).toInt() and 3) == 2 && (composer as b0.r_2).F()) {
            (composer as b0.r_2).W()
        } else {
            val layoutRules = content as SkillEntity
            val showSkipped = stateA as Y_2
            val showOverError = stateB as Y_2
            val rowPolicy = A0_2.a(z.k_2.a, p0.c_2.p, composer, 0)
            val composerImpl = composer as b0.r_2
            val keyHash = composerImpl.T.hashCode()
            val locals = composerImpl.m()
            val materialized = p0.a_2.c(composer, p0.o_2.a)
            val constructor = P0.f_2.b
            // Everything from g0() to the q(true) at the end of this method belongs to the row. S
            // decides between l(constructor) and q0(), and the following b0.s_2 calls hand over
            // the row policy, locals, key hash and materialized modifier in that order. The same
            // open sequence recurs, with small variations, across invoke.
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.l(constructor)
            } else {
                composerImpl.q0()
            }
            b0.s_2.z(P0.f_2.f, composer, rowPolicy)
            b0.s_2.z(P0.f_2.e, composer, locals)
            b0.s_2.p(composer, keyHash, P0.f_2.g)
            b0.s_2.v(composer, P0.f_2.h)
            b0.s_2.z(P0.f_2.d, composer, materialized)
            // The c0/q(false) pair brackets a cached lookup. Q() is compared with the sentinel
            // b0.l_2.a, and a new SkillActionLambda is built and stored through n0 only when
            // g(layoutRules) returns true or the slot still holds the sentinel. Otherwise the
            // earlier instance is reused, so the button keeps one callback while layoutRules is
            // unchanged. showSkipped is not part of the check.
            composerImpl.c0(-1701827331)
            val firstChanged = composerImpl.g(layoutRules)
            var firstAction = composerImpl.Q()
            val empty = b0.l_2.a
            if (firstChanged || firstAction === empty) {
                firstAction = SkillActionLambda(layoutRules, showSkipped, 0)
                composerImpl.n0(firstAction)
            }
            composerImpl.q(false)
            q4.k(firstAction as () -> Unit, null, false, null, null, SkillButtonIcons.leading, composer, 1572864, 62)
            // This second cached lookup has its own group key and follows the same rule as the
            // first. It pairs layoutRules with showOverError and variant 1, so the two buttons
            // carry different actions.
            composerImpl.c0(-1701821539)
            val secondChanged = composerImpl.g(layoutRules)
            var secondAction = composerImpl.Q()
            if (secondChanged || secondAction === empty) {
                secondAction = SkillActionLambda(layoutRules, showOverError, 1)
                composerImpl.n0(secondAction)
            }
            composerImpl.q(false)
            q4.k(secondAction as () -> Unit, null, false, null, null, SkillButtonIcons.trailing, composer, 1572864, 62)
            // Closes the row opened by g0(); removing it, or moving it before the second button,
            // would leave the open and close calls unbalanced.
            composerImpl.q(true)
        }
        return Unit
    }

    /**
     * Lays out a column of number buttons followed by one wide button. content is a list of Number
     * entries, stateA the wide button's action, and stateB a callback that takes the tapped
     * number. The first row shows up to three entries. A second row is added only when more than
     * three exist; it takes all the rest, padded with spacers back up to three. Example: five
     * entries give the first three in row one, and the last two plus one spacer in row two. An
     * empty list shows only the wide button.
     */
    private fun layoutWeightedRows(p1: Any?, p2: Any?): Any? {
        val composer = p1 as b0.m_2
        val flags = (p2 as Number).toInt()
        val top = p0.c_2.p
        // Uses the same early exit as layoutToggles: F() is checked only when the low two bits of
        // flags equal 2.
        if ((flags and 3) == 2 && (composer as b0.r_2).F()) {
            (composer as b0.r_2).W()
        } else {
            // One 8f value feeds the column padding, the column's spacedBy arrangement and both
            // rows' arrangements, so changing it changes all gaps together.
            val spacing = 8f
            val baseModifier = p0.o_2.a
            val padded = z.e_2.B(baseModifier, spacing)
            val spacedBy = z.k_2.h(spacing)
            // Entries are cast to Number one by one inside the loops, so a non-numeric entry fails
            // with ClassCastException only when its row is drawn.
            val slotNames = content as ArrayList<*>
            val getWeight = stateA as () -> Unit
            val setWeight = stateB as (Int) -> Unit
            val columnPolicy = z.v_2.a(spacedBy, p0.c_2.s, composer, 6)
            val composerImpl = composer as b0.r_2
            val keyHash = composerImpl.T.hashCode()
            val locals = composerImpl.m()
            val materialized = p0.a_2.c(composer, padded)
            val constructor = P0.f_2.b
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.l(constructor)
            } else {
                composerImpl.q0()
            }
            // The five setters are kept in locals because the nested first row reuses them; the
            // second row fetches them again from P0.f_2.
            val setMeasurePolicy = P0.f_2.f
            b0.s_2.z(setMeasurePolicy, composer, columnPolicy)
            val setLocals = P0.f_2.e
            b0.s_2.z(setLocals, composer, locals)
            val setKeyHash = P0.f_2.g
            b0.s_2.p(composer, keyHash, setKeyHash)
            val applyUpdates = P0.f_2.h
            b0.s_2.v(composer, applyUpdates)
            val setModifier = P0.f_2.d
            b0.s_2.z(setModifier, composer, materialized)
            // The first row uses the same H0_2.d(baseModifier, 1.0f) modifier, spacing and top
            // alignment as the second row. The wide button also uses the same H0_2.d(baseModifier,
            // 1.0f) modifier.
            val firstRowModifier = H0_2.d(baseModifier, 1.0f)
            val firstRowPolicy = A0_2.a(z.k_2.h(spacing), top, composer, 6)
            val firstRowKeyHash = composerImpl.T.hashCode()
            val firstRowLocals = composerImpl.m()
            val firstRowMaterialized = p0.a_2.c(composer, firstRowModifier)
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.l(constructor)
            } else {
                composerImpl.q0()
            }
            b0.s_2.z(setMeasurePolicy, composer, firstRowPolicy)
            b0.s_2.z(setLocals, composer, firstRowLocals)
            // Receives the same keyHash, setKeyHash and applyUpdates values that the b0.s_2.p and
            // b0.s_2.v pair receive for the other nodes; composer is passed twice, as this call's
            // parameters require.
            CommonUtils.setCompositeKeyHash(firstRowKeyHash, composer, setKeyHash, composer, applyUpdates)
            b0.s_2.z(setModifier, composer, firstRowMaterialized)
            composerImpl.c0(1530761732)
            val empty = b0.l_2.a
            // take(3) caps the first row at three and tolerates shorter lists: two entries give
            // two buttons, and zero give an empty row.
            for (slot in slotNames.take(3)) {
                val number = (slot as Number).toInt()
                composerImpl.c0(-129884220)
                // Kotlin's or on Boolean evaluates both sides, so g(setWeight) and e(number) are
                // both called on every pass. Using || would skip e(number) whenever the first call
                // returns true, which changes the sequence of calls made on the composer.
                val changed = composerImpl.g(setWeight) or composerImpl.e(number)
                var onClick = composerImpl.Q()
                if (changed || onClick === empty) {
                    // Variant 2 marks clicks from the first row; the second row builds the same
                    // lambda with variant 3. Each instance captures setWeight and the entry's
                    // number, and is rebuilt when either check above returns true.
                    onClick = NumberClickLambda(setWeight, number, 2)
                    composerImpl.n0(onClick)
                }
                composerImpl.q(false)
                if (!(1.0f > 0.0)) {
                    A.a_2.a("invalid weight; must be greater than zero")
                }
                // Each button gets k0_2(1.0f, true), the same value the padding spacers in the
                // second row receive. The label comes from NumberLabelContent(number, 11), wrapped
                // by j0.i_2.c under a fixed key.
                q4.i(
                    onClick as () -> Unit, k0_2(1.0f, true), false, null, null, null, null,
                    j0.i_2.c(-1298147405, NumberLabelContent(number, 11), composer), composer, 805306368, 508,
                )
            }
            // q(false) closes the c0(1530761732) group around the loop, and q(true) closes the
            // first row's node; both must run before the second row starts.
            composerImpl.q(false)
            composerImpl.q(true)
            composerImpl.c0(406271105)
            // At the boundary, exactly three entries give no second row, and four give one button
            // plus two spacers. The c0(406271105) group opened just above is closed by q(false)
            // after this block, whether or not the row is built.
            if (slotNames.size > 3) {
                val secondRowModifier = H0_2.d(baseModifier, 1.0f)
                val secondRowPolicy = A0_2.a(z.k_2.h(spacing), top, composer, 6)
                val secondRowKeyHash = composerImpl.T.hashCode()
                val secondRowLocals = composerImpl.m()
                val secondRowMaterialized = p0.a_2.c(composer, secondRowModifier)
                val secondRowConstructor = P0.f_2.b
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(secondRowConstructor)
                } else {
                    composerImpl.q0()
                }
                b0.s_2.z(P0.f_2.f, composer, secondRowPolicy)
                b0.s_2.z(P0.f_2.e, composer, secondRowLocals)
                b0.s_2.p(composer, secondRowKeyHash, P0.f_2.g)
                b0.s_2.v(composer, P0.f_2.h)
                b0.s_2.z(P0.f_2.d, composer, secondRowMaterialized)
                composerImpl.c0(1530780288)
                // drop(3) is not capped, so seven entries put four buttons in this row.
                for (slot in slotNames.drop(3)) {
                    val number = (slot as Number).toInt()
                    composerImpl.c0(-129865436)
                    val changed = composerImpl.g(setWeight) or composerImpl.e(number)
                    var onClick = composerImpl.Q()
                    if (changed || onClick === empty) {
                        onClick = NumberClickLambda(setWeight, number, 3)
                        composerImpl.n0(onClick)
                    }
                    composerImpl.q(false)
                    if (!(1.0f > 0.0)) {
                        A.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Same button shape as the first row, but the label uses NumberLabelContent
                    // variant 12 and a different j0.i_2.c key.
                    q4.i(
                        onClick as () -> Unit,
                        k0_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true),
                        false, null, null, null, null,
                        j0.i_2.c(1546390328, NumberLabelContent(number, 12), composer), composer, 805306368, 508,
                    )
                }
                composerImpl.q(false)
                composerImpl.c0(1530791936)
                // Pad the second row with empty weighted spacers up to three slots
                val emptySlots = 3 - slotNames.drop(3).size
                // emptySlots goes negative when the second row holds more than three entries. A
                // range of 0 until a negative number is empty, so no spacer is added and no error
                // occurs. With four total entries, drop(3) has one item, and two spacers follow
                // it.
                for (index in 0 until emptySlots) {
                    if (!(1.0f > 0.0)) {
                        A.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Each spacer is passed through z.e_2.h with the same k0_2 value the buttons
                    // receive.
                    z.e_2.h(composer, k0_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true))
                }
                composerImpl.q(false)
                composerImpl.q(true)
            }
            composerImpl.q(false)
            // The wide button sits below the rows, uses WideButtonContent.content as its label,
            // and runs getWeight directly rather than through a cached lambda. The q(false) before
            // it closes the second-row group, and the q(true) after it closes the outer column.
            q4.i(getWeight, H0_2.d(baseModifier, 1.0f), false, null, null, null, null, WideButtonContent.content, composer, 805306416, 508)
            composerImpl.q(true)
        }
        return Unit
    }

    /**
     * Dispatches on caseId. Every branch casts p1 to b0.m_2 and p2 to Number, and a value of
     * another type throws ClassCastException. Branches 0–2, 10–13 and else exit early through F()
     * and W() when the flag bits equal 2. Branches 3–9 instead ask T(flags and 1, shouldCompose)
     * and call W() when it returns false.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // layoutScope is handed to the content lambdas in cases 3 and 5 and supplies the first
        // box's modifier in case 3; the other branches ignore it.
        val layoutScope = z.y_2.a
        // This is the sentinel used in every cached lookup: a slot equal to it triggers creation
        // and storage of a new object.
        val empty = b0.l_2.a
        val baseModifier: p0.r_2 = p0.o_2.a
        return when (caseId) {
            // Draws one O5_2.b item per TimeSlot in content, marking the one identical to stateA
            // and reporting clicks to stateB. An empty list draws nothing and still returns Unit.
            0 -> {
                val composer = p1 as b0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                val times = content as List<TimeSlot>
                val timeSlot = stateA as TimeSlot
                val onTimeSlotSelected = stateB as (TimeSlot) -> Unit
                for (selectedTime in times) {
                    // Selection compares references with ===, so a TimeSlot equal to stateA but
                    // not the same instance is drawn unselected.
                    val selected = timeSlot === selectedTime
                    val composerImpl = composer as b0.r_2
                    composerImpl.c0(-1985206172)
                    // The click lambda is keyed on both the callback and the slot; with or, both
                    // checks run on each iteration, so each slot keeps its own SelectionLambda
                    // until one of them changes.
                    val changed = composerImpl.g(onTimeSlotSelected) or composerImpl.g(selectedTime)
                    var onClick = composerImpl.Q()
                    if (changed || onClick === empty) {
                        onClick = SelectionLambda(2, onTimeSlotSelected, selectedTime)
                        composerImpl.n0(onClick)
                    }
                    composerImpl.q(false)
                    O5_2.b(
                        selected, onClick as () -> Unit, null, false,
                        j0.i_2.c(786259092, LabelContent(6, selectedTime), composerImpl), 0L, 0L, composerImpl, 24576,
                    )
                }
                Unit
            }
            // Builds a settings column in three blocks separated by 8f spacers. The first is a
            // list of selectable rows, one per MeasurementMode entry, bound to content. The second
            // is a row of fraction choices bound to stateA, and the third a toggle for the flag in
            // stateB. content and stateB are read through .value on every pass, so each redraw
            // shows their current values.
            1 -> {
                val composer = p1 as b0.m_2
                val flags = (p2 as Number).toInt()
                val centerVertically = p0.c_2.q
                if ((flags and 3) == 2) {
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                val spacing = 8f
                val spacedBy = z.k_2.h(spacing)
                val mode = content as Y_2
                val precision = stateA as b0.e0_2
                val showHairFlags = stateB as Y_2
                val start = p0.c_2.s
                val columnPolicy = z.v_2.a(spacedBy, start, composer, 6)
                val composerImpl = composer as b0.r_2
                val keyHash = composerImpl.T.hashCode()
                val locals = composerImpl.m()
                val materialized = p0.a_2.c(composer, baseModifier)
                val constructor = P0.f_2.b
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.q0()
                }
                val setMeasurePolicy = P0.f_2.f
                b0.s_2.z(setMeasurePolicy, composer, columnPolicy)
                val setLocals = P0.f_2.e
                b0.s_2.z(setLocals, composer, locals)
                val setKeyHash = P0.f_2.g
                b0.s_2.p(composer, keyHash, setKeyHash)
                val applyUpdates = P0.f_2.h
                b0.s_2.v(composer, applyUpdates)
                val setModifier = P0.f_2.d
                b0.s_2.z(setModifier, composer, materialized)
                // Both section headings take field k of the M6_2 read through
                // composerImpl.k(N6_2.a); the precision labels below take field l of the same
                // object.
                val typographyLocal = N6_2.a
                d6_2.b(
                    "Measurement mode", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    (composerImpl.k(typographyLocal) as M6_2).k, composer, 6, 0, 131070,
                )
                val modeColumnPolicy = z.v_2.a(z.k_2.c, start, composer, 0)
                val modeKeyHash = composerImpl.T.hashCode()
                val modeLocals = composerImpl.m()
                val modeMaterialized = p0.a_2.c(composer, baseModifier)
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.q0()
                }
                b0.s_2.z(setMeasurePolicy, composer, modeColumnPolicy)
                b0.s_2.z(setLocals, composer, modeLocals)
                CommonUtils.setCompositeKeyHash(modeKeyHash, composer, setKeyHash, composer, applyUpdates)
                b0.s_2.z(setModifier, composer, modeMaterialized)
                composerImpl.c0(-277472756)
                // Rows follow MeasurementMode.entries order. Each row is clickable as a whole and
                // also has its own o4_2.a control. Both call ModeSelectLambda for the same option,
                // differing only in the variant number, 0 or 1.
                for (option in MeasurementMode.entries) {
                    val rowModifier = H0_2.d(baseModifier, 1.0f)
                    composerImpl.c0(-23431841)
                    // Both lambdas of a row are keyed on option alone, so they are rebuilt only
                    // when the option at this position differs or the slot holds the sentinel.
                    val rowChanged = composerImpl.g(option)
                    var onRowClick = composerImpl.Q()
                    if (rowChanged || onRowClick === empty) {
                        onRowClick = ModeSelectLambda(option, mode, 0)
                        composerImpl.n0(onRowClick)
                    }
                    composerImpl.q(false)
                    val clickableRow = t.n_2.j(rowModifier, false, null, onRowClick as () -> Unit, 15)
                    val rowPolicy = A0_2.a(z.k_2.a, centerVertically, composer, 48)
                    val rowKeyHash = composerImpl.T.hashCode()
                    val rowLocals = composerImpl.m()
                    val rowMaterialized = p0.a_2.c(composer, clickableRow)
                    val rowConstructor = P0.f_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(rowConstructor)
                    } else {
                        composerImpl.q0()
                    }
                    b0.s_2.z(P0.f_2.f, composer, rowPolicy)
                    b0.s_2.z(P0.f_2.e, composer, rowLocals)
                    b0.s_2.p(composer, rowKeyHash, P0.f_2.g)
                    b0.s_2.v(composer, P0.f_2.h)
                    b0.s_2.z(P0.f_2.d, composer, rowMaterialized)
                    // Selection uses identity; enum entries are singletons, so === gives the same
                    // result as == here.
                    val selected = mode.value as MeasurementMode === option
                    composerImpl.c0(-1043839586)
                    val radioChanged = composerImpl.g(option)
                    var onRadioClick = composerImpl.Q()
                    if (radioChanged || onRadioClick === empty) {
                        onRadioClick = ModeSelectLambda(option, mode, 1)
                        composerImpl.n0(onRadioClick)
                    }
                    composerImpl.q(false)
                    o4_2.a(selected, onRadioClick as () -> Unit, null, false, null, composer, 0)
                    z.e_2.h(composer, H0_2.r(baseModifier, spacing))
                    // Labels are chosen by ordinal, not by name: the first three entries map to
                    // these strings. A fourth entry would throw NoWhenBranchMatchedException while
                    // drawing, so any new MeasurementMode needs a label here.
                    val label = when (option.ordinal) {
                        0 -> "Inches + fractions (no feet)"
                        1 -> "Feet + inches + fractions"
                        2 -> "Feet only"
                        else -> throw NoWhenBranchMatchedException()
                    }
                    d6_2.b(
                        label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        262142,
                    )
                    // Closes the clickable row; the loop's group and the mode column are closed by
                    // the two calls after the loop.
                    composerImpl.q(true)
                }
                composerImpl.q(false)
                composerImpl.q(true)
                z.e_2.h(composer, H0_2.f(baseModifier, spacing))
                d6_2.b(
                    "Max fraction precision", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    (composerImpl.k(N6_2.a) as M6_2).k, composer, 6, 0, 131070,
                )
                val precisionRowPolicy = A0_2.a(z.k_2.h(spacing), centerVertically, composer, 54)
                val precisionKeyHash = composerImpl.T.hashCode()
                val precisionLocals = composerImpl.m()
                val precisionMaterialized = p0.a_2.c(composer, baseModifier)
                val precisionConstructor = P0.f_2.b
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(precisionConstructor)
                } else {
                    composerImpl.q0()
                }
                b0.s_2.z(P0.f_2.f, composer, precisionRowPolicy)
                b0.s_2.z(P0.f_2.e, composer, precisionLocals)
                b0.s_2.p(composer, precisionKeyHash, P0.f_2.g)
                b0.s_2.v(composer, P0.f_2.h)
                b0.s_2.z(P0.f_2.d, composer, precisionMaterialized)
                composerImpl.c0(-277419168)
                // The precision choices are a fixed list; each label is built from the value and a
                // "1/" prefix through CommonUtils.appendIntToString.
                for (value in listOf(2, 4, 8, 16, 32)) {
                    val label = CommonUtils.appendIntToString(value, "1/")
                    val style = (composerImpl.k(N6_2.a) as M6_2).l
                    val color: Long
                    // The current precision.e() picks the color. With e() equal to 8, the 8 entry
                    // takes field a of the z0_2 read from Y.A0_2.a, and the other four take field
                    // s. A value outside the list leaves every entry with field s. Each color
                    // branch sits in its own c0 group with a distinct key, closed right away.
                    if (precision.e() == value) {
                        composerImpl.c0(-724748564)
                        color = (composerImpl.k(Y.A0_2.a) as z0_2).a
                        composerImpl.q(false)
                    } else {
                        composerImpl.c0(-724638173)
                        color = (composerImpl.k(Y.A0_2.a) as z0_2).s
                        composerImpl.q(false)
                    }
                    composerImpl.c0(-23368640)
                    // The lambda is keyed only on the int value through e(value). Because the list
                    // is constant, each entry keeps the IntSelectionLambda stored for its position
                    // once its slot no longer holds the sentinel.
                    val valueChanged = composerImpl.e(value)
                    var onValueClick = composerImpl.Q()
                    if (valueChanged || onValueClick === empty) {
                        onValueClick = IntSelectionLambda(value, precision, 2)
                        composerImpl.n0(onValueClick)
                    }
                    composerImpl.q(false)
                    // The click lambda is attached through t.n_2.j to baseModifier before z.e_2.B
                    // applies 4f, and the result becomes this text's modifier.
                    d6_2.b(
                        label, z.e_2.B(t.n_2.j(baseModifier, false, null, onValueClick as () -> Unit, 15), 4f), color,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131064,
                    )
                }
                composerImpl.q(false)
                composerImpl.q(true)
                z.e_2.h(composer, H0_2.f(baseModifier, spacing))
                val checkboxRowPolicy = A0_2.a(z.k_2.a, centerVertically, composer, 48)
                val checkboxKeyHash = composerImpl.T.hashCode()
                val checkboxLocals = composerImpl.m()
                val checkboxMaterialized = p0.a_2.c(composer, baseModifier)
                val checkboxConstructor = P0.f_2.b
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(checkboxConstructor)
                } else {
                    composerImpl.q0()
                }
                b0.s_2.z(P0.f_2.f, composer, checkboxRowPolicy)
                b0.s_2.z(P0.f_2.e, composer, checkboxLocals)
                b0.s_2.p(composer, checkboxKeyHash, P0.f_2.g)
                b0.s_2.v(composer, P0.f_2.h)
                b0.s_2.z(P0.f_2.d, composer, checkboxMaterialized)
                // The flag is read as a Boolean on every pass; a non-Boolean value fails this
                // cast.
                val hairFlagsShown = showHairFlags.value as Boolean
                composerImpl.c0(-277387458)
                var onCheckedChange = composerImpl.Q()
                // Unlike the other lookups, this one has no key check. ToggleLambda(showHairFlags,
                // 22) is created only while the slot holds the sentinel, so it stays bound to the
                // first showHairFlags object seen at this position.
                if (onCheckedChange === empty) {
                    onCheckedChange = ToggleLambda(showHairFlags, 22)
                    composerImpl.n0(onCheckedChange)
                }
                composerImpl.q(false)
                a0_2.a(hairFlagsShown, onCheckedChange as (Boolean) -> Unit, null, false, null, composer, 48, 60)
                z.e_2.h(composer, H0_2.r(baseModifier, spacing))
                d6_2.b(
                    "Show +/- hair flags", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 6, 0, 262142,
                )
                // The first q(true) closes the toggle row, and the second closes the outer column
                // opened at the start of this branch.
                composerImpl.q(true)
                composerImpl.q(true)
                Unit
            }
            // Draws three text inputs for block, title and subtitle1, each fed from the state's
            // String value. Each writes back through TextChangeLambda, with ids 5, 6 and 7
            // respectively. A value that is not a String fails the cast on the next pass.
            2 -> {
                val composer = p1 as b0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                val spacedBy = z.k_2.h(8f)
                val block = content as Y_2
                val title = stateA as Y_2
                val subtitle1 = stateB as Y_2
                val columnPolicy = z.v_2.a(spacedBy, p0.c_2.s, composer, 6)
                val composerImpl = composer as b0.r_2
                val keyHash = composerImpl.T.hashCode()
                val locals = composerImpl.m()
                val materialized = p0.a_2.c(composer, baseModifier)
                val constructor = P0.f_2.b
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.q0()
                }
                b0.s_2.z(P0.f_2.f, composer, columnPolicy)
                b0.s_2.z(P0.f_2.e, composer, locals)
                b0.s_2.p(composer, keyHash, P0.f_2.g)
                b0.s_2.v(composer, P0.f_2.h)
                b0.s_2.z(P0.f_2.d, composer, materialized)
                val blockValue = block.value as String
                composerImpl.c0(-1463019555)
                // The lookup is keyed on the state object itself, so the same lambda serves every
                // edit while block stays the same instance.
                val blockChanged = composerImpl.g(block)
                var onBlockChange = composerImpl.Q()
                if (blockChanged || onBlockChange === empty) {
                    onBlockChange = TextChangeLambda(block, 5)
                    composerImpl.n0(onBlockChange)
                }
                composerImpl.q(false)
                // All three a4_2.b calls share the same argument shape and differ only in value,
                // callback and TextFieldLabels entry.
                a4_2.b(
                    blockValue, onBlockChange as (String) -> Unit, null, false, false, null, TextFieldLabels.blockLabel,
                    null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer,
                    1572864, 12582912, 8257468,
                )
                val titleValue = title.value as String
                composerImpl.c0(-1463012159)
                val titleChanged = composerImpl.g(title)
                var onTitleChange = composerImpl.Q()
                if (titleChanged || onTitleChange === empty) {
                    onTitleChange = TextChangeLambda(title, 6)
                    composerImpl.n0(onTitleChange)
                }
                composerImpl.q(false)
                a4_2.b(
                    titleValue, onTitleChange as (String) -> Unit, null, false, false, null, TextFieldLabels.titleLabel,
                    null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer,
                    1572864, 12582912, 8257468,
                )
                val subtitleValue = subtitle1.value as String
                composerImpl.c0(-1463004315)
                val subtitleChanged = composerImpl.g(subtitle1)
                var onSubtitleChange = composerImpl.Q()
                if (subtitleChanged || onSubtitleChange === empty) {
                    onSubtitleChange = TextChangeLambda(subtitle1, 7)
                    composerImpl.n0(onSubtitleChange)
                }
                composerImpl.q(false)
                a4_2.b(
                    subtitleValue, onSubtitleChange as (String) -> Unit, null, false, false, null,
                    TextFieldLabels.subtitleLabel, null, null, null, null, null, false, null, null, null, true, 0, 0,
                    null, null, null, composer, 1572864, 12582912, 8257468,
                )
                composerImpl.q(true)
                Unit
            }
            // Lays out a column with the z.k_2.g arrangement holding two boxes. The first takes
            // layoutScope.a(false) as its modifier and hosts content. The second is placed using
            // z.V(p0.c_2.u) and hosts the stateA lambda together with stateB through Y.i_2. Unlike
            // the earlier branches, each node here writes its key hash only when S is true or Q()
            // differs from it.
            3 -> {
                val composer = p1 as b0.m_2
                val flags = (p2 as Number).toInt()
                val shouldCompose = (flags and 3) != 2
                val composerImpl = composer as b0.r_2
                // T receives bit 0 of the flags and whether the low two bits differ from 2;
                // drawing happens only when it returns true, and W() is called otherwise. Flags 2
                // make shouldCompose false, while flags 0, 1 or 3 make it true.
                if (composerImpl.T(flags and 1, shouldCompose)) {
                    val spaceBetween = z.k_2.g
                    val mainContent = content as j0.d_2
                    val buttons = stateA as (b0.m_2, Int) -> Unit
                    val buttonContent = stateB as j0.d_2
                    val columnPolicy = z.v_2.a(spaceBetween, p0.c_2.s, composerImpl, 6)
                    val keyHash = composerImpl.T.hashCode()
                    val locals = composerImpl.m()
                    val materialized = p0.a_2.c(composerImpl, baseModifier)
                    val constructor = P0.f_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.q0()
                    }
                    val setMeasurePolicy = P0.f_2.f
                    b0.s_2.z(setMeasurePolicy, composerImpl, columnPolicy)
                    val setLocals = P0.f_2.e
                    b0.s_2.z(setLocals, composerImpl, locals)
                    val setKeyHash = P0.f_2.g
                    // The key hash goes to LayoutHelpers.rememberCompositeKeyHash only when S is
                    // true or the value from Q() differs, so an unchanged hash is not written
                    // again.
                    if (composerImpl.S || composerImpl.Q() != keyHash) {
                        LayoutHelpers.rememberCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    val setModifier = P0.f_2.d
                    b0.s_2.z(setModifier, composerImpl, materialized)
                    val weighted = layoutScope.a(false)
                    val topStart = p0.c_2.e
                    val contentBoxPolicy = z.q_2.d(topStart, false)
                    val contentKeyHash = composerImpl.T.hashCode()
                    val contentLocals = composerImpl.m()
                    val contentMaterialized = p0.a_2.c(composerImpl, weighted)
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.q0()
                    }
                    b0.s_2.z(setMeasurePolicy, composerImpl, contentBoxPolicy)
                    b0.s_2.z(setLocals, composerImpl, contentLocals)
                    if (composerImpl.S || composerImpl.Q() != contentKeyHash) {
                        LayoutHelpers.rememberCompositeKeyHash(contentKeyHash, composerImpl, contentKeyHash, setKeyHash)
                    }
                    b0.s_2.z(setModifier, composerImpl, contentMaterialized)
                    // mainContent receives layoutScope and the fixed value 6. The following
                    // q(true) closes the content box before the buttons box opens, so the two
                    // boxes are siblings in the column.
                    mainContent.invoke(layoutScope, composerImpl, 6)
                    composerImpl.q(true)
                    val end = p0.c_2.u
                    val alignEnd = z.V(end)
                    baseModifier.e(alignEnd)
                    // The buttons box modifier combines alignEnd with a1_2.a through z.e_2.A;
                    // baseModifier is not part of it.
                    val buttonsModifier = z.e_2.A(alignEnd, a1_2.a)
                    val buttonsBoxPolicy = z.q_2.d(topStart, false)
                    val buttonsKeyHash = composerImpl.T.hashCode()
                    val buttonsLocals = composerImpl.m()
                    val buttonsMaterialized = p0.a_2.c(composerImpl, buttonsModifier)
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.q0()
                    }
                    b0.s_2.z(setMeasurePolicy, composerImpl, buttonsBoxPolicy)
                    b0.s_2.z(setLocals, composerImpl, buttonsLocals)
                    if (composerImpl.S || composerImpl.Q() != buttonsKeyHash) {
                        LayoutHelpers.rememberCompositeKeyHash(buttonsKeyHash, composerImpl, buttonsKeyHash, setKeyHash)
                    }
                    b0.s_2.z(setModifier, composerImpl, buttonsMaterialized)
                    // The buttons content is Y.i_2(buttons, buttonContent, 3), wrapped under a
                    // fixed key. It is passed to Z.n_2.d together with two values read through the
                    // composer from a0.q_2.a and a0.q_2.b.
                    Z.n_2.d(
                        Y.A0_2.d(a0.q_2.a, composerImpl), N6_2.a(a0.q_2.b, composerImpl),
                        j0.i_2.c(-1103927529, Y.i_2(buttons, buttonContent, 3), composerImpl), composerImpl, 384,
                    )
                    // Closes the buttons box, then the outer column; the content box was closed
                    // earlier.
                    composerImpl.q(true)
                    composerImpl.q(true)
                } else {
                    composerImpl.W()
                }
                Unit
            }
            // Passes five values to X0_2.a.a: the two read from datePickerState (b() then a()),
            // stateA cast to b1_2, a modifier built from z1_2.f, and field c of stateB. content is
            // cast before the T check, so a wrong type throws even on a pass that ends in W().
            4 -> {
                val composer = p1 as b0.m_2
                val flags = (p2 as Number).toInt()
                val datePickerState = content as B1_2
                val shouldCompose = (flags and 3) != 2
                val composerImpl = composer as b0.r_2
                if (composerImpl.T(flags and 1, shouldCompose)) {
                    X0_2.a.a(
                        datePickerState.b(), datePickerState.a(), stateA as b1_2, z.e_2.A(baseModifier, z1_2.f),
                        (stateB as Y.T0_2).c, composerImpl, 199680,
                    )
                } else {
                    composerImpl.W()
                }
                Unit
            }
            // Here content is a modifier rather than data. It is extended through z.e_2.D and
            // through z.e_2.J with g0_2.Max, then passed to t.n_2.q with stateA. The result is the
            // modifier of a column whose children come from stateB, invoked with layoutScope.
            5 -> {
                val composer = p1 as b0.m_2
                val flags = (p2 as Number).toInt()
                val shouldCompose = (flags and 3) != 2
                val composerImpl = composer as b0.r_2
                if (composerImpl.T(flags and 1, shouldCompose)) {
                    val scrollable = t.n_2.q(
                        z.e_2.J(z.e_2.D(content as p0.r_2, 0.0f, T2_2.d, 1), g0_2.Max), stateA as w0_2, true,
                    )
                    val columnContent = stateB as j0.d_2
                    val columnPolicy = z.v_2.a(z.k_2.c, p0.c_2.s, composerImpl, 0)
                    val keyHash = composerImpl.T.hashCode()
                    val locals = composerImpl.m()
                    val materialized = p0.a_2.c(composerImpl, scrollable)
                    val constructor = P0.f_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.q0()
                    }
                    b0.s_2.z(P0.f_2.f, composerImpl, columnPolicy)
                    b0.s_2.z(P0.f_2.e, composerImpl, locals)
                    val setKeyHash = P0.f_2.g
                    if (composerImpl.S || composerImpl.Q() != keyHash) {
                        LayoutHelpers.rememberCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    b0.s_2.z(P0.f_2.d, composerImpl, materialized)
                    columnContent.invoke(layoutScope, composerImpl, 6)
                    composerImpl.q(true)
                } else {
                    composerImpl.W()
                }
                Unit
            }
            // content and stateA are used only for their nullness. Each non-null one turns one of
            // the padding values into T2_2.c, and each null one leaves 0f there. stateB supplies
            // the box contents.
            6 -> {
                val composer = p1 as b0.m_2
                val flags = (p2 as Number).toInt()
                val shouldCompose = (flags and 3) != 2
                val composerImpl = composer as b0.r_2
                if (composerImpl.T(flags and 1, shouldCompose)) {
                    if (!(1.0f > 0.0)) {
                        A.a_2.a("invalid weight; must be greater than zero")
                    }
                    val padded = z.e_2.F(
                        k0_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true),
                        if (content != null) T2_2.c else 0f, 0.0f,
                        if (stateA != null) T2_2.c else 0f, 0.0f, 10,
                    )
                    val boxContent = stateB as (b0.m_2, Int) -> Unit
                    val boxPolicy = z.q_2.d(p0.c_2.e, false)
                    val keyHash = composerImpl.T.hashCode()
                    val locals = composerImpl.m()
                    val materialized = p0.a_2.c(composerImpl, padded)
                    val constructor = P0.f_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.q0()
                    }
                    b0.s_2.z(P0.f_2.f, composerImpl, boxPolicy)
                    b0.s_2.z(P0.f_2.e, composerImpl, locals)
                    val setKeyHash = P0.f_2.g
                    if (composerImpl.S || composerImpl.Q() != keyHash) {
                        LayoutHelpers.rememberCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    b0.s_2.z(P0.f_2.d, composerImpl, materialized)
                    // Here the box is finished through LayoutHelpers.invokeContentAndEndNode with
                    // boxContent. Cases 5 and 9 instead invoke their content directly and then
                    // call q(true).
                    LayoutHelpers.invokeContentAndEndNode(0, boxContent, composerImpl, true)
                } else {
                    composerImpl.W()
                }
                Unit
            }
            // Forwards content, stateA and stateB, cast to their expected types, straight to
            // I4_2.b without building a node here.
            7 -> {
                val composer = p1 as b0.m_2
                val flags = (p2 as Number).toInt()
                val shouldCompose = (flags and 3) != 2
                val composerImpl = composer as b0.r_2
                if (composerImpl.T(flags and 1, shouldCompose)) {
                    I4_2.b(content as (b0.m_2, Int) -> Unit, stateA as j0.d_2, stateB as r0_2, composerImpl, 0)
                } else {
                    composerImpl.W()
                }
                Unit
            }
            // Three objects are cached without keys, in this order because each later one needs
            // the previous. First a CoroutineScope from b0.K_2.j, then an E4_2 built from that
            // scope and stateB, then an N0.Y_2 built from the E4_2. Each is created only while its
            // slot holds the sentinel, so the first instances are kept on later passes even if
            // stateB changes.
            8 -> {
                val composer = p1 as b0.m_2
                val flags = (p2 as Number).toInt()
                val shouldCompose = (flags and 3) != 2
                val composerImpl = composer as b0.r_2
                if (composerImpl.T(flags and 1, shouldCompose)) {
                    var rememberedScope = composerImpl.Q()
                    if (rememberedScope === empty) {
                        rememberedScope = b0.K_2.j(composerImpl)
                        composerImpl.n0(rememberedScope)
                    }
                    val scope = rememberedScope as CoroutineScope
                    val sheetState = stateB as c0_2
                    var rememberedHolder = composerImpl.Q()
                    if (rememberedHolder === empty) {
                        rememberedHolder = E4_2(scope, sheetState)
                        composerImpl.n0(rememberedHolder)
                    }
                    val holder = rememberedHolder as E4_2
                    val intrinsicMin = g0_2.Min
                    val filled = z.e_2.t(baseModifier)
                    // content and stateA are combined into one list in that order and wrapped as a
                    // single j0.d_2 with key 1271844412.
                    val contents = listOf(content as (b0.m_2, Int) -> Unit, stateA as j0.d_2)
                    val multiContent = N0.B_2(0, contents)
                    val combinedContent = j0.d_2(multiContent, true, 1271844412)
                    var rememberedPolicy = composerImpl.Q()
                    if (rememberedPolicy === empty) {
                        rememberedPolicy = N0.Y_2(holder)
                        composerImpl.n0(rememberedPolicy)
                    }
                    val measurePolicy = rememberedPolicy as N0.S_2
                    val keyHash = composerImpl.T.hashCode()
                    val locals = composerImpl.m()
                    val materialized = p0.a_2.c(composerImpl, filled)
                    val constructor = P0.f_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.q0()
                    }
                    b0.s_2.z(P0.f_2.f, composerImpl, measurePolicy)
                    b0.s_2.z(P0.f_2.e, composerImpl, locals)
                    val setKeyHash = P0.f_2.g
                    if (composerImpl.S || composerImpl.Q() != keyHash) {
                        LayoutHelpers.rememberCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    b0.s_2.z(P0.f_2.d, composerImpl, materialized)
                    // This branch ends the node through ContentHelpers.invokeContentAndEndNode
                    // with the combined content, while case 6 uses LayoutHelpers for the same
                    // step.
                    ContentHelpers.invokeContentAndEndNode(0, combinedContent, composerImpl, true)
                } else {
                    composerImpl.W()
                }
                Unit
            }
            // Builds a box whose modifier comes from ModifierBlockLambda(13, content), applied
            // through p0.a_2.a. It then runs stateA inside the box, with stateB as its scope
            // argument and the fixed value 6.
            9 -> {
                val composer = p1 as b0.m_2
                val flags = (p2 as Number).toInt()
                val shouldCompose = (flags and 3) != 2
                val composerImpl = composer as b0.r_2
                if (composerImpl.T(flags and 1, shouldCompose)) {
                    val transitionState = content as s0_2
                    val modified = p0.a_2.a(baseModifier, ModifierBlockLambda(13, transitionState))
                    val boxContent = stateA as j0.d_2
                    val boxScope = stateB as E6_2
                    val boxPolicy = z.q_2.d(p0.c_2.e, false)
                    val keyHash = composerImpl.T.hashCode()
                    val locals = composerImpl.m()
                    val materialized = p0.a_2.c(composerImpl, modified)
                    val constructor = P0.f_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.q0()
                    }
                    b0.s_2.z(P0.f_2.f, composerImpl, boxPolicy)
                    b0.s_2.z(P0.f_2.e, composerImpl, locals)
                    val setKeyHash = P0.f_2.g
                    if (composerImpl.S || composerImpl.Q() != keyHash) {
                        LayoutHelpers.rememberCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    b0.s_2.z(P0.f_2.d, composerImpl, materialized)
                    boxContent.invoke(boxScope, composerImpl, 6)
                    composerImpl.q(true)
                } else {
                    composerImpl.W()
                }
                Unit
            }
            // Draws a row, with arrangement z.k_2.b and modifier values 16f and 0f, holding one
            // q4.i button. The button's ConfirmLambda captures the list in content, the action in
            // stateA and the selection state in stateB, with variant 2. The lambda is rebuilt when
            // i(items) or g(action) returns true or the slot holds the sentinel; selectionState is
            // captured but not checked.
            10 -> {
                val composer = p1 as b0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                val rowModifier = z.e_2.C(H0_2.d(baseModifier, 1.0f), 16f, 0f)
                val arrangementEnd = z.k_2.b
                val centerVertically = p0.c_2.q
                val items = content as List<*>
                val action = stateA as () -> Unit
                val selectionState = stateB as Y_2
                val rowPolicy = A0_2.a(arrangementEnd, centerVertically, composer, 54)
                val composerImpl = composer as b0.r_2
                val keyHash = composerImpl.T.hashCode()
                val locals = composerImpl.m()
                val materialized = p0.a_2.c(composer, rowModifier)
                val constructor = P0.f_2.b
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.q0()
                }
                b0.s_2.z(P0.f_2.f, composer, rowPolicy)
                b0.s_2.z(P0.f_2.e, composer, locals)
                b0.s_2.p(composer, keyHash, P0.f_2.g)
                b0.s_2.v(composer, P0.f_2.h)
                b0.s_2.z(P0.f_2.d, composer, materialized)
                composerImpl.c0(-227829616)
                val changed = composerImpl.i(items) or composerImpl.g(action)
                var onClick = composerImpl.Q()
                if (changed || onClick === empty) {
                    onClick = ConfirmLambda(items, action, selectionState, 2)
                    composerImpl.n0(onClick)
                }
                composerImpl.q(false)
                q4.i(onClick as () -> Unit, null, false, null, null, null, null, RowButtonContent.content, composer, 805306368, 510)
                composerImpl.q(true)
                Unit
            }
            // Same shape as layoutToggles, with AssignmentTypeEntity in place of SkillEntity,
            // AssignmentTypeActionLambda for the two actions and AssignmentTypeButtonIcons for the
            // icons. stateA pairs with variant 0, and stateB with variant 1.
            11 -> {
                val composer = p1 as b0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                val entity = content as AssignmentTypeEntity
                val firstState = stateA as Y_2
                val secondState = stateB as Y_2
                val rowPolicy = A0_2.a(z.k_2.a, p0.c_2.p, composer, 0)
                val composerImpl = composer as b0.r_2
                val keyHash = composerImpl.T.hashCode()
                val locals = composerImpl.m()
                val materialized = p0.a_2.c(composer, baseModifier)
                val constructor = P0.f_2.b
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.q0()
                }
                b0.s_2.z(P0.f_2.f, composer, rowPolicy)
                b0.s_2.z(P0.f_2.e, composer, locals)
                b0.s_2.p(composer, keyHash, P0.f_2.g)
                b0.s_2.v(composer, P0.f_2.h)
                b0.s_2.z(P0.f_2.d, composer, materialized)
                composerImpl.c0(762508555)
                val firstChanged = composerImpl.g(entity)
                var firstAction = composerImpl.Q()
                if (firstChanged || firstAction === empty) {
                    firstAction = AssignmentTypeActionLambda(entity, firstState, 0)
                    composerImpl.n0(firstAction)
                }
                composerImpl.q(false)
                q4.k(firstAction as () -> Unit, null, false, null, null, AssignmentTypeButtonIcons.leading, composer, 1572864, 62)
                composerImpl.c0(762514284)
                val secondChanged = composerImpl.g(entity)
                var secondAction = composerImpl.Q()
                if (secondChanged || secondAction === empty) {
                    secondAction = AssignmentTypeActionLambda(entity, secondState, 1)
                    composerImpl.n0(secondAction)
                }
                composerImpl.q(false)
                q4.k(secondAction as () -> Unit, null, false, null, null, AssignmentTypeButtonIcons.trailing, composer, 1572864, 62)
                composerImpl.q(true)
                Unit
            }
            // Cases 12 and 13 delegate to the private helpers, which apply the same F()/W() early
            // exit as the inline branches.
            12 -> layoutToggles(p1, p2)
            13 -> layoutWeightedRows(p1, p2)
            else -> {
                // Reached for caseId 14 and any value not matched above, and it reads the
                // arrangement set by the secondary constructor. content is the B1_2, stateA the
                // dialog state, and stateB the date callback. It draws a single q4.v button and
                // opens no node, so no q(true) follows.
                val composer = p1 as b0.m_2
                val flags = (p2 as Number).toInt()
                val onDateSelected = stateB as (Any?) -> Unit
                val datePickerState = content as B1_2
                if ((flags and 3) == 2) {
                    val composerImpl = composer as b0.r_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                val composerImpl = composer as b0.r_2
                composerImpl.c0(1180168988)
                // The ConfirmLambda is rebuilt when g() reports a change for datePickerState or
                // onDateSelected, or when the slot holds the sentinel; dialogState is captured but
                // not checked.
                val changed = composerImpl.g(datePickerState) or composerImpl.g(onDateSelected)
                val dialogState = stateA as Y_2
                var onClick = composerImpl.Q()
                if (changed || onClick === empty) {
                    // Variant 13 of ConfirmLambda receives the three values in the order B1_2,
                    // callback, dialog state.
                    onClick = ConfirmLambda(datePickerState, onDateSelected, dialogState, 13)
                    composerImpl.n0(onClick)
                }
                composerImpl.q(false)
                q4.v(onClick as () -> Unit, null, false, null, null, null, ConfirmButtonContent.content, composerImpl, 805306368, 510)
                Unit
            }
        }
    }
}
