/*
 * Declares the account queries: lookups by id or by email, an upsert, a soft delete that stamps
 * deletedAt instead of removing the row, a live list sorted by name, and the most recently changed
 * account. Every read skips rows whose deletedAt is set.
 */
package room.accounts

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface AccountDao {

    @Query("""
        SELECT * FROM accounts
        WHERE id = :id AND deletedAt IS NULL
        LIMIT 1
    """)
    suspend fun getById(id: String): AccountEntity?

    @Query("""
        SELECT * FROM accounts
        WHERE email = :email AND deletedAt IS NULL
        LIMIT 1
    """)
    suspend fun getByEmail(email: String): AccountEntity?

    @Upsert
    suspend fun upsert(entity: AccountEntity)

    // Mark as deleted
    @Query("""
        UPDATE accounts
        SET deletedAt = :whenIso, updatedAt = :whenIso
        WHERE id = :id AND deletedAt IS NULL
    """)
    /**
     * A row that is already deleted is not matched, so its first deletedAt is kept and a repeat
     * call changes nothing.
     */
    suspend fun softDelete(id: String, whenIso: String)

    /** Active (non-deleted) accounts. */
    @Query("""
        SELECT * FROM accounts
        WHERE deletedAt IS NULL
        ORDER BY businessName COLLATE NOCASE
    """)
    fun listAllActive(): Flow<List<AccountEntity>>

    /** Most recently updated active account. */
    @Query("""
        SELECT * FROM accounts
        WHERE deletedAt IS NULL
        ORDER BY COALESCE(updatedAt, createdAt) DESC
        LIMIT 1
    """)
    suspend fun latestActive(): AccountEntity?

}
