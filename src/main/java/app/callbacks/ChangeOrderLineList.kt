/*
 * Supplies the per-index item content for two lists of selectable rows, and the constructor used
 * fixes kind and what the shared fields hold. In kind 0 the fields carry a coroutine scope, an
 * Android context and an EditorState, and each index renders one CategoryItem. In kind 1 they
 * carry a ChangeOrderState, a NumberFormat and a holder of material lines, and each index renders
 * a ChangeOrderTaskLineEntity followed by that task's materials. invoke reads its item from lines
 * by index, so every index passed to it must lie within lines.
 */
package app.callbacks

import android.content.Context
import app.changeorders.ui.ToggleLineSelectionAction
import app.changeorders.state.ChangeOrderState
import app.changeorders.ui.ChangeOrderApprovalScreen
import app.changeorders.ui.MaterialLineToggleAction
import app.sample.data.SampleScreens
import java.text.NumberFormat
import kotlinx.coroutines.CoroutineScope
import room.changeorders.ChangeOrderMaterialLineEntity
import room.changeorders.ChangeOrderTaskLineEntity

/** Lazy-list item content; kind 0 renders a category row, kind 1 a change-order task with its materials. */
class ChangeOrderLineList : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Set only by the constructors, 0 by the first and 1 by the second; invoke branches on it, and
     * every cast of the shared fields depends on it matching the constructor used.
     */
    val kind: Int
    val lines: List<*>
    /**
     * These fields are typed Any? because each kind puts something different in them: scope holds
     * a CoroutineScope in kind 0 and a ChangeOrderState in kind 1, context holds a Context or a
     * NumberFormat, and state holds an EditorState or the b0.Y_2 whose value is the list of
     * ChangeOrderMaterialLineEntity.
     */
    val scope: Any?
    val context: Any?
    val state: Any?
    val checkedIds: b0.S0
    /**
     * In kind 0 its value is read as a Boolean and inverted to give collapsed; in kind 1 it is
     * handed unchanged to each ToggleLineSelectionAction.
     */
    val expanded: b0.Y_2

    constructor(
        lines: List<*>,
        scope: CoroutineScope,
        context: Context,
        state: EditorState,
        checkedIds: b0.S0,
        expanded: b0.Y_2
    ) {
        kind = 0
        this.lines = lines
        this.scope = scope
        this.context = context
        this.state = state
        this.checkedIds = checkedIds
        this.expanded = expanded
    }

    /**
     * Here the checkedIds argument is a b0.Y_2, and it is cast back to that type when each
     * material toggle is built.
     */
    constructor(
        lines: List<*>,
        scope: ChangeOrderState,
        format: NumberFormat,
        expanded: b0.Y_2,
        state: b0.Y_2,
        checkedIds: b0.Y_2
    ) {
        kind = 1
        this.lines = lines
        this.scope = scope
        this.context = format
        this.expanded = expanded
        this.state = state
        this.checkedIds = checkedIds
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        if (kind == 0) {
            val var2 = context as Context
            val itemScope = p1 as B.c_2
            val index = (p2 as Number).toInt()
            val composer = p3 as b0.m_2
            val flags = (p4 as Number).toInt()
            var code = flags
            // Changed-mask bits: 4/2 for the item scope, 32/16 for the index
            if ((flags and 6) == 0) {
                code = (if ((composer as b0.r_2).g(itemScope)) 4 else 2) or flags
            }
            if ((flags and 48) == 0) {
                code = code or if ((composer as b0.r_2).e(index)) 32 else 16
            }
            val composerImpl = composer as b0.r_2
            if (composerImpl.T(code and 1, (code and 147) != 146)) {
                // The element at index must be a CategoryItem, or the cast throws
                // ClassCastException.
                val item = lines[index] as CategoryItem
                composerImpl.c0(1459622082)
                // Selection is membership of the item's id in the set held by checkedIds, so items
                // sharing an id show the same selected state.
                val selected = (checkedIds.value as Set<*>).contains(item.id)
                val collapsed = !(expanded.value as Boolean)
                composerImpl.c0(1986752515)
                // The four checks are joined with or rather than ||, so each of them runs on every
                // call.
                val changed = composerImpl.i(scope as CoroutineScope) or composerImpl.i(var2) or
                    composerImpl.i(state as EditorState) or composerImpl.i(item)
                var var10 = composerImpl.Q()
                // A new CategoryClickAction is built and passed to n0 only when one of the checks
                // gave true or Q returned the same object as b0.l_2.a; otherwise the action from Q
                // is reused.
                if (changed || var10 === b0.l_2.a) {
                    var10 = CategoryClickAction(item, scope, expanded, var2, state, 0)
                    composerImpl.n0(var10)
                }
                val onToggle = var10 as () -> Unit
                composerImpl.q(false)
                SampleScreens.showSelectableRowForCategory(item, selected, collapsed, onToggle, composerImpl, 0)
                composerImpl.q(false)
            } else {
                composerImpl.W()
            }
            return Unit
        } else {
            val itemScope = p1 as B.c_2
            val index = (p2 as Number).toInt()
            val composer = p3 as b0.m_2
            val flags = (p4 as Number).toInt()
            val var3 = context as NumberFormat
            val var2 = scope as ChangeOrderState
            var code = flags
            if ((flags and 6) == 0) {
                code = (if ((composer as b0.r_2).g(itemScope)) 4 else 2) or flags
            }
            if ((flags and 48) == 0) {
                code = code or if ((composer as b0.r_2).e(index)) 32 else 16
            }
            val composerImpl = composer as b0.r_2
            if (composerImpl.T(code and 1, (code and 147) != 146)) {
                // Each index must hold a ChangeOrderTaskLineEntity. Its selection comes from the
                // ChangeOrderState, not from checkedIds as in kind 0.
                val var4 = lines[index] as ChangeOrderTaskLineEntity
                composerImpl.c0(-2068912681)
                val var5 = var2.isTaskSelected(var4.id)
                val var6 = var4.name
                // Quantity and unit are joined by one space, so qty 3 with unit "m" gives "3 m".
                val var7 = "${var4.qty} ${var4.unit}"
                // The task total is formatted as it is, while material totals fall back to 0.0
                // when lineTotal is null.
                val var8 = var3.format(var4.lineTotal)
                composerImpl.c0(-1313649918)
                val var9 = composerImpl.h(var5) or composerImpl.g(var4)
                var var10 = composerImpl.Q()
                val empty = b0.l_2.a
                // The toggle captures var5 as it was on this call, so it is rebuilt whenever h on
                // that selection or g on the task gives true, or Q returns b0.l_2.a.
                if (var9 || var10 === empty) {
                    var10 = ToggleLineSelectionAction(var5, var4, expanded, 2)
                    composerImpl.n0(var10)
                }
                val var11 = var10 as () -> Unit
                composerImpl.q(false)
                // The task row passes false, false where the material rows pass true and the
                // task's own selection.
                ChangeOrderApprovalScreen.showSelectableRow(var5, var6, var7, var8, var11, false, false, composerImpl, 0, 96)
                composerImpl.c0(-1313636061)
                // Materials are matched to this task by a taskLineId equal to the task's id; with
                // no match the loop renders nothing beneath the task row.
                val materials = ((state as b0.Y_2).value as List<*>).filter {
                    (it as ChangeOrderMaterialLineEntity).taskLineId == var4.id
                }
                for (material in materials as List<ChangeOrderMaterialLineEntity>) {
                    val materialSelected = var2.isMaterialSelected(material.id)
                    val materialName = material.name
                    val materialQuantity = "${material.qty} ${material.unit}"
                    val materialTotal = var3.format(material.lineTotal ?: 0.0)
                    composerImpl.c0(1028638878)
                    val materialChanged = composerImpl.h(materialSelected) or composerImpl.g(material)
                    var onMaterialToggle = composerImpl.Q()
                    if (materialChanged || onMaterialToggle === empty) {
                        // Material toggles are built with checkedIds, while the task toggle is
                        // built with expanded.
                        onMaterialToggle = MaterialLineToggleAction(materialSelected, material, checkedIds as b0.Y_2, 0)
                        composerImpl.n0(onMaterialToggle)
                    }
                    val onToggle = onMaterialToggle as () -> Unit
                    composerImpl.q(false)
                    ChangeOrderApprovalScreen.showSelectableRow(
                        materialSelected, materialName, materialQuantity, materialTotal, onToggle,
                        true, var5, composerImpl, 196608, 0
                    )
                }
                composerImpl.q(false)
                composerImpl.q(false)
            } else {
                composerImpl.W()
            }
            return Unit
        }
    }
}
