/*
 * Dispatches an integer kind to one of thirty private suspend routines, each of which casts the
 * captured receiver, firstArg and secondArg slots, and sometimes the run input, to the types it
 * expects. The slots are mutable, so they must hold the right values before run is called; a wrong
 * type fails with a ClassCastException at the cast. Several routines collect a flow or loop with
 * delay and so suspend until the calling coroutine is cancelled. A few return a queried value, and
 * the rest return Unit.
 */
package app.navigation

import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.MutatePriority
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.datastore.preferences.core.edit
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.auth.AuthRepository
import app.callbacks.CollectLatestBlock
import app.callbacks.NavigationLambda
import app.callbacks.SuspendPredicate
import app.callbacks.SuspendTask
import app.callbacks.WrappedFlow
import app.help.DatabaseFlags
import app.help.ResetDelayCoroutine
import app.preferences.AppPreferences
import app.repository.EmailOutboxRepository
import app.repository.InviteRepository
import app.repository.TimeEntryRepository
import app.sync.SyncEngine
import outbox.OutboxHelpers
import com.example.ellevel.data.sync.OcrSyncOutbox
import io.github.jan.supabase.auth.auth

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import room.AppDatabase
import room.email.EmailOutboxEntity
import room.estimates.RalvaTraSnapshotEntity
import room.estimates.RalvaTraTaskLineDao
import room.finance.PurchaseEntity
import room.finance.deposit.DepositLedgerDao
import room.materials.CallbackAction
import room.materials.MaterialCategoryDao
import room.materials.MaterialDao
import room.time.TimeEntryEntity
import room.timeclock.TimeClockEntryEntity

import java.time.Duration
import java.time.Instant
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume

/**
 * Runs one of several suspend blocks, chosen by [taskKind], against the captured
 * [receiver], [firstArg] and [secondArg]. The `input` of [run] is the block's own receiver.
 */
class AppCoroutineTask(private val taskKind: Int, var receiver: Any? = null, var firstArg: Any? = null, var secondArg: Any? = null) {

    /**
     * Any taskKind outside 0 through 28, negative values included, falls through to runCase29.
     */
    suspend fun run(input: Any?): Any? = when (taskKind) {
        0 -> runCase0(input)
        1 -> runCase1(input)
        2 -> runCase2(input)
        3 -> runCase3(input)
        4 -> runCase4(input)
        5 -> runCase5(input)
        6 -> runCase6(input)
        7 -> runCase7(input)
        8 -> runCase8(input)
        9 -> runCase9(input)
        10 -> runCase10(input)
        11 -> runCase11(input)
        12 -> runCase12(input)
        13 -> runCase13(input)
        14 -> runCase14(input)
        15 -> runCase15(input)
        16 -> runCase16(input)
        17 -> runCase17(input)
        18 -> runCase18(input)
        19 -> runCase19(input)
        20 -> runCase20(input)
        21 -> runCase21(input)
        22 -> runCase22(input)
        23 -> runCase23(input)
        24 -> runCase24(input)
        25 -> runCase25(input)
        26 -> runCase26(input)
        27 -> runCase27(input)
        28 -> runCase28(input)
        else -> runCase29(input)
    }

    private suspend fun runCase0(input: Any?): Any? {
        (receiver as Y.U1_2).b()
        // When the reset flag is set, both flags are cleared before the delayed coroutine is
        // launched and before navigation, so a later pass takes the else branch. The launch uses
        // GlobalScope, so that coroutine is not cancelled with the caller.
        if (DatabaseFlags.isResetEnabled()) {
            DatabaseFlags.resetFlagValue.value = false
            DatabaseFlags.inviteFlagValue.value = false
            GlobalScope.launch(block = ResetDelayCoroutine(2, null))
            (firstArg as NavController).navigate("help", NavigationLambda(21))
        } else {
            (secondArg as (() -> Unit)).invoke()
        }
        return Unit
    }

