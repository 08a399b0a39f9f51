/*
 * Declares the queries for the certifications table. There is one upsert, lookups by accountId and
 * id or by userId and id, live and one-shot lists that skip rows whose deletedAt is set, and both
 * soft and hard removal. softDelete only stamps deletedAt, so a row it marks still exists for
 * getByIdOnce and find.
 */
package room.users

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface CertificationDao {
    @Upsert
    suspend fun upsert(entity: CertificationEntity)

    @Query(
        """
        SELECT * FROM certifications
        WHERE accountId = :accountId AND id = :certId
        LIMIT 1
    """,
    )
    suspend fun getByIdOnce(
        accountId: String,
        certId: String,
    ): CertificationEntity?

    @Query(
        """
        SELECT * FROM certifications
        WHERE accountId = :accountId AND userId = :userId AND deletedAt IS NULL
        ORDER BY COALESCE(expirationDate, '9999-12-31') ASC, name COLLATE NOCASE ASC
    """,
    )
    /**
     * Rows with no expirationDate sort after every date that sorts below the COALESCE literal.
     * Equal dates fall back to name, ignoring ASCII case.
     */
    fun listForUser(
        accountId: String,
        userId: String,
    ): Flow<List<CertificationEntity>>

    @Query(
        """
        SELECT * FROM certifications
        WHERE accountId = :accountId AND deletedAt IS NULL
    """,
    )
    suspend fun listAllActiveOnce(accountId: String): List<CertificationEntity>

    @Query(
        """
        SELECT * FROM certifications
        WHERE accountId = :accountId
          AND deletedAt IS NULL
          AND expirationDate IS NOT NULL
          AND expirationDate BETWEEN :fromIso AND :toIso
        ORDER BY expirationDate ASC
    """,
    )
    /**
     * BETWEEN includes both bounds and compares the strings as text.
     */
    suspend fun listExpiringBetween(
        accountId: String,
        fromIso: String,
        toIso: String,
    ): List<CertificationEntity>

    @Query(
        """
        UPDATE certifications
        SET deletedAt = :whenIso, updatedAt = :whenIso
        WHERE accountId = :accountId AND id = :certId
    """,
    )
    suspend fun softDelete(
        accountId: String,
        certId: String,
        whenIso: String,
    )

    /**
     * find matches on userId rather than accountId and does not filter on deletedAt.
     */
    @Query("SELECT * FROM certifications WHERE userId = :userId AND id = :id LIMIT 1")
    suspend fun find(userId: String, id: String): CertificationEntity?

    @Query("DELETE FROM certifications WHERE userId = :userId AND id = :id")
    suspend fun deleteById(userId: String, id: String)
}
