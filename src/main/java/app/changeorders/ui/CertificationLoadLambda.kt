@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.changeorders.ui


import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.approval.AreaMeasurement
import app.materials.ui.StringContentLambda
import app.selection.SelectionController
import app.backup2.SaveSettingsAction
import kotlinx.coroutines.CoroutineScope
import room.AppDatabase

/**
 * The constructor fixes the variant. Variant 0 draws one measured-surface card with edit and
 * delete buttons. Variant 1 draws one segmented button per option. Each field holds a different
 * value per variant, and the casts below depend on that mapping.
 */
class CertificationLoadLambda : Function3<Any?, Any?, Any?, Unit> {
    val variant: Int
    val widthOrOptions: Any?
    val index: Int
    val lengthOrScope: Any?
    val areaOrController: Any?
    val totalOrLabel: Any?
    val editingOrDatabase: Any?
    val measurementOrSnackbar: Any?
    val primaryState: MutableState<Any?>
    val secondaryState: MutableState<Any?>

    constructor(
        index: Int,
        controller: SelectionController,
        snackbarHostState: Y.s5_2,
        primaryState: MutableState<Any?>,
        secondaryState: MutableState<Any?>,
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

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (variant) {
            0 -> {
                // Card content for one measured surface
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Mask 0x11 keeps bits 0 and 4. Only the value 16 (bit 4 set, bit 0 clear) reaches
                // the F() check, and a true result calls W() and emits nothing.
                if ((changed and 0x11) == 16) {
                    val skipping = composer as Composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                val spacing = 8f
                val modifierCompanion = Modifier
                val paddedModifier = z.e_2.B(modifierCompanion, spacing)
                // These casts rely on the variant 0 constructor storing width, length and area in
                // these fields.
                val width = widthOrOptions as Double?
                val length = lengthOrScope as Double?
                val area = areaOrController as Double?
                val measurement = measurementOrSnackbar as AreaMeasurement
                val totalText = totalOrLabel as MutableState<Any?>
                val editing = editingOrDatabase as MutableState<Any?>

                // Column node
                val columnPolicy = z.v_2.a(z.k_2.c, Alignment.Start, composer, 0)
                val impl = composer as Composer
                val columnKeyHash = impl.compoundKeyHash
                val columnLocals = impl.currentCompositionLocalMap
                val columnModifier = p0.a_2.c(composer, paddedModifier)
                val nodeFactory = P0.f_2.b
                // The row below repeats this same sequence: g0, then l or q0 depending on S, then
                // measure policy, locals, key hash and modifier. Both copies must keep this order.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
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
                // Display numbering is one-based: index 0 is shown as "Surface 1".
                val title = "Surface ${index + 1}"
                val typographyLocal = Y.N6_2.a
                Y.d6_2.b(
                    title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    (impl.consume(typographyLocal) as Typography).labelMedium, composer, 0, 0, 131070
                )
                Y.d6_2.b(
                    ChangeOrderTaskLineScreen.formatFeetInches(width) + " \u00d7 " +
                        ChangeOrderTaskLineScreen.formatFeetInches(length) + "  (" +
                        ChangeOrderTaskLineScreen.formatNumber(area) + " sq ft)",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    (impl.consume(typographyLocal) as Typography).bodySmall, composer, 0, 0, 131070
                )

                // Row node holding the two buttons
                val rowModifier = o5.s0_2.a(z.H0_2.d(modifierCompanion, 1.0f))
                val rowPolicy = z.A0_2.a(z.k_2.b, Alignment.Top, composer, 6)
                val rowKeyHash = impl.compoundKeyHash
                val rowLocals = impl.currentCompositionLocalMap
                val rowMaterialized = p0.a_2.c(composer, rowModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                b0.s_2.z(setMeasurePolicy, composer, rowPolicy)
                b0.s_2.z(setLocals, composer, rowLocals)
                b0.s_2.p(composer, rowKeyHash, setKeyHash)
                b0.s_2.v(composer, applyKeyHash)
                b0.s_2.z(setModifier, composer, rowMaterialized)

                impl.startReplaceGroup(729239695)
                val selectedState = primaryState
                val editChanged = impl.changed(selectedState) or impl.changed(index) or impl.changed(measurement)
                var editAction: Any? = impl.rememberedValue()
                // A new action is built and passed to n0 only when a compared input changed or Q()
                // returned Composer.Empty. Otherwise the stored one is reused.
                if (editChanged || editAction === Composer.Empty) {
                    editAction = CategoryPageItem(index, measurement, selectedState, editing, 0)
                    impl.updateRememberedValue(editAction)
                }
                impl.endReplaceGroup()
                Y.q4.v(editAction as () -> Unit, null, false, null, null, null, TaskComposables.taskHintLabel, composer, 805306368, 510)

                impl.startReplaceGroup(729257690)
                val listState = secondaryState
                // totalText and selectedState are compared because DeleteConfirmLambda writes both
                // of them.
                val deleteChanged = impl.changed(listState) or impl.changed(index) or impl.changed(totalText) or impl.changed(selectedState)
                var deleteAction: Any? = impl.rememberedValue()
                if (deleteChanged || deleteAction === Composer.Empty) {
                    val action = DeleteConfirmLambda(index, listState, totalText, selectedState, editing)
                    impl.updateRememberedValue(action)
                    deleteAction = action
                }
                impl.endReplaceGroup()
                Y.q4.v(deleteAction as () -> Unit, null, false, null, null, null, TaskComposables.taskDetailsLabel, composer, 805306368, 510)
                // There is one q(true) for each of the two g0() node starts above.
                impl.endNode()
                impl.endNode()
                return
            }
            else -> {
                // One segmented button per option
                val rowScope = p1 as Y.U4_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // When bits 1–2 of changed are both 0, dirty gets 4 if g(rowScope) is true, else
                // 2.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as Composer).changed(rowScope)) 4 else 2)
                } else {
                    changed
                }
                // Mask 0x13 keeps bits 0, 1 and 4. The skip check runs only when the result is 18.
                if ((dirty and 0x13) == 18) {
                    val skipping = composer as Composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                val options = widthOrOptions as List<*>
                val coroutineScope = lengthOrScope as CoroutineScope
                val controller = areaOrController as SelectionController
                val label = totalOrLabel as String
                val database = editingOrDatabase as AppDatabase
                val snackbarHostState = measurementOrSnackbar as Y.s5_2
                options.forEachIndexed { optionIndex, option ->
                    val optionLabel = (option as Pair<*, *>).second as String
                    // index holds the selected option's position. A value outside the list leaves
                    // every button unselected.
                    val selected = optionIndex == index
                    val impl = composer as Composer
                    impl.startReplaceGroup(-116961142)
                    val clickChanged = impl.changedInstance(coroutineScope) or impl.changed(optionIndex) or impl.changedInstance(controller) or impl.changed(label)
                    var onClick: Any? = impl.rememberedValue()
                    if (clickChanged || onClick === Composer.Empty) {
                        onClick = SaveSettingsAction(
                            optionIndex, controller, snackbarHostState, primaryState, secondaryState,
                            label, options, coroutineScope, database
                        )
                        impl.updateRememberedValue(onClick)
                    }
                    impl.endReplaceGroup()
                    val size = options.size
                    val cornerShape = Y.N4_2.b(a0.N_2.j, impl) as H.d_2
                    var shape: w0.O_2 = cornerShape
                    // A single option keeps cornerShape. Otherwise the first gets c(cornerShape),
                    // the last a(cornerShape), and the middle ones w0.A_2.b. For example, three
                    // options give c, w0.A_2.b, a.
                    if (size != 1) {
                        shape = if (optionIndex == 0) {
                            Y.N4_2.c(cornerShape)
                        } else if (optionIndex == size - 1) {
                            Y.N4_2.a(cornerShape)
                        } else {
                            w0.A_2.b
                        }
                    }
                    Y.I4_2.a(
                        rowScope, selected, onClick as () -> Unit, shape, null, false, null, null, null, null,
                        j0.i_2.c(-1357352543, StringContentLambda(optionLabel, 9), impl), impl, dirty and 0xe
                    )
                }
                return
            }
        }
    }

    constructor(
        index: Int,
        width: Double?,
        length: Double?,
        area: Double?,
        primaryState: MutableState<Any?>,
        measurement: AreaMeasurement,
        secondaryState: MutableState<Any?>,
        totalText: MutableState<Any?>,
        editing: MutableState<Any?>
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
