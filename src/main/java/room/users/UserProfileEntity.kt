/*
 * Defines one user_profile row, keyed by id; deletedAt and both lastModifiedBy fields are nullable
 * and default to null when omitted.
 */
package room.users

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
  tableName = "user_profile",
)
data class UserProfileEntity(
  @PrimaryKey
  val id: String,
  val accountId: String,
  val name: String,
  val role: String,
  val email: String,
  val createdAt: String,
  val updatedAt: String,
  val deletedAt: String? = null,
  val lastModifiedByRole: String? = null,
  val lastModifiedByUserId: String? = null,
)
