/*
 * Asks before resending a document that DuplicateSendGuard reports as sent recently.
 * sendIfNotRecent publishes an IdentityAck in state and suspends until another caller completes
 * its deferred, then returns that answer.
 */
package app.approval


import androidx.compose.runtime.MutableState
import android.content.Context
import app.invoice3.DocId
import kotlinx.coroutines.CompletableDeferred
import room.AppDatabase
import room.email.DuplicateSendGuard

class SendGuardHandler(private val context: Context) {
    @JvmField
    val state: MutableState<IdentityAck?> = androidx.compose.runtime.mutableStateOf(null)

    suspend fun sendIfNotRecent(sendKey: String, docId: DocId): Boolean {
        val sentRecently: Boolean =
            DuplicateSendGuard.sentRecently(AppDatabase.get(context), sendKey, docId)
        if (!sentRecently) {
            // No recent send - proceed without asking
            return true
        }

        // Wait for the acknowledgment
        val ack = CompletableDeferred<Boolean>()
        state.value = IdentityAck(docId, ack)
        // This method never completes the deferred itself. If the waiting coroutine is cancelled,
        // the finally block still clears state.
        try {
            val allowed: Boolean = ack.await()
            return allowed
        } finally {
            // Clear the pending state
            state.value = null
        }
    }
}
