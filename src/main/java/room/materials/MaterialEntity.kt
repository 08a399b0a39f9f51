/*
 * Defines the Room row for one material in the "materials" table, holding its owning account,
 * pricing defaults, waste and purchase-unit figures, inventory reorder settings, preferred store
 * and audit timestamps. It has no logic of its own, and Room reads and writes each property under
 * its column name.
 */
package room.materials

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The indexes on account_id and name serve queries that filter by those columns. Room generates no
 * primary key here, so the caller must supply id. Properties with a default of null can be left
 * out when building an instance.
 */
@Entity(tableName = "materials", indices = [Index("account_id"), Index("name")])
data class MaterialEntity(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "account_id") val accountId: String,
    val name: String,
    val sku: String?,
    @ColumnInfo(name = "category_id") val categoryId: String?,
    val unit: String,
    @ColumnInfo(name = "default_unit_cost") val defaultUnitCost: Double?,
    @ColumnInfo(name = "default_unit_price") val defaultUnitPrice: Double?,
    @ColumnInfo(name = "default_markup_pct") val defaultMarkupPct: Double?,
    @ColumnInfo(name = "waste_factor_pct") val wasteFactorPct: Double? = null,
    @ColumnInfo(name = "purchase_unit") val purchaseUnit: String? = null,
    @ColumnInfo(name = "coverage_per_purchase_unit") val coveragePerPurchaseUnit: Double? = null,
    val taxable: Boolean,
    @ColumnInfo(name = "is_common") val isCommon: Boolean,
    @ColumnInfo(name = "track_inventory") val trackInventory: Boolean,
    @ColumnInfo(name = "reorder_point") val reorderPoint: Double?,
    @ColumnInfo(name = "reorder_qty") val reorderQty: Double?,
    @ColumnInfo(name = "preferred_store") val preferredStore: String?,
    @ColumnInfo(name = "store_location") val storeLocation: String?,
    @ColumnInfo(name = "preferred_chain_id") val preferredChainId: String? = null,
    @ColumnInfo(name = "preferred_location_id") val preferredLocationId: String? = null,
    val notes: String?,
    @ColumnInfo(name = "created_at") val createdAt: String,
    @ColumnInfo(name = "updated_at") val updatedAt: String,
    @ColumnInfo(name = "archived_at") val archivedAt: String?,
    @ColumnInfo(name = "deleted_at") val deletedAt: String?,
    @ColumnInfo(name = "last_modified_by_role") val lastModifiedByRole: String? = null,
    @ColumnInfo(name = "last_modified_by_user_id") val lastModifiedByUserId: String? = null,
)
