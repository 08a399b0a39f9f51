package app.repository

import room.finance.deposit.DepositEntity

/** Received, applied and remaining amounts of a deposit. */
data class DepositDetail(
    val deposit: DepositEntity,
    val received: Double,
    val applied: Double,
    val remaining: Double,
)
