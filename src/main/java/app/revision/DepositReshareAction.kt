/*
 * Re-sends a deposit request based on the deposit's current snapshot revision. It looks up the
 * current "DEP" revision for the deposit number, loads that snapshot's URI, and passes the URI
 * with the outstanding amount to the repository's send call. It is written as a suspend function
 * object so it can be stored and invoked later.
 */
package app.revision

import android.content.Context
import app.invoice3.DocId
import app.invoice3.SnapshotLoader
import app.repository.DepositRepository
import room.AppDatabase
import room.finance.deposit.DepositEntity

internal class DepositReshareAction(
    private val db: AppDatabase,
    private val companyId: String,
    private val depositNumber: String,
    private val context: Context,
    private val shareService: DepositRepository,
    private val deposit: DepositEntity,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // If no revision is marked current, this throws before anything is loaded or sent.
        val latestCurrent = db.docSnapshotDao()
            .getCurrentByDocNumber(companyId, "DEP", depositNumber)
            ?: throw IllegalStateException(
                "Deposit request $depositNumber has no current revision to re-share"
            )

        // A null from the loader is also treated as failure, so the send never runs without a
        // cached URI.
        val uri = SnapshotLoader.loadSnapshot(
            context,
            companyId,
            DocId(latestCurrent.revision, "DEP", depositNumber),
            null,
        ) ?: throw IllegalStateException(
            "Deposit request $depositNumber could not be resolved for re-share"
        )

        // Outstanding amount, never below zero.
        val unpaid = deposit.requiredAmount - deposit.receivedAmount
        // The amount is clamped here: required 100.0 with 120.0 received gives -20.0, which is
        // sent as 0.0.
        shareService.sendDepositRequest(
            context = context,
            companyId = companyId,
            deposit = deposit,
            depositNumber = depositNumber,
            revisionNumber = latestCurrent.revision,
            amount = if (unpaid < 0.0) 0.0 else unpaid,
            cachedUri = uri.toString(),
        )
    }
}
