package room.changeorders

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A priced material line attached to a change order: a pricing snapshot
 * scoped to an account and job, with soft delete through [deletedAt].
 */
@Entity(tableName = "change_order_material_lines")
data class ChangeOrderMaterialLineEntity(
    @PrimaryKey val id: String,
    val accountId: String,
    val jobId: String,
    val changeOrderId: String,
    val materialCommonId: String?,
    val taskLineId: String?,
    val name: String,
    val unit: String,
    val unitCost: Double?,
    val unitPrice: Double?,
    val taxable: Boolean,
    val scopeTextSnapshot: String?,
    val markupPct: Double?,
    val measurementProfile: String?,
    val measurementSummary: String?,
    val qty: Double,
    val lineTotal: Double?,
    val storeLocationId: String? = null,
    val priceFallbackLevel: String? = null,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String?,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
    // Option group membership; null when the line belongs to no option group.
    val optionGroupId: String? = null,
    val optionLabel: String? = null,
)
