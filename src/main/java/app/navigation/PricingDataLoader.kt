/*
 * Loads pricing data into observable state holders, navigates to catalog routes, locks an estimate
 * through a fixed chain of checks, and runs a Room block either directly or inside a transaction.
 * The class keeps no state of its own. Callers pass in every holder, database and controller. The
 * `simulate` flag decides which branches run: catalog navigation and the org-rate check happen
 * only when it is false, while option and selection loading happen only when it is true.
 * `loadSelections` reads group ids from the holder that `loadOptions` fills, so those groups must
 * be loaded first.
 */
package app.navigation

import Y.U1_2
import Y1.z_2
import app.billing.ApprovalResult
import app.billing.IncompleteSelections
import app.billing.JobRepository
import app.billing.OrgRatesNotSet
import app.billing.RevisionSuperseded
import app.callbacks.SuspendTask
import app.flow.LockOk
import app.flow.Refused
import app.inventory.continuations.JobStatusChecker
import app.timeclock.ui.ActionAdapter
import app.timeclock.ui.ActionCoroutine
import android.content.Context
import android.util.Log
import b0.Y_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import room.AppDatabase
import room.optiongroups.OptionGroupEntity
import room.optiongroups.OptionGroupSelectionDao
import room.optiongroups.OptionGroupSelectionEntity

/**
 * ═════════════════════════════════════════════════════════════════════════════
 * PRICING DATA LOADER
 * ═════════════════════════════════════════════════════════════════════════════
 *
 * Data loading for the pricing flow.
 */
class PricingDataLoader {

    // ═════════════════════════════════════════════════════════════════════════════
    // CATALOG / OPTIONS
    // ═════════════════════════════════════════════════════════════════════════════

    companion object {
        /**
         * Log tag used for the start marker written by `lockEstimate`.
         */
        private const val TAG = "JobStatusManager"
    }

    suspend fun loadCatalog(
        state: U1_2,
        simulate: Boolean,
        currentRoute: DrawerItem,
        accountId: String,
        navController: z_2,
    ) {
        state.b()

        if (!simulate) {
            // Fills the `{accountId}` placeholder for the two catalog templates and passes any
            // other route through unchanged; for example, "pricing/catalog/{accountId}" with
            // accountId "a7" becomes "pricing/catalog/a7".
            val routeWithArg = if (currentRoute.route == "pricing/catalog/{accountId}") {
                "pricing/catalog/$accountId"
            } else if (currentRoute.route == "pricing/catalog/archived/{accountId}") {
                "pricing/catalog/archived/$accountId"
            } else {
                currentRoute.route
            }
            navController.b(routeWithArg, CatalogCallback(navController, 6))
        }
    }

    suspend fun loadOptions(
        appDatabase: AppDatabase,
        accountId: String,
        state: Y_2<List<OptionGroupEntity>>,
        simulate: Boolean,
    ) {
        // When `simulate` is false this returns early and the holder keeps whatever value it
        // already had.
        if (!simulate) return
        // The DAO query runs on the IO dispatcher, and the assignment to `state.value` happens
        // after returning to the caller's context.
        val groups = withContext(Dispatchers.IO) {
            appDatabase.optionGroupDao().getAllForAccount(accountId)
        }
        state.value = groups
    }

    // ═════════════════════════════════════════════════════════════════════════════
    // ESTIMATE LOCK
    // ═════════════════════════════════════════════════════════════════════════════

    suspend fun lockEstimate(
        jobRepository: JobRepository,
        appContext: Context,
        jobId: String,
        orgId: String,
        simulate: Boolean,
    ): ApprovalResult {
        Log.e(TAG, "=== lockEstimate START ===")

        // The steps run in order: option count, org rates, push, finalize, then the final
        // non-cancellable step. Any early return skips everything after it, so nothing is pushed
        // while options remain; a count of 2 returns IncompleteSelections(2).
        val incomplete = jobRepository.countAvailableOptions(jobId, orgId)
        if (incomplete > 0) {
            return IncompleteSelections(incomplete)
        }

        if (!simulate) {
            // This rate check is skipped entirely when simulating, so a simulated lock can proceed
            // without org rates.
            val missingRates = JobStatusChecker.hasMissingOrgRates(
                appContext,
                jobRepository.database,
                jobId,
            )
            if (missingRates) {
                return OrgRatesNotSet()
            }
        }

        val tierResult = JobRepository.pushLatestEstimate(jobRepository, appContext, jobId, orgId)
        // A Refused push becomes RevisionSuperseded carrying the same reason, while LockOk lets
        // the flow continue.
        when (tierResult) {
            is Refused -> return RevisionSuperseded(tierResult.reason)
            LockOk -> Unit
        }

        // Reached only after a successful push.
        jobRepository.finalizeSync(jobId, orgId)

        // The final step must not be interrupted by cancellation.
        return withContext(NonCancellable, ActionCoroutine(jobRepository, jobId, orgId, appContext, null))
    }

    // ═════════════════════════════════════════════════════════════════════════════
    // SELECTIONS
    // ═════════════════════════════════════════════════════════════════════════════

    suspend fun loadSelections(
        dao: OptionGroupSelectionDao,
        jobId: String,
        optionGroups: Y_2<List<OptionGroupEntity>>,
        selections: Y_2<Map<String, String>>,
        simulate: Boolean,
    ) {
        if (!simulate) return
        // If no groups have been loaded yet, this list is empty and the DAO is queried with no
        // group ids.
        val groupIds = optionGroups.value.map { it.id }
        val selectionEntities = dao.getByGroupIds(jobId, groupIds)
        // Each group maps to its task id, otherwise its material id, otherwise an empty string.
        // Blank values are then dropped, so a group with neither id has no entry. If two entities
        // share a group id, `associate` keeps the later one.
        val mapped = selectionEntities.associate { entity: OptionGroupSelectionEntity ->
            entity.optionGroupId to (entity.selectedTaskId ?: entity.selectedMaterialId ?: "")
        }.filterValues { it.isNotBlank() }
        // Replaces the whole map rather than merging it into the previous selections.
        selections.value = mapped
    }

    // ═════════════════════════════════════════════════════════════════════════════
    // ROOM CONNECTION
    // ═════════════════════════════════════════════════════════════════════════════

    /**
     * Without [simulate] the block runs directly on the raw connection; with it the block
     * runs in an IMMEDIATE transaction and the invalidation tracker is updated around it
     * when no outer transaction is active.
     */
    suspend fun runWithConnection(
        block: ActionAdapter,
        database: androidx.room.G_2,
        simulate: Boolean,
        connection: androidx.room.P_2,
    ): Any? {
        if (!simulate) {
            return block((connection as e2.u_2).c())
        }
        val type = androidx.room.O_2.IMMEDIATE
        if (!connection.a()) {
            database.invalidationTracker.a()
        }
        val result = connection.b(type, SuspendTask(14, block, null))
        if (!connection.a()) {
            val invalidationTracker = database.invalidationTracker
            invalidationTracker.c.e(invalidationTracker.f, invalidationTracker.g)
        }
        // Returns whatever the block produced, which may be null.
        return result
    }
}
