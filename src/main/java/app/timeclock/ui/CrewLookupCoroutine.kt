/*
 * Suspending lookups that read Compose state holders and query the database: a crew member whose
 * PIN matches, and a job's customer id.
 */
package app.timeclock.ui

suspend fun findCrewByPin(
    db: room.AppDatabase,
    companyId: String,
    pin: androidx.compose.runtime.MutableState<String>
): room.schedule.CrewMemberEntity? {
    return db.crewMemberDao().listAllActiveOnce(companyId).firstOrNull { it.pinCode == pin.value }
}

suspend fun findJobCustomerId(
    db: room.AppDatabase,
    companyId: String,
    jobId: androidx.compose.runtime.MutableState<String?>
): String? {
    // Throws NullPointerException if jobId holds null; returns null when no job matches in the
    // company scope.
    return db.jobDao().getByIdScoped(companyId, jobId.value!!)?.customerId
}
