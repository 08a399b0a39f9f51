/*
 * Adapts one deposit, keyed by company and deposit id, to SyncGateway under the tag "DEP".
 * loadAccount reads the deposit and, when it has a document number, pairs that number with its
 * stored signature and a DepositReshareAction for re-sending. refresh computes a signature from
 * the current deposit data, and submit creates a new deposit request with a given number, revision
 * and shared URI. Each method fetches the database itself, so no state is held between calls.
 */
package app.revision

import android.content.Context
import app.repository.DepositRepository
import app.repository.SignatureBuilder
import java.security.NoSuchAlgorithmException
import room.AppDatabase

class DepositShareSource(
    private val context: Context,
    private val companyId: String,
    private val depositId: String,
    private val shareService: DepositRepository,
) : SyncGateway {
    override val tag: String
        get() = "DEP"

    override suspend fun loadAccount(): AccountDatabaseHolder? {
        val db = AppDatabase.get(context)
        val update = db.depositDao().getByIdOnce(companyId, depositId) ?: return null
        // A null or blank docNumber returns null, the same as a missing deposit row, so nothing is
        // offered for re-sharing.
        val caNumber = update.docNumber?.takeIf { it.isNotBlank() } ?: return null
        val signature = SignatureBuilder.DEPOSIT.findDepositSignature(
            companyId,
            caNumber,
            db,
        )
        return AccountDatabaseHolder(
            number = caNumber,
            id = DepositReshareAction(
                db = db,
                companyId = companyId,
                depositNumber = caNumber,
                context = context,
                shareService = shareService,
                deposit = update,
            ),
            signature = signature,
        )
    }

    /**
     * The exception is declared for Java callers, and the signature itself is produced by
     * SignatureBuilder.
     */
    @Throws(NoSuchAlgorithmException::class)
    override suspend fun refresh(): String {
        val db = AppDatabase.get(context)
        return SignatureBuilder.DEPOSIT.computeDepositSignature(companyId, depositId, db)
    }

    override suspend fun submit(
        number: String?,
        sharedUri: String,
        revision: Int,
    ) {
        val deposit = AppDatabase.get(context).depositDao().getByIdOnce(companyId, depositId)
            ?: error("Deposit not found: $depositId")
        shareService.createDepositRequest(
            context = context,
            companyId = companyId,
            deposit = deposit,
            docNumberOverride = number,
            revision = revision,
            sharedUri = sharedUri,
        )
    }
}
