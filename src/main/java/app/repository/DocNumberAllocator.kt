package app.repository

import android.util.Log
import androidx.room.withTransaction
import room.AppDatabase
import room.docs.DocumentSequence
import java.util.UUID

/**
 * Hands out document numbers from per-type sequence rows.
 *
 * A number that is already in use means the counter fell behind what is
 * already stored, so callers allocate through [allocateUnusedNumber], which
 * walks the counter until it finds a free number.
 */
class DocNumberAllocator(private val db: AppDatabase) {

    /**
     * Takes the next number for [type] inside a single Room transaction and
     * advances the stored counter.
     */
    suspend fun nextNumberInTransaction(
        accountId: String,
        type: String,
    ): Pair<String, Int> = db.withTransaction {
        // One counter row per account and type: the sequence runs across years (fiscalYear 0).
        val current = db.documentSequenceDao().get(accountId, type, 0)
        // A missing row starts the sequence at 1, and a new row is created that already holds 2.
        val number = (current?.nextNumber ?: 1)
        val updatedAt = java.time.Instant.now().toString()
        if (current == null) {
            db.documentSequenceDao().upsert(
                DocumentSequence(
                    id = UUID.randomUUID().toString(),
                    accountId = accountId,
                    docType = type,
                    fiscalYear = 0,
                    nextNumber = number + 1,
                    updatedAt = updatedAt,
                )
            )
        } else {
            db.documentSequenceDao().upsert(
                current.copy(
                    nextNumber = number + 1,
                    updatedAt = updatedAt,
                )
            )
        }
        // First is the document number handed out ("EST-12"); second is the value now stored as next.
        Pair("$type-$number", number + 1)
    }

    /**
     * Allocates the next [prefix] number that [isUsed] reports as free,
     * advancing the counter past any that are taken, and returns that
     * allocation.
     *
     * If numbers were skipped, one warning with the count is logged, since a
     * skip means the counter had regressed.
     */
    suspend fun allocateUnusedNumber(
        accountId: String,
        prefix: String,
        maxAttempts: Int = 50,
        isUsed: suspend (number: String) -> Boolean,
    ): Pair<String, Int> {
        var skipped = 0
        // Each attempt commits its own transaction, so numbers found in use stay consumed and the
        // counter never moves back.
        repeat(maxAttempts) {
            val alloc = nextNumberInTransaction(accountId, prefix)
            if (!isUsed(alloc.first)) {
                if (skipped > 0) {
                    Log.w(
                        "DocSequence",
                        "Skipped $skipped already-used $prefix number(s) before ${alloc.first}; " +
                            "the $prefix counter had regressed."
                    )
                }
                return alloc
            }
            skipped++
        }
        // Reached once maxAttempts numbers were all taken, or at once if maxAttempts is zero or
        // less.
        error(
            "No unused $prefix number found after $maxAttempts attempts " +
                "(accountId=$accountId)"
        )
    }
}
