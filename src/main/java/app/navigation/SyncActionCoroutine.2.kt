/*
 * Runs one of many suspend jobs picked by caseIndex. Each job reads the shared fields arg,
 * payload, holder and owner through unchecked casts to the types that case needs. The three
 * secondary constructors therefore set both the case and which value lands in which field. invoke
 * passes the coroutine's receiver on as scope, and most cases treat it as a mutable state that
 * they write their result into. The jobs range from saving and syncing records and loading lists
 * from DAOs into state, to suspending bridges onto text selection, scroll capture, pane animation
 * and Room transactions. Any index without a case of its own falls through to runCase29.
 */
@file:Suppress("UNCHECKED_CAST")

package app.navigation

import app.auth.AuthRepository
import android.content.Context
import android.graphics.Rect
import android.util.Log
import android.view.ScrollCaptureSession
import collectors.ListStateCollector
import com.example.ellevel.data.sync.SyncTransfer
import app.feedback.FeedbackRepository
import feedback.FeedbackSync
import handlers.MainStateUpdate
import app.auth2.SessionStatusCollector
import io.github.jan.supabase.auth.auth
import java.util.function.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.ActivityLog
import app.repository.LicensingRepository
import app.repository.OptionGroupCoordinator
import app.repository.PermissionRepository
import app.repository.TimeClockRepo
import app.actions2.RestoreScreen
import room.AppDatabase
import room.customer.CustomerEntity
import room.estimates.RalvaTraMaterialLineDao
import room.estimates.RalvaTraTaskLineDao
import room.finance.InvoiceEntity
import room.jobs.JobDao
import room.jobs.JobPricingItemDao
import room.materials.displayPricesByMaterialId
import room.pricing.PricingCategoryDao
import room.pricing.PricingCategoryEntity
import room.schedule.CrewMemberEntity
import room.stores.StoreChainDao
import room.stores.StoreChainEntity
import room.stores.StoreLocationDao
import room.timeclock.TimeClockCategoryEntity
import room.timeclock.TimeClockEntryEntity
import session.SessionStore
import setup.TenantSetup
import app.sync.SyncController2
import app.sync.SyncEngine
import app.callbacks.ContextTask
import b0.*
import state.*

// The cases of SyncActionCoroutine that no file constructs, moved out of SyncActionCoroutine.kt: their
// constructors, dispatch and bodies. Several stand on classes that no file defines (TenantSetup,
// FeedbackRepository, FeedbackSync, MainStateUpdate, ActivityLog) or copy Compose text selection,
// scroll capture, the adaptive pane animation and Room's transaction and invalidation internals.
class SyncActionCoroutine {
    // Builds case 28, which hands tenantId, value and the customer's id to repository.assign.
    constructor(repository: PermissionRepository, tenantId: String?, value: String?, customer: CustomerEntity) :
        this(28, tenantId, value, customer, repository)

    // Builds case 25. An empty ids set skips the query and publishes an empty list.
    constructor(ids: Set<*>, database: AppDatabase, tenantId: String?) :
        this(25, tenantId, null, database, ids)

    // Builds case 1, which upserts the category locally before pushing it to sync for tenantId.
    constructor(dao: PricingCategoryDao, category: PricingCategoryEntity, engine: SyncEngine, tenantId: String?) :
        this(1, tenantId, dao, category, engine)

    // Cases that publish a result cast scope to their own state type, so the receiver must match
    // the case being run.
    override suspend fun invoke(scope: Any?) {
        when (caseIndex) {
            0 -> runCase0()
            1 -> runCase1()
            2 -> runCase2(scope)
            3 -> runCase3(scope)
            4 -> runCase4()
            5 -> runCase5()
            8 -> runCase8(scope)
            9 -> runCase9()
            10 -> runCase10()
            13 -> runCase13(scope)
            14 -> runCase14(scope)
            15 -> runCase15()
            16 -> runCase16()
            17 -> runCase17()
            18 -> runCase18()
            19 -> runCase19()
            20 -> runCase20(scope)
            21 -> runCase21(scope)
            22 -> runCase22(scope)
            23 -> runCase23(scope)
            24 -> runCase24(scope)
            25 -> runCase25(scope)
            28 -> syncCustomer()
            else -> runCase29()
        }
    }

    // Seeds a tenant in a set order: setup prepare, then the room seed, then the permission seed.
    // An exception in one step skips the steps after it.
    private suspend fun runCase0() {
        val tenantId = arg as String
        (owner as TenantSetup).prepare(tenantId)
        (payload as AppDatabase).roomDao().ensureSeed(tenantId)
        (holder as PermissionRepository).seed(tenantId)
    }

