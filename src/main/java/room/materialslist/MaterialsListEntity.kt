/*
 * Immutable record of one materials list, scoped to an account by accountId and to a job by jobId.
 */
package room.materialslist

/**
 * Only the timestamps and the three ids have no defaults, and all timestamps are plain Strings.
 */
data class MaterialsListEntity(
    val id: String,
    val accountId: String,
    val jobId: String,
    val recipientName: String = "",
    val siteAddress: String? = null,
    val notes: String? = null,
    val docNumber: String? = null,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null
)
