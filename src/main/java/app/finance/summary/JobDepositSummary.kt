/*
 * Holds one job's deposit records with its received, applied and remaining totals.
 */
package app.finance.summary

import room.finance.deposit.DepositEntity

data class JobDepositSummary(
    val jobId: String,
    val jobName: String?,
    val deposits: List<DepositEntity>,
    val totalReceived: Double,
    val totalApplied: Double,
    val remaining: Double
)
