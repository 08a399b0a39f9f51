/*
 * Room queries for per-account custom unit types, where deletion stamps deletedAt instead of
 * removing the row. Both list queries skip soft-deleted rows, but getById still returns them.
 */
package room.units

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface CustomUnitTypeDao {
    // Entries without a sortOrder come last; the rest are ordered by sortOrder, then by name ignoring case.
    @Query("""
        SELECT * FROM custom_unit_types
        WHERE accountId = :accountId AND deletedAt IS NULL
        ORDER BY
            CASE WHEN sortOrder IS NULL THEN 1 ELSE 0 END,
            sortOrder,
            name COLLATE NOCASE
    """)
    fun listActive(accountId: String): Flow<List<CustomUnitTypeEntity>>

    @Query("""
        SELECT * FROM custom_unit_types
        WHERE accountId = :accountId AND deletedAt IS NULL
    """)
    /**
     * Same filter as listActive, read once and with no ORDER BY, so row order is not defined.
     */
    suspend fun listAllActiveOnce(accountId: String): List<CustomUnitTypeEntity>

    @Query("""
        SELECT * FROM custom_unit_types
        WHERE accountId = :accountId AND id = :id
        LIMIT 1
    """)
    suspend fun getById(accountId: String, id: String): CustomUnitTypeEntity?

    @Upsert
    suspend fun upsert(entity: CustomUnitTypeEntity)

    @Query("""
        UPDATE custom_unit_types
        SET deletedAt = :whenIso, updatedAt = :whenIso
        WHERE accountId = :accountId AND id = :id
    """)
    /**
     * Sets both timestamps to the same whenIso; an id outside the account matches no row.
     */
    suspend fun softDelete(accountId: String, id: String, whenIso: String)
}
