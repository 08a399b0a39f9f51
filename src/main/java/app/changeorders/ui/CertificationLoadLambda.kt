/*
 * Builds one of two pieces of UI content, chosen by which constructor created the object and
 * recorded in variant. The constructor that takes width, length and area sets variant 0. Its
 * invoke emits a padded column with a "Surface N" title, a dimensions line and a row of two
 * buttons, whose click actions are a CategoryPageItem and a DeleteConfirmLambda built from the
 * same index and states. The constructor that takes a SelectionController sets variant 1. Its
 * invoke emits one segmented button per option, each wired to a SaveSettingsAction that receives
 * every stored value. The shared Any? slots hold different types per variant, and each branch
 * casts them back.
 */
package app.changeorders.ui

import app.approval.AreaMeasurement
import app.materials.ui.StringContentLambda
import app.selection.SelectionController
import app.backup2.SaveSettingsAction
import kotlinx.coroutines.CoroutineScope
import room.AppDatabase
import b0.*
import p0.*
import j0.*

class CertificationLoadLambda : Function3<Any?, Any?, Any?, Unit> {
    // Set only by the constructors: 0 by the measurement constructor and 1 by the option
    // constructor. invoke sends any value other than 0 to the option branch.
    val variant: Int
    // Holds a Double? width in variant 0 and the options List in variant 1. The casts in invoke
    // must match the constructor that filled the slot, or they throw ClassCastException.
    val widthOrOptions: Any?
    val index: Int
    // Holds the Double? length in variant 0 and the CoroutineScope in variant 1. The next four
    // slots also change type with the variant: area or controller, total-text state or label,
    // editing state or database, and measurement or snackbar state.
    val lengthOrScope: Any?
    val areaOrController: Any?
    val totalOrLabel: Any?
    val editingOrDatabase: Any?
    val measurementOrSnackbar: Any?
    val primaryState: b0.Y_2<Any?>
    // In variant 0 this is the measurement list state handed to DeleteConfirmLambda, while
    // primaryState is the selected-index state. In variant 1 both states are only forwarded to
    // SaveSettingsAction.
    val secondaryState: b0.Y_2<Any?>

    // Fills the slots for the option branch. index here is the currently selected option, compared
    // against each option's position.
    constructor(
        index: Int,
        controller: SelectionController,
        snackbarHostState: Y.s5_2,
        primaryState: b0.Y_2<Any?>,
        secondaryState: b0.Y_2<Any?>,
        label: String,
        options: List<*>,
        coroutineScope: CoroutineScope,
        database: AppDatabase
    ) {
        this.variant = 1
        this.widthOrOptions = options
        this.index = index
        this.lengthOrScope = coroutineScope
        this.areaOrController = controller
        this.totalOrLabel = label
        this.editingOrDatabase = database
        this.measurementOrSnackbar = snackbarHostState
        this.primaryState = primaryState
        this.secondaryState = secondaryState
    }

