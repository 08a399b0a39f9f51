package room.email

import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.invoice3.DocId
import room.AppDatabase

/**
 * Защита от повторной отправки одного и того же документа.
 */
internal object DuplicateSendGuard {

    fun inFlight(db: AppDatabase, accountId: String, id: DocId): Flow<Boolean> =
        db.emailOutboxDao().observeInFlightForDoc(accountId, id.docType, id.docNumber, id.revision)
            .map { it > 0 }

    /**
     * Последняя запись по документу имеет статус SENT и отправлена менее [duration] назад
     * относительно [instant].
     */
    suspend fun sentRecently(
        database: AppDatabase,
        accountId: String,
        docId: DocId,
        duration: Duration = RECENT_WINDOW,
        instant: Instant = Instant.now(),
    ): Boolean {
        // Only the newest row by created_at decides, so an older SENT row behind a newer row of
        // another status is ignored.
        val latest = database.emailOutboxDao().getLatestByDoc(
            accountId,
            docId.docType,
            docId.docNumber,
            docId.revision,
        ) ?: return false
        if (latest.status != "SENT") return false
        // Неразбираемое время не считается свежей отправкой.
        val sentAt = runCatching { Instant.parse(latest.sentAt ?: latest.createdAt) }.getOrNull()
            ?: return false
        // Strict less-than: a send exactly [duration] old is not recent. A sentAt later than
        // [instant] gives a negative span and counts as recent.
        return Duration.between(sentAt, instant) < duration
    }

    val RECENT_WINDOW: Duration = Duration.ofSeconds(60)
}
