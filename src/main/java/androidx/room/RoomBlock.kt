/*
 * Runs one of many unrelated suspend bodies, chosen by a case index, each reading its operands
 * from the untyped owner, input and extra slots plus the scope argument given to invoke. The
 * bodies include emitting invalidated table names, collecting flows into produced state, scrolling
 * lists, repository writes and preference edits, and wrapping scroll and drag bodies with a busy
 * flag. Cases 22 and 23 work together: 23 builds a case-22 instance and runs its invoke through a
 * MutateTask that holds the scroll mutex. Each case casts its slots to the types it expects, so a
 * mismatched constructor call fails with ClassCastException only when invoke runs.
 */
package androidx.room

import A3.PreferenceSeeder
import A4.OutboxCollector
import B.ScrollToPositionTask
import B.ScrollableListState
import C0.SnapshotReader
import G2.NodeRef
import G3.AppPreferences
import J0.PointerInputChange
import app.sync.SyncController2
import N3.StateCollector
import Q0.EffectTarget
import T.ContextCollectTask
import Y.SnackbarHostState
import Y.SyncSettings
import android.content.Context
import b0.MutableState
import b0.ProduceStateScope
import b0.ScopedEffect
import b0.snapshotFlow
import c.ProgressSource
import app.kiosk.analytics.AppLog
import e2.ValueLoader
import app.repository.LicensingRepository
import app.repository.PermissionRepository
import i9.DropSession
import app.account.cleanup.CascadeDeletePlanner
import app.account.cleanup.DeletePlan
import java.util.UUID
import app.help.ListEntry
import kotlin.concurrent.withLock
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.ui.unit.IntSize
import app.util.edit
import r.SeekableState
import r.TransitionObserver
import r.TransitionSource
import room.licensing.CrewInviteEntity
import room.materials.ScopedCallback
import room.permissions.CrewRolePermissionEntity
import room.permissions.SubCustomerAccessEntity
import t.MutatePriority
import t.MutateTask
import v.DragBlock
import v.DragRunner
import v.DragScope
import v.DragState
import v.DragStopped
import v.DraggableNode
import v.GestureNode
import v.GestureScope
import v.NestedDragScope
import v.Orientation
import v.PressGestureScope
import v.ScrollReceiver
import v.ScrollableStateImpl
import v.ScrollingLogicNode
import v0.Offset
import x.CancelInteraction
import x.MutableInteractionSource
import x.ReleaseInteraction

/**
 * The meaning of owner, input and extra depends entirely on caseIndex, and some cases leave a slot
 * unused, such as case 22, which is built with a null owner.
 */
