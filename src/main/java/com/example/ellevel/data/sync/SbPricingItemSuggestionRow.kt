package com.example.ellevel.data.sync

import kotlinx.serialization.Serializable

/**
 * Synced row linking a pricing item to a suggested kit or to another
 * suggested pricing item.
 *
 * @property pricingItemId Pricing item the suggestion is attached to.
 * @property kitId Suggested kit, if any.
 * @property suggestedPricingItemId Suggested pricing item, if any.
 * @property position Sort position of the suggestion.
 * @property deletedAt Non-null when the row is deleted.
 */
@Serializable
data class SbPricingItemSuggestionRow(
    val id: String,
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
    override val serverUpdatedAt: String? = null,
) : ServerStampedRow
