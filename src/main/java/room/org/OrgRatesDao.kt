package room.org

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/**
 * Every read treats rows with null deleted_at as current and returns one row. If several match,
 * Room returns only the first. REPLACE acts only on a key conflict, so a new key adds a row.
 */
@Dao
interface OrgRatesDao {

    /** Get current (non-deleted) rates for an account. */
    @Query("SELECT * FROM org_rates_entity WHERE account_id = :accountId AND deleted_at IS NULL")
    suspend fun getByAccountId(accountId: String): OrgRatesEntity?

    /** Observe current rates for reactive UI. */
    @Query("SELECT * FROM org_rates_entity WHERE account_id = :accountId AND deleted_at IS NULL")
    fun watchCurrent(accountId: String): Flow<OrgRatesEntity?>

    /** Upsert current rates row, replacing an existing row with the same key. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entity: OrgRatesEntity)

    /**
     * Read the current rates row for an account.
     *
     * Returns the non-deleted row, or null if none exists.
     */
    @Query("SELECT * FROM org_rates_entity WHERE account_id = :accountId AND deleted_at IS NULL")
    suspend fun getCurrentOnce(accountId: String): OrgRatesEntity?
}
