/*
 * Reads a job and its contract anchor, then writes the job name, total and a total label into
 * MutableStates owned by the caller. Calling the instance runs loadSummary on Dispatchers.IO.
 * loadJobData passes the same states to JobDataLoader on IO instead. loadStoreLocation stands
 * apart: it finds a store chain by name and fills two id states.
 */
package app.finance.summary

import androidx.compose.runtime.MutableState
import app.actions.JobDataLoader
import app.repository.ContractAnchor
import app.repository.ContractKind
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import room.AppDatabase

class JobSummaryLoader(
    private val database: AppDatabase,
    private val ownerId: String,
    private val jobId: String,
    private val jobNameState: MutableState<String>,
    private val totalState: MutableState<Double?>,
    private val labelState: MutableState<String?>,
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            loadSummary()
        }
    }

    suspend fun loadJobData() {
        withContext(Dispatchers.IO) {
            JobDataLoader(
                database,
                ownerId,
                jobId,
                jobNameState,
                totalState,
                labelState
            ).load()
        }
    }

    /**
     * Switches no dispatcher itself, so a direct call runs the queries on the caller's context.
     * Only invoke moves it to IO.
     */
    suspend fun loadSummary() {
        val job = database.jobDao().getByIdScoped(ownerId, jobId)
        // A missing job yields an empty name. A missing anchor below yields a null total and a
        // null label.
        jobNameState.value = job?.jobName ?: ""

        val anchor = ContractAnchor.load(ownerId, jobId, database)
        totalState.value = anchor?.total

        labelState.value = anchor?.kind?.let {
            when (it) {
                ContractKind.ESTIMATE -> "Estimate Total"
                ContractKind.CONTRACT -> "Contract Total"
            }
        }
    }
}

// Resolves the store chain by name and selects its first location, if any.
suspend fun loadStoreLocation(
    database: AppDatabase,
    ownerId: String,
    chainName: String,
    chainIdState: MutableState<String?>,
    locationIdState: MutableState<String?>,
) {
    // If no chain matches, neither state is written, so both keep their previous values. A chain
    // with no locations sets the location id to null.
    val chain = database.storeChainDao().findByName(ownerId, chainName)
    if (chain != null) {
        chainIdState.value = chain.id

        val location =
            database.storeLocationDao()
                .listByChain(ownerId, chain.id)
                .firstOrNull()

        locationIdState.value =
            location?.id
    }
}
