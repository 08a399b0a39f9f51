/*
 * Reads and updates per-account document number counters keyed by document type and fiscal year.
 * increment raises nextNumber inside SQL and, being a Room UPDATE returning Int, reports the count
 * of changed rows, so 0 means no row matched and one must first be created through upsert.
 */
package room.docs

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert

@Dao
interface DocumentSequenceDao {
    /**
     * Bumps nextNumber of the matching sequence row and stamps updatedAt.
     */
    @Query("UPDATE doc_sequences SET nextNumber = nextNumber + 1, updatedAt = :whenIso WHERE accountId = :accountId AND docType = :docType AND fiscalYear = :fiscalYear")
    suspend fun increment(accountId: String, docType: String, fiscalYear: Int, whenIso: String): Int

    @Query("SELECT * FROM doc_sequences WHERE accountId = :accountId AND docType = :docType AND fiscalYear = :fiscalYear LIMIT 1")
    suspend fun get(accountId: String, docType: String, fiscalYear: Int): DocumentSequence?

    @Query("SELECT * FROM doc_sequences WHERE accountId = :accountId")
    suspend fun listAllOnce(accountId: String): List<DocumentSequence>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM doc_sequences WHERE id = :id LIMIT 1")
    suspend fun getById(id: String): DocumentSequence?

    @Upsert
    suspend fun upsert(seq: DocumentSequence)
}
