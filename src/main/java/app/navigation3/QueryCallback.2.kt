/*
 * Runs one database or auth query chosen by kind, always passing the same accountId and jobId
 * followed by the value given to invoke. The instance is built once with its kind and ids, and
 * each invoke casts conn to the type its target needs and returns that target's result unchanged.
 * The kinds are a fixed table: 0 to 21 and 25 to 28 each map to one call, and any other kind falls
 * through to the idempotency-key lookup.
 */
package app.navigation3

import database.DaoContinuation
import functions.ValueCallback
import io.github.jan.supabase.auth.AuthImpl
import kotlinx.serialization.json.A_2
import room.docs.DocSnapshotDao_Impl
import room.docs.DocSnapshotLineDao_Impl
import room.email.EmailOutboxDao_Impl
import room.pricing.PricingCategoryDao_Impl
import room.pricing.PricingItemDao_Impl
import room.schedule.CrewMemberDao_Impl
import room.sync.SyncConflictDao_Impl
import room.sync.SyncOutboxDao_Impl
import room.time.TimeEntryDao_Impl
import room.timeclock.TimeClockEntryDao_Impl
import room.units.CustomUnitTypeDao_Impl
import room.users.CertificationDao_Impl
import room.users.UserProfileDao_Impl

/**
 * The query kinds of QueryCallback, moved out of QueryCallback.kt (which keeps the navigation
 * options kinds 22 to 24): accountId and jobId are always passed through as the call's first two
 * arguments, whatever that call takes them to mean.
 */
class QueryCallbackQueryKinds(
    val kind: Int,
    val accountId: String,
    val jobId: String,
) : ValueCallback {
  /**
   * The kind is read on every call, but it is a val, so one instance always sends its ids to the
   * same target.
   */
  override fun invoke(conn: Any?): Any? =
      when (kind) {
        // Kinds 0 to 19 and 25 to 28 take conn as a DaoContinuation; anything else passed for them
        // throws ClassCastException before the DAO is reached.
        0 -> PricingCategoryDao_Impl.queryById(accountId, jobId, conn as DaoContinuation)
        1 -> PricingItemDao_Impl.listByCategoryOnConnection(accountId, jobId, conn as DaoContinuation)
        2 -> PricingItemDao_Impl.getByIdOnConnection(accountId, jobId, conn as DaoContinuation)
        3 -> CrewMemberDao_Impl.queryByUserId(accountId, jobId, conn as DaoContinuation)
        4 -> CrewMemberDao_Impl.queryByUserIdFlow(accountId, jobId, conn as DaoContinuation)
        // Kinds 5 to 10 all go to the sync conflict and outbox DAOs, each kind to a different
        // method with the same pair of ids.
        5 -> SyncConflictDao_Impl.runResolve(accountId, jobId, conn as DaoContinuation)
        6 -> SyncOutboxDao_Impl.retryAllFailedStatement(accountId, jobId, conn as DaoContinuation)
        7 -> SyncOutboxDao_Impl.markDoneStatement(accountId, jobId, conn as DaoContinuation)
        8 -> SyncOutboxDao_Impl.queryHasDueWork(accountId, jobId, conn as DaoContinuation)
        9 -> SyncOutboxDao_Impl.markInFlightStatement(accountId, jobId, conn as DaoContinuation)
        10 -> SyncOutboxDao_Impl.retryNowStatement(accountId, jobId, conn as DaoContinuation)
        11 -> TimeEntryDao_Impl.listByJobQuery(accountId, jobId, conn as DaoContinuation)
        12 -> TimeClockEntryDao_Impl.queryActiveForCrew(accountId, jobId, conn as DaoContinuation)
        13 -> TimeClockEntryDao_Impl.queryByStatus(accountId, jobId, conn as DaoContinuation)
        14 -> TimeClockEntryDao_Impl.queryActiveForCrewOnce(accountId, jobId, conn as DaoContinuation)
        15 -> CustomUnitTypeDao_Impl.getByIdStatement(accountId, jobId, conn as DaoContinuation)
        16 -> CertificationDao_Impl.queryActiveForUser(accountId, jobId, conn as DaoContinuation)
        17 -> CertificationDao_Impl.queryCertificationById(accountId, jobId, conn as DaoContinuation)
        18 -> UserProfileDao_Impl.queryByIdOnce(accountId, jobId, conn as DaoContinuation)
        19 -> UserProfileDao_Impl.queryByIdFlow(accountId, jobId, conn as DaoContinuation)
        // Kinds 20 and 21 cast conn to A_2 instead of DaoContinuation, so a caller must pass that
        // type for these two kinds only.
        20 -> AuthImpl.b(accountId, jobId, conn as A_2)
        21 -> AuthImpl.c(accountId, jobId, conn as A_2)
        25 -> DocSnapshotDao_Impl.queryByIdScoped(accountId, jobId, conn as DaoContinuation)
        26 -> DocSnapshotDao_Impl.queryActiveForJob(accountId, jobId, conn as DaoContinuation)
        27 ->
            DocSnapshotLineDao_Impl.softDeleteAllForSnapshotOnConnection(
                accountId,
                jobId,
                conn as DaoContinuation,
            )
        // Kind 28 is the last explicit case: kinds 22 to 24, and any number above 28, reach the
        // else branch below.
        28 -> EmailOutboxDao_Impl.queryByAccountAndId(accountId, jobId, conn as DaoContinuation)
        else ->
            EmailOutboxDao_Impl.queryByIdempotencyKey(
                accountId,
                jobId,
                conn as DaoContinuation,
            )
      }
}
