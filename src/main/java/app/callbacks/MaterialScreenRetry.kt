/*
 * Dispatches one two-argument callback on kind, casting payload and both arguments to the types
 * each branch expects, so a mismatched pairing throws ClassCastException. Many branches render
 * payload through a composable helper, passing the Composer from p1 and a changed mask from
 * updateChangedFlags, and return Unit. Others compute values: a selected id or null, a
 * reading-order comparison of two selectable items, the next delimiter match, a rect inclusion
 * test, or new bottom-sheet anchors with a target. The last two branches forward snapshot change
 * sets, either into a Recomposer's invalidations under its lock or into a channel.
 */
package app.callbacks

import android.app.RemoteAction
import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.net.Uri
import android.view.textclassifier.TextClassification
import androidx.collection.MutableScatterSet
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.internal.MapDraggableAnchors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.collection.ScatterSetWrapper
import androidx.compose.runtime.snapshots.ReaderKind
import androidx.compose.runtime.snapshots.StateObjectImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import app.actions.MenuActions
import app.animation.SizeAnimationSpec
import app.cards.CardItem
import app.cards.showCard
import app.contextmenu.ContextMenuScope
import app.entries.showListEntry
import app.gestures.ContentSlot
import app.gestures.DragListener
import app.gestures.showSelectionHandle
import app.labels.LabelHolder
import app.model.ListEntry
import app.pages.PageItem
import app.preview.UriPreview
import app.preview.showDetailRow
import app.preview.showPage
import app.preview.showSummaryRow
import app.rows.DetailRow
import app.rows.SummaryRow
import app.selection.RectInclusionRule
import app.selection.SelectableItem
import app.selection.SelectionHandleState
import app.selection.SelectionRegistry
import app.selection.TextMenuController
import app.selection.buildContextMenu
import app.selection.hasSelection
import app.sheet.DragHandleSlot
import app.sheet.PressCoroutine
import app.sheet.PressGestureNode
import app.sheet.SheetContentSlot
import app.textmenu.showRemoteAction
import app.textmenu.showTextClassification
import app.timeclock.ui.showAuditEntry
import app.tracking.ChangeRecorder
import app.tracking.RecordedScope
import app.tracking.ReleasableNode
import app.tracking.TrackedNode
import app.util.showBitmap
import app.util.showReleaseNote
import app.util.showVersionHeader
import com.ellevel.app.data.update.ReleaseNote
import com.ellevel.app.data.update.VersionInfo
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import room.timeclock.TimeClockAuditEntity

