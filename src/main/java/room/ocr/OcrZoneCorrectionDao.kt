package room.ocr

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert

/**
 * Both reads skip soft-deleted rows (deletedAt set). getByTextAndZone does not filter by account.
 * If several rows match, LIMIT 1 without ORDER BY may return any one of them. incrementHitCount
 * does nothing for an unknown id.
 */
@Dao
interface OcrZoneCorrectionDao {

    /** Load all active corrections for this account. */
    @Query("SELECT * FROM ocr_zone_corrections WHERE accountId = :accountId AND deletedAt IS NULL")
    suspend fun getActiveCorrections(accountId: String): List<OcrZoneCorrectionEntity>

    /** Find the active correction for a specific text and zone. */
    @Query("SELECT * FROM ocr_zone_corrections WHERE ocrText = :ocrText AND rejectedZone = :rejectedZone AND deletedAt IS NULL LIMIT 1")
    suspend fun getByTextAndZone(ocrText: String, rejectedZone: String): OcrZoneCorrectionEntity?

    /** Increment hit count and set updatedAt. */
    @Query("UPDATE ocr_zone_corrections SET hitCount = hitCount + 1, updatedAt = :updatedAt WHERE id = :id")
    suspend fun incrementHitCount(id: String, updatedAt: String)

    /** Insert, or update the existing row by primary key on conflict. */
    @Upsert
    suspend fun upsert(entity: OcrZoneCorrectionEntity)
}