    private suspend fun runCase1() {
        val category = payload as PricingCategoryEntity
        (owner as PricingCategoryDao).upsert(category)
        SyncTransfer.pushPricingCategory(holder as SyncEngine, arg as String, category)
    }

    // Publishes the chain's cities and its location count together. For example, locations in
    // Berlin, Aachen, Berlin and one with no city give Pair("Aachen, Berlin", 4): a null city is
    // left out of the text but still counted.
    private suspend fun runCase2(scope: Any?) {
        val state = scope as b0.o0_2<Any?>
        val chain = holder as StoreChainEntity
        val locations = (payload as StoreLocationDao).listByChain(arg as String, chain.id)
        val cities = locations.mapNotNull { it.city }.distinct().sorted().joinToString(", ")
        state.value = Pair(cities, locations.size)
    }

    // A blank query lists every chain for the tenant. Otherwise the trimmed query is searched, so
    // "  oak " searches "oak".
    private suspend fun runCase3(scope: Any?) {
        val tenantId = arg as String
        val dao = payload as StoreChainDao
        val query = holder as b0.Y_2<String>
        val state = scope as b0.o0_2<Any?>
        val chainList = if (query.value.isBlank()) {
            dao.list(tenantId)
        } else {
            dao.search(tenantId, query.value.trim())
        }
        state.value = chainList
    }

    // The category name is looked up on Dispatchers.IO through SuspendTask variant 9, and only
    // when the entry has a categoryId. Without one, the state is reset to null.
    private suspend fun runCase4() {
        val entry = arg as TimeClockEntryEntity
        val holderState = holder as b0.Y_2<String?>
        var categoryName: String? = null
        if (entry.categoryId != null) {
            categoryName = withContext(Dispatchers.IO) {
                SuspendTask(payload as AppDatabase, entry, null, 9).run(this)
            } as String?
        }
        holderState.value = categoryName
    }

