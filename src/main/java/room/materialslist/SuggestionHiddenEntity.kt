/*
 * Holds one account-scoped record pairing a kind with a normKey, plus creation, update and
 * optional deletion timestamps.
 */
package room.materialslist

data class SuggestionHiddenEntity(
    val id: String,
    val accountId: String,
    val kind: String,
    val normKey: String,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
)
