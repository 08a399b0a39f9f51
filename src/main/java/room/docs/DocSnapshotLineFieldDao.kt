/*
 * Declares Room queries for snapshot line fields: upserts, a lookup by id, listings of rows whose
 * deletedAt is null, and a soft delete that stamps deletedAt and updatedAt instead of removing
 * rows.
 */
package room.docs

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert

@Dao
interface DocSnapshotLineFieldDao {
    @Upsert
    suspend fun upsert(field: DocSnapshotLineFieldEntity)

    @Upsert
    suspend fun upsertAll(fields: List<DocSnapshotLineFieldEntity>)

    // Only live fields of live lines, ordered by line and position.
    @Query(
        """
        SELECT f.* FROM doc_snapshot_line_fields f
        INNER JOIN doc_snapshot_lines l ON l.id = f.lineId
        WHERE l.snapshotId = :snapshotId AND l.deletedAt IS NULL AND f.deletedAt IS NULL
        ORDER BY f.lineId ASC, f.position ASC
    """,
    )
    suspend fun listForSnapshotOnce(snapshotId: String): List<DocSnapshotLineFieldEntity>

    /**
     * Filters on id alone, so it also returns soft-deleted rows.
     */
    @Query("SELECT * FROM doc_snapshot_line_fields WHERE id = :id LIMIT 1")
    suspend fun getById(id: String): DocSnapshotLineFieldEntity?

    @Query("UPDATE doc_snapshot_line_fields SET deletedAt = :whenIso, updatedAt = :whenIso WHERE id IN (:ids)")
    suspend fun softDeleteByIds(ids: List<String>, whenIso: String)

    /**
     * Unlike listForSnapshotOnce, this does not check whether the parent line is deleted, and it
     * states no row order.
     */
    @Query("SELECT * FROM doc_snapshot_line_fields WHERE accountId = :accountId AND deletedAt IS NULL")
    suspend fun listAllActiveOnce(accountId: String): List<DocSnapshotLineFieldEntity>
}
