/*
 * Upserts one category through the dao, then syncs it with the engine and sourceKey. The coroutine
 * scope argument is unused.
 */
package app.materials.ui

import app.sync.SyncEngine
import com.example.ellevel.data.sync.syncCategory
import kotlinx.coroutines.CoroutineScope
import room.materials.MaterialCategoryDao
import room.materials.MaterialCategoryEntity

/**
 * Saves the category to the database and then syncs it.
 */
class SaveCategoryAction(
    val dao: MaterialCategoryDao,
    val category: MaterialCategoryEntity,
    val syncer: SyncEngine,
    val sourceKey: String
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    dao.upsert(category)
    // Runs only after the upsert returns, so a failed upsert is never synced.
    syncCategory(syncer, sourceKey, category)
  }
}
