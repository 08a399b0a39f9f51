/*
 * Declares the Room data access contract for the ocr_captures table. It offers a whole-row upsert,
 * three single-row updates keyed by id, and two reads that skip rows whose deletedAt is set, so
 * softDelete hides a row from reads without removing it.
 */
package room.ocr

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * OCR capture 表内读写。
 */
@Dao
interface OcrCaptureDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(capture: OcrCaptureEntity)

    @Query("UPDATE ocr_captures SET status = :status, updatedAt = :updatedAt WHERE id = :id")
    suspend fun updateStatus(id: String, status: String, updatedAt: String)

    @Query(
        """UPDATE ocr_captures SET
        confirmedName = :name, confirmedPrice = :price,
        confirmedSku = :sku, confirmedUnit = :unit,
        status = :status, updatedAt = :updatedAt
        WHERE id = :id""",
    )
    suspend fun updateConfirmed(
        id: String,
        name: String?,
        price: String?,
        sku: String?,
        unit: String?,
        status: String,
        updatedAt: String,
    )

    /**
     * Returns null both when no row has this id and when that row has been soft-deleted.
     */
    @Query("SELECT * FROM ocr_captures WHERE id = :id AND (deletedAt IS NULL)")
    suspend fun getById(id: String): OcrCaptureEntity?

    @Query(
        """
        SELECT * FROM ocr_captures
        WHERE accountId = :accountId AND (deletedAt IS NULL)
        ORDER BY capturedAt DESC
        LIMIT :limit
    """,
    )
    suspend fun listRecent(
        accountId: String,
        limit: Int = 50,
    ): List<OcrCaptureEntity>

    /**
     * The row stays in the table; getById and listRecent simply stop returning it.
     */
    @Query("UPDATE ocr_captures SET deletedAt = :deletedAt, updatedAt = :deletedAt WHERE id = :id")
    suspend fun softDelete(
        id: String,
        deletedAt: String,
    )
}