    /**
     * Collects the sent list for the given key with a fresh HashSet and the context passed to the
     * collector, and suspends for as long as the flow keeps emitting.
     */
    private suspend fun runCase1(input: Any?): Any? {
        val ref = kotlin.jvm.internal.D_2()
        val list = HashSet<EmailOutboxEntity>()
        val flow = (receiver as EmailOutboxRepository).database.emailOutboxDao().listSent(firstArg as String)
        flow.collect(FlowValueCollector(ref, list, secondArg as Context, 0))
        return Unit
    }

    private suspend fun runCase2(input: Any?): Any? {
        OutboxHelpers.enqueueSendWorker(receiver as Context, firstArg as String, secondArg as EmailOutboxEntity)
        return Unit
    }

    private suspend fun runCase3(input: Any?): Any? {
        // An empty list sets the state to true once and returns without starting the polling loop.
        val state = input as MutableState<Boolean>
        if ((firstArg as ArrayList<*>).isEmpty()) {
            state.value = true
            return Unit
        }
        // Re-checks the network every 3 seconds until cancelled.
        while (true) {
            // The service is looked up again on every pass, and a null active network or null
            // capabilities gives false. Otherwise the state becomes whether capability 12 is
            // reported.
            val manager = (secondArg as Context).getSystemService("connectivity") as ConnectivityManager
            val activeNetwork = manager.activeNetwork
            val networkCapabilities = if (activeNetwork != null) manager.getNetworkCapabilities(activeNetwork) else null
            state.value = networkCapabilities?.hasCapability(12) ?: false
            delay(3000L)
        }
    }

    private suspend fun runCase4(input: Any?): Any? {
        (receiver as TimeEntryRepository).stopTimer(firstArg as String, (secondArg as TimeEntryEntity).id)
        return Unit
    }

    private suspend fun runCase5(input: Any?): Any? {
        // Only the entries of tracker.a whose b(spec) check passes get a callbackFlow. The
        // combined flow goes through distinctUntilChanged, so the collector sees consecutive equal
        // values only once.
        val spec = firstArg as G2.q_2
        val tracker = receiver as C2.i_2
        val controllers = tracker.a.filter { (it as D2.d_2).b(spec) }
        val flows = controllers.map { controller -> callbackFlow<Any?>(SuspendBlock(controller as D2.d_2, null, 3)) }
        C2.h(0, flows.toTypedArray()).distinctUntilChanged().collect(C2.j_2(0, secondArg, spec))
        return Unit
    }

    private suspend fun runCase6(input: Any?): Any? {
        val receiver = receiver as D.C_2
        // The finally block calls e(false) even when animateTo is cancelled or throws, while k is
        // set to true only after the animation finishes normally.
        try {
            receiver.p.animateTo(0f, firstArg as AnimationSpec<Float>, block = D.y_2(secondArg, receiver, 1))
            receiver.k.value = true
        } finally {
            receiver.e(false)
        }
        return Unit
    }

    private suspend fun runCase7(input: Any?): Any? {
        val dataStore = AppPreferences.getThemeDataStore2(receiver as Context)
        // The edit block receives firstArg and secondArg, and DataStore applies that edit as one
        // transaction on the theme store.
        dataStore.edit(PreferencesEditBlock(firstArg, secondArg, null, 2))
        return Unit
    }

    private suspend fun runCase8(input: Any?): Any? {
        // Returns null when no job matches the scoped id, or the job's name otherwise.
        return (receiver as AppDatabase).jobDao().getByIdScoped(firstArg as String, (secondArg as TimeClockEntryEntity).jobId)?.jobName
    }

    private suspend fun runCase9(input: Any?): Any? {
        return (receiver as AppDatabase).jobDao().getByIdScoped(firstArg as String, secondArg as String)?.jobName
    }

