/*
 * Stores crew-role permission rows and sub-customer access rows for an account in the local
 * database, and queues each write for sync through SupabaseSyncHelper. The database, both DAOs and
 * the SyncEngine are built lazily from the given context on first use. Every write follows the
 * same order: breadcrumb, local upsert or soft delete, then a push of the row as written.
 * resetDefaults changes only role rows that already exist, so it has an effect only after rows
 * have been seeded or added.
 */
package app.repository

import android.content.Context
import app.kiosk.analytics.Breadcrumbs
import app.sync.SyncEngine
import com.example.ellevel.data.sync.SupabaseSyncHelper
import room.AppDatabase
import room.permissions.CrewRolePermissionDao
import room.permissions.CrewRolePermissionEntity
import room.permissions.SubCustomerAccessEntity
import java.util.UUID

class PermissionRepository(private val context: Context) {

    /**
     * Lazy, so AppDatabase.get(context) is not called until a DAO is first used.
     */
    private val database by lazy { AppDatabase.get(context) }
    private val crewRolePermissionDao by lazy { database.crewRolePermissionDao() }
    /**
     * Public, while the role DAO stays private and is reached through the
     * crewRolePermissionDaoAccess getter.
     */
    val subCustomerAccessDao by lazy { database.subCustomerAccessDao() }
    /**
     * One SyncEngine per repository, shared by every push below.
     */
    private val syncQueue by lazy { SyncEngine(context) }

    suspend fun seedDefaultPermissions(accountId: String) {
        // Any existing row, even one, skips the whole seed, so an account with only some roles is
        // never filled in here.
        if (crewRolePermissionDao.countForAccount(accountId) != 0) {
            return
        }

        Breadcrumbs.addBreadcrumb("permissions", "Seeding permission defaults for account $accountId")
        // Active rows stored under the empty account id are copied to the account when present
        val templates = crewRolePermissionDao.listAllActiveOnce("")
        // One timestamp, used as both createdAt and updatedAt for every row seeded in this call.
        val now = java.time.Instant.now().toString()
        if (templates.isEmpty()) {
            // Fallback when there are no template rows: the three built-in rows for FOREMAN, CREW
            // and SUB.
            val defaults = defaultPermissions(accountId, now)

            defaults.forEach { entity ->
                crewRolePermissionDao.upsert(entity)
                // Each row is pushed right after its upsert, so an exception partway through
                // leaves the earlier rows stored and queued.
                SupabaseSyncHelper.pushCrewRolePermission(syncQueue, accountId, entity)
            }
            // Returning here means built-in defaults and templates are never both written for one
            // account.
            return
        }

        // Each copy gets a fresh id and the target account id, so the template rows stay as they
        // are. Role and flag columns are copied unchanged.
        templates.forEach { template ->
            val entity = template.copy(
                id = UUID.randomUUID().toString(),
                accountId = accountId,
                createdAt = now,
                updatedAt = now
            )
            crewRolePermissionDao.upsert(entity)
            SupabaseSyncHelper.pushCrewRolePermission(syncQueue, accountId, entity)
        }
    }

    // Built-in flag values per role, in constructor order
    private fun defaultPermissions(accountId: String, now: String) = listOf(
        CrewRolePermissionEntity(
            UUID.randomUUID().toString(), accountId,
            "FOREMAN",
            0, 1, 0, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 0, 1, 1, 1, 0, 0, 0,
            now, now
        ),
        CrewRolePermissionEntity(
            UUID.randomUUID().toString(), accountId,
            "CREW",
            0, 1, 0, 0, 1, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 0, 0, 0,
            now, now
        ),
        CrewRolePermissionEntity(
            UUID.randomUUID().toString(), accountId,
            "SUB",
            0, 1, 0, 1, 0, 0, 0, 0, 1, 0, 1, 1, 1, 0, 0, 0, 0, 1, 1, 1, 0, 0, 0,
            now, now
        )
    )

    /**
     * Puts each stored role row of the account back to its built-in flag values (the rows
     * seedDefaultPermissions writes), keeping its id and createdAt; each change is queued for sync.
     */
    suspend fun resetDefaults(accountId: String) {
        Breadcrumbs.addBreadcrumb("permissions", "Reset role permissions to defaults for account $accountId")
        // Defaults keyed by role: a stored row with role "CREW" takes the CREW flags.
        val defaults = defaultPermissions(accountId, java.time.Instant.now().toString()).associateBy { it.role }
        for (row in crewRolePermissionDao.listAllOnce(accountId)) {
            // Rows whose role is not FOREMAN, CREW or SUB are left untouched, and a role with no
            // stored row is not created.
            val default = defaults[row.role] ?: continue
            // Keeping the row's id makes the upsert overwrite that row instead of adding one.
            // updateCrewRolePermission then stamps updatedAt.
            updateCrewRolePermission(accountId, default.copy(id = row.id, createdAt = row.createdAt))
        }
    }

    suspend fun updateCrewRolePermission(accountId: String, entity: CrewRolePermissionEntity) {
        Breadcrumbs.addBreadcrumb("permissions", "Update permission: role=${entity.role}, id=${entity.id}")
        // Any updatedAt the caller set is replaced, and this same stamped copy is both stored and
        // pushed.
        val updated = entity.copy(updatedAt = java.time.Instant.now().toString())
        crewRolePermissionDao.upsert(updated)
        SupabaseSyncHelper.pushCrewRolePermission(syncQueue, accountId, updated)
    }

    suspend fun addSubCustomerAccess(accountId: String, crewMemberId: String, customerId: String) {
        Breadcrumbs.addBreadcrumb("permissions", "Add sub customer access: crewMemberId=$crewMemberId, customerId=$customerId")
        // A second add for the same account, crew member and customer returns here without writing
        // or queuing anything.
        val existing = subCustomerAccessDao.findByCrewAndCustomer(accountId, crewMemberId, customerId)
        if (existing != null) {
            return
        }
        val now = java.time.Instant.now().toString()
        val entity = SubCustomerAccessEntity(
            id = UUID.randomUUID().toString(),
            accountId = accountId,
            crewMemberId = crewMemberId,
            customerId = customerId,
            createdAt = now,
            updatedAt = now
        )
        subCustomerAccessDao.upsert(entity)
        SupabaseSyncHelper.pushSubCustomerAccess(syncQueue, accountId, entity)
    }

    suspend fun removeSubCustomerAccess(accountId: String, id: String) {
        Breadcrumbs.addBreadcrumb("permissions", "Remove sub customer access: id=$id")
        val now = java.time.Instant.now().toString()
        // The row is read back by id after the soft delete, so the push sends it as stored. If no
        // row has that id, nothing is pushed.
        subCustomerAccessDao.softDelete(accountId, id, now)
        val entity = subCustomerAccessDao.getByIdOnce(id)
        if (entity != null) {
            SupabaseSyncHelper.pushSubCustomerAccess(syncQueue, accountId, entity)
        }
    }

    /**
     * Getter for the private lazy DAO; the first access builds the database.
     */
    val crewRolePermissionDaoAccess: CrewRolePermissionDao get() = crewRolePermissionDao
}
