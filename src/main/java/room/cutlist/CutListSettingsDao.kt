package room.cutlist

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/**
 * observeSettings keeps only the first matching row, with no ORDER BY, while listForAccountOnce
 * returns every row for the account.
 */
@Dao
interface CutListSettingsDao {

    /** Reactive read for a single account. Emits `null` while no row exists. */
    @Query("SELECT * FROM cut_list_settings WHERE accountId = :accountId LIMIT 1")
    fun observeSettings(accountId: String): Flow<CutListSettingsEntity?>

    /** Snapshot read of every settings row for the account. */
    @Query("SELECT * FROM cut_list_settings WHERE accountId = :accountId")
    suspend fun listForAccountOnce(accountId: String): List<CutListSettingsEntity>

    /** Insert or replace. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(settings: CutListSettingsEntity)
}