    private suspend fun runCase10(input: Any?): Any? {
        // A start string that Instant.parse rejects ends the routine at once and leaves the state
        // untouched.
        val start = try {
            Instant.parse(firstArg as String)
        } catch (e: Exception) {
            return Unit
        }
        // Updates the elapsed-time text every second until cancelled.
        while (true) {
            // For example, 1h 5m 7s after start gives hours 1 and minutes 65, shown as "1h 05m".
            // At 4m 9s hours is 0, shown as "4m 09s".
            val duration = Duration.between(start, Instant.now())
            val hours = duration.toHours()
            val minutes = duration.toMinutes()
            (secondArg as MutableState<String>).value = if (hours > 0) {
                "%dh %02dm".format(hours, minutes % 60)
            } else {
                "%dm %02ds".format(minutes % 60, duration.seconds % 60)
            }
            delay(1000L)
        }
    }

    private suspend fun runCase11(input: Any?): Any? {
        val node = receiver as F.h
        val responder = node.u
        val localRect = F.f_2(node, firstArg as P0.f0_2, secondArg as D2.b_2)
        val rect = localRect.invoke() as v0.c_2?
        if (rect != null && !v.x_2.O0(responder, rect, 0L, 0L, 3)) {
            suspendCancellableCoroutine<Unit> { continuation ->
                val request = v.v_2(localRect, continuation)
                val queue = responder.z
                val requests = queue.a
                // The rect is taken again inside the suspension, and if it has become null the
                // continuation resumes right away without queuing.
                val currentRect = localRect.invoke() as v0.c_2?
                if (currentRect == null) {
                    continuation.resume(Unit)
                } else {
                    // When the caller is cancelled, the registered action receives the queue and
                    // this request.
                    continuation.invokeOnCancellation(CallbackAction(16, queue, request))
                    // Walks the queued requests from the newest one; the new request goes right after
                    // the first one whose bounds contain it, otherwise at the front.
                    val range = 0 until requests.i
                    var index = range.last
                    var inserted = false
                    if (range.first <= index) {
                        while (true) {
                            val otherRect = (requests.e[index] as v.v_2).a.invoke() as v0.c_2?
                            if (otherRect != null) {
                                val intersection = currentRect.f(otherRect)
                                // An intersection equal to the new rect means the queued rect
                                // contains it, so the request is inserted after that entry and the
                                // scan stops.
                                if (intersection == currentRect) {
                                    requests.a(index + 1, request)
                                    inserted = true
                                    break
                                }
                                // An intersection that matches neither rect means partial or no
                                // overlap. Each request from the end of the queue down to this
                                // index is then cancelled with the same cause, and the scan
                                // carries on toward the front.
                                if (intersection != otherRect) {
                                    val cause = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                    var other = requests.i - 1
                                    if (index <= other) {
                                        while (true) {
                                            (requests.e[other] as v.v_2).b.cancel(cause)
                                            if (other == index) {
                                                break
                                            }
                                            other--
                                        }
                                    }
                                }
                            }
                            if (index == range.first) {
                                break
                            }
                            index--
                        }
                    }
                    // A request that no queued rect contains goes in at index 0. An empty queue
                    // takes this path too.
                    if (!inserted) {
                        requests.a(0, request)
                    }
                    // P0(0L) is called only while responder.C is false.
                    if (!responder.C) {
                        responder.P0(0L)
                    }
                }
            }
        }
        return Unit
    }

    private suspend fun runCase12(input: Any?): Any? {
        val state = input as MutableState<Any?>
        // The work runs on the IO dispatcher, and the state is written only after withContext
        // returns to the caller's context.
        val result = withContext<Any?>(Dispatchers.IO, SuspendTask(firstArg, secondArg, null, 4))
        state.value = result
        return Unit
    }

