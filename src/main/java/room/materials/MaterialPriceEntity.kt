/*
 * Defines a Room table of material prices per account, each row tied to one store location and an
 * effective date window.
 */
package room.materials

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Both indices start with accountId and materialId, so lookups by account and material can use
 * them; the second puts storeLocationId before the date columns for store-specific date-range
 * queries.
 */
@Entity(
    tableName = "material_prices",
    indices = [
        Index(value = ["accountId", "materialId", "effectiveStart", "effectiveEnd"]),
        Index(value = ["accountId", "materialId", "storeLocationId", "effectiveStart", "effectiveEnd"])
    ]
)
/**
 * Timestamps are stored as Strings, so SQL range comparisons on them are textual.
 */
data class MaterialPriceEntity(
    @PrimaryKey
    val id: String,
    val accountId: String,
    val materialId: String,
    val storeLocationId: String,
    val pricePerPackage: Double,
    /** optional unit label */
    val packageUnit: String?,
    val pricePerBaseUnit: Double?,
    /** nullable if unknown */
    val baseUnit: String?,
    val currency: String?,
    val taxIncluded: Boolean?,
    val source: String?,
    val ocrCaptureId: String?,
    val capturedAt: String?,
    val effectiveStart: String,
    val effectiveEnd: String?,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String?,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null
)
