/*
 * Declares the Room table of certifications, each tied to one user profile through userId and
 * accountId. Dates and audit timestamps are stored as strings. Because the key pairs id with
 * accountId, the same id may appear once per account.
 */
package room.users

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * The composite foreign key means an insert needs a user_profiles row with the same userId and
 * accountId. A hard delete of that profile removes its certifications by cascade.
 */
@Entity(
    tableName = "certifications",
    primaryKeys = ["id", "accountId"],
    foreignKeys = [
        ForeignKey(
            entity = UserProfileEntity::class,
            parentColumns = ["userId", "accountId"],
            childColumns = ["userId", "accountId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index(value = ["accountId"]),
        Index(value = ["userId", "accountId"]),
        Index(value = ["accountId", "userId"]),
        Index(value = ["name"]),
        Index(value = ["issuer"]),
        Index(value = ["dateIssued"]),
        Index(value = ["expirationDate"]),
        Index(value = ["updatedAt"])
    ]
)
/**
 * Only name, the three key columns and both timestamps are required. Every other field defaults to
 * null.
 */
data class CertificationEntity(
    val id: String,
    val accountId: String,
    val userId: String,

    val name: String,
    val issuer: String? = null,
    val number: String? = null,

    val dateIssued: String? = null,
    val expirationDate: String? = null,

    val notes: String? = null,
    val attachmentUri: String? = null,

    val createdAt: String,
    val updatedAt: String,

    val deletedAt: String? = null,
    val lastModifiedByRole: String? = null,
    val lastModifiedByUserId: String? = null,
)
