package room.revisions

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/**
 * DB access for [RevisionConflictEntity], backed by the `revision_conflicts` table.
 */
@Dao
interface RevisionConflictDao {
    /**
     * All outstanding (unresolved) conflicts, newest-first. Reactive: emits again whenever
     * the table changes.
     */
    @Query("""
        SELECT * FROM revision_conflicts
        WHERE resolvedAt IS NULL
        ORDER BY detectedAt DESC
    """)
    /**
     * detectedAt is compared as text, so newest-first holds only while every stamp uses the same
     * fixed-width format.
     */
    fun listOutstanding(): Flow<List<RevisionConflictEntity>>

    /** One-shot snapshot of outstanding conflicts. */
    @Query("""
        SELECT * FROM revision_conflicts
        WHERE resolvedAt IS NULL
        ORDER BY detectedAt DESC
    """)
    /**
     * This uses the same query as listOutstanding, so the snapshot and the stream list rows in the
     * same order.
     */
    suspend fun listOutstandingOnce(): List<RevisionConflictEntity>

    /**
     * Count of outstanding conflicts. Reactive: emits a single `Int` per change instead of
     * the full list.
     */
    @Query("SELECT COUNT(*) FROM revision_conflicts WHERE resolvedAt IS NULL")
    fun countOutstanding(): Flow<Int>

    /**
     * Stamp `resolvedAt` on the outstanding conflict for one lineage, without deleting it.
     *
     * Only rows with `resolvedAt IS NULL` are updated, so a conflict that was already
     * resolved keeps its original stamp.
     */
    @Query("""
        UPDATE revision_conflicts SET resolvedAt = :whenIso
        WHERE tableName = :tableName AND lineageKey = :lineageKey AND resolvedAt IS NULL
    """)
    /**
     * There is no accountId or row filter, so every outstanding row for this table and lineage
     * gets the same whenIso, across all accounts and row pairs.
     */
    suspend fun resolveLineage(tableName: String, lineageKey: String, whenIso: String)

    /**
     * Deletes every conflict row that has been resolved (`resolvedAt` stamped). Outstanding
     * conflicts are never touched.
     */
    @Query("DELETE FROM revision_conflicts WHERE resolvedAt IS NOT NULL")
    suspend fun purgeResolved()
}
