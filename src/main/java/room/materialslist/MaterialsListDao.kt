/*
 * Declares the Room queries for materials lists and their items, segments, finds and issues, plus
 * suggestion history and hidden suggestions, all scoped by accountId. Each table has a REPLACE
 * upsert, a lookup by id that ignores both account and deletedAt, and reads that drop rows whose
 * deletedAt is set. Reads come in two forms: Flow observers that Room re-runs when the queried
 * tables change, and suspend one-shot snapshots. The suggestion queries group rows by their text
 * and order the groups by newest updatedAt. itemNameHistory groups on name and unit together, so
 * one name used with two units yields two rows, capped at 300.
 */
package room.materialslist

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/**
 * Every account-scoped read takes accountId first; the IncludeDeleted lookups are the only reads
 * here keyed by id alone.
 */
@Dao
interface MaterialsListDao {

    // --- Lists ---

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertList(row: MaterialsListEntity)

    /**
     * Returns null when the id is absent, belongs to another account, or has deletedAt set;
     * getListByIdIncludeDeleted sees the row regardless of account and deletion.
     */
    @Query("SELECT * FROM materials_lists WHERE accountId = :accountId AND id = :id AND deletedAt IS NULL")
    suspend fun getListOnce(accountId: String, id: String): MaterialsListEntity?

    @Query("SELECT * FROM materials_lists WHERE id = :id")
    suspend fun getListByIdIncludeDeleted(id: String): MaterialsListEntity?

    @Query("SELECT * FROM materials_lists WHERE accountId = :accountId AND deletedAt IS NULL")
    suspend fun listsForAccount(accountId: String): List<MaterialsListEntity>?

    @Query("SELECT * FROM materials_lists WHERE accountId = :accountId AND jobId = :jobId AND deletedAt IS NULL ORDER BY updatedAt DESC")
    fun observeListsForJob(accountId: String, jobId: String): Flow<List<MaterialsListEntity>>

    /**
     * The Flow emits null rather than ending when the list is missing or soft-deleted, and emits
     * again whenever Room sees materials_lists change.
     */
    @Query("SELECT * FROM materials_lists WHERE accountId = :accountId AND id = :id AND deletedAt IS NULL")
    fun observeList(accountId: String, id: String): Flow<MaterialsListEntity?>

    // --- Items ---

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertItem(row: MaterialsListItemEntity)

    /**
     * Finds the item whatever its account or deletedAt value, so rows already marked deleted are
     * returned too.
     */
    @Query("SELECT * FROM materials_list_items WHERE id = :id")
    suspend fun getItemByIdIncludeDeleted(id: String): MaterialsListItemEntity?

    @Query("SELECT * FROM materials_list_items WHERE accountId = :accountId AND listId = :listId AND deletedAt IS NULL ORDER BY position ASC, createdAt ASC")
    fun observeItems(accountId: String, listId: String): Flow<List<MaterialsListItemEntity>>

    /**
     * Checks only the item's own deletedAt, so items whose list was soft-deleted are still
     * returned; sorting by position then createdAt interleaves items from different lists.
     */
    @Query("SELECT * FROM materials_list_items WHERE accountId = :accountId AND deletedAt IS NULL ORDER BY position ASC, createdAt ASC")
    suspend fun itemsForAccount(accountId: String): List<MaterialsListItemEntity>?

    @Query("SELECT * FROM materials_list_items WHERE accountId = :accountId AND listId = :listId AND deletedAt IS NULL ORDER BY position ASC, createdAt ASC")
    suspend fun itemsOnce(accountId: String, listId: String): List<MaterialsListItemEntity>?

    /**
     * Count of live items on the job's live lists.
     */
    @Query("""
        SELECT COUNT(*) FROM materials_list_items i
        WHERE i.accountId = :accountId
          AND i.deletedAt IS NULL
          AND i.listId IN (SELECT id FROM materials_lists WHERE accountId = :accountId AND jobId = :jobId AND deletedAt IS NULL)
    """)
    /**
     * Deleted lists drop out through the subquery: with two live lists holding 3 and 2 live items
     * and a deleted list holding 4, the count is 5.
     */
    fun observeCountForJob(accountId: String, jobId: String): Flow<Int>

    /**
     * Applies the same live-list filter as observeCountForJob, so its size matches that count, but
     * orders by the item's updatedAt descending rather than by position.
     */
    @Query("""
        SELECT i.* FROM materials_list_items i
        WHERE i.accountId = :accountId
          AND i.deletedAt IS NULL
          AND i.listId IN (SELECT id FROM materials_lists WHERE accountId = :accountId AND jobId = :jobId AND deletedAt IS NULL)
        ORDER BY i.updatedAt DESC
    """)
    fun observeItemsForJob(accountId: String, jobId: String): Flow<List<MaterialsListItemEntity>>

    // --- Segments ---

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertSegment(row: MaterialsListSegmentEntity)

    /**
     * Like the other IncludeDeleted lookups, this filters by id only, not by accountId.
     */
    @Query("SELECT * FROM materials_list_segments WHERE id = :id")
    suspend fun getSegmentByIdIncludeDeleted(id: String): MaterialsListSegmentEntity?

    @Query("SELECT * FROM materials_list_segments WHERE accountId = :accountId AND listId = :listId AND deletedAt IS NULL ORDER BY position ASC")
    fun observeSegments(accountId: String, listId: String): Flow<List<MaterialsListSegmentEntity>>

