package app.jobs.ui

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.invoice3.DocId
import app.invoice3.DocRenderer
import app.invoice3.SnapshotLoader
import app.nav.routes.NavRouteLambda
import app.repository.CrewRepository
import app.repository.DepositRepository
import app.repository.FailedResult
import app.repository.OperationNone
import app.repository.OperationSuccess
import app.repository.OutboxRepository
import app.repository.TaskMeasurementRepository
import app.settings.SharePolicy
import app.send.ShareHelper
import app.sync.SyncEngine
import app.sync.ui.SyncOutboxLoader
import app.units.CustomUnitTypeItem
import com.example.ellevel.data.sync.ChangeOrderPusher
import com.example.ellevel.data.sync.MaterialCategoryPusher
import java.time.Instant
import java.util.UUID
import kotlin.coroutines.coroutineContext
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import room.AppDatabase
import room.docs.DocSnapshotEntity
import room.materials.InventoryMovementDao
import room.materials.MaterialCategoryDao
import room.materials.MaterialCategoryEntity
import room.materials.MaterialEntity
import room.outbox.OutboxEntry
import room.stores.StoreLocationDao
import room.stores.StoreLocationEntity
import room.sync.SyncOutboxDao
import room.units.CustomUnitTypeDao

/**
 * Suspend blocks launched from the job screens; [kind] selects which block runs
 * and how the captured values are read.
 */
