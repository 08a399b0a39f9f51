package app.changeorders.ui


import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.actions.ScheduleContentLambda
import app.callbacks.ChangeOrderLineList
import app.callbacks.DigitLabelContent
import app.callbacks.GuideSectionContent
import app.callbacks.IntPair
import app.callbacks.ListGetter
import app.changeorders.detail.ChangeOrderDetailScreenKt
import app.changeorders.state.ChangeOrderState
import app.supabase.SwitchLambda
import app.timeclock.ui.ListIndexAction
import app.timeclock.ui.MaterialDropdownContent
import room.changeorders.ChangeOrderMaterialLineEntity
import java.text.NumberFormat

/**
 * Adds list items in display order: intro, the optional materials dropdown, a header plus lines
 * per room, then unlinked lines, and always the actions item last. Reordering these calls reorders
 * the list.
 */
class LazyColumnContent(
    val materials: ArrayList<*>,
    val rooms: List<Pair<String, List<*>>>,
    val resolver: ChangeOrderDetailScreenKt,
    val linesState: MutableState<Any?>,
    val lineCount: Int,
    val lineStyle: ChangeOrderState,
    val numberFormat: NumberFormat,
    val pendingState: MutableState<Any?>,
    val unlinkedLinesState: MutableState<Any?>,
    val onActionClick: () -> Unit,
    val onSave: MutableState<Any?>,
    val onDelete: MutableState<Any?>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        LazyListScope.a(scope, "intro", ComposableSingletons.intro, 2)

        // The dropdown item is left out entirely when there are no materials, so its key never
        // appears.
        if (materials.isNotEmpty()) {
            LazyListScope.a(
                scope,
                "allMaterials",
                composableLambdaInstance(1061204048, true, MaterialDropdownContent(materials, resolver, linesState, lineCount, 2)),
                2
            )
        }

        // One header item plus one item per line for every room
        for ((roomKey, roomLines) in rooms) {
            // Room keys are embedded in item keys, so two rooms with the same key would produce
            // duplicate keys.
            LazyListScope.a(
                scope,
                "room-$roomKey",
                composableLambdaInstance(1892057076, true, DigitLabelContent(roomKey, 8)),
                2
            )
            // The same list supplies the count and every per-index callback, so the size and
            // contents stay consistent.
            val items = roomLines
            (scope as LazyListScope).r(
                items.size,
                IntPair(22, SwitchLambda(23), items),
                ListGetter(16, items),
                composableLambdaInstance(802480018, true, ChangeOrderLineList(items, lineStyle, numberFormat, pendingState, unlinkedLinesState, linesState))
            )
        }

        // Material lines that are not attached to any task line
        val unlinked = (unlinkedLinesState.value as List<*>).filter {
            (it as ChangeOrderMaterialLineEntity).taskLineId == null
        }

        // Only lines whose taskLineId is null count here. The state value must be a List of
        // ChangeOrderMaterialLineEntity or the casts throw.
        if (unlinked.isNotEmpty()) {
            // This header is the only item added with a null key.
            LazyListScope.a(scope, null, ComposableSingletons.unlinkedHeader, 3)

            (scope as LazyListScope).r(
                unlinked.size,
                IntPair(21, SwitchLambda(24), unlinked),
                ListIndexAction(unlinked, 3),
                composableLambdaInstance(802480018, true, ScheduleContentLambda(unlinked, lineStyle, numberFormat, linesState, 2))
            )
        }

        LazyListScope.a(
            scope,
            "actions",
            composableLambdaInstance(605325300, true, GuideSectionContent(lineStyle, onActionClick, onSave, onDelete, 7)),
            2
        )
    }
}
