/*
 * Runs one database read inside a coroutine and returns it untyped, choosing the query by
 * caseIndex: indexes 0 to 4 read settings, crew members, one hourly rate or jobs for the id, and
 * any other index reads the current org rates.
 */
package app.timeclock.ui

import kotlinx.coroutines.CoroutineScope
import room.AppDatabase

class DaoQueryLambda(
    private val database: AppDatabase,
    private val accountId: String,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Any? {
    // For case 2 the id is the crew member's id.
    override suspend fun invoke(scope: CoroutineScope): Any? = when (caseIndex) {
        0 -> database.timeClockSettingsDao().getByAccountOnce(accountId)
        1 -> database.crewMemberDao().listAllActiveOnce(accountId)
        // Yields null when no crew member matches the id.
        2 -> database.crewMemberDao().getByIdOnce(accountId)?.hourlyRate
        3 -> database.crewMemberDao().listAllActiveOnce(accountId)
        4 -> database.jobDao().listAllActive(accountId)
        else -> database.orgRatesDao().getCurrentOnce(accountId)
    }
}
