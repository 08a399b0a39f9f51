/*
 * Holds, per account, document type and fiscal year, the next document number to issue.
 */
package room.docs

import androidx.room.PrimaryKey

data class DocumentSequence(
    @PrimaryKey val id: String,

    val accountId: String,
    val docType: String,
    val fiscalYear: Int,
    val nextNumber: Int,

    val updatedAt: String,

    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null
    )
