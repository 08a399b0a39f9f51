/*
 * Builds the callbacks that the category and unit-type editors call with a row or a typed name.
 * Nothing runs until a callback is invoked, and then each one starts a coroutine in the caller's
 * scope. Adds and renames write the full entity through the DAO's upsert and hand that same entity
 * to the push. The unit removal soft-deletes by id and enqueues a delete for the custom_unit_types
 * table. Names are trimmed before they are stored, timestamps are Instant.now() ISO-8601 strings,
 * and unit writes also record the current role and user id.
 */
package app.materials.ui

import app.approval.TaxonomyRow
import app.kiosk.session.PermissionState
import app.sync.SyncEngine
import com.example.ellevel.data.sync.SyncTransfer
import com.example.ellevel.data.sync.pushMaterialCategory
import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import room.materials.MaterialCategoryDao
import room.materials.MaterialCategoryEntity
import room.units.CustomUnitTypeDao
import room.units.CustomUnitTypeEntity

/**
 * The add, rename and remove callbacks of the material category and unit type editors, which R8
 * merged into shared lambda classes (LambdaDispatcher 19/20, DispatchLambda 11, ScreenActionLambda 3,
 * ActionLauncher), written from MaterialCategoryScreens and UnitTypeScreen: each change is stored
 * on Dispatchers.IO, then pushed (or, for a removal, queued) for sync.
 */
object TaxonomyEditActions {
    @JvmStatic
    fun addCategory(scope: CoroutineScope, accountId: String, dao: MaterialCategoryDao, sync: SyncEngine): (String) -> Unit = { name ->
        scope.launch(Dispatchers.IO) {
            val now = Instant.now().toString()
            // Both now arguments carry one instant, so a new row starts with matching timestamps,
            // and a typed "  Oak " is stored as "Oak".
            val category = MaterialCategoryEntity(UUID.randomUUID().toString(), accountId, name.trim(), null, now, now, null)
            dao.upsert(category)
            pushMaterialCategory(sync, accountId, category)
        }
    }

    @JvmStatic
    fun renameCategory(scope: CoroutineScope, dao: MaterialCategoryDao, accountId: String, sync: SyncEngine): (TaxonomyRow, String) -> Unit = { row, name ->
        scope.launch(Dispatchers.IO) {
            // If no row with this id exists for the account, for example because it was removed
            // meanwhile, the coroutine ends and nothing is stored or pushed.
            val category = dao.getById(accountId, row.id) ?: return@launch
            // copy keeps the id, the account and every other field, so only the name and the
            // update time change.
            val renamed = category.copy(name = name.trim(), updatedAt = Instant.now().toString())
            dao.upsert(renamed)
            pushMaterialCategory(sync, accountId, renamed)
        }
    }

    @JvmStatic
    fun addUnit(
        scope: CoroutineScope, accountId: String, permission: PermissionState, userId: String?, dao: CustomUnitTypeDao, sync: SyncEngine,
    ): (String) -> Unit = { name ->
        scope.launch(Dispatchers.IO) {
            val now = Instant.now().toString()
            val unit = CustomUnitTypeEntity(UUID.randomUUID().toString(), accountId, name.trim(), null, now, now, null, permission.role, userId)
            dao.upsert(unit)
            SyncTransfer.pushCustomUnitType(sync, accountId, unit)
        }
    }

    @JvmStatic
    fun renameUnit(
        scope: CoroutineScope, dao: CustomUnitTypeDao, accountId: String, permission: PermissionState, userId: String?, sync: SyncEngine,
    ): (TaxonomyRow, String) -> Unit = { row, name ->
        scope.launch(Dispatchers.IO) {
            val unit = dao.getById(accountId, row.id) ?: return@launch
            // A rename also overwrites the last-modifying role and user id, so they name the
            // current editor rather than whoever was stored before.
            val renamed = unit.copy(name = name.trim(), updatedAt = Instant.now().toString(),
                lastModifiedByRole = permission.role, lastModifiedByUserId = userId)
            dao.upsert(renamed)
            SyncTransfer.pushCustomUnitType(sync, accountId, renamed)
        }
    }

    @JvmStatic
    fun removeUnit(scope: CoroutineScope, dao: CustomUnitTypeDao, accountId: String, sync: SyncEngine): (TaxonomyRow) -> Unit = { row ->
        scope.launch(Dispatchers.IO) {
            // The same time goes to the local soft delete and to the queued delete.
            val deletedAt = Instant.now().toString()
            dao.softDelete(accountId, row.id, deletedAt)
            // Unlike adds and renames, nothing is read or pushed here; only the row id, the table
            // name and the shared time go to the queue.
            sync.enqueueGenericDelete(accountId, "custom_unit_types", row.id, deletedAt)
        }
    }
}