    private suspend fun runCase13(input: Any?): Any? {
        val collector = input as FlowCollector<Any?>
        val store = secondArg as J1.z_2
        val state = withContext<Any?>(store.h.coroutineContext, J1.l_2(store, null, 2)) as J1.U
        // Any state other than c_2 ends here. N_2 rethrows its stored exception, K_2 ends the flow
        // without emitting anything, and W and M_2 throw IllegalStateException.
        if (state !is J1.c_2) {
            if (state is J1.W) {
                throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            }
            if (state is J1.N_2) {
                throw state.b
            }
            if (state is J1.K_2) {
                return Unit
            }
            if (state is J1.M_2) {
                throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            }
            throw NoWhenBranchMatchedException()
        }
        // The current value is emitted first, so a collector gets data even before any further
        // update arrives.
        collector.emit(state.b)
        // Forwards later values, skipping the one already emitted.
        val flow = store.m.a.onStart(J1.l_2(store, null, 0))
            .takeWhile(SuspendPredicate(2, null, 5))
            .dropWhile(SuspendTask(state, null, 6))
        // The onCompletion block receives the store and runs however the forwarded flow ends.
        val flow1 = WrappedFlow(flow, 5).onCompletion(J1.m_2(store, null))
        collector.emitAll(flow1)
        return Unit
    }

    private suspend fun runCase14(input: Any?): Any? {
        val store = firstArg as J1.z_2
        val scope = input as CoroutineScope
        val deferred = CompletableDeferred<Any?>()
        // A c_2 state is wrapped as M_2 carrying its a value before it goes into the message, so
        // the message never holds the c_2 itself.
        var state = store.m.b()
        if (state is J1.c_2) {
            state = J1.M_2(state.a)
        }
        val message = J1.L_2(secondArg as suspend (Any?) -> Any?, deferred, state, scope.coroutineContext)
        val actor = store.q
        // trySend never suspends. A closed channel rethrows its close cause, or
        // ClosedSendChannelException if there is none, and any other failure trips the check.
        val result = actor.c.trySend(message)
        if (result.isClosed) {
            throw result.exceptionOrNull() ?: ClosedSendChannelException("Channel was closed normally")
        }
        check(result.isSuccess)
        // Starts the consumer only when the queue was empty.
        if ((actor.d.h_2 as AtomicInteger).getAndIncrement() == 0) {
            actor.a.launch(block = SuspendBlock(actor, null, 18))
        }
        // The caller suspends until the consumer completes the deferred with the block's result or
        // an exception.
        return deferred.await()
    }

    private suspend fun runCase15(input: Any?): Any? {
        val sync = firstArg as SyncEngine
        val companyId = secondArg as String
        // Each active correction is pushed in order, and an exception from one push stops the
        // rest.
        val corrections = sync.database.ocrZoneCorrectionDao().getActiveCorrections(companyId)
        for (correction in corrections) {
            OcrSyncOutbox.pushZoneCorrection(sync, companyId, correction)
        }
        return Unit
    }

    private suspend fun runCase16(input: Any?): Any? {
        val work = firstArg as O.j_2
        // The x hook runs before a(work), and the y hook runs in finally, so it runs even if x or
        // a throws or the coroutine is cancelled.
        try {
            (work.x as (suspend () -> Unit)?)?.invoke()
            (secondArg as P.e_2).a(work)
        } finally {
            (work.y as (suspend () -> Unit)?)?.invoke()
        }
        return Unit
    }

    private suspend fun runCase17(input: Any?): Any? {
        kotlin.runCatching {
            // The value is read from the state when the call starts. runCatching swallows any
            // failure, including cancellation, and the return inside the inline lambda leaves the
            // whole routine.
            InviteRepository((receiver as Context).applicationContext).acceptInvite(firstArg as String, (secondArg as MutableState<String>).value)
            return Unit
        }
        return Unit
    }

    private suspend fun runCase18(input: Any?): Any? {
        val receiver = firstArg as AuthRepository
        val email = secondArg as String
        // Any failure of the reset request, including cancellation, is swallowed, and the routine
        // returns Unit either way.
        kotlin.runCatching {
            receiver.supabase.auth.resetPasswordForEmail(email)
        }
        return Unit
    }

