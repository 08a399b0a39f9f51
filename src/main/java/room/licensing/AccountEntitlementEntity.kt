/*
 * Room row for account_entitlements, one per accountId, holding seat counts, a status string and
 * an optional stripeCustomerId.
 */
package room.licensing

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "account_entitlements")
data class AccountEntitlementEntity(
    @PrimaryKey val accountId: String,
    val adminSeats: Int,
    val crewSeats: Int,
    val status: String,
    val stripeCustomerId: String? = null,
    val updatedAt: String,
)
