package room.ocr

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A non-null deletedAt marks the row as soft-deleted. hitCount starts at 1, counting the first
 * rejection.
 */
@Entity(tableName = "ocr_zone_corrections")
data class OcrZoneCorrectionEntity(
    @PrimaryKey val id: String,
    val accountId: String,
    /** The OCR text value that was rejected. Exact case-sensitive match. */
    val ocrText: String,
    /** The zone this text was rejected from. */
    val rejectedZone: String,
    /** Which store chain this correction applies to. */
    val storeChainId: String?,
    /** How many times this mistake has been made. */
    val hitCount: Int = 1,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String?,
)
