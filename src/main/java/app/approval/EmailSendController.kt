/*
 * Holds a send until the customer has an email address, but only when the account's send mode is
 * "MAILGUN". canSendToCustomer publishes a CustomerMatch in pendingCustomer and suspends.
 * updateCustomerEmail saves a new address and answers true, while skip answers false. The Compose
 * states drive the prompt, and sentTo keeps the address saved by the last successful update.
 */
package app.approval

import androidx.compose.runtime.mutableStateOf
import android.content.Context
import app.help.DatabaseFlags
import app.sync.SyncEngine
import app.usecase.CustomerSaveUseCase
import java.time.Instant
import kotlinx.coroutines.CompletableDeferred
import room.AppDatabase
import room.email.EmailSettingsRepository

class EmailSendController(val context: Context) {
    @JvmField
    val pendingCustomer: androidx.compose.runtime.MutableState<CustomerMatch?> = mutableStateOf(null)

    @JvmField
    val sending: androidx.compose.runtime.MutableState<Boolean> = mutableStateOf(false)

    var sentTo: String? = null
        private set

    /**
     * Returns true when no acknowledgment is needed, otherwise the acknowledged result.
     */
    suspend fun canSendToCustomer(accountId: String, customerId: String): Boolean {
        // Cleared first, so an address from an earlier prompt is never read as this call's result.
        sentTo = null
        if (DatabaseFlags.isResetEnabled()) return true

        val emailSettings = EmailSettingsRepository.get(context).getOrCreate(accountId)
        if (emailSettings.sendMode != "MAILGUN") return true

        val customer = AppDatabase.get(context).customerDao().getById(accountId, customerId)
            ?: return true
        var email = customer.email
        // A non-blank address needs no prompt, while null, empty or whitespace-only ones fall
        // through to it.
        if (!email.isNullOrBlank()) return true

        val ack = CompletableDeferred<Boolean>()
        pendingCustomer.value = CustomerMatch(customer, ack)
        try {
            return ack.await()
        } finally {
            pendingCustomer.value = null
            sending.value = false
        }
    }

    suspend fun resolveJobCustomer(accountId: String, jobId: String?): Boolean {
        val job = AppDatabase.get(context).jobDao().getByIdScoped(
            accountId,
            jobId ?: return true
        ) ?: return true

        return canSendToCustomer(accountId, job.customerId)
    }

    suspend fun updateCustomerEmail(newEmail: String) {
        val match = pendingCustomer.value ?: return
        val trimmed: String = newEmail.trim()
        sending.value = true
        try {
            val database = AppDatabase.get(context)
            val engine = SyncEngine(database)
            CustomerSaveUseCase(database, engine)
                .execute(match.customer.copy(email = trimmed, updatedAt = Instant.now().toString()))
        } catch (e: Throwable) {
            // On failure the prompt stays pending and unanswered, so the user can retry or skip.
            sending.value = false
            throw e
        }
        sentTo = trimmed
        match.ack.complete(true)
    }

    /** Declines the prompt: the send waiting on it does not go ahead. */
    fun skip() {
        pendingCustomer.value?.ack?.complete(false)
    }
}
