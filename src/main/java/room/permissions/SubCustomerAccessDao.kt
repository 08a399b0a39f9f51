/*
 * Declares Room access to sub_customer_access, whose rows pair a crewMemberId with a customerId
 * within an account. Rows are soft-deleted by stamping deletedAt, and every read except
 * getByIdOnce skips such rows. Flow methods re-query when the table changes, suspend methods read
 * once, and upsert writes a whole row.
 */
package room.permissions

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface SubCustomerAccessDao {

    /**
     * Sorted by customerId. listForCrewMemberOnce uses the same filter without ORDER BY, so its
     * order is not fixed.
     */
    @Query("""
        SELECT * FROM sub_customer_access
        WHERE accountId = :accountId AND crewMemberId = :crewMemberId AND deletedAt IS NULL
        ORDER BY customerId ASC
    """)
    fun listForCrewMember(accountId: String, crewMemberId: String): Flow<List<SubCustomerAccessEntity>>

    @Query("""
        SELECT * FROM sub_customer_access
        WHERE accountId = :accountId AND crewMemberId = :crewMemberId AND deletedAt IS NULL
    """)
    suspend fun listForCrewMemberOnce(accountId: String, crewMemberId: String): List<SubCustomerAccessEntity>

    @Query("""
        SELECT * FROM sub_customer_access
        WHERE accountId = :accountId AND crewMemberId = :crewMemberId AND customerId = :customerId AND deletedAt IS NULL
        LIMIT 1
    """)
    suspend fun findByCrewAndCustomer(accountId: String, crewMemberId: String, customerId: String): SubCustomerAccessEntity?

    @Upsert
    suspend fun upsert(entity: SubCustomerAccessEntity)

    /**
     * Stamps deletedAt and updatedAt with one timestamp. The deletedAt IS NULL guard turns a
     * repeat call into a no-op that keeps the first deletion time. The accountId check leaves rows
     * of other accounts untouched.
     */
    @Query("""
        UPDATE sub_customer_access
        SET deletedAt = :whenIso, updatedAt = :whenIso
        WHERE id = :id AND accountId = :accountId AND deletedAt IS NULL
    """)
    suspend fun softDelete(accountId: String, id: String, whenIso: String)

    /**
     * This read has no deletedAt filter, so it also returns soft-deleted rows.
     */
    @Query("SELECT * FROM sub_customer_access WHERE id = :id")
    suspend fun getByIdOnce(id: String): SubCustomerAccessEntity?

    @Query("""
        SELECT * FROM sub_customer_access
        WHERE accountId = :accountId AND deletedAt IS NULL
    """)
    suspend fun listAllActiveOnce(accountId: String): List<SubCustomerAccessEntity>

    /**
     * There is no DISTINCT, so a customerId repeats if several live rows share it.
     */
    @Query("""
        SELECT customerId FROM sub_customer_access
        WHERE accountId = :accountId AND crewMemberId = :crewMemberId AND deletedAt IS NULL
    """)
    suspend fun customerIdsForCrewMember(accountId: String, crewMemberId: String): List<String>

    @Query("""
        SELECT customerId FROM sub_customer_access
        WHERE accountId = :accountId AND crewMemberId = :crewMemberId AND deletedAt IS NULL
    """)
    fun customerIdsForCrewMemberFlow(accountId: String, crewMemberId: String): Flow<List<String>>
}
