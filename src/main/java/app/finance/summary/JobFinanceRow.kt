/*
 * Pairs a job with its estimate, invoice, payment, balance and deposit figures.
 */
package app.finance.summary

import room.jobs.JobEntity

data class JobFinanceRow(
    val job: JobEntity,
    val estimateTotal: Double,
    val invoicedTotal: Double,
    val paidTotal: Double,
    val balance: Double,
    val depositCount: Int,
    val depositTotalReceived: Double
)
