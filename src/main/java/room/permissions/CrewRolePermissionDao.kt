/*
 * Declares Room access to the crew_role_permissions table. Every query filters by accountId except
 * getByIdOnce, which matches on id alone. Flow methods re-emit when the table changes, suspend
 * methods read once, and upsert writes a whole row.
 */
package room.permissions

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface CrewRolePermissionDao {

    /**
     * Rows are sorted by grantedRole, so observers see a stable order; listAllOnce runs the same
     * query and sort for a single read.
     */
    @Query("""
        SELECT * FROM crew_role_permissions
        WHERE accountId = :accountId
        ORDER BY grantedRole ASC
    """)
    fun listAll(accountId: String): Flow<List<CrewRolePermissionEntity>>

    @Query("""
        SELECT * FROM crew_role_permissions
        WHERE accountId = :accountId
        ORDER BY grantedRole ASC
    """)
    suspend fun listAllOnce(accountId: String): List<CrewRolePermissionEntity>

    /**
     * Keeps only rows with isActive = 1. There is no ORDER BY, so row order is not fixed.
     */
    @Query("""
        SELECT * FROM crew_role_permissions
        WHERE accountId = :accountId AND isActive = 1
    """)
    suspend fun listAllActiveOnce(accountId: String): List<CrewRolePermissionEntity>

    /**
     * LIMIT 1 gives at most one row even if several rows share the role, and null when none match.
     */
    @Query("""
        SELECT * FROM crew_role_permissions
        WHERE accountId = :accountId AND grantedRole = :role
        LIMIT 1
    """)
    suspend fun getByRole(accountId: String, role: String): CrewRolePermissionEntity?

    @Query("""
        SELECT * FROM crew_role_permissions
        WHERE accountId = :accountId AND grantedRole = :role
        LIMIT 1
    """)
    fun getByRoleFlow(accountId: String, role: String): Flow<CrewRolePermissionEntity?>

    @Query("""
        SELECT * FROM crew_role_permissions
        WHERE id = :id
    """)
    suspend fun getByIdOnce(id: String): CrewRolePermissionEntity?

    @Query("""
        SELECT COUNT(*) FROM crew_role_permissions
        WHERE accountId = :accountId
    """)
    /**
     * Counts every row of the account, inactive ones included.
     */
    suspend fun countForAccount(accountId: String): Int

    @Upsert
    suspend fun upsert(entity: CrewRolePermissionEntity)
}
