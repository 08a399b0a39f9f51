/*
 * Room table row linking a pricing item to a suggested pricing item, optionally per kit, with
 * ordering, timestamps, a soft-delete marker and last-modifier fields.
 */
package room.kits

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "pricing_item_suggestions")
data class PricingItemSuggestionEntity(
    @PrimaryKey val id: String,
    val accountId: String,
    val pricingItemId: String,
    val kitId: String? = null,
    val suggestedPricingItemId: String? = null,
    val position: Int = 0,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
)