@Suppress("UNCHECKED_CAST")
class SuspendBlockRunner private constructor(
    private val kind: Int,
    private val key: Any?,
    private val source: Any?,
    private val holder: Any?,
    private val receiver: Any?,
    private val target: Any?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Serves several kinds (0, 3 and 9 use it): the state goes to holder and the string to key.
     * Each kind casts these fields to fixed types in invoke, so a kind paired with the wrong
     * argument types fails with a ClassCastException at run time, not at compile time.
     */
    constructor(kind: Int, state: MutableState<*>, receiver: Any?, target: Any?, key: String) :
        this(kind, key, null, state, receiver, target)

    /**
     * Always kind 10: the context goes in key, the snapshot state in source, the line state in
     * holder, and onReady in target.
     */
    constructor(onReady: (Uri) -> Unit, snapshotState: MutableState<*>, linesState: MutableState<*>, context: Context) :
        this(10, context, snapshotState, linesState, null, onReady)

    /**
     * Always kind 12: pressScope goes in key, pointerInputScope in holder, onPress in receiver and
     * onTap in target.
     */
    constructor(
        pointerInputScope: J0.A_2,
        onPress: Function3<*, *, *, *>,
        onTap: Function1<*, *>,
        pressScope: v.M0_2,
    ) : this(12, pressScope, null, pointerInputScope, onPress, onTap)

    /**
     * Always kind 16: accountId goes in key, the two states in source and holder, liveUpdates in
     * receiver and the DAO in target.
     */
    constructor(
        liveUpdates: b0.S0,
        dao: SyncOutboxDao,
        accountId: String,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
    ) : this(16, accountId, firstState, secondState, liveUpdates, dao)

    /**
     * The first state goes to holder and the second to receiver. Kinds 0 and 14 both use this
     * shape, with a repository as target.
     */
    constructor(target: Any?, key: String, firstState: MutableState<*>, secondState: MutableState<*>, kind: Int) :
        this(kind, key, null, firstState, secondState, target)

    /**
     * Passes every slot through unchanged. Kinds 5, 7, 11 and 15 each read source, holder,
     * receiver and target as different types.
     */
    constructor(source: Any?, key: String, holder: Any?, receiver: Any?, target: Any?, kind: Int) :
        this(kind, key, source, holder, receiver, target)

    /**
     * Always kind 13: the range goes in key, the month state in source and the index in holder.
     * The week and day states go in receiver and target.
     */
    constructor(range: String, monthState: E.H_2, index: Int?, weekState: E.H_2, dayState: E.H_2) :
        this(13, range, monthState, index, weekState, dayState)

    /**
     * Always kind 1: the category name goes in holder, the DAO in receiver and the engine in
     * target.
     */
    constructor(accountId: String, name: String, dao: MaterialCategoryDao, syncEngine: SyncEngine) :
        this(1, accountId, null, name, dao, syncEngine)

    /**
     * Always kind 17, which is handled by the else branch: the allowed-id state goes in source and
     * the location state in holder. The DAO goes in receiver and accountId in target.
     */
    constructor(
        chain: String?,
        dao: StoreLocationDao,
        accountId: String,
        allowedIdsState: MutableState<*>,
        locationsState: MutableState<*>,
    ) : this(17, chain, allowedIdsState, locationsState, dao, accountId)

    /**
     * Always kind 8: the transition scope goes in key, the transition state in receiver and the
     * requested target in target.
     */
    constructor(transitionState: r.Z_2, targetState: Any?, transitionScope: r.s0_2) :
        this(8, transitionScope, null, null, transitionState, targetState)

    /**
     * The database goes to holder and the id to receiver. Kinds 4 and 6 use this shape; kind 6
     * expects a Context as target.
     */
    constructor(database: AppDatabase, key: String, id: String, target: Any?, kind: Int) :
        this(kind, key, null, database, id, target)

    /**
     * Always kind 2: the DAO goes in source, accountId in holder and the item in receiver.
     */
    constructor(dao: CustomUnitTypeDao, accountId: String, item: CustomUnitTypeItem, syncEngine: SyncEngine) :
        this(2, null, dao, accountId, item, syncEngine)

    /**
     * Runs one branch chosen by kind. Kind 12 is the only branch that reads the scope argument.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // Writes two states in order, so the measurement state is set before the entries are
            // loaded.
            0 -> {
                // Loads the active door measurement and its entries.
                val taskId = key as String
                val repository = target as TaskMeasurementRepository
                (holder as MutableState<Any?>).value =
                    repository.dao.getActiveByTaskAndType(repository.accountId, taskId, "DOOR")
                (receiver as MutableState<Any?>).value = repository.loadEntries(taskId)
            }
            1 -> {
                // Creates a material category and queues it for sync.
                val accountId = key as String
                val now = Instant.now().toString()
                val id = UUID.randomUUID().toString()
                // The same timestamp fills both time fields, and each call gets a fresh random id.
                // Two calls with the same name therefore create two separate categories.
                val category = MaterialCategoryEntity(id, accountId, holder as String, null, now, now, null)
                (receiver as MaterialCategoryDao).upsert(category)
                // The push runs only after the local upsert has returned, so the row is stored
                // locally before it is queued.
                MaterialCategoryPusher.push(target as SyncEngine, accountId, category)
            }
            2 -> {
                // Soft-deletes a custom unit type and queues the deletion for sync.
                val accountId = holder as String
                val item = receiver as CustomUnitTypeItem
                // One deletedAt value is shared by the local soft delete and the sync queue, so
                // both record the same time.
                val deletedAt = Instant.now().toString()
                (source as CustomUnitTypeDao).softDelete(accountId, item.id, deletedAt)
                (target as SyncEngine).enqueueDelete(accountId, "custom_unit_types", item.id, deletedAt)
            }
            // Stores the on-hand result for the material's id under the account in key.
            3 -> {
                val dao = receiver as InventoryMovementDao
                (holder as MutableState<Any?>).value =
                    dao.computeOnHand(key as String, (target as MaterialEntity).id)
            }
            4 -> {
                // Marks a draft change order as sent and queues it for sync.
                val accountId = key as String
                val database = holder as AppDatabase
                val changeOrder = database.changeOrderDao().getById(accountId, receiver as String)
                // A missing order, or one in any status other than exactly "draft", ends the block
                // with no write. Calling this again after a successful send does nothing.
                if (changeOrder == null || changeOrder.status != "draft") {
                    return
                }
                // Only status and updatedAt change; every other field is kept by copy.
                val sent = changeOrder.copy(status = "sent", updatedAt = Instant.now().toString())
                database.changeOrderDao().upsert(sent)
                ChangeOrderPusher.push(target as SyncEngine, accountId, sent)
            }
            5 -> {
                // Opens the stored invoice file, or the preview when none exists.
                val navController = receiver as NavController
                val accountId = key as String
                // Looks up the latest "INV" entry for the id held in holder.
                val entry = (source as OutboxRepository).latestFor(0, accountId, "INV", holder as String)
                val fileUri = entry?.fileUri
                // A null or blank file URI falls through to the preview route.
                if (!fileUri.isNullOrBlank()) {
                    // Uri.encode escapes '/', so the file URI stays one route segment. It is
                    // encoded here and then encoded again when the route is built.
                    val encoded = Uri.encode(fileUri)
                    navController.navigate("doc/viewer/" + Uri.encode(encoded))
                } else {
                    val jobId = target as String
                    // jobId comes from target, so this branch needs target to be a String.
                    navController.navigate("doc/preview/$accountId/$jobId/INV")
                }
            }
            6 -> {
                val database = holder as AppDatabase
                val accountId = key as String
                val context = target as Context
                val repository = DepositRepository(database, SyncEngine(database, io.ktor.http.a_2(14)))
                // A missing deposit ends the block quietly, with no toast.
                val deposit = repository.getDeposit(accountId, receiver as String) ?: return
                // Success and failure both show a long toast with the result's message, and
                // OperationNone shows nothing.
                return when (val result = repository.submit(context, accountId, deposit)) {
                    is OperationSuccess -> Toast.makeText(context, result.message, Toast.LENGTH_LONG).show()
                    is FailedResult -> Toast.makeText(context, result.message, Toast.LENGTH_LONG).show()
                    OperationNone -> Unit
                }
            }
            7 -> {
                val database = source as AppDatabase
                val accountId = key as String
                // The navigation happens only after deleteDeposit returns. target is read as a
                // nullable String and placed straight into the route.
                DepositRepository(database, SyncEngine(database, io.ktor.http.a_2(15)))
                    .deleteDeposit(accountId, holder as String)
                (receiver as NavController).navigate(
                    "finance/job-detail/$accountId/${target as String?}",
                    NavRouteLambda(11),
                )
            }
            8 -> {
                val transitionScope = key as r.s0_2
                val state = receiver as r.Z_2
                // The old value is read before any reset, so it can be passed back after the reset
                // calls.
                val previous = state.h.value
                if (target != previous) {
                    r.Z_2.z0(state)
                    state.I0(0.0f)
                    transitionScope.p(target)
                    transitionScope.n(0L)
                    state.w0(previous)
                    state.h.value = target
                }
                // Read while holding the state's mutex.
                val current = state.p.withLock { state.j }
                if (target != current) {
                    // A field equal to Long.MIN_VALUE takes the branch that uses the current
                    // coroutine context. Any other value takes the direct call.
                    if (state.r_3 == Long.MIN_VALUE) {
                        b0.s_2.o(coroutineContext).a(state.u)
                    } else {
                        state.D0()
                    }
                    r.Z_2.C0(state)
                }
                // When the state already equals the target, the setup below is skipped.
                if (state.i.value == target) {
                    return
                }
                val fraction = state.n
                // Setup is rebuilt only while the fraction is below 1.0. It is rebuilt when no
                // object exists yet or when the existing one has a non-null velocity source.
                if (fraction.e() < 1.0f) {
                    var animation = state.t
                    if (animation == null || animation.b != null) {
                        val velocitySource = animation?.b
                        var initialVelocity = r.Z_2.x
                        if (velocitySource != null) {
                            // When the object's own fallback is null, the default initial velocity
                            // is passed instead.
                            val fallback = animation!!.f
                            initialVelocity = velocitySource.q(
                                animation.a,
                                animation.e,
                                r.Z_2.y,
                                fallback ?: initialVelocity,
                            ) as r.l_2
                        } else if (animation != null && animation.a != 0L) {
                            // The last duration is used unless it is the Long.MIN_VALUE sentinel,
                            // in which case the state's value is used. For example, 500,000,000 /
                            // 1e9 = 0.5, which gives a velocity built from 1 / 0.5 = 2.0. A result
                            // of zero or less keeps the default.
                            val lastDuration = animation.g
                            val seconds = (if (lastDuration == Long.MIN_VALUE) state.l else lastDuration) / 1E09F
                            if (!(seconds <= 0.0f)) {
                                initialVelocity = r.l_2(1.0f / seconds)
                            }
                        }
                        if (animation == null) {
                            animation = r.S_2()
                        }
                        val vector = animation.e
                        animation.b = null
                        animation.c = false
                        animation.d = fraction.e()
                        vector.e(0, fraction.e())
                        val duration = state.l
                        animation.g = duration
                        animation.a = 0L
                        animation.f = initialVelocity
                        // The stored remainder is (1 − fraction) × duration, rounded. For example,
                        // a fraction of 0.25 and a duration of 400,000,000 give 300,000,000.
                        animation.h = ((1.0 - fraction.e()) * duration).roundToLong()
                        state.t = animation
                    }
                }
                // These four calls run in a fixed order after the optional setup, for every target
                // that differs from the state's value.
                r.Z_2.A0(state)
                state.w0(target)
                r.Z_2.B0(state)
                state.I0(0.0f)
            }
            9 -> {
                // Reads the outbox entry once by account and id into holder.
                val repository = receiver as OutboxRepository
                (holder as MutableState<Any?>).value =
                    repository.database.outboxDao().getByIdOnce(key as String, target as String)
            }
            10 -> {
                // Regenerates a document from its snapshot.
                val context = key as Context
                // When no snapshot is loaded, the block ends without a toast.
                val snapshot = (source as MutableState<*>).value as DocSnapshotEntity? ?: return
                val lines = (holder as MutableState<*>).value as List<*>?
                val result = runCatching { SnapshotLoader.regenerate(context, snapshot, lines) }
                if (result.exceptionOrNull() == null) {
                    (target as (Uri) -> Unit)(result.getOrThrow())
                } else {
                    Toast.makeText(
                        context,
                        "This document was created with an older version and can\u2019t be regenerated.",
                        Toast.LENGTH_LONG,
                    ).show()
                }
            }
            11 -> {
                // Rebuilds an outbox document and shares it.
                val accountId = key as String
                val context = source as Context
                val entry = holder as OutboxEntry
                val docId = DocId(entry.revision, entry.docType, entry.docNumber)
                val uri = DocRenderer.rebuild(context, accountId, docId, entry.fileUri)
                // A null URI from rebuild stops the block before anything is shared or recorded.
                if (uri == null) {
                    Toast.makeText(context, "Couldn't rebuild this document to share.", Toast.LENGTH_LONG).show()
                    return
                }
                // When preview-first is on, the URI goes to the callback, and neither share nor
                // the "SHARE" record happens.
                if (SharePolicy.previewFirst()) {
                    (receiver as (Uri) -> Unit)(uri)
                    return
                }
                ShareHelper.share(context, uri)
                (target as OutboxRepository).recordAction(accountId, entry.id, "SHARE")
            }
            12 -> {
                // Hands the coroutine's own scope, together with the captured callbacks, to the
                // call.
                v.h.p(
                    holder as J0.A_2,
                    v.Y_2(scope, receiver as Function3<*, *, *, *>, target as Function1<*, *>, key as v.M0_2, null),
                )
            }
            13 -> {
                // Scrolls the calendar view that matches the selected range.
                when (key as String) {
                    "month" -> E.H_2.u(source as E.H_2, holder as Int)
                    "week" -> E.H_2.u(receiver as E.H_2, holder as Int)
                    "day" -> E.H_2.u(target as E.H_2, holder as Int)
                }
            }
            14 -> {
                // Loads a crew member and up to five completed assignments.
                val crewMemberId = key as String
                val repository = target as CrewRepository
                (holder as MutableState<Any?>).value = repository.crewMemberDao().getByIdOnce(crewMemberId)
                val assignments = repository.crewAssignmentDao().listForCrewMemberOnce(crewMemberId)
                // Only the exact, case-sensitive status "COMPLETED" passes the filter.
                val completed = assignments.filter { it.status == "COMPLETED" }
                (receiver as MutableState<Any?>).value = o6.o_2.l0(completed, 5)
            }
            15 -> {
                (source as CrewRepository).remove(key as String, holder as String)
                val onDone = target as () -> Unit
                (receiver as CoroutineScope).launch(Dispatchers.Main) { onDone() }
            }
            16 -> {
                // Refreshes the outbox once, or every 1.5 s while live updates are on.
                val accountId = key as String
                val dao = target as SyncOutboxDao
                val firstState = source as MutableState<*>
                val secondState = holder as MutableState<*>
                // The live flag is read once, before the loop. Turning it off later does not stop
                // a loop that has already started.
                if (!((receiver as b0.S0).value as Boolean)) {
                    SyncOutboxLoader.refresh(dao, accountId, firstState, secondState)
                    return
                }
                // This loop never returns by itself; it ends only when the coroutine is cancelled
                // while it is suspended in delay.
                while (true) {
                    SyncOutboxLoader.refresh(dao, accountId, firstState, secondState)
                    delay(1500L)
                }
            }
            else -> {
                // Lists a chain's store locations, limited to the allowed ids when set.
                val chain = key as String?
                val locations: List<StoreLocationEntity> = if (chain == null) {
                    // A null chain skips the DAO query entirely.
                    emptyList()
                } else {
                    (receiver as StoreLocationDao).listByChain(target as String, chain)
                }
                // A null set means no filter. An empty set filters out every location.
                val allowedIds = (source as MutableState<*>).value as Set<*>?
                (holder as MutableState<Any?>).value = if (allowedIds != null) {
                    locations.filter { allowedIds.contains(it.id) }
                } else {
                    locations
                }
            }
        }
    }
}
