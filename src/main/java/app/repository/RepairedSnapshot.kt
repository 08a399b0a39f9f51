/*
 * Value record of one snapshot's ids, document number, optional change-order title and line count.
 */
package app.repository

data class RepairedSnapshot(
    val snapshotId: String,
    val jobId: String,
    val docNumber: String,
    val changeOrderTitle: String?,
    val lineCount: Int
)