    private suspend fun runCase19(input: Any?): Any? {
        (secondArg as Channel<Unit>).consumeEach {
            // Each Unit received clears the flag first, and then checks for pending work under the
            // lock. a() is called outside the lock and only when h() returned true. consumeEach
            // cancels the channel when the loop ends.
            Q0.w0_2.b.set(false)
            val hasPendingChanges = synchronized(n0.l_2.c) {
                n0.l_2.j.h_2?.h() == true
            }
            if (hasPendingChanges) {
                n0.l_2.a()
            }
        }
        return Unit
    }

    private suspend fun runCase20(input: Any?): Any? {
        // Each value the snapshot flow produces is handed to the collector along with the caller's
        // scope.
        snapshotFlow(T.a0_2(firstArg, 1)).collect(C2.j_2(3, secondArg, input as CoroutineScope))
        return Unit
    }

    private suspend fun runCase21(input: Any?): Any? {
        val state = input as MutableState<Any?>
        (firstArg as MaterialDao).listCommon(secondArg as String).collect {
            state.value = it
        }
        return Unit
    }

    private suspend fun runCase22(input: Any?): Any? {
        val state = input as MutableState<Any?>
        (firstArg as MaterialCategoryDao).listActive(secondArg as String).collect {
            state.value = it
        }
        return Unit
    }

    private suspend fun runCase23(input: Any?): Any? {
        val list = ArrayList<Any?>()
        (firstArg as x.i_2).a().collect(FlowValueCollector(list, input as CoroutineScope, secondArg, 1))
        return Unit
    }

    private suspend fun runCase24(input: Any?): Any? {
        (firstArg as suspend (Z.r_2, Z.V) -> Any?).invoke((secondArg as G2.t_2).o as Z.r_2, input as Z.V)
        return Unit
    }

    private suspend fun runCase25(input: Any?): Any? {
        val pair = input as Pair<*, *>
        (firstArg as suspend (Z.r_2, Z.V, Any?) -> Any?).invoke((secondArg as G2.t_2).o as Z.r_2, pair.first as Z.V, pair.second)
        return Unit
    }

    private suspend fun runCase26(input: Any?): Any? {
        // True is emitted before c is called, and the finally block runs even if c throws or is
        // cancelled.
        val shared = firstArg as MutableStateFlow<Boolean>
        val guard = secondArg as Y.F6_2
        try {
            shared.tryEmit(true)
            (guard as Y.H6_2).c(MutatePriority.PreventUserInput)
        } finally {
            if ((guard as Y.H6_2).b()) {
                // collectLatest on a StateFlow does not complete by itself, so when b() is true
                // the finally block suspends until cancellation.
                shared.collectLatest(CollectLatestBlock(guard, null))
            }
        }
        return Unit
    }

    private suspend fun runCase27(input: Any?): Any? {
        val state = firstArg as MutableState<List<Any?>>
        // G0 is called with the entry just below the top. With three entries, index 1 is used, and
        // with one entry or none nothing happens.
        if (state.value.size > 1) {
            (receiver as r.Z_2).G0((secondArg as b0.d0_2).e(), (state.value.get(state.value.size - 2)) as NavBackStackEntry)
        }
        return Unit
    }

    private suspend fun runCase28(input: Any?): Any? {
        val snapshot = firstArg as RalvaTraSnapshotEntity
        (receiver as RalvaTraTaskLineDao).listForSnapshot(snapshot.id).collect(C2.j_2(7, secondArg, snapshot))
        return Unit
    }

    private suspend fun runCase29(input: Any?): Any? {
        // Returns whatever the DAO reports for the given key and the purchase's id.
        return (receiver as DepositLedgerDao).sumAppliedForPurchase(firstArg as String, (secondArg as PurchaseEntity).id)
    }
}