    /**
     * Sorts only by position across all lists, so equal positions from different lists come back
     * in no defined relative order.
     */
    @Query("SELECT * FROM materials_list_segments WHERE accountId = :accountId AND deletedAt IS NULL ORDER BY position ASC")
    suspend fun segmentsForAccount(accountId: String): List<MaterialsListSegmentEntity>?

    @Query("SELECT * FROM materials_list_segments WHERE accountId = :accountId AND listId = :listId AND deletedAt IS NULL ORDER BY position ASC")
    suspend fun segmentsOnce(accountId: String, listId: String): List<MaterialsListSegmentEntity>?

    // --- Finds ---

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertFind(row: MaterialsListFindEntity)

    /**
     * Returns the find even when deletedAt is set or it belongs to another account.
     */
    @Query("SELECT * FROM materials_list_finds WHERE id = :id")
    suspend fun getFindByIdIncludeDeleted(id: String): MaterialsListFindEntity?

    @Query("SELECT * FROM materials_list_finds WHERE accountId = :accountId AND listId = :listId AND deletedAt IS NULL ORDER BY updatedAt DESC")
    fun observeFinds(accountId: String, listId: String): Flow<List<MaterialsListFindEntity>>

    /**
     * updatedAt is stored as text, so DESC sorts by string comparison; it follows time order only
     * when all timestamps share one sortable fixed-width format.
     */
    @Query("SELECT * FROM materials_list_finds WHERE accountId = :accountId AND deletedAt IS NULL ORDER BY updatedAt DESC")
    suspend fun findsForAccount(accountId: String): List<MaterialsListFindEntity>?

    @Query("SELECT * FROM materials_list_finds WHERE accountId = :accountId AND listId = :listId AND deletedAt IS NULL ORDER BY updatedAt DESC")
    suspend fun findsOnce(accountId: String, listId: String): List<MaterialsListFindEntity>?

    // --- Issues ---

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertIssue(row: MaterialsListIssueEntity)

    /**
     * Looks up an issue by id alone, returning it even when deletedAt is set.
     */
    @Query("SELECT * FROM materials_list_issues WHERE id = :id")
    suspend fun getIssueByIdIncludeDeleted(id: String): MaterialsListIssueEntity?

    @Query("SELECT * FROM materials_list_issues WHERE accountId = :accountId AND listId = :listId AND deletedAt IS NULL ORDER BY createdAt ASC")
    fun observeIssues(accountId: String, listId: String): Flow<List<MaterialsListIssueEntity>>

    /**
     * Has no ORDER BY, unlike issuesOnce, so the row order here is not defined.
     */
    @Query("SELECT * FROM materials_list_issues WHERE accountId = :accountId AND deletedAt IS NULL")
    suspend fun issuesForAccount(accountId: String): List<MaterialsListIssueEntity>?

    @Query("SELECT * FROM materials_list_issues WHERE accountId = :accountId AND listId = :listId AND deletedAt IS NULL ORDER BY createdAt ASC")
    suspend fun issuesOnce(accountId: String, listId: String): List<MaterialsListIssueEntity>?

    // --- Suggestion pickers ---

    /**
     * Past item names this account has used, newest use first.
     */
    @Query("SELECT name, unit, MAX(updatedAt) AS updatedAt FROM materials_list_items WHERE accountId = :accountId AND deletedAt IS NULL GROUP BY name, unit ORDER BY MAX(updatedAt) DESC LIMIT 300")
    suspend fun itemNameHistory(accountId: String): List<ItemNameUse>?

    /** Past find locations, newest use first. */
    @Query("SELECT location FROM materials_list_finds WHERE accountId = :accountId AND deletedAt IS NULL AND location IS NOT NULL GROUP BY location ORDER BY MAX(updatedAt) DESC")
    suspend fun locationHistory(accountId: String): List<String>?

    /** Past issue problems, newest use first. */
    @Query("SELECT problem FROM materials_list_issues WHERE accountId = :accountId AND deletedAt IS NULL AND problem IS NOT NULL GROUP BY problem ORDER BY MAX(updatedAt) DESC")
    suspend fun problemHistory(accountId: String): List<String>?

    /** Past list recipients, newest use first. */
    @Query("SELECT recipientName FROM materials_lists WHERE accountId = :accountId AND deletedAt IS NULL GROUP BY recipientName ORDER BY MAX(updatedAt) DESC")
    suspend fun recipientNames(accountId: String): List<String>?

    // --- Hidden suggestions ---

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertHidden(row: SuggestionHiddenEntity)

    /**
     * Returns the hidden-suggestion row by id even after it is marked deleted; hiddenKeys below
     * skips such rows while hiddenForAccount keeps them.
     */
    @Query("SELECT * FROM suggestion_hidden WHERE id = :id")
    suspend fun getHiddenByIdIncludeDeleted(id: String): SuggestionHiddenEntity?

    /** Normalized keys hidden for the given kind. */
    @Query("SELECT normKey FROM suggestion_hidden WHERE accountId = :accountId AND kind = :kind AND deletedAt IS NULL")
    suspend fun hiddenKeys(accountId: String, kind: String): List<String>?

    /** Full rows, including deleted ones. */
    @Query("SELECT * FROM suggestion_hidden WHERE accountId = :accountId")
    suspend fun hiddenForAccount(accountId: String): List<SuggestionHiddenEntity>?
}
