package app.timeclock.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import room.AppDatabase
import room.optiongroups.OptionGroupEntity
import room.timeclock.TimeClockEntryEntity

/**
 * Loads values from the database into the given states; [dataSource] selects which lookup runs.
 */
internal class ClockOutContextLoader(
    private val dataSource: Int,
    private val readEntryJobResolver: AppDatabase,
    private val accountId: String,
    private val customerNameTarget: MutableState<Any?>,
    private val jobIdState: MutableState<Any?>,
    private var targetState: MutableState<Any?>? = null,
) {
    /**
     * Runs exactly one lookup, chosen by dataSource, and suspends until its database reads finish.
     */
    suspend fun load() {
        when (dataSource) {
            0 -> {
                val jobId = (customerNameTarget.value as TimeClockEntryEntity?)?.jobId
                var jobLabel: String? = null
                if (jobId != null) {
                    // The entry job lookup runs on the IO dispatcher. jobLabel stays null when
                    // there is no current entry or the entry has no job.
                    // The job's name (lookup.EntryJobLookup, which no file holds, written in
                    // place).
                    jobLabel = withContext(Dispatchers.IO) {
                        readEntryJobResolver.jobDao().getByIdScoped(accountId, jobId)?.jobName
                    }
                }
                // Cleared when the current entry has no job
                jobIdState.value = jobLabel
            }
            1, 2 -> {
                // For sources 1 and 2, the value must hold a List of OptionGroupEntity.
                val groupIds = (customerNameTarget.value as List<OptionGroupEntity>).map { it.id }
                // An empty group list skips the query and leaves jobIdState unchanged.
                if (groupIds.isNotEmpty()) {
                    jobIdState.value = readEntryJobResolver.optionGroupSelectionDao()
                        .getByGroupIds(accountId, groupIds)
                }
            }
            3 -> {
                // Source 3 requires targetState to be set. A missing profile or business name
                // falls back to the placeholder.
                targetState!!.value = readEntryJobResolver.orgProfileDao().getByAccountId(accountId)?.businessName
                    ?: "Your Organization"
                // Only the first active user profile is used. With none, the name becomes "Admin"
                // and the email null.
                val admin = readEntryJobResolver.userProfileDao().listAllActiveOnce(accountId).firstOrNull()
                customerNameTarget.value = admin?.name ?: "Admin"
                jobIdState.value = admin?.email
            }
            else -> {
                val targetJobId = targetState!!.value as String
                // Nothing is loaded when the job id is blank or the name is already filled, so an
                // existing name is kept.
                if (targetJobId.isBlank()) return
                if (!(customerNameTarget.value as String).isBlank()) return

                val job = readEntryJobResolver.jobDao().getByIdScoped(accountId, targetJobId)
                if (job != null) {
                    customerNameTarget.value = job.jobName
                    // customerId is copied only into a blank state. An unknown job leaves every
                    // state untouched.
                    if ((jobIdState.value as String).isBlank()) {
                        jobIdState.value = job.customerId
                    }
                }
            }
        }
    }
}
