/*
 * Defines Room access to the cut_lists and cut_list_items tables, with most queries scoped to an
 * accountId. No method here removes rows. Archiving and deletion write timestamp strings into
 * archivedAt and deletedAt, and reads filter on those columns being NULL. Flow-returning queries
 * emit again when Room sees their table change, while suspend queries return a single snapshot.
 */
package room.cutlist

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface CutListDao {

    // -----------------------
    // CutList: Upsert
    // -----------------------
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertList(entity: CutListEntity)

    /**
     * REPLACE deletes any row whose primary key (accountId, id) collides and inserts the new one,
     * so every column, including deletedAt and archivedAt, takes the value passed in.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertLists(entities: List<CutListEntity>)

    // -----------------------
    // CutList: Reads
    // -----------------------
    @Query("""
        SELECT *
        FROM cut_lists
        WHERE accountId = :accountId
          AND deletedAt IS NULL
    """)
    /**
     * Archived lists are included because only deletedAt excludes a row, and no order is applied.
     */
    suspend fun listAllActiveOnce(accountId: String): List<CutListEntity>

    /**
     * Matches on id alone and ignores deletedAt, so deleted lists are returned too. Because the
     * key also spans accountId, an id present under two accounts yields whichever row SQLite finds
     * first.
     */
    @Query("SELECT * FROM cut_lists WHERE id = :id LIMIT 1")
    suspend fun getListById(id: String): CutListEntity?

    @Query("""
        SELECT *
        FROM cut_lists
        WHERE accountId = :accountId AND jobId = :jobId
          AND archivedAt IS NULL
          AND deletedAt IS NULL
        ORDER BY createdAt DESC
    """)
    /**
     * Excludes both archived and deleted lists. createdAt is sorted as text, newest first.
     */
    fun listActiveListsForJob(accountId: String, jobId: String): Flow<List<CutListEntity>>

    @Query("""
        SELECT *
        FROM cut_lists
        WHERE accountId = :accountId AND jobId = :jobId
          AND archivedAt IS NOT NULL
          AND deletedAt IS NULL
        ORDER BY archivedAt DESC
    """)
    fun listArchivedListsForJob(accountId: String, jobId: String): Flow<List<CutListEntity>>

    // -----------------------
    // CutList: Archive
    // -----------------------
    @Query("""
        UPDATE cut_lists
        SET archivedAt = :archivedAt,
            updatedAt = :archivedAt
        WHERE accountId = :accountId AND id = :listId
    """)
    /**
     * Writes one timestamp to both archivedAt and updatedAt. A listId not found under the account
     * updates nothing and raises no error.
     */
    suspend fun archiveList(accountId: String, listId: String, archivedAt: String)

    @Query("""
        UPDATE cut_lists
        SET archivedAt = NULL,
            updatedAt = :updatedAt
        WHERE accountId = :accountId AND id = :listId
    """)
    /**
     * Clears archivedAt so the list appears again in listActiveListsForJob, and leaves deletedAt
     * untouched.
     */
    suspend fun unarchiveList(accountId: String, listId: String, updatedAt: String)

    // -----------------------
    // CutList: Soft Delete
    // -----------------------
    @Query("""
        UPDATE cut_lists
        SET deletedAt = :deletedAt,
            updatedAt = :deletedAt
        WHERE accountId = :accountId AND id = :listId
    """)
    /**
     * Marks only the list row. Its items keep deletedAt NULL unless softDeleteItemsForList is also
     * called.
     */
    suspend fun softDeleteList(accountId: String, listId: String, deletedAt: String)

    // Snapshot: a single non-deleted list
    @Transaction
    @Query("""
    SELECT * FROM cut_lists
    WHERE accountId = :accountId AND id = :listId AND deletedAt IS NULL
    LIMIT 1
""")
    /**
     * Unlike getListById, this requires the account to match and the list to be undeleted, and
     * returns null otherwise.
     */
    suspend fun getListSnapshot(accountId: String, listId: String): CutListEntity?

    // -----------------------
    // CutList: Item ids
    // -----------------------
    @Query("""
        SELECT id
        FROM cut_list_items
        WHERE accountId = :accountId
          AND cutListId = :listId
          AND deletedAt IS NULL
    """)
    /**
     * Returns only the ids of the list's non-deleted items, in no specified order.
     */
    suspend fun listActiveItemIdsForList(accountId: String, listId: String): List<String>

    // -----------------------
    // CutListItem: Upsert
    // -----------------------
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertItem(entity: CutListItemEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertItems(entities: List<CutListItemEntity>)

    // -----------------------
    // CutListItem: Reads
    // -----------------------
    @Query("""
    SELECT * FROM cut_list_items
    WHERE id = :id
      AND deletedAt IS NULL
    LIMIT 1
""")
    /**
     * Filters out deleted items but does not check accountId.
     */
    suspend fun getItemById(id: String): CutListItemEntity?

    @Query("""
        SELECT *
        FROM cut_list_items
        WHERE accountId = :accountId AND cutListId = :listId
          AND deletedAt IS NULL
        ORDER BY itemNumber ASC
    """)
    /**
     * Sorted by itemNumber ascending, so gaps left by deleted items are simply skipped.
     */
    fun listItemsForList(accountId: String, listId: String): Flow<List<CutListItemEntity>>

    // -----------------------
    // CutListItem: Updates
    // -----------------------
    @Query("""
        UPDATE cut_list_items
        SET pieceLabel = :pieceLabel,
            quantity = :quantity,
            roughFeet = :lengthFeet,
            roughInches = :lengthInches,
            notes = :notes,
            hairAdjust = :hairAdjustment,
            updatedAt = :updatedAt
        WHERE accountId = :accountId AND id = :itemId
    """)
    /**
     * lengthFeet and lengthInches go into the roughFeet and roughInches columns, and
     * hairAdjustment goes into hairAdjust. isCutComplete, itemNumber and cutListId keep their
     * stored values.
     */
    suspend fun updateItem(accountId: String, itemId: String, pieceLabel: String?, quantity: Int, lengthFeet: Int?, lengthInches: Int?, fractionNumerator: Int?, fractionDenominator: Int?, notes: String?, hairAdjustment: Int, updatedAt: String)

    @Query("""
        UPDATE cut_list_items
        SET isCutComplete = :isCut,
            updatedAt = :updatedAt
        WHERE accountId = :accountId AND id = :itemId
    """)
    suspend fun setItemCutFlag(accountId: String, itemId: String, isCut: Boolean, updatedAt: String)

    // -----------------------
    // CutListItem: Soft delete
    // -----------------------
    @Query("""
        UPDATE cut_list_items
        SET deletedAt = :deletedAt,
            updatedAt = :deletedAt
        WHERE accountId = :accountId AND id = :itemId
    """)
    suspend fun softDeleteItem(accountId: String, itemId: String, deletedAt: String)

    @Query("""
        UPDATE cut_list_items
        SET deletedAt = :deletedAt,
            updatedAt = :deletedAt
        WHERE accountId = :accountId
          AND cutListId = :listId
          AND deletedAt IS NULL
    """)
    /**
     * The deletedAt IS NULL guard leaves items deleted earlier with their original timestamp, so
     * only live items receive the new one.
     */
    suspend fun softDeleteItemsForList(accountId: String, listId: String, deletedAt: String)

    // -----------------------
    // Item numbering
    // -----------------------
    @Query("""
        SELECT COALESCE(MAX(itemNumber), 0)
        FROM cut_list_items
        WHERE accountId = :accountId AND cutListId = :listId AND deletedAt IS NULL
    """)
    /**
     * COALESCE turns an empty set into 0. For live items numbered 1, 2 and 5 it returns 5. A
     * deleted item numbered 6 is ignored, so that number can be handed out again.
     */
    suspend fun getMaxItemNumber(accountId: String, listId: String): Int?

    // -----------------------
    // Global helpers
    // -----------------------
    // Global active
    @Query("""
    SELECT * FROM cut_lists
    WHERE accountId = :accountId AND deletedAt IS NULL
    ORDER BY createdAt DESC
""")
    /**
     * Filters only on deletedAt, so archived lists appear alongside unarchived ones, newest
     * created first.
     */
    fun listActiveLists(accountId: String): kotlinx.coroutines.flow.Flow<List<CutListEntity>>

    // Global archived
    @Query("""
    SELECT * FROM cut_lists
    WHERE accountId = :accountId AND archivedAt IS NOT NULL AND deletedAt IS NULL
    ORDER BY archivedAt DESC
""")
    fun listArchivedLists(accountId: String): kotlinx.coroutines.flow.Flow<List<CutListEntity>>

    // All active items across all lists
    @Query("""
    SELECT * FROM cut_list_items
    WHERE accountId = :accountId AND deletedAt IS NULL
    ORDER BY cutListId ASC, itemNumber ASC
""")

    /**
     * Items stay in this result when their list is soft-deleted unless their own deletedAt was
     * also set. Rows are ordered by cutListId, then itemNumber.
     */
    suspend fun listAllItemsActiveOnce(accountId: String): List<CutListItemEntity>
}
