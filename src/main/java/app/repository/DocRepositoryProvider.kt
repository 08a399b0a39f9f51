package app.repository

import android.content.Context
import app.sync.SyncEngine
import room.AppDatabase

/**
 * Provides the shared [EmailOutboxRepository], created once under a lock
 * and backed by the app database and a [SyncEngine].
 */
class DocRepositoryProvider {
    /**
     * The second check under the lock stops two threads that both saw null from building separate
     * repositories.
     */
    fun getRepository(ctx: Context): EmailOutboxRepository = EmailOutboxRepository.instance ?: synchronized(this) {
        EmailOutboxRepository.instance ?: run {
            val db = AppDatabase.get(ctx)
            EmailOutboxRepository(db, SyncEngine(db)).also { EmailOutboxRepository.instance = it }
        }
    }

    fun create(ctx: Context): EmailOutboxRepository = getRepository(ctx)
}
