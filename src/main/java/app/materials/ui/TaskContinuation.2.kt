// TaskContinuation's tasks other than 2, 3 and 17 (their constructors, create branches and invokeSuspend branches, with the file's imports), moved out of TaskContinuation.kt as they stood.

package app.materials.ui

import android.content.Context
import android.net.Uri
import android.util.Log
import android.widget.Toast

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

import app.account.cleanup.CascadeDeletePlanner
import app.approval.EmailSendController
import app.auth.AuthRepository
import app.auth2.DeferredAction
import app.backup.SnapshotProbe
import app.diag.ShelfLabelScanner
import app.effects.FolderUriEdit
import app.effects.FrameTick
import app.backup2.SyncOutboxSection
import app.preferences.AppPreferences
import app.readers.ScopeReader
import app.repository.CommonUtils
import app.repository.DefaultValueSupplier
import app.repository.OutboxRepository
import app.repository.ScheduleSyncRepository
import app.sync.SyncController2
import app.sync.SyncEngine
import app.text.Strings
import app.update.DatabaseBackupManager
import app.update.UpdateDecision
import app.util.BuilderAndHashUtils

import com.ellevel.app.service.TimeClockForegroundService
import com.example.ellevel.data.sync.SyncTransfer

import java.io.File
import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job

import room.AppDatabase
import room.jobs.JobEntity
import room.materials.MaterialPriceEntity
import room.outbox.OutboxEntry
import room.schedule.CrewMemberEntity
import room.schedule.ScheduledEventEntity
import room.schedule.SkillEntity
import room.stores.StoreLocationEntity
import room.sync.SyncOutboxDao
import room.units.CustomUnitTypeEntity
import room.users.UserProfileEntity

    /**
     * Task 6 is built without a receiver. create then stores its scope argument there, and
     * invokeSuspend later reuses receiver to keep the session across each suspension.
     */
    constructor(
        block: Function1<Any?, Any?>?,
        reference: AtomicReference<Any?>?,
        action: Function2<Any?, Any?, Any?>?,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        this.taskId = 6
        this.firstArg = block
        this.secondArg = reference
        this.thirdArg = action
    }

    /**
     * Task 20 keeps the repository in receiver, the database in secondArg and the company id in
     * firstArg. invokeSuspend 20 casts from exactly these slots, so a value placed in another slot
     * would fail its cast at run time.
     */
    constructor(
        authRepository: AuthRepository?,
        database: AppDatabase?,
        companyId: String?,
        emailState: MutableState<Any?>?,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        this.taskId = 20
        this.receiver = authRepository
        this.secondArg = database
        this.firstArg = companyId
        this.thirdArg = emailState
    }

    /**
     * Task 16 puts the controller in secondArg and the context in receiver. The company id goes in
     * firstArg and the busy flag in thirdArg, which is where branch 16 of invokeSuspend reads them
     * back.
     */
    constructor(
        syncController2: SyncController2?,
        context: Context?,
        companyId: String?,
        busy: MutableState<Any?>?,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        this.taskId = 16
        this.secondArg = syncController2
        this.receiver = context
        this.firstArg = companyId
        this.thirdArg = busy
    }


    /**
     * Task 8 is built with only the state and the r.E_2 value. create fills firstArg with its
     * scope argument, and the frame loop later keeps its Ref.FloatRef in receiver between frames.
     */
    constructor(
        state: MutableState<Any?>?,
        transition: r.E_2?,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        this.taskId = 8
        this.secondArg = state
        this.thirdArg = transition
    }

    /**
     * Values arrive in receiver, secondArg, thirdArg, firstArg order. Only firstArg is typed, so
     * each invokeSuspend branch fixes the real types through its casts. Task 23, for example,
     * passes the database, unit type, sync engine and company id, and its branch reads them back
     * from these same four slots.
     */
    constructor(
        receiver: Any?,
        secondArg: Any?,
        thirdArg: Any?,
        firstArg: String?,
        completion: Continuation<Any?>?,
        taskId: Int
    ) : super(2, completion) {
        this.taskId = taskId
        this.receiver = receiver
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.firstArg = firstArg
    }

    /**
     * Receiver is left empty here, as tasks 13 and 15 use it only while running. Task 13 parks its
     * event state there before suspending, and task 15 gets its scope there from create.
     */
    constructor(
        secondArg: Any?,
        firstArg: String?,
        thirdArg: Any?,
        completion: Continuation<Any?>?,
        taskId: Int
    ) : super(2, completion) {
        this.taskId = taskId
        this.secondArg = secondArg
        this.firstArg = firstArg
        this.thirdArg = thirdArg
    }

    /**
     * Task 22 keeps the controller in secondArg, the email state in thirdArg and the context in
     * receiver, matching the casts in its invokeSuspend branch; create fills firstArg afterwards.
     */
    constructor(
        emailSendController: EmailSendController?,
        emailState: MutableState<Any?>?,
        context: Context?,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        this.taskId = 22
        this.secondArg = emailSendController
        this.thirdArg = emailState
        this.receiver = context
    }

            /**
             * Each create branch builds a fresh instance holding the same captured values, bound
             * to the new continuation. That way every start has its own resumeLabel and its own
             * scratch values in receiver or firstArg, rather than sharing them with an earlier
             * run.
             */
            0 -> TaskContinuation(
                this.receiver as Context?,
                this.firstArg as String?,
                this.secondArg as Uri?,
                this.thirdArg as Function1<*, *>?,
                continuation,
                0
            )
            1 -> TaskContinuation(
                this.receiver as MaterialPriceEntity?,
                this.firstArg as AppDatabase?,
                this.secondArg as MutableState<*>?,
                this.thirdArg as MutableState<*>?,
                continuation,
                1
            )
            4 -> TaskContinuation(
                this.receiver as CascadeDeletePlanner?,
                this.firstArg as String?,
                this.secondArg as String?,
                (this.thirdArg as String?) as Any?,
                continuation,
                4
            )
            5 -> TaskContinuation(
                this.receiver as AppDatabase?,
                this.firstArg as String?,
                this.secondArg as String?,
                this.thirdArg as Y1.z_2?,
                continuation,
                5
            )
            /**
             * Task 6's constructor has no slot for the argument obj, so it goes into receiver
             * here. invokeSuspend casts it to CoroutineScope on its first pass.
             */
            6 -> {
                val session = TaskContinuation(
                    this.firstArg as Function1<Any?, Any?>?,
                    this.secondArg as AtomicReference<Any?>?,
                    this.thirdArg as Function2<Any?, Any?, Any?>?,
                    continuation
                )
                session.receiver = obj
                session
            }
            7 -> TaskContinuation(
                this.receiver,
                this.firstArg as r.c_2?,
                this.secondArg as MutableState<*>?,
                this.thirdArg as MutableState<*>?,
                continuation,
                7
            )
            /**
             * obj goes into firstArg, which branch 8 reads as its CoroutineScope on the first pass
             * and saves again before every suspension.
             */
            8 -> {
                val frameLoop = TaskContinuation(
                    this.secondArg as MutableState<Any?>?,
                    this.thirdArg as r.E_2?,
                    continuation
                )
                frameLoop.firstArg = obj
                frameLoop
            }
            9 -> TaskContinuation(
                this.receiver as Function0<*>?,
                this.secondArg as MutableState<*>?,
                this.thirdArg as OutboxRepository?,
                this.firstArg as String?,
                continuation,
                9
            )
            10 -> TaskContinuation(
                this.receiver as Context?,
                this.firstArg as Preferences.Key<*>?,
                this.secondArg as MutableState<*>?,
                this.thirdArg as MutableState<*>?,
                continuation,
                10
            )
            11 -> TaskContinuation(
                this.receiver as E.H_2?,
                this.firstArg as E.H_2?,
                this.secondArg as E.H_2?,
                this.thirdArg as MutableState<*>?,
                continuation,
                11
            )
            12 -> TaskContinuation(
                this.receiver as ScheduleSyncRepository?,
                this.firstArg as String?,
                this.secondArg as CrewMemberEntity?,
                this.thirdArg as MutableState<*>?,
                continuation,
                12
            )
            13 -> TaskContinuation(
                this.secondArg as ScheduleSyncRepository?,
                this.firstArg as String?,
                this.thirdArg as MutableState<*>?,
                continuation,
                13
            )
            14 -> TaskContinuation(
                this.receiver as ScheduleSyncRepository?,
                this.firstArg as String?,
                this.secondArg as String?,
                this.thirdArg as Function0<*>?,
                continuation,
                14
            )
            /**
             * obj is put in receiver, which branch 15 casts to CoroutineScope and tests with
             * isActive on each pass of its loop.
             */
            15 -> {
                val breakTicker = TaskContinuation(
                    this.secondArg as TimeClockForegroundService?,
                    this.firstArg as String?,
                    this.thirdArg as String?,
                    continuation,
                    15
                )
                breakTicker.receiver = obj
                breakTicker
            }
            /**
             * No task id is passed here; the controller-first constructor sets taskId to 16
             * itself.
             */
            16 -> TaskContinuation(
                this.secondArg as SyncController2?,
                this.receiver as Context?,
                this.firstArg as String?,
                this.thirdArg as MutableState<Any?>?,
                continuation
            )
            18 -> TaskContinuation(
                this.receiver as ScheduleSyncRepository?,
                this.firstArg as String?,
                this.secondArg as String?,
                this.thirdArg as ArrayList<*>?,
                continuation,
                18
            )
            19 -> TaskContinuation(
                this.receiver as ScheduleSyncRepository?,
                this.firstArg as String?,
                this.secondArg as SkillEntity?,
                (this.thirdArg as String?) as Any?,
                continuation,
                19
            )
            /**
             * The constructor used here sets taskId to 20 itself and expects the database before
             * the company id, unlike the slot order it stores them in.
             */
            20 -> TaskContinuation(
                this.receiver as AuthRepository?,
                this.secondArg as AppDatabase?,
                this.firstArg as String?,
                this.thirdArg as MutableState<Any?>?,
                continuation
            )
            21 -> TaskContinuation(
                this.receiver as SyncOutboxDao?,
                this.firstArg as String?,
                this.secondArg as MutableState<*>?,
                this.thirdArg as MutableState<*>?,
                continuation,
                21
            )
            22 -> {
                val emailSave = TaskContinuation(
                    this.secondArg as EmailSendController?,
                    this.thirdArg as MutableState<Any?>?,
                    this.receiver as Context?,
                    continuation
                )
                emailSave.firstArg = obj
                emailSave
            }
            else -> TaskContinuation(
                this.receiver as AppDatabase?,
                this.secondArg as CustomUnitTypeEntity?,
                this.thirdArg as SyncEngine?,
                this.firstArg as String?,
                continuation,
                23
            )
            0 -> {
                // scan shelf label → forward the text via onScanResult (or toast)
                val context = this.receiver as Context?
                val scanned: Any? = if (this.resumeLabel != 0) {
                    // resumeLabel 1 means the scan call suspended and this is its resumption; any
                    // other nonzero label is a resume this branch never set up, so it throws.
                    if (this.resumeLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resumption a failed scan arrives inside result. getOrThrow rethrows it
                    // here, and the catch turns it into a toast that ends the task with Unit
                    // instead of letting the exception escape.
                    try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        Toast.makeText(context, "Scan failed: " + e.message, Toast.LENGTH_LONG).show()
                        return Unit
                    }
                } else {
                    // On the first pass a failure already carried in result is rethrown outside
                    // the try, so it propagates rather than being toasted.
                    result.getOrThrow()
                    try {
                        // The Uri in secondArg is required. A null one fails the !! inside the
                        // try, so it is reported with the same Scan failed toast instead of being
                        // thrown.
                        val jobNumber = this.firstArg as String?
                        val uriText = (this.secondArg as Uri?)!!.toString()
                        // resumeLabel is set before the call so that, if the scan suspends, the
                        // next invokeSuspend enters the resume path above and finds the text in
                        // result.
                        this.resumeLabel = 1
                        val text = suspendCall { ShelfLabelScanner.captureShelfLabel(context, jobNumber, uriText) }
                        // A suspended call hands back coroutineSingletons. It is returned
                        // unchanged so the caller suspends too, and the work after it waits for
                        // resumption.
                        if (text === coroutineSingletons) return coroutineSingletons
                        text
                    } catch (e: Throwable) {
                        Toast.makeText(context, "Scan failed: " + e.message, Toast.LENGTH_LONG).show()
                        return Unit
                    }
                }
                // The callback runs only once a scan has produced text. Its own exceptions get the
                // same Scan failed toast, so errors from the callback do not escape the task.
                try {
                    (this.thirdArg as Function1<Any?, Any?>?)!!.invoke(scanned as String?)
                } catch (e: Throwable) {
                    Toast.makeText(context, "Scan failed: " + e.message, Toast.LENGTH_LONG).show()
                }
                return Unit
            }
            1 -> {
                // load the price row's store → fill the chain and store selections
                val price = this.receiver as MaterialPriceEntity?
                val loaded: Any?
                if (this.resumeLabel != 0) {
                    if (this.resumeLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    loaded = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // A null price ends the task before any query, leaving both selections as they
                    // were.
                    if (price == null) return Unit
                    val storeLocationDao = (this.firstArg as AppDatabase?)!!.storeLocationDao()
                    val storeLocationId = price.storeLocationId
                    this.resumeLabel = 1
                    // The DAO and the id are read before resumeLabel is set. After resumption only
                    // the loaded row is needed, because the two selection states are read again
                    // from secondArg and thirdArg.
                    loaded = suspendCall { storeLocationDao.getById(storeLocationId) }
                    if (loaded === coroutineSingletons) return coroutineSingletons
                }
                // A missing store row leaves both selections unchanged. Otherwise secondArg gets
                // the row's chain id and thirdArg its id, so both selections come from the same
                // row.
                val storeLocation = loaded as StoreLocationEntity?
                if (storeLocation != null) {
                    val chainId = storeLocation.chainId
                    (this.secondArg as MutableState<Any?>?)!!.value = chainId
                    (this.thirdArg as MutableState<Any?>?)!!.value = storeLocation.id
                }
                return Unit
            }
            4 -> {
                // estimate the cascade ripple
                if (this.resumeLabel != 0) {
                    if (this.resumeLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resumption whatever estimateRipple produced is returned as the task's own
                    // result.
                    return result.getOrThrow()
                }
                result.getOrThrow()
                val cascadeDeletePlanner = this.receiver as CascadeDeletePlanner?
                val companyId = this.firstArg as String?
                val jobId = this.secondArg as String?
                val customerId = this.thirdArg as String?
                this.resumeLabel = 1
                // The call's value is returned directly: either the estimate or
                // coroutineSingletons when it suspends, since nothing follows it. The three ids
                // are passed as read, so null ids reach estimateRipple unchecked.
                return suspendCall { cascadeDeletePlanner!!.estimateRipple(companyId, jobId, customerId) }
            }
            5 -> {
                // navigate to a new payment for the job's customer
                val jobId = this.secondArg as String?
                val companyId = this.firstArg as String?
                val loaded: Any?
                if (this.resumeLabel != 0) {
                    if (this.resumeLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    loaded = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val jobDao = (this.receiver as AppDatabase?)!!.jobDao()
                    this.resumeLabel = 1
                    // The job is looked up scoped by companyId; if no row comes back nothing
                    // navigates.
                    loaded = suspendCall { jobDao.getByIdScoped(companyId, jobId) }
                    if (loaded === coroutineSingletons) return coroutineSingletons
                }
                val jobEntity = loaded as JobEntity?
                if (jobEntity != null) {
                    val nav = this.thirdArg as Y1.z_2?
                    val customerId = jobEntity.customerId
                    // routeBuilder gets the customer id, the company id and the fixed pieces, and
                    // the job parts are appended after it. With customerId u7 and jobId j9, the
                    // text added here is u7/none/j9, and Y1.z_2.c receives the whole string.
                    Y1.z_2.c(
                        nav,
                        CommonUtils.routeBuilder(customerId, "customerId", "payment/new/", companyId, "/")
                            .append(customerId)
                            .append("/none/")
                            .append(jobId)
                            .toString()
                    )
                }
                return Unit
            }
            6 -> {
                // run the block in a new session, cancelling the one it replaces
                val reference = this.secondArg as AtomicReference<Any?>?
                val session: p0.t_2
                // blockResult carries the block's value out of both paths so that the single
                // cleanup loop at the end runs before it is returned.
                val blockResult: Any?
                if (this.resumeLabel == 2) {
                    // resumeLabel 2 means the block itself suspended and is resuming, with the
                    // session saved in receiver. A failure from the block is rethrown only after
                    // the reference has been cleared of this session.
                    session = this.receiver as p0.t_2
                    blockResult = try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        // The reference is cleared only while it still holds this session.
                        // compareAndSet is retried while it fails and the slot still equals
                        // session, and the loop stops as soon as another start has stored a newer
                        // session, so a newer one is never removed.
                        while (!reference!!.compareAndSet(session, null) && reference.get() === session) {
                        }
                        throw e
                    }
                } else {
                    if (this.resumeLabel == 1) {
                        // resumeLabel 1 means cancelAndJoin of the replaced session has finished.
                        // The session saved in receiver is picked up, and the block runs next.
                        session = this.receiver as p0.t_2
                        result.getOrThrow()
                    } else if (this.resumeLabel == 0) {
                        // On the first pass firstArg turns the scope into a value. p0.t_2 is built
                        // from that value and the scope's Job, so a later start can cancel this
                        // run through the Job.
                        result.getOrThrow()
                        val scope = this.receiver as CoroutineScope?
                        val scopeJob = scope!!.coroutineContext.job
                        val value = (this.firstArg as Function1<Any?, Any?>?)!!.invoke(scope)
                        session = p0.t_2(scopeJob, value)
                        // getAndSet publishes the new session and returns the one it replaces in
                        // one atomic step, so two starts cannot both claim the same previous
                        // session.
                        val previous = reference!!.getAndSet(session) as p0.t_2?
                        if (previous != null) {
                            val previousJob = previous.a
                            if (previousJob != null) {
                                // The session goes into receiver before suspending because locals
                                // do not survive resumption. The replaced job is cancelled and
                                // awaited first, so that block has finished before this one
                                // starts; a previous session with a null job is not waited for.
                                this.receiver = session
                                this.resumeLabel = 1
                                if (suspendCall { previousJob.cancelAndJoin() } === coroutineSingletons) {
                                    return coroutineSingletons
                                }
                            }
                        }
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // An exception thrown while the block runs, whether synchronously or through a
                    // later resumption, goes through the same cleanup before being rethrown.
                    blockResult = try {
                        val block = this.thirdArg as Function2<Any?, Any?, Any?>?
                        val value = session.b
                        // receiver and resumeLabel 2 are set before the call, and the block
                        // receives session.b together with this as its continuation. A suspension
                        // inside the block therefore resumes in the label 2 path above.
                        this.receiver = session
                        this.resumeLabel = 2
                        val invoked = block!!.invoke(value, this)
                        if (invoked === coroutineSingletons) return coroutineSingletons
                        invoked
                    } catch (e: Throwable) {
                        while (!reference!!.compareAndSet(session, null) && reference.get() === session) {
                        }
                        throw e
                    }
                }
                // On success too the reference is cleared if it still holds this session, and then
                // the block's value becomes the task result. For example, start A stores A, then
                // start B swaps in B and cancels and joins A; when A's cleanup runs the slot holds
                // B, so the loop leaves B in place.
                while (!reference!!.compareAndSet(session, null) && reference.get() === session) {
                }
                return blockResult
            }
            7 -> {
                // animate to the new target, then report the value to the callback
                val animatable = this.firstArg as r.c_2?
                if (this.resumeLabel != 0) {
                    if (this.resumeLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // If the target in receiver already equals animatable.e.value, nothing is
                    // started and the callback is not called.
                    if (this.receiver == animatable!!.e.value) return Unit
                    val target = this.receiver
                    // The spec is read from the state in secondArg once, when the call starts, so
                    // a later change to that state does not reach this run.
                    val spec = (this.secondArg as MutableState<Any?>?)!!.value as r.j_2?
                    this.resumeLabel = 1
                    if (r.c_2.c(animatable, target, spec, null, this, 12) === coroutineSingletons) {
                        return coroutineSingletons
                    }
                }
                // The callback is read from thirdArg only after the call completes, so whatever
                // callback that state holds then receives animatable.d(); a null callback is
                // skipped.
                val callback = (this.thirdArg as MutableState<Any?>?)!!.value as Function1<Any?, Any?>?
                callback?.invoke(animatable!!.d())
                return Unit
            }
            8 -> {
                // frame loop; while the scale is zero it first waits on the snapshot flow
                val scale: Ref.FloatRef
                val scope: CoroutineScope?
                if (this.resumeLabel != 0) {
                    if (this.resumeLabel != 1) {
                        if (this.resumeLabel != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        // resumeLabel 2 means the wait on the snapshot flow has ended, and
                        // execution falls through into the frame loop.
                        scale = this.receiver as Ref.FloatRef
                        scope = this.firstArg as CoroutineScope?
                        result.getOrThrow()
                    } else {
                        // resumeLabel 1 means a frame finished. If the shared FloatRef now holds
                        // zero, the task waits on the flow before looping again.
                        scale = this.receiver as Ref.FloatRef
                        scope = this.firstArg as CoroutineScope?
                        result.getOrThrow()
                        if (scale.element == 0.0f) {
                            // first with the r.D_2 predicate suspends until the flow built from
                            // ScopeReader over the scope emits a value that passes it.
                            val scaleFlow = snapshotFlow(ScopeReader(20, scope)) as Flow<Any?>
                            val predicate = r.D_2(2, null) as suspend (Any?) -> Boolean
                            // scope and scale are saved into firstArg and receiver before every
                            // suspension, because resumption restores them only from those two
                            // slots.
                            this.firstArg = scope
                            this.receiver = scale
                            this.resumeLabel = 2
                            if (suspendCall { scaleFlow.first(predicate) } === coroutineSingletons) {
                                return coroutineSingletons
                            }
                        }
                    }
                } else {
                    result.getOrThrow()
                    scope = this.firstArg as CoroutineScope?
                    scale = Ref.FloatRef()
                    // The FloatRef starts at 1, so the loop runs a frame before it ever checks for
                    // zero.
                    scale.element = 1.0f
                }
                while (true) {
                    // A new FrameTick is made for every frame, but each one receives the same
                    // FloatRef, so the zero check below reads whatever value that ref holds after
                    // the frame.
                    val tick = FrameTick(
                        this.secondArg as MutableState<Any?>?,
                        this.thirdArg as r.E_2?,
                        scale,
                        scope
                    )
                    this.firstArg = scope
                    this.receiver = scale
                    this.resumeLabel = 1
                    if (context[InfiniteAnimationPolicy] != null) {
                        throw ClassCastException()
                    }
                    // When withFrameNanos or the flow wait suspends, the loop breaks and the
                    // branch returns coroutineSingletons. The loop has no normal end, so it keeps
                    // running frame after frame until an exception, such as cancellation, stops
                    // it.
                    if (suspendCall { withFrameNanos(tick) } === coroutineSingletons) {
                        break
                    }
                    if (scale.element == 0.0f) {
                        val scaleFlow = snapshotFlow(ScopeReader(20, scope)) as Flow<Any?>
                        val predicate = r.D_2(2, null) as suspend (Any?) -> Boolean
                        this.firstArg = scope
                        this.receiver = scale
                        this.resumeLabel = 2
                        if (suspendCall { scaleFlow.first(predicate) } === coroutineSingletons) {
                            break
                        }
                    }
                }
                return coroutineSingletons
            }
            9 -> {
                // act on the selected outbox entry, then run the callback
                if (this.resumeLabel != 0) {
                    if (this.resumeLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // With no entry selected nothing is removed, but the callback in receiver
                    // still runs.
                    val entry = (this.secondArg as MutableState<Any?>?)!!.value as OutboxEntry?
                    if (entry != null) {
                        val outboxRepository = this.thirdArg as OutboxRepository?
                        val companyId = this.firstArg as String?
                        val entryId = entry.id
                        this.resumeLabel = 1
                        if (suspendCall { outboxRepository!!.removeEntry(companyId, entryId) } === coroutineSingletons) {
                            return coroutineSingletons
                        }
                    }
                }
                (this.receiver as Function0<Any?>?)!!.invoke()
                return Unit
            }
            10 -> {
                // restore the saved view mode once
                val loaded = this.secondArg as MutableState<Any?>?
                val preferences: Any?
                if (this.resumeLabel != 0) {
                    if (this.resumeLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    preferences = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // secondArg works as a done flag: once it is true the task returns at once,
                    // and it is set true at the end of every full run.
                    if (loaded!!.value as Boolean) return Unit
                    val preferenceFlow = AppPreferences.dataStore(this.receiver as Context?).data
                    this.resumeLabel = 1
                    // first() takes the current preferences from the DataStore and stops
                    // collecting.
                    preferences = suspendCall { preferenceFlow.first() }
                    if (preferences === coroutineSingletons) return coroutineSingletons
                }
                // Only the four known mode names are accepted. A saved week is written to
                // thirdArg, while an unknown value or a missing key leaves thirdArg as it was; the
                // done flag is set either way.
                val saved = (preferences as Preferences?)!![this.firstArg as Preferences.Key<Any?>] as String?
                if (saved != null && listOf("month", "week", "day", "year").contains(saved)) {
                    (this.thirdArg as MutableState<Any?>?)!!.value = saved
                }
                loaded!!.value = true
                return Unit
            }
            11 -> {
                // reset the pager of the current view mode
                val monthPager = this.receiver as E.H_2?
                val viewMode = this.thirdArg as MutableState<Any?>?
                if (this.resumeLabel != 0) {
                    // Labels 1 to 4 belong to the four pager calls below. Each one ends the task
                    // once resumed, so they share a single resume path.
                    if (this.resumeLabel != 1 && this.resumeLabel != 2 && this.resumeLabel != 3 && this.resumeLabel != 4) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // A null mode fails the String cast, and any other unknown string does
                    // nothing. Day, week and month each call g on their own pager with the same
                    // argument. Year first switches the mode to month and then calls u on the
                    // month pager.
                    when (viewMode!!.value as String) {
                        "day" -> {
                            val dayPager = this.secondArg as E.H_2?
                            this.resumeLabel = 3
                            if (E.H_2.g(dayPager, 5000, this) === coroutineSingletons) return coroutineSingletons
                        }
                        "week" -> {
                            val weekPager = this.firstArg as E.H_2?
                            this.resumeLabel = 2
                            if (E.H_2.g(weekPager, 5000, this) === coroutineSingletons) return coroutineSingletons
                        }
                        "year" -> {
                            viewMode.value = "month"
                            this.resumeLabel = 4
                            if (E.H_2.u(monthPager, 5000, this) === coroutineSingletons) return coroutineSingletons
                        }
                        "month" -> {
                            this.resumeLabel = 1
                            if (E.H_2.g(monthPager, 5000, this) === coroutineSingletons) return coroutineSingletons
                        }
                    }
                }
                return Unit
            }
            12 -> {
                // link the crew member, then publish it
                val crewMember = this.secondArg as CrewMemberEntity?
                if (this.resumeLabel != 0) {
                    if (this.resumeLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // The state in thirdArg is set only after linkCrewMember returns. If the link
                    // fails, the state stays unchanged and the exception propagates.
                    val scheduleSyncRepository = this.receiver as ScheduleSyncRepository?
                    val companyId = this.firstArg as String?
                    this.resumeLabel = 1
                    if (suspendCall { scheduleSyncRepository!!.linkCrewMember(companyId, crewMember) } === coroutineSingletons) {
                        return coroutineSingletons
                    }
                }
                (this.thirdArg as MutableState<Any?>?)!!.value = crewMember
                return Unit
            }
            13 -> {
                // load the scheduled event into state
                val eventState: MutableState<Any?>?
                val loaded: Any?
                if (this.resumeLabel != 0) {
                    if (this.resumeLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    eventState = this.receiver as MutableState<Any?>?
                    loaded = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // thirdArg is read only on this first pass. The state is kept in receiver so
                    // the resumed pass can write the loaded event into it.
                    eventState = this.thirdArg as MutableState<Any?>?
                    val scheduleSyncRepository = this.secondArg as ScheduleSyncRepository?
                    val eventId = this.firstArg as String?
                    this.receiver = eventState
                    this.resumeLabel = 1
                    val scheduledEventDao = scheduleSyncRepository!!.scheduledEventDao()
                    loaded = suspendCall { scheduledEventDao.getByIdOnce(eventId) }
                    if (loaded === coroutineSingletons) return coroutineSingletons
                }
                // A missing event stores null, clearing any event the state held before.
                eventState!!.value = loaded as ScheduledEventEntity?
                return Unit
            }
            14 -> {
                // update the repository, then run the callback
                if (this.resumeLabel != 0) {
                    if (this.resumeLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scheduleSyncRepository = this.receiver as ScheduleSyncRepository?
                    val companyId = this.firstArg as String?
                    val itemId = this.secondArg as String?
                    this.resumeLabel = 1
                    // The callback in thirdArg runs only after remove completes without throwing.
                    if (suspendCall { scheduleSyncRepository!!.remove(companyId, itemId) } === coroutineSingletons) {
                        return coroutineSingletons
                    }
                }
                (this.thirdArg as Function0<Any?>?)!!.invoke()
                return Unit
            }
            15 -> {
                // post the break status every 30 seconds while the scope is active
                val scope: CoroutineScope?
                if (this.resumeLabel != 0) {
                    if (this.resumeLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    scope = this.receiver as CoroutineScope?
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    scope = this.receiver as CoroutineScope?
                }
                // The status is posted before each wait of 30000 ms, so the first post goes out at
                // once. Once the scope is inactive the loop ends with Unit, and if the coroutine
                // is cancelled during the wait, delay throws instead.
                while (scope!!.isActive) {
                    val service = this.secondArg as TimeClockForegroundService?
                    val companyId = this.firstArg as String?
                    val userId = this.thirdArg as String?
                    service!!.postStatus(companyId, userId, "BREAK", false)
                    // The scope is saved in receiver because the resumed pass reads it only from
                    // there before testing isActive again.
                    this.receiver = scope
                    this.resumeLabel = 1
                    if (suspendCall { delay(30000L) } === coroutineSingletons) {
                        return coroutineSingletons
                    }
                }
                return Unit
            }
            16 -> {
                // run a sync and toast the outcome
                val context = this.receiver as Context?
                val busy = this.thirdArg as MutableState<Any?>?
                var failure: Throwable? = null
                if (this.resumeLabel != 0) {
                    if (this.resumeLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    result.getOrThrow()
                    // busy is set true only on the first pass. The paths below set it false again,
                    // including when the failure toast itself throws.
                    busy!!.value = true
                    try {
                        val syncController2 = this.secondArg as SyncController2?
                        val companyId = this.firstArg as String?
                        this.resumeLabel = 1
                        if (suspendCall { syncController2!!.sync(context, companyId, true) } === coroutineSingletons) {
                            return coroutineSingletons
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // A failure from the sync, or from the success toast, leads to the failure toast.
                // For example, a sync that throws with the message timeout shows Sync failed:
                // timeout.
                if (failure == null) {
                    try {
                        Toast.makeText(context, "Sync complete", Toast.LENGTH_SHORT).show()
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                if (failure != null) {
                    try {
                        Toast.makeText(context, "Sync failed: " + failure.message, Toast.LENGTH_LONG).show()
                    } catch (e: Throwable) {
                        busy!!.value = false
                        throw e
                    }
                }
                busy!!.value = false
                return Unit
            }
            18 -> {
                // create a skill at the end of the list
                val companyId = this.firstArg as String?
                if (this.resumeLabel != 0) {
                    if (this.resumeLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    // The value in result is passed to stampAfter, and the resulting stamp is
                    // given to SkillEntity in two positions.
                    val stamp = CommonUtils.stampAfter(result.getOrThrow(), "toString(...)")
                    val scheduleSyncRepository = this.receiver as ScheduleSyncRepository?
                    val skillId = BuilderAndHashUtils.newId("toString(...)")
                    val skillName = this.secondArg as String?
                    val size = (this.thirdArg as ArrayList<*>?)!!.size
                    val skill = SkillEntity(skillId, companyId, skillName, null, size, false, true, stamp, stamp, null)
                    this.resumeLabel = 1
                    if (suspendCall { scheduleSyncRepository!!.saveSkill(companyId, skill) } === coroutineSingletons) {
                        return coroutineSingletons
                    }
                }
                return Unit
            }
            19 -> {
                // save the renamed skill
                if (this.resumeLabel != 0) {
                    if (this.resumeLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // copy keeps every field of the skill in secondArg except the name and
                    // updatedAt. The copy is what gets saved, and the object in secondArg itself
                    // is left unchanged.
                    val scheduleSyncRepository = this.receiver as ScheduleSyncRepository?
                    val companyId = this.firstArg as String?
                    val skill = (this.secondArg as SkillEntity?)!!.copy(
                        name = this.thirdArg as String?,
                        updatedAt = Strings.stamp("toString(...)")
                    )
                    this.resumeLabel = 1
                    if (suspendCall { scheduleSyncRepository!!.saveSkill(companyId, skill) } === coroutineSingletons) {
                        return coroutineSingletons
                    }
                }
                return Unit
            }
            20 -> {
                // load the signed-in user's email
                val userId: Any?
                if (this.resumeLabel != 0) {
                    if (this.resumeLabel != 1) {
                        if (this.resumeLabel != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        val profile = result.getOrThrow() as UserProfileEntity?
                        (this.thirdArg as MutableState<Any?>?)!!.value = profile?.email
                        return Unit
                    }
                    // resumeLabel 1 means the user id lookup resumed. Label 2, handled above,
                    // means the profile lookup resumed and the email is written directly.
                    userId = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val authRepository = this.receiver as AuthRepository?
                    this.resumeLabel = 1
                    userId = authRepository!!.currentUserId()
                    if (userId === coroutineSingletons) return coroutineSingletons
                }
                // When there is no user id the task ends and the email state is left untouched.
                val uid = userId as String? ?: return Unit
                val userProfileDao = (this.secondArg as AppDatabase?)!!.userProfileDao()
                val companyId = this.firstArg as String?
                this.resumeLabel = 2
                // A missing profile row stores null in the email state.
                val loaded = suspendCall { userProfileDao.getByIdOnce(companyId, uid) }
                if (loaded === coroutineSingletons) return coroutineSingletons
                val profile = loaded as UserProfileEntity?
                (this.thirdArg as MutableState<Any?>?)!!.value = profile?.email
                return Unit
            }
            21 -> {
                // reload pending outbox entries
                if (this.resumeLabel != 0) {
                    if (this.resumeLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val syncOutboxDao = this.receiver as SyncOutboxDao?
                    val companyId = this.firstArg as String?
                    val pendingItems = this.secondArg as MutableState<Any?>?
                    val performedSyncs = this.thirdArg as MutableState<Any?>?
                    this.resumeLabel = 1
                    // The DAO, company id and both states are passed to reloadPending unchanged;
                    // nothing in this branch runs after it.
                    if (suspendCall {
                            SyncOutboxSection.reloadPending(syncOutboxDao, companyId, pendingItems, performedSyncs)
                        } === coroutineSingletons
                    ) {
                        return coroutineSingletons
                    }
                }
                return Unit
            }
            22 -> {
                // save the email, toasting any failure
                val outcome: Result<Unit>
                if (this.resumeLabel != 0) {
                    if (this.resumeLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Failures from saveEmail, on either pass, are captured as a Result rather
                    // than thrown. A failed save therefore becomes a toast, and the task still
                    // returns Unit.
                    outcome = try {
                        result.getOrThrow()
                        Result.success(Unit)
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                } else {
                    result.getOrThrow()
                    val emailSendController = this.secondArg as EmailSendController?
                    val emailState = this.thirdArg as MutableState<Any?>?
                    outcome = try {
                        // The email is read from the state at save time. A value that is not a
                        // String fails the cast inside the try and is reported like any failed
                        // save.
                        val email = emailState!!.value as String?
                        this.resumeLabel = 1
                        if (suspendCall { emailSendController!!.saveEmail(email) } === coroutineSingletons) {
                            return coroutineSingletons
                        }
                        Result.success(Unit)
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                }
                val context = this.receiver as Context?
                val failure = outcome.exceptionOrNull()
                if (failure != null) {
                    // When the exception has no message its toString is used instead, so the toast
                    // always carries some detail.
                    val message = failure.message
                    Toast.makeText(
                        context,
                        "Couldn't save that email: " + (message ?: failure.toString()),
                        Toast.LENGTH_LONG
                    ).show()
                }
                return Unit
            }
            else -> {
                // upsert type then enqueue sync record
                val unitType = this.secondArg as CustomUnitTypeEntity?
                if (this.resumeLabel != 0) {
                    // Label 2 means the enqueue resumed, which ends the task. Label 1 means the
                    // upsert resumed, so execution continues to the enqueue.
                    if (this.resumeLabel != 1) {
                        if (this.resumeLabel != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        result.getOrThrow()
                        return Unit
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val customUnitTypeDao = (this.receiver as AppDatabase?)!!.customUnitTypeDao()
                    this.resumeLabel = 1
                    if (suspendCall { customUnitTypeDao.upsert(unitType) } === coroutineSingletons) {
                        return coroutineSingletons
                    }
                }
                // The sync record is enqueued only after the upsert returns without throwing, so a
                // failed upsert queues nothing.
                val syncEngine = this.thirdArg as SyncEngine?
                val companyId = this.firstArg as String?
                this.resumeLabel = 2
                if (suspendCall { SyncTransfer.enqueue(syncEngine, companyId, unitType) } === coroutineSingletons) {
                    return coroutineSingletons
                }
                return Unit
            }
