/*
 * Saves a new BCC-to-user choice: copies the loaded settings with the flag and an ISO-8601
 * updatedAt, upserts it, queues it for sync, then publishes it to the UI state and shows a
 * snackbar.
 */
package app.backup2

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.sync.SyncEngine
import com.example.ellevel.data.sync.DocSyncHandlers
import java.time.Instant
import room.AppDatabase
import room.email.EmailSettingsEntity

internal class BccSettingSaveJob(

val bccEnabled: Boolean,
val database: AppDatabase,
val syncEngine: SyncEngine,
val email: String,
val snackbar: SnackbarHostState,
val settings: MutableState<EmailSettingsEntity?>,

    ) {
    suspend fun run() {


        // With no settings loaded, nothing is saved and no snackbar appears.
        val current = settings.value ?: return

        val updated = current.copy(bccToUser = bccEnabled, updatedAt = Instant.now().toString())

        database.emailSettingsDao().upsert(updated)
        DocSyncHandlers.enqueueEmailSettings(syncEngine, email, updated)



        settings.value = updated


        val message = if (bccEnabled) "BCC enabled - you'll receive copies" else "BCC disabled"
        // showSnackbar suspends until the message is dismissed, so run returns only then.
        snackbar.showSnackbar(message)
    }

}