    // Marks the category deleted for the tenant, logs the action, then shows a confirmation. Any
    // Exception thrown by these steps shows "Failed: " followed by its message instead.
    private suspend fun runCase5() {
        val category = payload as TimeClockCategoryEntity
        try {
            (owner as TimeClockRepo).deletions.value.markDeleted(arg as String, "time_clock_categories", category.id)
            ActivityLog.log(
                "user_action",
                "Delete time category: id=${category.id}, name=${category.name}"
            )
            // Hands this coroutine's continuation to Y.s5_2.b. That call either returns a value
            // directly or returns COROUTINE_SUSPENDED and resumes the continuation later.
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                Y.s5_2.b(holder as Y.s5_2, "Category deleted", null, null, continuation, 14)
            }
        } catch (error: Exception) {
            val message = "Failed: ${error.message}"
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                Y.s5_2.b(holder as Y.s5_2, message, null, null, continuation, 14)
            }
        }
    }

    // Writes every list the DAO flow emits into the scope's state through ListStateCollector. It
    // runs until that flow ends or the coroutine is cancelled.
    private suspend fun runCase8(scope: Any?) {
        val state = scope as b0.o0_2<Any?>
        val flow = (payload as RalvaTraTaskLineDao).listByJob(
            arg as String,
            holder as String
        )
        flow.collect(ListStateCollector(state, 1))
    }

    private suspend fun runCase9() {
        val state = holder as b0.Y_2<Any?>
        state.value = (payload as RalvaTraMaterialLineDao).getById(arg as String)
    }

    // Follows the auth client's session status, passing each status to SessionStatusCollector. It
    // returns only when that flow ends or is cancelled.
    private suspend fun runCase10() {
        val repository = owner as AuthRepository
        repository.client.auth.sessionStatus.collect(
            SessionStatusCollector(arg as Y.s5_2, payload as () -> Unit, holder as b0.Y_2<Any?>)
        )
    }

    // Runs ScopeUpdate inside a child coroutineScope, so this returns only after every coroutine
    // started there has finished.
    private suspend fun runCase13(scope: Any?) {
        coroutineScope(
            ScopeUpdate(
                scope as Q0.S_2,
                arg as (Any?) -> Unit,
                payload as R.b_2,
                holder as R.o_2,
                null
            )
        )
    }

    private suspend fun runCase14(scope: Any?) {
        val state = scope as b0.o0_2<Any?>
        state.value = (payload as JobDao).latestStatusForCustomer(
            arg as String,
            (holder as CustomerEntity).id
        )
    }

    // Uses shared refs. It first computes a new selection from the current text and packed range
    // through the provider, on service.a's context. It publishes that selection only if it differs
    // from the current range and the selectable for idRef still shows the same text object and has
    // a layout.
    private suspend fun runCase15() {
        val rangeRef = payload as Ref.ObjectRef<a1.M_2>
        val textRef = arg as Ref.ObjectRef<CharSequence>
        val idRef = holder as Ref.LongRef
        val delegate = owner as T.e0_2
        val registrar = delegate.a
        val provider = delegate.w
        // With no provider, empty text, or a range for which a1.M_2.c is true, no selection is
        // computed and nothing is changed.
        val selection: a1.M_2? = if (provider == null) {
            null
        } else {
            val text = textRef.element
            val packed = rangeRef.element.a
            val service = provider as T.x_2
            if (text.length == 0 || a1.M_2.c(packed)) {
                null
            } else {
                withContext(service.a, T.v_2(service, T.w_2(packed, service, text, null), null)) as a1.M_2?
            }
        }

        if (selection != null) {
            val packed = selection.a
            // A range equal to the current one stops here, so no update is published.
            if (!a1.M_2.a(packed, rangeRef.element)) {
                val selectable = registrar.c.e(idRef.element) as T.o_2?
                if (selectable != null && selectable.d() === textRef.element) {
                    val layout = selectable.c.invoke() as a1.K_2?
                    if (layout != null) {
                        // The packed range holds the start offset in the high and the end offset in the low 32 bits.
                        val start = (packed shr 32).toInt()
                        // For example, packed 0x0000000500000009 gives start 5 and end 9.
                        val end = (packed and 0xffffffffL).toInt()
                        val range = T.D_2(
                            T.C_2(T.g0_2.u(layout, start), start, idRef.element),
                            T.C_2(T.g0_2.u(layout, end), end, idRef.element),
                            false
                        )
                        // The new map holds only this id's range, so registrar.k loses the
                        // selections of other selectables. delegate.d is then notified and
                        // delegate.t is cleared.
                        val selections = o.B_2()
                        selections.h(idRef.element, range)
                        registrar.k.value = selections
                        delegate.d.invoke(range)
                        delegate.t = null
                    }
                }
            }
        }
    }

    // Converts the Rect to m1.k_2 and awaits the scroll capture call for the session. It then
    // converts the returned bounds back to a Rect for the consumer.
    private suspend fun runCase16() {
        val rect = payload as Rect
        val bounds = m1.k_2(rect.left, rect.top, rect.right, rect.bottom)
        val captured = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            W0.c_2.a(owner as W0.c_2, arg as ScrollCaptureSession, bounds, continuation)
        } as m1.k_2
        (holder as Consumer<Rect>).accept(w0.A_2.v(captured))
    }

    // Starts case 18 in the owner scope without awaiting it, so loading runs alongside the refresh
    // and flush below and can outlive this case.
    private suspend fun runCase17() {
        val tenantId = arg as String
        (owner as CoroutineScope).launch(
            block = SyncActionCoroutine(tenantId, payload, holder, 18)
        )
        // Failures while refreshing are ignored.
        try {
            FeedbackRepository.refresh(tenantId)
            FeedbackSync.flush()
        } catch (error: Throwable) {
        }
    }

    // loading is set to false even when load throws. In that case target keeps its previous value.
    private suspend fun runCase18() {
        val loading = holder as b0.Y_2<Boolean>
        try {
            val target = payload as b0.Y_2<Any?>
            target.value = FeedbackRepository.load(arg as String)
        } catch (error: Throwable) {
        }
        loading.value = false
    }

    // Collects the flow from B.e_2 of the state into I.J_2 until it ends or is cancelled.
    private suspend fun runCase19() {
        val state = owner as B.F_2
        b0.s_2.A(B.e_2(state, 1)).collect(
            I.J_2(state, arg as (Any?) -> Unit, payload as Z.A_2, holder as K6.g_2, 1)
        )
    }

    // If the pane is not yet at target, it animates there through r.N_2.a when a spec is set, and
    // otherwise does nothing. If it is already at target, progress animates from its current value
    // down to 0.
    private suspend fun runCase20(scope: Any?) {
        val target = payload as Y1.j_2
        val pane = arg as r.Z_2
        val activeScope = scope as CoroutineScope
        val current = pane.i
        val progress = pane.n
        if (current.value != target) {
            val spec = pane.k
            if (spec != null) {
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    r.N_2.a(pane.q, r.T_2(spec, pane, target, null), continuation)
                }
            }
        } else {
            // Dividing by 1,000,000 turns l's value into durationMillis; with l at 300,000,000,
            // durationMillis is 300.
            val durationMillis = ((holder as r.s0_2).l.value as Number).toLong() / 1000000
            val startValue = progress.e()
            // The duration scales with the remaining progress: at progress 0.5 and 300 ms, the
            // animation runs for 150 ms.
            val animationSpec = r.d_2.t((progress.e() * durationMillis).toInt(), 6, null)
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                r.d_2.e(startValue, 0.0f, animationSpec, B4.b_2(activeScope, pane, target, 20), continuation, 4)
            }
        }
    }

    private suspend fun runCase21(scope: Any?) {
        val state = scope as b0.o0_2<Any?>
        val flow = (payload as JobPricingItemDao).listByJobActive(
            arg as String,
            holder as String
        )
        flow.collect(ListStateCollector(state, 9))
    }

    // With no invoice selected, the state becomes an empty list without querying. Otherwise lines
    // with a deletedAt are dropped in memory.
    private suspend fun runCase22(scope: Any?) {
        val state = scope as b0.o0_2<Any?>
        val invoice = (holder as b0.Y_2<InvoiceEntity?>).value
        if (invoice == null) {
            state.value = emptyList<Any?>()
            return
        }
        val dao = (payload as AppDatabase).invoiceLineDao()
        val allLines = dao.listForInvoiceOnce(arg as String, invoice.id)
        state.value = allLines.filter { it.deletedAt == null }
    }

    // Runs the transaction block in a context built from the caller's interceptor, a new
    // androidx.room.N_2 element, and the database's suspendingTransactionId set to that element's
    // identity hash. It then resumes the waiting continuation from payload with the block's value.
    private suspend fun runCase23(scope: Any?) {
        // The !! requires a ContinuationInterceptor in the receiver's context and throws
        // NullPointerException without one.
        val interceptor = (scope as CoroutineScope).coroutineContext[ContinuationInterceptor]!!
        val database = arg as androidx.room.G_2
        val transactionElement = androidx.room.N_2(interceptor)
        val transactionId = database.suspendingTransactionId.asContextElement(
            System.identityHashCode(transactionElement)
        )
        val workerContext = interceptor.plus(transactionElement).plus(transactionId)
        val continuation = payload as Continuation<Any?>
        val blockResult = withContext(workerContext, holder as suspend CoroutineScope.() -> Any?)
        continuation.resumeWith(Result.success(blockResult))
    }

    // Registers tableIds through tracker.h.f. When that returns true, it first runs A3.D0_2 in the
    // context that n5.p_2.c supplies. It then hands I.J_2, wrapping the collector, to tracker.i.a
    // and stays suspended there.
    private suspend fun runCase24(scope: Any?) {
        val tableIds = payload as IntArray
        val tracker = arg as androidx.room.Z_2
        val collector = scope as FlowCollector<Any?>
        if (tracker.h.f(tableIds)) {
            val context = suspendCoroutineUninterceptedOrReturn<CoroutineContext> { continuation ->
                n5.p_2.c(tracker.a, false, continuation)
            }
            withContext(context, A3.D0_2(tracker, null, 18))
        }
        // Collects until cancelled; the observed tables are released afterwards.
        try {
            // Returning COROUTINE_SUSPENDED discards anything tracker.i.a returns directly.
            // Because the result type is Nothing, this case can leave only by an exception or
            // cancellation.
            suspendCoroutineUninterceptedOrReturn<Nothing> { continuation ->
                tracker.i.a(
                    I.J_2(Ref.ObjectRef<Any?>(), collector, holder as Array<String>, tableIds, 2),
                    continuation
                )
                COROUTINE_SUSPENDED
            }
        } finally {
            // This runs on cancellation too, so g always receives the same tableIds that f
            // registered.
            tracker.h.g(tableIds)
        }
    }

    // Queries selections only for a non-empty id set, converting it to a list for the DAO.
    private suspend fun runCase25(scope: Any?) {
        val selectedIds = holder as Set<String>
        val state = scope as b0.o0_2<Any?>
        var selections: List<Any?> = emptyList()
        if (!selectedIds.isEmpty()) {
            val dao = (payload as AppDatabase).optionGroupSelectionDao()
            selections = dao.getByGroupIds(arg as String, selectedIds.toList())
        }
        state.value = selections
    }

    private suspend fun syncCustomer() {
        val customer = payload as CustomerEntity
        (holder as PermissionRepository).assign(arg as String, owner as String, customer.id)
    }

    // Handles every case index not matched in invoke, storing the display prices keyed by material
    // id.
    private suspend fun runCase29() {
        val state = holder as b0.Y_2<Any?>
        state.value = displayPricesByMaterialId(payload as Context, arg as String)
    }
}
