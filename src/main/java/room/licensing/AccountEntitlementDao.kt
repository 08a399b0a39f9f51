/*
 * Declares Room queries over account_entitlements keyed by accountId: one-shot and observed
 * lookups of one account, a full listing, and an insert-or-update write.
 */
package room.licensing

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface AccountEntitlementDao {
    @Query("SELECT * FROM account_entitlements WHERE accountId = :accountId")
    suspend fun getOnce(accountId: String): AccountEntitlementEntity?

    @Query("SELECT * FROM account_entitlements WHERE accountId = :accountId")
    fun getByAccountFlow(accountId: String): Flow<AccountEntitlementEntity?>

    /**
     * Writes the whole row, overwriting any existing row with the same accountId.
     */
    @Upsert
    suspend fun upsert(entity: AccountEntitlementEntity)

    @Query("SELECT * FROM account_entitlements")
    suspend fun listAllOnce(): List<AccountEntitlementEntity>
}
