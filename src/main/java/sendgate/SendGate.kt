package sendgate

import android.content.Context
import app.repository.DepositRepository
import room.AppDatabase

/** What a gated send came to: done, or held back with the message the user reads. */
sealed interface GateResult {
    data class Blocked(val message: String) : GateResult
    object Done : GateResult
}

/** A document send that runs behind [runSendGate]. */
fun interface SendAction {
    suspend fun send()
}

/** Builds and sends the deposit's request document (DEP) under its own number. */
class DepositRequestAction(
    private val context: Context,
    private val accountId: String,
    private val depositId: String,
    private val repository: DepositRepository,
) : SendAction {
    override suspend fun send() {
        val deposit = repository.getDeposit(accountId, depositId) ?: error("Deposit not found: $depositId")
        repository.createDepositRequest(context, accountId, deposit, deposit.docNumber, 0, null)
    }
}

/** Runs [action]; its failure reaches the caller as an exception. */
suspend fun runSendGate(db: AppDatabase, accountId: String, action: SendAction): GateResult {
    action.send()
    return GateResult.Done
}
