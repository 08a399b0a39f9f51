/*
 * Declares Room access to an account's dashboard buttons: reading them sorted by position,
 * upserting rows and deleting them all.
 */
package room.dashboard

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface DashboardButtonDao {
    /**
     * The Flow runs the query again and emits a new list whenever dashboard_buttons changes.
     */
    @Query("SELECT * FROM dashboard_buttons WHERE accountId = :accountId ORDER BY position ASC")
    fun streamByAccount(accountId: String): Flow<List<DashboardButtonEntity>>

    @Query("SELECT * FROM dashboard_buttons WHERE accountId = :accountId ORDER BY position ASC")
    suspend fun listByAccount(accountId: String): List<DashboardButtonEntity>

    /**
     * Rows whose id already exists are updated, and the rest are inserted.
     */
    @Upsert
    suspend fun upsertAll(rows: List<DashboardButtonEntity>)

    @Query("DELETE FROM dashboard_buttons WHERE accountId = :accountId")
    suspend fun clearAccount(accountId: String)
}
