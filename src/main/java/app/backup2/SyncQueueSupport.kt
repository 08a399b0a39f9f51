package app.backup2

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.material3.Text
import app.auth.AuthRepository
import app.auth2.AccountRepairTask
import app.sync.SyncEngine
import room.AppDatabase
import room.sync.SyncOutboxCounts

/*
 * Pieces of the sync queue screen that no file held, written from their callers (SyncOutboxContent,
 * SyncOutboxItem).
 */

/**
 * Makes sure the account the queue shows has its row here and queued for upload, as the account
 * repair does (AccountRepairTask mode 1).
 */
suspend fun AuthRepository.bootstrap(db: AppDatabase, accountId: String) {
    AccountRepairTask(db, accountId, accountId, client, SyncEngine(db), 1).execute()
}

/** The retry row's supporting text: how many failed items a retry re-queues (as SyncSectionContent 8 draws it). */
// In the compiled form of a composable lambda (Kotlin gives a class typed `@Composable () -> Unit` no
// bridge for Function2.invoke, and ListRow calls it as one).
class SyncOutboxStateContent(private val counts: MutableState<SyncOutboxCounts>, @Suppress("UNUSED_PARAMETER") kind: Int) :
    Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) = Y.d6_2.invokeOn(composer) {
        val failed = counts.value.failed
        Text("Re-queue $failed failed item" + if (failed == 1) "" else "s")
    }
}
