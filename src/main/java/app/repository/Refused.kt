/*
 * Sync outcome for a refusal: a reason plus an optional blocking record.
 */
package app.repository

data class Refused(
    val reason: String,
    val blockingRecord: Any? = null
) : SyncOutcome
