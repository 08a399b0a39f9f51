/*
 * Maps one cut-list item to a row of table cut_list_items, keyed by a string id; job, label,
 * length parts, notes and deletedAt may be null.
 */
package room.cutlist

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "cut_list_items",
)
/**
 * Only the last two fields have defaults (null), so callers may leave them out.
 */
data class CutListItemEntity(
    @PrimaryKey val id: String,

    val accountId: String,

    val listId: String,

    val jobId: String?,

    val sortOrder: Int,

    val itemNumber: Int?,

    val pieceLabel: String?,

    val quantity: Int,

    val lengthFeet: Int?,
    val lengthInches: Int?,
    val lengthFractionNumerator: Int?,
    val lengthFractionDenominator: Int?,

    val notes: String?,

    val isCut: Boolean,

    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String?,

    val hairAdjustment: Int,

    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,

)