class MaterialScreenRetry(
    val kind: Int,
    val payload: Any?
) : (Any?, Any?) -> Any? {

    /**
     * flags is accepted but never stored; note that payload comes first here while the primary
     * constructor takes kind first.
     */
    constructor(payload: Any?, flags: Int, kind: Int) : this(kind, payload)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                // Rendering branches pass updateChangedFlags(1) as the changed mask and ignore p2.
                showListEntry(payload as ListEntry, p1 as Composer, updateChangedFlags(1))
                Unit
            }
            1 -> {
                showCard(payload as CardItem, p1 as Composer, updateChangedFlags(1))
                Unit
            }
            2 -> {
                showAuditEntry(payload as TimeClockAuditEntity, p1 as Composer, updateChangedFlags(1))
                Unit
            }
            3 -> {
                showReleaseNote(payload as ReleaseNote, p1 as Composer, updateChangedFlags(1))
                Unit
            }
            4 -> {
                showVersionHeader(payload as VersionInfo, p1 as Composer, updateChangedFlags(1))
                Unit
            }
            5 -> {
                val registry = payload as SelectionRegistry
                // p2 must be a boxed Long; the id comes back only while the registry reports it
                // selected, otherwise null.
                val selectableId = p2 as Long

                if (hasSelection(registry, selectableId)) selectableId else null
            }
            6 -> {
                showSelectionHandle(payload as SelectionHandleState, p1 as Composer, updateChangedFlags(1))
                Unit
            }
            7 -> {
                (payload as DragListener).onDrag(p2 as Offset)
                Unit
            }
            8 -> {
                (payload as ContentSlot).Content(p1 as Composer, updateChangedFlags(1))
                Unit
            }
            9 -> {
                val holder = payload as LabelHolder
                val composer = p1 as ComposerImpl

                // The label is read between the two composer calls and is returned as this
                // branch's result.
                composer.c0(666084174)
                val label = holder.label
                composer.q(false)
                label
            }
            10 -> {
                // Returns whatever showTextClassification returns rather than Unit, and the same
                // holds for the next branch.
                showTextClassification(payload as TextClassification, p1 as Composer)
            }
            11 -> {
                showRemoteAction(payload as RemoteAction, p1 as Composer)
            }
            12 -> {
                val ref = payload as Ref.LongRef
                val change = p1 as PointerInputChange
                val offset = p2 as Offset

                // Consuming the change marks it as handled for other pointer handlers, and the
                // offset is stored in packed form so the caller can read it from ref after the
                // callback returns.
                change.consume()
                ref.element = offset.packedValue
                Unit
            }
            13 -> {
                val controller = payload as TextMenuController
                val scope = p1 as ContextMenuScope
                val context = p2 as Context

                // menuSelection may return null, in which case both ends of the selection are
                // passed to buildContextMenu as null.
                val selection = controller.menuSelection()
                buildContextMenu(
                    scope,
                    context,
                    false,
                    selection?.first,
                    selection?.second,
                    controller.toolbar,
                    MenuActions(19, controller, context)
                )
                Unit
            }
            14 -> {
                // Acts as a comparator over two selectable items in the container's coordinate
                // space, returning the sign from compareValues.
                val container = payload as LayoutCoordinates
                val firstCoordinates = (p1 as SelectableItem).layoutCoordinates()
                val secondCoordinates = (p2 as SelectableItem).layoutCoordinates()

                var firstLeft = 0f
                var firstTop = 0f
                var firstRight = 0f
                var firstBottom = 0f
                // An item without layout coordinates keeps a zero-sized rect at the origin.
                if (firstCoordinates != null) {
                    val position = container.localPositionOf(firstCoordinates, Offset.Zero)
                    firstLeft = position.x
                    firstTop = position.y
                    firstRight = position.x + firstCoordinates.size.width
                    firstBottom = position.y + firstCoordinates.size.height
                }

                var secondLeft = 0f
                var secondTop = 0f
                var secondRight = 0f
                var secondBottom = 0f
                if (secondCoordinates != null) {
                    val position = container.localPositionOf(secondCoordinates, Offset.Zero)
                    secondLeft = position.x
                    secondTop = position.y
                    secondRight = position.x + secondCoordinates.size.width
                    secondBottom = position.y + secondCoordinates.size.height
                }

                val firstHeight = firstBottom - firstTop
                val firstWidth = firstRight - firstLeft
                val secondHeight = secondBottom - secondTop
                val secondWidth = secondRight - secondLeft

                // Both overlaps are clamped at 0, so items that do not intersect on an axis report
                // 0 rather than a negative gap.
                val verticalOverlap = max(0f, min(firstBottom, secondBottom) - max(firstTop, secondTop))
                val horizontalOverlap = max(0f, min(firstRight, secondRight) - max(firstLeft, secondLeft))

                // Items sharing a line are ordered by their left edge, all others by their top edge
                if ((verticalOverlap >= firstHeight * 0.5f || verticalOverlap >= secondHeight * 0.5f) &&
                    horizontalOverlap < firstWidth * 0.5f && horizontalOverlap < secondWidth * 0.5f
                ) {
                    // Worked example: first at (0,0)-(100,20) and second at (120,2)-(200,22) give
                    // a verticalOverlap of 18, which is at least half of either height, and a
                    // horizontalOverlap of 0, so the lefts 0 and 120 are compared and the result
                    // is -1.
                    compareValues(firstLeft, secondLeft)
                } else {
                    // Items stacked vertically or overlapping by half a width land here; two items
                    // without coordinates also land here, because a horizontalOverlap of 0 is not
                    // below a width of 0, and they compare equal with 0.
                    compareValues(firstTop, secondTop)
                }
            }
            15 -> {
                showBitmap(payload as Bitmap, p1 as Composer, updateChangedFlags(1))
                Unit
            }
            16 -> {
                UriPreview(payload as Uri, p1 as Composer, updateChangedFlags(1))
                Unit
            }
            17 -> {
                val delimiters = payload as CharArray
                val text = p1 as CharSequence
                val startIndex = p2 as Int

                // The search starts at startIndex and is case-sensitive; for example, delimiters
                // [','] in "a,b" from index 0 give Pair(1, 1), a one-character match at index 1.
                val index = text.indexOfAny(delimiters, startIndex, false)
                if (index >= 0) Pair(index, 1) else null
            }
            18 -> {
                showSummaryRow(payload as SummaryRow, p1 as Composer, updateChangedFlags(1))
                Unit
            }
            19 -> {
                showDetailRow(payload as DetailRow, p1 as Composer, updateChangedFlags(1))
                Unit
            }
            20 -> {
                val node = payload as PressGestureNode
                val offset = p2 as Offset

                // The press work runs in a coroutine launched in the node's scope, so this
                // callback returns without waiting for it.
                node.coroutineScope.launch(block = PressCoroutine(node, offset, null, 0))
                Unit
            }
            21 -> {
                // Ignores both arguments and returns the payload unchanged.
                payload as SizeAnimationSpec
            }
            22 -> {
                (payload as SheetContentSlot).Content(p1 as Composer, updateChangedFlags(1))
                Unit
            }
            23 -> {
                val sheetState = payload as SheetState
                val sheetSize = p1 as IntSize
                // Anchors are offsets from the top of the available height, so Hidden sits at the
                // full height, below the visible area.
                val fullHeight = (p2 as Constraints).maxHeight.toFloat()

                val anchors = LinkedHashMap<SheetValue, Float>()
                anchors[SheetValue.Hidden] = fullHeight
                // Example: a maxHeight of 1000 with a sheet height of 700 gives Hidden 1000,
                // PartiallyExpanded 500 and Expanded 300; a sheet height of 400 skips the partial
                // anchor and gives Expanded 600; a height of 1500 clamps Expanded to 0.
                if (sheetSize.height > fullHeight / 2 && !sheetState.skipPartiallyExpanded) {
                    anchors[SheetValue.PartiallyExpanded] = fullHeight / 2f
                }
                // A sheet measured at zero height is left with only the Hidden anchor.
                if (sheetSize.height != 0) {
                    anchors[SheetValue.Expanded] = max(0f, fullHeight - sheetSize.height)
                }
                val newAnchors = MapDraggableAnchors(anchors)

                // Keep the current target if it is still anchored, otherwise fall back towards Hidden
                val newTarget = when (sheetState.anchoredDraggableState.targetValue) {
                    SheetValue.Hidden -> SheetValue.Hidden
                    SheetValue.Expanded ->
                        if (anchors.containsKey(SheetValue.Expanded)) SheetValue.Expanded else SheetValue.Hidden
                    // A partially expanded target on a sheet too short for a partial anchor moves
                    // to Expanded, and to Hidden only when Expanded is also missing.
                    SheetValue.PartiallyExpanded -> when {
                        anchors.containsKey(SheetValue.PartiallyExpanded) -> SheetValue.PartiallyExpanded
                        anchors.containsKey(SheetValue.Expanded) -> SheetValue.Expanded
                        else -> SheetValue.Hidden
                    }
                }
                // The anchors and target are returned as a pair without being applied to
                // sheetState.
                Pair(newAnchors, newTarget)
            }
            24 -> {
                (payload as DragHandleSlot).Content(p1 as Composer, updateChangedFlags(7))
                Unit
            }
            25 -> {
                showPage(payload as PageItem, p1 as Composer, updateChangedFlags(1))
                Unit
            }
            26 -> {
                val rule = payload as RectInclusionRule
                val first = (p1 as RectF).toComposeRect()
                val second = (p2 as RectF).toComposeRect()

                // Rule kind 4 accepts any overlap; every other kind requires the first rect's
                // center to lie inside the second, e.g. first (0,0,10,10) has center (5,5), which
                // lies inside second (4,4,20,20), so the result is true.
                when (rule.kind) {
                    4 -> first.overlaps(second)
                    else -> second.contains(first.center)
                }
            }
            27 -> {
                val recorder = payload as ChangeRecorder
                val value = p2

                // The three checks are independent, so one value can be tracked, recorded and
                // released in the same call.
                if (value is TrackedNode) {
                    var seen = recorder.seen
                    // The seen set is created only on the first tracked node, so a recorder with
                    // no tracked nodes never allocates one.
                    if (seen == null) {
                        seen = MutableScatterSet()
                        recorder.seen = seen
                    }
                    seen += value
                    recorder.pending.add(value)
                }
                if (value is RecordedScope) {
                    recorder.record(value)
                }
                if (value is ReleasableNode) {
                    value.release()
                }
                Unit
            }
            28 -> {
                val recomposer = payload as Recomposer
                val changed = p1 as Set<*>

                var continuation: CancellableContinuation<Unit>? = null
                // Changes are dropped while the recomposer is below Idle, that is, shut down or
                // inactive.
                synchronized(recomposer.stateLock) {
                    if (recomposer._state.value >= Recomposer.State.Idle) {
                        val invalidations = recomposer.snapshotInvalidations
                        // Both paths apply the same filter, keeping every non-state object and
                        // only those state objects read in ReaderKind(1); the wrapper path
                        // iterates the backing set directly.
                        if (changed is ScatterSetWrapper<*>) {
                            changed.set.forEach { element ->
                                if (element !is StateObjectImpl || element.isReadIn(ReaderKind(1))) {
                                    invalidations.add(element)
                                }
                            }
                        } else {
                            for (element in changed) {
                                if (element is StateObjectImpl && !element.isReadIn(ReaderKind(1))) {
                                    continue
                                }
                                invalidations.add(element)
                            }
                        }
                        continuation = recomposer.deriveStateLocked()
                    }
                }
                // The continuation from deriveStateLocked is resumed after the lock is released,
                // so resumption never happens while holding stateLock.
                continuation?.resume(Unit)
                Unit
            }
            else -> {
                // Every kind outside 0..28 ends up here and treats payload as a channel of change
                // sets.
                val channel = payload as Channel<Set<*>>
                val changed = p1 as Set<*>

                if (changed is ScatterSetWrapper<*>) {
                    changed.set.forEach { element ->
                        if (element !is StateObjectImpl || element.isReadIn(ReaderKind(4))) {
                            // The whole set is sent once, on the first relevant element; because
                            // forEach is inline, this return leaves invoke, and the result of
                            // trySend is ignored, so a full or closed channel drops the set.
                            channel.trySend(changed)
                            return Unit
                        }
                    }
                    return Unit
                }
                if (changed.any { it !is StateObjectImpl || it.isReadIn(ReaderKind(4)) }) {
                    channel.trySend(changed)
                }
                Unit
            }
        }
    }
}
