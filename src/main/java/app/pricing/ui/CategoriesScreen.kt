package app.pricing.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.account.cleanup.CascadeDeletePlanner
import app.approval.TaxonomyRow
import app.sync.SyncEngine
import com.example.ellevel.data.sync.SyncTransfer
import app.ui4.editNameList
import kotlinx.coroutines.launch
import room.AppDatabase
import room.pricing.PricingCategoryEntity

/**
 * Archiving goes through CascadeDeletePlanner rather than the DAO, while adds and renames write to
 * the DAO directly and queue the row for sync.
 */
@Composable
fun CategoryScreen(query: String, onBack: () -> Unit) {
    val ctx  = androidx.compose.ui.platform.LocalContext.current
    val db   = remember { AppDatabase.get(ctx) }
    val repository  = remember { SyncEngine(db) { } }
    val cascade = remember(repository) { CascadeDeletePlanner(db, repository) }
    val dao  = remember { db.pricingCategoryDao() }
    val scope = rememberCoroutineScope()

    // Until the first emission, rows is empty, so the list briefly renders as empty.
    val rows by dao.listActive(query)
        .collectAsState(initial = emptyList())
    val items = rows.map { TaxonomyRow(it.id, it.name) }
    editNameList(
        items = items,
        pluralLabel = "Group your pricing items so they're easier to find when building estimates.",
        emptyHint = "Add category",
        singularLabel = "category",
        onAdd = { name ->
            scope.launch {
                val category = PricingCategoryEntity(java.util.UUID.randomUUID().toString(), query, name, null, java.time.Instant.now().toString(), java.time.Instant.now().toString(), null)
                dao.upsert(category)
                SyncTransfer.pushPricingCategory(repository, query, category)
            }
        },
        onRename = { (id), name ->
            scope.launch {
                // Rename only updates ids in the current rows snapshot; an unknown id does
                // nothing.
                rows.firstOrNull { it.id == id }?.let {
                    // copy keeps every other field of the existing entity and changes the name
                    // and its update time, so that a pull elsewhere takes the new name.
                    val renamed = it.copy(name = name, updatedAt = java.time.Instant.now().toString())
                    dao.upsert(renamed)
                    SyncTransfer.pushPricingCategory(repository, query, renamed)
                }
            }
        },
        onDelete = { (id) ->
            scope.launch { cascade.summarizeCascade(query, "pricing_categories", id) }
        },
    )
}
