/*
 * Returns a lazy-list builder that emits one PricingItemCell per item, handing each cell the
 * shared scope, DAO, sync engine, state holders and the first item's id.
 */
package app.pricing.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import app.sync.SyncEngine
import w4.PricingItemCell
import kotlinx.coroutines.CoroutineScope
import room.pricing.PricingItemDao
import room.pricing.PricingItemEntity

/**
 * Rows are keyed by id, or by hash code when the id is null, so each cell's state follows its item
 * across reorders.
 */
@Suppress("FUNCTION_NAME")
internal fun PricingListContent(
    items: List<PricingItemEntity>,
    onEdit: (PricingItemEntity) -> Unit,
    scope: CoroutineScope,
    dao: PricingItemDao,
    query: String,
    repository: SyncEngine,
    forceRefreshTrigger: MutableState<Int>,
    showArchived: MutableState<Boolean>
): LazyListScope.() -> Unit = {
    val firstId = items.firstOrNull()?.id
    items(
        items = items,
        key = { it.id ?: it.hashCode() }
    ) { item ->
        PricingItemCell(item, onEdit, firstId, scope, dao, query, repository, forceRefreshTrigger, showArchived)
    }
}