    // p1 is read only in variant 1, as the row scope. p2 is cast to the composer and p3 to the Int
    // change flags in both branches.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (variant) {
            0 -> {
                // Card content for one measured surface
                val composer = p2 as b0.m_2
                val changed = (p3 as Number).toInt()
                // If the flags masked by 0x11 equal 16 and F() returns true, W() is called and
                // nothing below runs, so the card keeps its earlier output.
                if ((changed and 0x11) == 16) {
                    val skipping = composer as b0.r_2
                    if (skipping.F()) {
                        skipping.W()
                        return
                    }
                }
                val spacing = 8f
                val modifierCompanion = p0.o_2.a
                val paddedModifier = z.e_2.B(modifierCompanion, spacing)
                // These casts assume the measurement constructor. A Double slot holding null
                // passes through to the formatters as null.
                val width = widthOrOptions as Double?
                val length = lengthOrScope as Double?
                val area = areaOrController as Double?
                val measurement = measurementOrSnackbar as AreaMeasurement
                val totalText = totalOrLabel as b0.Y_2<Any?>
                val editing = editingOrDatabase as b0.Y_2<Any?>

                // Column node
                val columnPolicy = z.v_2.a(z.k_2.c, p0.c_2.s, composer, 0)
                val impl = composer as b0.r_2
                val columnKeyHash = impl.T.hashCode()
                val columnLocals = impl.m()
                val columnModifier = p0.a_2.c(composer, paddedModifier)
                val nodeFactory = P0.f_2.b
                impl.g0()
                if (impl.S) {
                    impl.l(nodeFactory)
                } else {
                    impl.q0()
                }
                val setMeasurePolicy = P0.f_2.f
                b0.s_2.z(setMeasurePolicy, composer, columnPolicy)
                val setLocals = P0.f_2.e
                b0.s_2.z(setLocals, composer, columnLocals)
                val setKeyHash = P0.f_2.g
                b0.s_2.p(composer, columnKeyHash, setKeyHash)
                val applyKeyHash = P0.f_2.h
                b0.s_2.v(composer, applyKeyHash)
                val setModifier = P0.f_2.d
                b0.s_2.z(setModifier, composer, columnModifier)

                val index = this.index
                // index is zero-based, so index 0 shows "Surface 1" and index 2 shows "Surface 3".
                val title = "Surface ${index + 1}"
                val typographyLocal = Y.N6_2.a
                Y.d6_2.b(
                    title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    (impl.k(typographyLocal) as Y.M6_2).n, composer, 0, 0, 131070
                )
                // Produces "<width> × <length>  (<area> sq ft)". The dimensions go through
                // formatFeetInches and only the area goes through formatNumber.
                Y.d6_2.b(
                    ChangeOrderTaskLineScreen.formatFeetInches(width) + " \u00d7 " +
                        ChangeOrderTaskLineScreen.formatFeetInches(length) + "  (" +
                        ChangeOrderTaskLineScreen.formatNumber(area) + " sq ft)",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    (impl.k(typographyLocal) as Y.M6_2).l, composer, 0, 0, 131070
                )

                // Row node holding the two buttons
                val rowModifier = o5.s0_2.a(z.H0_2.d(modifierCompanion, 1.0f))
                val rowPolicy = z.A0_2.a(z.k_2.b, p0.c_2.p, composer, 6)
                val rowKeyHash = impl.T.hashCode()
                val rowLocals = impl.m()
                val rowMaterialized = p0.a_2.c(composer, rowModifier)
                impl.g0()
                if (impl.S) {
                    impl.l(nodeFactory)
                } else {
                    impl.q0()
                }
                b0.s_2.z(setMeasurePolicy, composer, rowPolicy)
                b0.s_2.z(setLocals, composer, rowLocals)
                b0.s_2.p(composer, rowKeyHash, setKeyHash)
                b0.s_2.v(composer, applyKeyHash)
                b0.s_2.z(setModifier, composer, rowMaterialized)

                // The value from Q() is reused unless the selected state, the index or the
                // measurement changed, or Q() returned b0.l_2.a. In those cases a new
                // CategoryPageItem is built and stored with n0.
                impl.c0(729239695)
                val selectedState = primaryState
                val editChanged = impl.g(selectedState) or impl.e(index) or impl.g(measurement)
                var editAction: Any? = impl.Q()
                if (editChanged || editAction === b0.l_2.a) {
                    editAction = CategoryPageItem(index, measurement, selectedState, editing, 0)
                    impl.n0(editAction)
                }
                impl.q(false)
                Y.q4.v(editAction as () -> Unit, null, false, null, null, null, TaskComposables.taskHintLabel, composer, 805306368, 510)

                impl.c0(729257690)
                val listState = secondaryState
                // The delete action also depends on totalText, because DeleteConfirmLambda
                // rewrites it after removing the entry. The editing state is captured but not
                // compared.
                val deleteChanged = impl.g(listState) or impl.e(index) or impl.g(totalText) or impl.g(selectedState)
                var deleteAction: Any? = impl.Q()
                if (deleteChanged || deleteAction === b0.l_2.a) {
                    val action = DeleteConfirmLambda(index, listState, totalText, selectedState, editing)
                    impl.n0(action)
                    deleteAction = action
                }
                impl.q(false)
                Y.q4.v(deleteAction as () -> Unit, null, false, null, null, null, TaskComposables.taskDetailsLabel, composer, 805306368, 510)
                // The first q(true) closes the row and the second closes the column, matching the
                // two g0 openings in reverse order.
                impl.q(true)
                impl.q(true)
                return
            }
            else -> {
                // One segmented button per option
                val rowScope = p1 as Y.U4_2
                val composer = p2 as b0.m_2
                val changed = (p3 as Number).toInt()
                // When bits 6 of changed are clear, 4 is added if g(rowScope) is true and 2
                // otherwise. For example, changed 0 with g true gives dirty 4.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as b0.r_2).g(rowScope)) 4 else 2)
                } else {
                    changed
                }
                // The skip test uses the computed dirty value with mask 0x13 against 18, so a
                // changed row scope can prevent skipping.
                if ((dirty and 0x13) == 18) {
                    val skipping = composer as b0.r_2
                    if (skipping.F()) {
                        skipping.W()
                        return
                    }
                }
                // These casts assume the option constructor.
                val options = widthOrOptions as List<*>
                val coroutineScope = lengthOrScope as CoroutineScope
                val controller = areaOrController as SelectionController
                val label = totalOrLabel as String
                val database = editingOrDatabase as AppDatabase
                val snackbarHostState = measurementOrSnackbar as Y.s5_2
                options.forEachIndexed { optionIndex, option ->
                    val optionLabel = (option as Pair<*, *>).second as String
                    // Exactly one button is selected when index lies within 0..size-1, and none
                    // otherwise.
                    val selected = optionIndex == index
                    val impl = composer as b0.r_2
                    impl.c0(-116961142)
                    // The click action is rebuilt when the scope, option position, controller or
                    // label changes. The snackbar, states, options and database are forwarded
                    // without being compared.
                    val clickChanged = impl.i(coroutineScope) or impl.e(optionIndex) or impl.i(controller) or impl.g(label)
                    var onClick: Any? = impl.Q()
                    if (clickChanged || onClick === b0.l_2.a) {
                        onClick = SaveSettingsAction(
                            optionIndex, controller, snackbarHostState, primaryState, secondaryState,
                            label, options, coroutineScope, database
                        )
                        impl.n0(onClick)
                    }
                    impl.q(false)
                    // A single option keeps the full corner shape. Otherwise the first option gets
                    // N4_2.c, the last gets N4_2.a and the middle ones get w0.A_2.b. With three
                    // options, positions 0, 1 and 2 get c, A_2.b and a.
                    val size = options.size
                    val cornerShape = Y.N4_2.b(a0.N_2.j, impl) as H.d_2
                    var shape: w0.O_2 = cornerShape
                    if (size != 1) {
                        shape = if (optionIndex == 0) {
                            Y.N4_2.c(cornerShape)
                        } else if (optionIndex == size - 1) {
                            Y.N4_2.a(cornerShape)
                        } else {
                            w0.A_2.b
                        }
                    }
                    // Only the lowest flag bits of dirty (mask 0xe) are passed on. The label
                    // content is a StringContentLambda holding the option text.
                    Y.I4_2.a(
                        rowScope, selected, onClick as () -> Unit, shape, null, false, null, null, null, null,
                        j0.i_2.c(-1357352543, StringContentLambda(optionLabel, 9), impl), impl, dirty and 0xe
                    )
                }
                return
            }
        }
    }

    // Fills the slots for the measurement card and sets variant 0. totalText and editing are
    // states that the delete action later writes.
    constructor(
        index: Int,
        width: Double?,
        length: Double?,
        area: Double?,
        primaryState: b0.Y_2<Any?>,
        measurement: AreaMeasurement,
        secondaryState: b0.Y_2<Any?>,
        totalText: b0.Y_2<Any?>,
        editing: b0.Y_2<Any?>
    ) {
        this.variant = 0
        this.index = index
        this.widthOrOptions = width
        this.lengthOrScope = length
        this.areaOrController = area
        this.primaryState = primaryState
        this.measurementOrSnackbar = measurement
        this.secondaryState = secondaryState
        this.totalOrLabel = totalText
        this.editingOrDatabase = editing
    }
}
