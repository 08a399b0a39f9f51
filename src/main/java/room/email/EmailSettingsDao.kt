/*
 * Room access to per-account email settings: upsert overwrites a conflicting row instead of
 * failing, and get returns the account's row or null.
 */
package room.email

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface EmailSettingsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entity: EmailSettingsEntity)

    @Query("SELECT * FROM email_settings WHERE accountId = :accountId LIMIT 1")
    suspend fun get(accountId: String): EmailSettingsEntity?
}
