/*
 * Fills a list scope with a fixed sequence of items. The intro comes first, then an all-materials
 * item when materials is not empty. Each room gets a header followed by one item per line.
 * Material lines with no task line come next under their own header, and an actions item is always
 * last. The shared states and formatting objects are passed into every item's content, so all
 * items read the same state.
 */
package app.changeorders.ui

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
import b0.*
import j0.*

class LazyColumnContent(
    val materials: ArrayList<*>,
    val rooms: List<Pair<String, List<*>>>,
    val resolver: ChangeOrderDetailScreenKt,
    val linesState: b0.Y_2<Any?>,
    val lineCount: Int,
    val lineStyle: ChangeOrderState,
    val numberFormat: NumberFormat,
    val pendingState: b0.Y_2<Any?>,
    val unlinkedLinesState: b0.Y_2<Any?>,
    val onActionClick: () -> Unit,
    val onSave: b0.Y_2<Any?>,
    val onDelete: b0.Y_2<Any?>,
) : (B.v_2) -> Unit {
    override fun invoke(scope: B.v_2) {
        // The intro is added first on every call, whatever the data.
        B.v_2.a(scope, "intro", ComposableSingletons.intro, 2)

        // Skipped entirely when materials is empty, so the list then goes straight to the rooms.
        if (materials.isNotEmpty()) {
            B.v_2.a(
                scope,
                "allMaterials",
                j0.d_2(MaterialDropdownContent(materials, resolver, linesState, lineCount, 2), true, 1061204048),
                2
            )
        }

        // One header item plus one item per line for every room
        for ((roomKey, roomLines) in rooms) {
            // The header key is built from the room key, so "A" gives "room-A". Rooms are emitted
            // in the order of the rooms list.
            B.v_2.a(
                scope,
                "room-$roomKey",
                j0.d_2(DigitLabelContent(roomKey, 8), true, 1892057076),
                2
            )
            // Adds items.size entries for this room. Each entry's content is a ChangeOrderLineList
            // sharing the room's lines and the common states, so an empty room shows only its
            // header.
            val items = roomLines
            (scope as B.j_2).r(
                items.size,
                IntPair(22, SwitchLambda(23), items),
                ListGetter(16, items),
                j0.d_2(
                    ChangeOrderLineList(items, lineStyle, numberFormat, pendingState, unlinkedLinesState, linesState),
                    true,
                    802480018
                )
            )
        }

        // Material lines that are not attached to any task line
        val unlinked = (unlinkedLinesState.value as List<*>).filter {
            (it as ChangeOrderMaterialLineEntity).taskLineId == null
        }

        // unlinked keeps only the entries of unlinkedLinesState whose taskLineId is null, and each
        // entry must be a ChangeOrderMaterialLineEntity. The header, added with a null key, and
        // its items appear only when at least one such line exists.
        if (unlinked.isNotEmpty()) {
            B.v_2.a(scope, null, ComposableSingletons.unlinkedHeader, 3)

            (scope as B.j_2).r(
                unlinked.size,
                IntPair(21, SwitchLambda(24), unlinked),
                ListIndexAction(unlinked, 3),
                j0.d_2(ScheduleContentLambda(unlinked, lineStyle, numberFormat, linesState, 2), true, 802480018)
            )
        }

        // The actions item is added last on every call and receives the click, save and delete
        // handlers.
        B.v_2.a(
            scope,
            "actions",
            j0.d_2(GuideSectionContent(lineStyle, onActionClick, onSave, onDelete, 7), true, 605325300),
            2
        )
    }
}
