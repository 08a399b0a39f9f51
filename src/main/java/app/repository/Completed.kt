/*
 * Sync result that pairs the issue kind with the issued document bundle.
 */
package app.repository

data class Completed(
    val outcome: IssueKind,
    val issued: Issued
) : SyncOutcome