class RoomBlock(
    private val caseIndex: Int,
    private var owner: Any?,
    private var input: Any?,
    private var extra: Any?,
) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(scope: Any?): Any? {
        return when (caseIndex) {
        0 -> {
                val notifier = extra as InvalidationNotifier
                // Building a set collapses duplicate table names before they are emitted.
                val tables = setOf(*(input as Array<String>))
                notifier.invalidatedTables.emit(tables)
                val registry = notifier.observerRegistry
                // The observer values are copied while the lock is held, so the loop below
                // iterates without holding it.
                val snapshot = registry.lock.withLock { registry.observers.values.toList() }
                // the observers are only null-checked here
                for (entry in snapshot) {
                    entry.observer.javaClass
                }
                Unit
            }
        1 -> {
                (input as ScopedEffect).invoke(scope as CoroutineScope, extra as EffectTarget)
                Unit
            }
        2 -> {
                val producer = scope as ProduceStateScope<Any?>
                val context = input as CoroutineContext
                val flow = extra as Flow<Any?>
                // With an empty context the flow is collected in the producer's own context; any
                // other context is switched to through ContextCollectTask.
                if (context == EmptyCoroutineContext) {
                    flow.collect(StateCollector(producer, 12))
                } else {
                    withContext(context, ContextCollectTask(flow, producer, null, 14))
                }
                Unit
            }
        3 -> {
                val index = input as MutableState<Int>
                val offset = extra as MutableState<Int>
                // The scroll happens only when either value is nonzero, so index 0 with offset 0
                // leaves the list where it is.
                if (index.value != 0 || offset.value != 0) {
                    val listState = owner as ScrollableListState
                    listState.scroll(
                        MutatePriority.Default,
                        ScrollToPositionTask(listState, index.value, offset.value, null),
                    )
                }
                Unit
            }
        4 -> {
                var collected = false
                // The flag turns true only when collection of the progress flow finishes or is
                // cancelled, so a block that never collects it leads to the exception below.
                val progress = (extra as ProgressSource).channel.consumeAsFlow().onCompletion { collected = true }
                (input as suspend (Flow<Any?>) -> Any?)(progress)
                if (!collected) {
                    throw IllegalStateException("You must collect the progress flow")
                }
                Unit
            }
        5 -> {
                (owner as LicensingRepository).cancelInvite(input as String, (extra as CrewInviteEntity).id)
                Unit
            }
        6 -> {
                (owner as PermissionRepository).updateCrewRolePermission(input as String, extra as CrewRolePermissionEntity)
                Unit
            }
        7 -> {
                val repository = input as PermissionRepository
                val ownerId = extra as String
                AppLog.log("user_action", "Reset role permissions to defaults")
                // Each row is rewritten as a copy that differs only in a fresh random syncToken,
                // one update per row, and a single sync call follows the loop.
                for (permission in repository.rolePermissionDao().listAllOnce(ownerId)) {
                    val reset = permission.copy(syncToken = UUID.randomUUID().toString())
                    repository.updateCrewRolePermission(ownerId, reset)
                }
                repository.syncRolePermissions(ownerId)
                Unit
            }
        8 -> {
                (owner as PermissionRepository).removeSubCustomerAccess(input as String, (extra as SubCustomerAccessEntity).id)
                Unit
            }
        9 -> {
                val context = owner as Context
                val settings = AppPreferences.dataStore(context).data.first()
                // a missing flag counts as enabled
                if (!(settings[AppPreferences.scanSharingKey] ?: true)) {
                    (extra as MutableState<Boolean>).value = true
                    return Unit
                }
                AppPreferences.dataStore(context).edit(PreferenceSeeder(2, null, 8))
                (input as SnackbarHostState).showSnackbar("Scan sharing enabled. You can turn it off in App Settings.")
                Unit
            }
        10 -> {
                val result = input as Ref.ObjectRef<Any?>
                // The loaded value goes into the shared ref so the caller can read it once this
                // body finishes.
                result.element = (extra as ValueLoader).load()
                Unit
            }
        11 -> {
                val deferred = input as CompletableDeferred<Any?>
                val block = extra as suspend CoroutineScope.() -> Any?
                deferred.completeWith(runCatching { block(scope as CoroutineScope) })
                Unit
            }
        12 -> {
                (owner as SyncController2).runBulkSyncIfOnline(input as Context, extra as String, false)
                Unit
            }
        13 -> {
                val session = owner as DropSession
                val size = extra as MutableState<IntSize>
                val delta = (input as MutableState<Offset>).value - session.originProvider()
                // The target is the center of the measured size shifted by the pointer delta; for
                // a size of 200 by 100 and a delta of (10, -5) it is (110, 45).
                val target = Offset(size.value.width / 2f + delta.x, size.value.height / 2f + delta.y)
                session.controller.moveTo(session.key, target)
                Unit
            }
        14 -> (owner as CascadeDeletePlanner).executePlan(input as String, extra as DeletePlan)
        15 -> {
                // A null id, or no entry with that id, leaves the list unscrolled.
                val selectedId = owner as String?
                if (selectedId != null) {
                    val index = (input as List<ListEntry>).indexOfFirst { it.id == selectedId }
                    if (index >= 0) {
                        (extra as ScrollableListState).scrollToItem(index + 1)
                    }
                }
                Unit
            }
        16 -> {
                val producer = scope as ProduceStateScope<Any?>
                val source = input as TransitionSource
                // Each value read from the source through snapshotFlow goes to the collector
                // together with the producer and the extra state.
                snapshotFlow(SnapshotReader(24, source))
                    .collect(OutboxCollector(producer, source, extra as MutableState<Any?>, 3))
                Unit
            }
        17 -> {
                val state = extra as SeekableState
                TransitionObserver.observerLazy.value.observeReads(state, TransitionObserver.onChanged, state.onObserved)
                // The target update, the resume and the clearing happen together under the mutex;
                // clearing the continuation keeps a later pass from resuming it a second time.
                state.mutex.withLock {
                    state.currentTarget = state.pendingTarget.value
                    state.pendingContinuation?.resume(state.pendingTarget.value)
                    state.pendingContinuation = null
                }
                Unit
            }
        18 -> {
                (owner as MutableInteractionSource).emit(input as ReleaseInteraction)
                (extra as DisposableHandle?)?.dispose()
                Unit
            }
        19 -> {
                (owner as MutableInteractionSource).emit(input as CancelInteraction)
                (extra as DisposableHandle?)?.dispose()
                Unit
            }
        20 -> {
                val block = input as suspend (GestureNode, GestureScope) -> Any?
                block((extra as NodeRef).node as GestureNode, scope as GestureScope)
                Unit
            }
        21 -> {
                // The scope arrives as a pair of the gesture scope and a value, which are passed
                // to the block separately.
                val (gestureScope, value) = scope as Pair<*, *>
                val block = input as suspend (GestureNode, GestureScope, Any?) -> Any?
                block((extra as NodeRef).node as GestureNode, gestureScope as GestureScope, value)
                Unit
            }
        22 -> {
                val scrollable = input as ScrollableStateImpl
                scrollable.isScrollingState.value = true
                try {
                    (extra as suspend (ScrollReceiver) -> Any?)(scope as ScrollReceiver)
                } finally {
                    // Resetting the flag in finally clears it even when the block throws or is
                    // cancelled.
                    scrollable.isScrollingState.value = false
                }
                Unit
            }
        23 -> {
                val scrollable = owner as ScrollableStateImpl
                val mutex = scrollable.scrollMutex
                val receiver = scrollable.scrollReceiver
                // A case-22 instance wraps the same extra block with the scrollable as input, so
                // the isScrolling flag is set for exactly the time the block runs under the mutex.
                val body = RoomBlock(22, null, scrollable, extra)
                // The MutateTask gets the requested priority, the scrollable's mutex, the case-22
                // body and the scroll receiver.
                coroutineScope(MutateTask(input as MutatePriority, mutex, body::invoke, receiver, null))
                Unit
            }
        24 -> {
                val dragState = input as DragState
                dragState.isDraggingState.value = true
                try {
                    (extra as DragBlock).invoke(scope as DragScope)
                } finally {
                    // As in case 22, finally resets the dragging flag on any exit from the drag
                    // block.
                    dragState.isDraggingState.value = false
                }
                Unit
            }
        25 -> {
                (input as DragRunner).invoke(ScopedCallback(17, scope as SyncSettings, extra as DraggableNode))
                Unit
            }
        26 -> {
                val node = input as DraggableNode
                // The velocity is negated when the direction is reversed, and then one axis is
                // kept; a velocity of (3, -8) on a reversed vertical node becomes (-3, 8), so the
                // speed is 8.
                val velocity = (extra as DragStopped).velocity * (if (node.reverseDirection) -1f else 1f)
                val speed = if (node.orientation == Orientation.Vertical) velocity.y else velocity.x
                node.onDragStopped(scope as CoroutineScope, speed)
                Unit
            }
        27 -> {
                (input as DragRunner).invoke(ScopedCallback(18, scope as NestedDragScope, extra as ScrollingLogicNode))
                Unit
            }
        28 -> {
                val node = input as ScrollingLogicNode
                // The receiver is stored on the node before the block runs, so the block's nested
                // drag scope works against this scope.
                node.scrollReceiver = scope as ScrollReceiver
                (extra as suspend (NestedDragScope) -> Any?)(node.nestedDragScope)
                Unit
            }
        else -> {
                // Any caseIndex outside 0 to 28 lands here and treats owner as a press handler
                // called with the pointer change's position.
                val block = owner as suspend (PressGestureScope, Offset) -> Any?
                block(input as PressGestureScope, (extra as PointerInputChange).position)
                Unit
            }
        }
    }
}
