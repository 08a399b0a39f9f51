/*
 * Declares the Room queries over the bottom_bar_buttons table, and every @Query filters by
 * accountId so one account's rows are read or changed only through that account's id. Reads return
 * rows ordered by position, either once or as a Flow that re-emits when the table changes. Writes
 * either replace whole rows on conflict or change position or enabled in place.
 */
package room.bottombar

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/**
 * App → Schema → BottomBarButtonDao
 * Queries over the per-account bottom-bar button rows.
 */
@Dao
interface BottomBarButtonDao {

    /**
     * One-shot read; an account with no rows yields an empty list.
     */
    @Query("SELECT * FROM bottom_bar_buttons WHERE accountId = :accountId ORDER BY position ASC")
    suspend fun listByAccount(accountId: String): List<BottomBarButtonEntity>

    /**
     * Same query as listByAccount, delivered as a Flow so collectors see reorders and toggles
     * without polling.
     */
    @Query("SELECT * FROM bottom_bar_buttons WHERE accountId = :accountId ORDER BY position ASC")
    fun streamByAccount(accountId: String): Flow<List<BottomBarButtonEntity>>

    /**
     * If two rows of the account share a position, LIMIT 1 returns just one of them, with no order
     * given.
     */
    @Query("SELECT * FROM bottom_bar_buttons WHERE accountId = :accountId AND position = :position LIMIT 1")
    suspend fun getByPosition(accountId: String, position: Int): BottomBarButtonEntity?

    @Query("SELECT * FROM bottom_bar_buttons WHERE accountId = :accountId AND id = :rowId LIMIT 1")
    suspend fun getById(accountId: String, rowId: String): BottomBarButtonEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAll(rows: List<BottomBarButtonEntity>)

    /**
     * Picks the row by its row id; when nothing matches, the update changes nothing and reports
     * nothing.
     */
    @Query("UPDATE bottom_bar_buttons SET position = :position WHERE accountId = :accountId AND id = :rowId")
    suspend fun updatePositionById(accountId: String, rowId: String, position: Int)

    /**
     * Keyed on buttonId rather than row id, so every row of the account with that buttonId gets
     * the position.
     */
    @Query("UPDATE bottom_bar_buttons SET position = :position WHERE accountId = :accountId AND buttonId = :buttonId")
    suspend fun updatePositionByButtonId(accountId: String, buttonId: String, position: Int)

    /**
     * Only the enabled flag changes; position and the other columns stay as they are.
     */
    @Query("UPDATE bottom_bar_buttons SET enabled = :enabled WHERE accountId = :accountId AND buttonId = :buttonId")
    suspend fun setEnabled(accountId: String, buttonId: String, enabled: Boolean)
}
