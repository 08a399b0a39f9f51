/*
 * Reads and writes material lines in the approved_work_material_lines table through Room. Rows are
 * soft-deleted: a non-null deletedAt hides a row from every query here except
 * getByIdIncludeDeleted, listAllForAccountOnce and the setSkippedAt update. Lines are fetched per
 * job, scoped by account, or per snapshot, either as a Flow that Room re-emits when the table
 * changes or as a one-shot suspend list. Both kinds of list sort by sortOrder, with createdAt
 * breaking ties. The sum queries each total one money column over a snapshot's live lines, and
 * setSkippedAt marks or clears a line's skip without deleting it.
 */
package room.estimates

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface RalvaTraMaterialLineDao {
    /**
     * Room inserts the row, or updates the existing row with the same primary key.
     */
    @Upsert
    suspend fun upsert(line: RalvaTraMaterialLineEntity)

    /**
     * Does the same insert-or-update for each element of the list in one call.
     */
    @Upsert
    suspend fun upsertAll(lines: List<RalvaTraMaterialLineEntity>)

    @Query(
        """
        SELECT * FROM approved_work_material_lines
        WHERE id = :lineId AND deletedAt IS NULL
        LIMIT 1
        """,
    )
    /**
     * Returns null both when no row has this id and when that row is soft-deleted.
     */
    suspend fun getById(lineId: String): RalvaTraMaterialLineEntity?

    @Query(
        """
        SELECT * FROM approved_work_material_lines
        WHERE id = :id
        LIMIT 1
        """,
    )
    /**
     * Ignores deletedAt, so soft-deleted rows are still found.
     */
    suspend fun getByIdIncludeDeleted(id: String): RalvaTraMaterialLineEntity?

    @Query(
        """
        SELECT * FROM approved_work_material_lines
        WHERE accountId = :accountId AND jobId = :jobId AND deletedAt IS NULL
        ORDER BY sortOrder ASC, createdAt ASC
        """,
    )
    fun listByJob(accountId: String, jobId: String): Flow<List<RalvaTraMaterialLineEntity>>

    @Query(
        """
        SELECT * FROM approved_work_material_lines
        WHERE accountId = :accountId AND jobId = :jobId AND deletedAt IS NULL
        ORDER BY sortOrder ASC, createdAt ASC
        """,
    )
    /**
     * Runs the same query as listByJob but reads it once instead of observing it.
     */
    suspend fun listByJobOnce(accountId: String, jobId: String): List<RalvaTraMaterialLineEntity>

    /**
     * Live stream of material lines for one approved-work snapshot.
     */
    @Query(
        """
        SELECT * FROM approved_work_material_lines
        WHERE snapshotId = :snapshotId AND deletedAt IS NULL
        ORDER BY sortOrder ASC, createdAt ASC
        """,
    )
    fun listForSnapshot(snapshotId: String): Flow<List<RalvaTraMaterialLineEntity>>

    @Query(
        """
        SELECT * FROM approved_work_material_lines
        WHERE snapshotId = :snapshotId AND deletedAt IS NULL
        ORDER BY sortOrder ASC, createdAt ASC
        """,
    )
    suspend fun listForSnapshotOnce(snapshotId: String): List<RalvaTraMaterialLineEntity>

    @Query(
        """
        UPDATE approved_work_material_lines
        SET skippedAt = :skippedAt, updatedAt = :updatedAt
        WHERE id = :id AND accountId = :accountId
        """,
    )
    /**
     * The WHERE clause does not check deletedAt, so a soft-deleted row is updated too. Passing
     * null for skippedAt clears the skip.
     */
    suspend fun setSkippedAt(accountId: String, id: String, skippedAt: String?, updatedAt: String)

    /**
     * COALESCE turns the SUM of a snapshot with no live lines from null into 0, so the Double
     * result is never null.
     */
    @Query("SELECT COALESCE(SUM(subtotal), 0) FROM approved_work_material_lines WHERE snapshotId = :snapshotId AND deletedAt IS NULL")
    suspend fun sumBaseSubtotalForSnapshot(snapshotId: String): Double

    @Query("SELECT COALESCE(SUM(markupTotal), 0) FROM approved_work_material_lines WHERE snapshotId = :snapshotId AND deletedAt IS NULL")
    suspend fun sumMarkupForSnapshot(snapshotId: String): Double

    @Query("SELECT COALESCE(SUM(taxTotal), 0) FROM approved_work_material_lines WHERE snapshotId = :snapshotId AND deletedAt IS NULL")
    suspend fun sumTaxForSnapshot(snapshotId: String): Double

    @Query("SELECT COALESCE(SUM(total), 0) FROM approved_work_material_lines WHERE snapshotId = :snapshotId AND deletedAt IS NULL")
    suspend fun sumTotalForSnapshot(snapshotId: String): Double

    @Query("SELECT * FROM approved_work_material_lines WHERE accountId = :accountId AND deletedAt IS NULL")
    suspend fun listAllActiveOnce(accountId: String): List<RalvaTraMaterialLineEntity>

    /** Every row for the account, deleted included. */
    @Query("SELECT * FROM approved_work_material_lines WHERE accountId = :accountId")
    suspend fun listAllForAccountOnce(accountId: String): List<RalvaTraMaterialLineEntity>

    /** listByJobOnce under the name the invoice screen calls. */
    suspend fun listForJob(accountId: String, jobId: String): List<RalvaTraMaterialLineEntity> =
        listByJobOnce(accountId, jobId)
}
