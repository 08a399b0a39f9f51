/*
 * Immutable record of an account's named pricing category, with timestamps and optional
 * last-modifier details.
 */
package room.pricing

data class PricingCategoryEntity(
  val id: String,
  val accountId: String,
  val name: String,
  val sortOrder: Int?,
  val createdAt: String,
  val updatedAt: String,
  val deletedAt: String?,
  val lastModifiedByRole: String? = null,
  val lastModifiedByUserId: String? = null,
)
